/*
 * Holds the item_clock_in_icon_divider_layout root and its one TextView, clock_in_icon_divider_tv,
 * found under the root by ID. Both inflate forms create the tree and hand it to bind, which throws
 * if the TextView is absent.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ItemClockInIconDividerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clockInIconDividerTv;

  private ItemClockInIconDividerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clockInIconDividerTv) {
    this.rootView = rootView;
    this.clockInIconDividerTv = clockInIconDividerTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockInIconDividerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root has no LayoutParams until it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockInIconDividerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_clock_in_icon_divider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockInIconDividerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clock_in_icon_divider_tv;
      // The lookup covers only descendants of rootView, so an ID carried by the root itself would
      // not count.
      TextView clockInIconDividerTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInIconDividerTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new ItemClockInIconDividerLayoutBinding((ConstraintLayout) rootView,
          clockInIconDividerTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
