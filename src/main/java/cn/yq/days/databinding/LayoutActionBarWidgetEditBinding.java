/*
 * Binds the action-bar layout used when editing a widget. inflate builds the view tree from its
 * layout resource, and bind looks up five required child views in a fixed order and keeps them in
 * final fields beside the root LinearLayout. Both inflate overloads end in bind, so a caller that
 * already has the inflated view can call bind directly. Lookup stops at the first absent view, and
 * its resource name goes into a NullPointerException, so a returned binding has every field
 * non-null.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

@SuppressWarnings("all")
public final class LayoutActionBarWidgetEditBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView layoutActionBarBackIv;

  @NonNull
  public final ImageView layoutActionBarRightIv;

  @NonNull
  public final ImageView layoutActionBarRightSaveIv;

  @NonNull
  public final View layoutActionBarStatusBarView;

  @NonNull
  public final TextView layoutActionBarTitleTv;

  @NonNull
  public static LayoutActionBarWidgetEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarWidgetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, because with true the inflater would
    // return the parent instead of the new root and bind would search the wrong view. The parent
    // is still passed so the root's layout params are built for it. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_action_bar_widget_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarWidgetEditBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break the error names the view that was not
    // found. For example, if the back icon exists but the right icon does not, id still holds
    // layout_action_bar_right_iv.
    int id;
    missingId: {
      id = R.id.layout_action_bar_back_iv;
      // findChildViewById searches the root's children and their descendants, and returns null
      // when no view has the ID.
      ImageView layoutActionBarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarBackIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_right_iv;
      ImageView layoutActionBarRightIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarRightIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_right_save_iv;
      ImageView layoutActionBarRightSaveIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarRightSaveIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_status_bar_view;
      View layoutActionBarStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarStatusBarView == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_title_tv;
      TextView layoutActionBarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarTitleTv == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException here
      // instead of a missing-view error.
      return new LayoutActionBarWidgetEditBinding((LinearLayout) rootView,
          layoutActionBarBackIv, layoutActionBarRightIv, layoutActionBarRightSaveIv,
          layoutActionBarStatusBarView, layoutActionBarTitleTv);
    }
    // getResourceName gives the full package, type and entry name, so the message identifies the
    // view by name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private LayoutActionBarWidgetEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView layoutActionBarBackIv, @NonNull ImageView layoutActionBarRightIv,
      @NonNull ImageView layoutActionBarRightSaveIv, @NonNull View layoutActionBarStatusBarView,
      @NonNull TextView layoutActionBarTitleTv) {
    this.rootView = rootView;
    this.layoutActionBarBackIv = layoutActionBarBackIv;
    this.layoutActionBarRightIv = layoutActionBarRightIv;
    this.layoutActionBarRightSaveIv = layoutActionBarRightSaveIv;
    this.layoutActionBarStatusBarView = layoutActionBarStatusBarView;
    this.layoutActionBarTitleTv = layoutActionBarTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
