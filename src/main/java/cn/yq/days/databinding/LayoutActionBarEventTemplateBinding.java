/*
 * Holds typed references to the views of the layout_action_bar_event_template layout. Both inflate
 * overloads create the tree and then call bind, which checks five child views by ID and stores
 * them with the root. Unlike the neighbouring action bar bindings, it has no field that repeats
 * the root. The root is available only through getRoot.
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

public final class LayoutActionBarEventTemplateBinding implements ViewBinding {
  /**
   * This is the only reference to the root; getRoot returns it, and no public field duplicates it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView layoutActionBarBackIv;

  @NonNull
  public final ImageView layoutActionBarRightIv;

  @NonNull
  public final TextView layoutActionBarRightTv;

  @NonNull
  public final View layoutActionBarStatusBarView;

  @NonNull
  public final TextView layoutActionBarTitleTv;

  private LayoutActionBarEventTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView layoutActionBarBackIv, @NonNull ImageView layoutActionBarRightIv,
      @NonNull TextView layoutActionBarRightTv, @NonNull View layoutActionBarStatusBarView,
      @NonNull TextView layoutActionBarTitleTv) {
    this.rootView = rootView;
    this.layoutActionBarBackIv = layoutActionBarBackIv;
    this.layoutActionBarRightIv = layoutActionBarRightIv;
    this.layoutActionBarRightTv = layoutActionBarRightTv;
    this.layoutActionBarStatusBarView = layoutActionBarStatusBarView;
    this.layoutActionBarTitleTv = layoutActionBarTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarEventTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarEventTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params during inflation. The root is added to the
    // parent below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_action_bar_event_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarEventTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is updated before each one. The first null therefore
    // leaves id naming that view, even if later views are also missing.
    missingId: {
      id = R.id.layout_action_bar_back_iv;
      ImageView layoutActionBarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarBackIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_right_iv;
      ImageView layoutActionBarRightIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarRightIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_right_tv;
      TextView layoutActionBarRightTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarRightTv == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout. Every child checked
      // above is non-null when this line runs.
      return new LayoutActionBarEventTemplateBinding((LinearLayout) rootView, layoutActionBarBackIv,
          layoutActionBarRightIv, layoutActionBarRightTv, layoutActionBarStatusBarView,
          layoutActionBarTitleTv);
    }
    // Reached only through a break, so id always refers to a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
