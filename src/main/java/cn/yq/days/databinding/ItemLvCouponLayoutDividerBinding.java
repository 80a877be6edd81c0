/*
 * Wraps the coupon divider item layout as a root-only binding that holds nothing but its
 * ConstraintLayout. Inflation goes through bind, which rejects a null view and casts the rest.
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

public final class ItemLvCouponLayoutDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemLvCouponLayoutDividerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLvCouponLayoutDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvCouponLayoutDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lv_coupon_layout_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLvCouponLayoutDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // getRoot promises a ConstraintLayout, so the cast fails with ClassCastException if the
    // inflated root is any other type.
    return new ItemLvCouponLayoutDividerBinding((ConstraintLayout) rootView);
  }
}
