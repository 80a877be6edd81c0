/*
 * Binds the action-bar layout of the widget list. inflate builds the tree from its layout
 * resource, and bind resolves a back icon, a status-bar view and three text views under the root
 * LinearLayout. It throws a NullPointerException naming the first absent ID. The root is held
 * twice, privately as rootView and publicly as rootContentView, and both refer to one object.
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
public final class LayoutActionBarWidgetListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView layoutActionBarBackIv;

  @NonNull
  public final View layoutActionBarStatusBarView;

  /**
   * This is the same object that getRoot returns. It is never looked up by ID, so it can never be
   * the cause of a bind failure.
   */
  @NonNull
  public final LinearLayout rootContentView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView widgetListMiddleTv;

  @NonNull
  public final TextView widgetListSmallTv;

  @NonNull
  public static LayoutActionBarWidgetListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarWidgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, since with attach set it would return the parent and
    // bind would receive the wrong view. Attaching is done with addView when asked, and that needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_action_bar_widget_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarWidgetListBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error after a break names the missing view, the first
    // one in lookup order if several are absent.
    int id;
    missingId: {
      id = R.id.layout_action_bar_back_iv;
      ImageView layoutActionBarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarBackIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_status_bar_view;
      View layoutActionBarStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarStatusBarView == null) {
        break missingId;
      }

      // The cast runs after the first two lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException at this point.
      LinearLayout rootContentView = (LinearLayout) rootView;

      id = R.id.title_tv;
      // Example: if title_tv is absent, the break leaves id set to it, and the message names
      // title_tv even when widget_list_middle_tv and widget_list_small_tv are also absent.
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.widget_list_middle_tv;
      TextView widgetListMiddleTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetListMiddleTv == null) {
        break missingId;
      }

      id = R.id.widget_list_small_tv;
      TextView widgetListSmallTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetListSmallTv == null) {
        break missingId;
      }

      // The same LinearLayout is passed as both rootView and rootContentView.
      return new LayoutActionBarWidgetListBinding((LinearLayout) rootView,
          layoutActionBarBackIv, layoutActionBarStatusBarView, rootContentView, titleTv,
          widgetListMiddleTv, widgetListSmallTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private LayoutActionBarWidgetListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView layoutActionBarBackIv, @NonNull View layoutActionBarStatusBarView,
      @NonNull LinearLayout rootContentView, @NonNull TextView titleTv,
      @NonNull TextView widgetListMiddleTv, @NonNull TextView widgetListSmallTv) {
    this.rootView = rootView;
    this.layoutActionBarBackIv = layoutActionBarBackIv;
    this.layoutActionBarStatusBarView = layoutActionBarStatusBarView;
    this.rootContentView = rootContentView;
    this.titleTv = titleTv;
    this.widgetListMiddleTv = widgetListMiddleTv;
    this.widgetListSmallTv = widgetListSmallTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
