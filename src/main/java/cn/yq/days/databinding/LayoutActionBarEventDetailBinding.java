/*
 * Holds typed references to the views of the layout_action_bar_event_detail layout: a back icon,
 * two right-side icons, a status bar view, a title and the root. The inflate overloads create the
 * tree and delegate to bind, which resolves every child by ID before calling the private
 * constructor. The lookup order decides which ID is reported when several children are missing.
 * Instances only hold references and keep no other state.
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

public final class LayoutActionBarEventDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView layoutActionBarBackIv;

  @NonNull
  public final ImageView layoutActionBarRightIv;

  @NonNull
  public final ImageView layoutActionBarRightIv2;

  @NonNull
  public final View layoutActionBarStatusBarView;

  @NonNull
  public final TextView layoutActionBarTitleTv;

  /**
   * Points to the same object as rootView and gives public field access to the root, which is
   * otherwise exposed only through getRoot.
   */
  @NonNull
  public final LinearLayout rootContentView;

  private LayoutActionBarEventDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView layoutActionBarBackIv, @NonNull ImageView layoutActionBarRightIv,
      @NonNull ImageView layoutActionBarRightIv2, @NonNull View layoutActionBarStatusBarView,
      @NonNull TextView layoutActionBarTitleTv, @NonNull LinearLayout rootContentView) {
    this.rootView = rootView;
    this.layoutActionBarBackIv = layoutActionBarBackIv;
    this.layoutActionBarRightIv = layoutActionBarRightIv;
    this.layoutActionBarRightIv2 = layoutActionBarRightIv2;
    this.layoutActionBarStatusBarView = layoutActionBarStatusBarView;
    this.layoutActionBarTitleTv = layoutActionBarTitleTv;
    this.rootContentView = rootContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, if any, only shapes the root's layout
    // params. Attaching happens explicitly below and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_action_bar_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarEventDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the throw below, with id still set to the failing
    // lookup. For example, a layout that has layout_action_bar_right_iv but lacks
    // layout_action_bar_right_iv2 ends with id equal to R.id.layout_action_bar_right_iv2.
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

      id = R.id.layout_action_bar_right_iv2;
      ImageView layoutActionBarRightIv2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarRightIv2 == null) {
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

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      LinearLayout rootContentView = (LinearLayout) rootView;

      return new LayoutActionBarEventDetailBinding((LinearLayout) rootView,
          layoutActionBarBackIv, layoutActionBarRightIv, layoutActionBarRightIv2,
          layoutActionBarStatusBarView, layoutActionBarTitleTv, rootContentView);
    }
    // The resolved resource name, not the raw integer, is placed after the fixed prefix in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
