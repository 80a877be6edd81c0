/*
 * Binds the lv_mark_day_divider_layout, which exposes no child views: the binding holds only its
 * ConstraintLayout root. inflate passes the new view to bind, which null-checks it and wraps it.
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

public final class LvMarkDayDividerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LvMarkDayDividerLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvMarkDayDividerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvMarkDayDividerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lv_mark_day_divider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvMarkDayDividerLayoutBinding bind(@NonNull View rootView) {
    // Without child lookups nothing else would touch rootView before the cast, so this explicit
    // check rejects null with a NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any other view type.
    return new LvMarkDayDividerLayoutBinding((ConstraintLayout) rootView);
  }
}
