/*
 * Wraps the layout_action_bar_remark_list layout and gives typed access to a back icon, three
 * right-hand icons (right, right-before and VIP) and the status bar view. It has no title view.
 * inflate passes the new root to bind. bind finds each child by ID in declaration order and builds
 * the binding only when none is missing. The root LinearLayout is returned by getRoot and also
 * stored as rootContentView.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutActionBarRemarkListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so a binding keeps pointing at
   * the views it was built from.
   */
  @NonNull
  public final ImageView layoutActionBarBackIv;

  @NonNull
  public final ImageView layoutActionBarRightBeforeIv;

  @NonNull
  public final ImageView layoutActionBarRightIv;

  @NonNull
  public final ImageView layoutActionBarRightVipIv;

  @NonNull
  public final View layoutActionBarStatusBarView;

  /**
   * Set from the same cast root as rootView, so both refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout rootContentView;

  private LayoutActionBarRemarkListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView layoutActionBarBackIv, @NonNull ImageView layoutActionBarRightBeforeIv,
      @NonNull ImageView layoutActionBarRightIv, @NonNull ImageView layoutActionBarRightVipIv,
      @NonNull View layoutActionBarStatusBarView, @NonNull LinearLayout rootContentView) {
    this.rootView = rootView;
    this.layoutActionBarBackIv = layoutActionBarBackIv;
    this.layoutActionBarRightBeforeIv = layoutActionBarRightBeforeIv;
    this.layoutActionBarRightIv = layoutActionBarRightIv;
    this.layoutActionBarRightVipIv = layoutActionBarRightVipIv;
    this.layoutActionBarStatusBarView = layoutActionBarStatusBarView;
    this.rootContentView = rootContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarRemarkListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarRemarkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout params without adding it. The
    // explicit addView below does the attaching, and fails if parent is null while attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_action_bar_remark_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarRemarkListBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks sets which ID is reported. If both the VIP icon and the status bar
    // view are missing, the error names layout_action_bar_right_vip_iv, because that check runs
    // first.
    missingId: {
      id = R.id.layout_action_bar_back_iv;
      ImageView layoutActionBarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarBackIv == null) {
        break missingId;
      }

      // The right-before and VIP icons are required like the others. A layout variant without
      // either one makes bind throw.
      id = R.id.layout_action_bar_right_before_iv;
      ImageView layoutActionBarRightBeforeIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarRightBeforeIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_right_iv;
      ImageView layoutActionBarRightIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarRightIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_right_vip_iv;
      ImageView layoutActionBarRightVipIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarRightVipIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_status_bar_view;
      View layoutActionBarStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarStatusBarView == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed. A root of another type throws
      // ClassCastException.
      LinearLayout rootContentView = (LinearLayout) rootView;

      return new LayoutActionBarRemarkListBinding((LinearLayout) rootView, layoutActionBarBackIv,
          layoutActionBarRightBeforeIv, layoutActionBarRightIv, layoutActionBarRightVipIv,
          layoutActionBarStatusBarView, rootContentView);
    }
    // The message is built from id, which still holds the ID of the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
