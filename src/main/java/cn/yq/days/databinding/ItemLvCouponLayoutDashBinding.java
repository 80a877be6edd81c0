/*
 * Binds the dash coupon item layout, which exposes only its ConstraintLayout root and no child
 * views. Both inflate overloads feed bind, which only checks for null and wraps the view.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.yq.days.R;

public final class ItemLvCouponLayoutDashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemLvCouponLayoutDashBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLvCouponLayoutDashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvCouponLayoutDashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lv_coupon_layout_dash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLvCouponLayoutDashBinding bind(@NonNull View rootView) {
    // The explicit check throws a named NullPointerException up front. With no children to look
    // up, this and the cast below are the only validation performed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLvCouponLayoutDashBinding((ConstraintLayout) rootView);
  }
}
