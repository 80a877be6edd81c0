/*
 * Binds the empty_lv_safe_range layout to eight final child fields under a ConstraintLayout root:
 * image views, text views, a nested ConstraintLayout, a DashLineView and a RoundFrameLayout.
 * Inflation goes through bind, which resolves the children one at a time in a fixed order. Each
 * result is checked before the next lookup runs. The first missing child stops the sequence, and
 * bind then throws a NullPointerException naming that id; only when all eight are present does the
 * private constructor fill the fields.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.DashLineView;

import com.csdn.roundview.RoundFrameLayout;

public final class EmptyLvSafeRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyAddSafeRangeIv;

  @NonNull
  public final ConstraintLayout emptyLvSafeRangeItemLayout;

  @NonNull
  public final DashLineView headerLvSafeRangeDividerDlv;

  @NonNull
  public final ImageView headerLvSafeRangeEditIv;

  @NonNull
  public final ImageView headerLvSafeRangeIconLayer;

  @NonNull
  public final RoundFrameLayout headerLvSafeRangeIconLayout;

  @NonNull
  public final TextView headerLvSafeRangeTimeTv;

  @NonNull
  public final TextView headerLvSafeRangeTitleTv;

  private EmptyLvSafeRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyAddSafeRangeIv, @NonNull ConstraintLayout emptyLvSafeRangeItemLayout,
      @NonNull DashLineView headerLvSafeRangeDividerDlv, @NonNull ImageView headerLvSafeRangeEditIv,
      @NonNull ImageView headerLvSafeRangeIconLayer,
      @NonNull RoundFrameLayout headerLvSafeRangeIconLayout,
      @NonNull TextView headerLvSafeRangeTimeTv, @NonNull TextView headerLvSafeRangeTitleTv) {
    this.rootView = rootView;
    this.emptyAddSafeRangeIv = emptyAddSafeRangeIv;
    this.emptyLvSafeRangeItemLayout = emptyLvSafeRangeItemLayout;
    this.headerLvSafeRangeDividerDlv = headerLvSafeRangeDividerDlv;
    this.headerLvSafeRangeEditIv = headerLvSafeRangeEditIv;
    this.headerLvSafeRangeIconLayer = headerLvSafeRangeIconLayer;
    this.headerLvSafeRangeIconLayout = headerLvSafeRangeIconLayout;
    this.headerLvSafeRangeTimeTv = headerLvSafeRangeTimeTv;
    this.headerLvSafeRangeTitleTv = headerLvSafeRangeTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLvSafeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLvSafeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false keeps parent-derived layout params while returning the
    // inflated root itself; attaching happens below only when asked, and then parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.empty_lv_safe_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLvSafeRangeBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // The order is fixed: add icon, item layout, divider, edit icon, icon layer, icon layout, time
    // text, title text. If header_lv_safe_range_icon_layout is missing, the first five are found,
    // id holds the icon layout's id at the break, the message names it, and the time and title
    // views are never looked up.
    missingId: {
      id = R.id.empty_add_safe_range_iv;
      ImageView emptyAddSafeRangeIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddSafeRangeIv == null) {
        break missingId;
      }

      id = R.id.empty_lv_safe_range_item_layout;
      // The lookup result is cast to the declared type of the local variable, so a view of another
      // class under this id throws a ClassCastException rather than taking the missing-view path;
      // the same holds for the DashLineView and RoundFrameLayout lookups below.
      ConstraintLayout emptyLvSafeRangeItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLvSafeRangeItemLayout == null) {
        break missingId;
      }

      id = R.id.header_lv_safe_range_divider_dlv;
      DashLineView headerLvSafeRangeDividerDlv = ViewBindings.findChildViewById(rootView, id);
      if (headerLvSafeRangeDividerDlv == null) {
        break missingId;
      }

      id = R.id.header_lv_safe_range_edit_iv;
      ImageView headerLvSafeRangeEditIv = ViewBindings.findChildViewById(rootView, id);
      if (headerLvSafeRangeEditIv == null) {
        break missingId;
      }

      id = R.id.header_lv_safe_range_icon_layer;
      ImageView headerLvSafeRangeIconLayer = ViewBindings.findChildViewById(rootView, id);
      if (headerLvSafeRangeIconLayer == null) {
        break missingId;
      }

      id = R.id.header_lv_safe_range_icon_layout;
      RoundFrameLayout headerLvSafeRangeIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLvSafeRangeIconLayout == null) {
        break missingId;
      }

      id = R.id.header_lv_safe_range_time_tv;
      TextView headerLvSafeRangeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (headerLvSafeRangeTimeTv == null) {
        break missingId;
      }

      id = R.id.header_lv_safe_range_title_tv;
      TextView headerLvSafeRangeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (headerLvSafeRangeTitleTv == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, so reordering either side mixes up
      // views of the same type, such as the two text views, without any compile error.
      return new EmptyLvSafeRangeBinding((ConstraintLayout) rootView, emptyAddSafeRangeIv,
          emptyLvSafeRangeItemLayout, headerLvSafeRangeDividerDlv, headerLvSafeRangeEditIv,
          headerLvSafeRangeIconLayer, headerLvSafeRangeIconLayout, headerLvSafeRangeTimeTv,
          headerLvSafeRangeTitleTv);
    }
    // id here is always the id of the failed lookup, because every break happens right after its
    // own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
