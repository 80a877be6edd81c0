/*
 * Binds the footer_lv_safe_range layout, exposing its ConstraintLayout root, the
 * footer_add_safe_range_iv ImageView and the footer_tip_layout LinearLayoutCompat. Inflation feeds
 * into bind, which resolves the image first and the tip layout second, and stops at the first one
 * that is missing.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class FooterLvSafeRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView footerAddSafeRangeIv;

  @NonNull
  public final LinearLayoutCompat footerTipLayout;

  private FooterLvSafeRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView footerAddSafeRangeIv,
      @NonNull LinearLayoutCompat footerTipLayout) {
    this.rootView = rootView;
    this.footerAddSafeRangeIv = footerAddSafeRangeIv;
    this.footerTipLayout = footerTipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLvSafeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLvSafeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind expects. Adding
    // to parent happens only when attachToParent is true, and parent must be non-null then.
    View root = inflater.inflate(R.layout.footer_lv_safe_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLvSafeRangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.footer_add_safe_range_iv;
      ImageView footerAddSafeRangeIv = ViewBindings.findChildViewById(rootView, id);
      if (footerAddSafeRangeIv == null) {
        break missingId;
      }

      id = R.id.footer_tip_layout;
      // findChildViewById is generic and the result takes the local variable's type. A view with
      // this id that is not a LinearLayoutCompat therefore fails with ClassCastException rather
      // than returning null.
      LinearLayoutCompat footerTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerTipLayout == null) {
        break missingId;
      }

      return new FooterLvSafeRangeBinding((ConstraintLayout) rootView, footerAddSafeRangeIv,
          footerTipLayout);
    }
    // For example, if the image view is missing, the tip layout is never searched and the message
    // names footer_add_safe_range_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
