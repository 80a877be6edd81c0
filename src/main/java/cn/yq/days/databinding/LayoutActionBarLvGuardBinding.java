/*
 * Wraps the layout_action_bar_lv_guard layout and gives typed access to its back icon, right icon,
 * status bar view and title text. Both inflate overloads end in bind. bind looks up each required
 * child by ID and calls the private constructor only after all four are found, so every instance
 * holds non-null views. getRoot returns the inflated root, and rootContentView exposes that same
 * root.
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

public final class LayoutActionBarLvGuardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView layoutActionBarBackIv;

  @NonNull
  public final ImageView layoutActionBarRightIv;

  @NonNull
  public final View layoutActionBarStatusBarView;

  @NonNull
  public final TextView layoutActionBarTitleTv;

  /**
   * Points to the same object as rootView, because bind casts the root a second time to fill it,
   * so a change made through either reference affects the other.
   */
  @NonNull
  public final LinearLayout rootContentView;

  private LayoutActionBarLvGuardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView layoutActionBarBackIv, @NonNull ImageView layoutActionBarRightIv,
      @NonNull View layoutActionBarStatusBarView, @NonNull TextView layoutActionBarTitleTv,
      @NonNull LinearLayout rootContentView) {
    this.rootView = rootView;
    this.layoutActionBarBackIv = layoutActionBarBackIv;
    this.layoutActionBarRightIv = layoutActionBarRightIv;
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
  public static LayoutActionBarLvGuardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarLvGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it; attaching happens in
    // the next step. If attachToParent is true and parent is null, parent.addView throws.
    View root = inflater.inflate(R.layout.layout_action_bar_lv_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarLvGuardBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break leaves id holding the first
    // child that was not found. For example, a layout without the title view falls through to the
    // throw with id set to layout_action_bar_title_tv.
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

      // A root that is not a LinearLayout fails here with a ClassCastException, not with the
      // missing-view exception below.
      LinearLayout rootContentView = (LinearLayout) rootView;

      return new LayoutActionBarLvGuardBinding((LinearLayout) rootView, layoutActionBarBackIv,
          layoutActionBarRightIv, layoutActionBarStatusBarView, layoutActionBarTitleTv,
          rootContentView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
