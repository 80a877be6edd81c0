/*
 * Holds typed references to the coupon item's views: a LinearLayout container, a count TextView, a
 * DashLineView, two TextViewVertical views and two ImageViews. Both inflate overloads route into
 * bind, which checks the seven child IDs in declaration order and stops at the first one missing.
 * Because every field is final and set only after all lookups succeed, a returned holder always
 * has all seven views non-null. Callers can set text and images on them without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.DashLineView;
import cn.yq.days.widget.TextViewVertical;

public final class ItemLvCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under this ID is taken as a LinearLayout. The typed lookup in bind casts to that
   * type, so a different widget class under this ID fails with ClassCastException instead of
   * breaking out.
   */
  @NonNull
  public final LinearLayout itemLvCouponCardBgIv;

  @NonNull
  public final TextView itemLvCouponCountTv;

  @NonNull
  public final DashLineView itemLvCouponDashV;

  @NonNull
  public final TextViewVertical itemLvCouponDescTv;

  @NonNull
  public final ImageView itemLvCouponPicIv;

  @NonNull
  public final ImageView itemLvCouponStateIv;

  @NonNull
  public final TextViewVertical itemLvCouponTitleTv;

  @NonNull
  public static ItemLvCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the returned root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the item root itself, so bind below always receives
    // the layout's ConstraintLayout and never the parent.
    View root = inflater.inflate(R.layout.item_lv_coupon_layout, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so calling with attachToParent true requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemLvCouponLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemLvCouponCardBgIv, @NonNull TextView itemLvCouponCountTv,
      @NonNull DashLineView itemLvCouponDashV, @NonNull TextViewVertical itemLvCouponDescTv,
      @NonNull ImageView itemLvCouponPicIv, @NonNull ImageView itemLvCouponStateIv,
      @NonNull TextViewVertical itemLvCouponTitleTv) {
    this.rootView = rootView;
    this.itemLvCouponCardBgIv = itemLvCouponCardBgIv;
    this.itemLvCouponCountTv = itemLvCouponCountTv;
    this.itemLvCouponDashV = itemLvCouponDashV;
    this.itemLvCouponDescTv = itemLvCouponDescTv;
    this.itemLvCouponPicIv = itemLvCouponPicIv;
    this.itemLvCouponStateIv = itemLvCouponStateIv;
    this.itemLvCouponTitleTv = itemLvCouponTitleTv;
  }

  @NonNull
  public static ItemLvCouponLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this order, so when several views are missing the exception names the
      // earliest in the sequence. For example, with both the dash and title views absent, id still
      // holds R.id.item_lv_coupon_dash_v when the break fires, and the title lookup never runs.
      id = R.id.item_lv_coupon_card_bg_iv;
      LinearLayout itemLvCouponCardBgIv = ViewBindings.findChildViewById(rootView, id);
      if (itemLvCouponCardBgIv == null) {
        break missingId;
      }

      id = R.id.item_lv_coupon_count_tv;
      TextView itemLvCouponCountTv = ViewBindings.findChildViewById(rootView, id);
      if (itemLvCouponCountTv == null) {
        break missingId;
      }

      id = R.id.item_lv_coupon_dash_v;
      DashLineView itemLvCouponDashV = ViewBindings.findChildViewById(rootView, id);
      if (itemLvCouponDashV == null) {
        break missingId;
      }

      id = R.id.item_lv_coupon_desc_tv;
      TextViewVertical itemLvCouponDescTv = ViewBindings.findChildViewById(rootView, id);
      if (itemLvCouponDescTv == null) {
        break missingId;
      }

      id = R.id.item_lv_coupon_pic_iv;
      ImageView itemLvCouponPicIv = ViewBindings.findChildViewById(rootView, id);
      if (itemLvCouponPicIv == null) {
        break missingId;
      }

      id = R.id.item_lv_coupon_state_iv;
      ImageView itemLvCouponStateIv = ViewBindings.findChildViewById(rootView, id);
      if (itemLvCouponStateIv == null) {
        break missingId;
      }

      id = R.id.item_lv_coupon_title_tv;
      TextViewVertical itemLvCouponTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemLvCouponTitleTv == null) {
        break missingId;
      }

      return new ItemLvCouponLayoutBinding((ConstraintLayout) rootView, itemLvCouponCardBgIv,
          itemLvCouponCountTv, itemLvCouponDashV, itemLvCouponDescTv, itemLvCouponPicIv,
          itemLvCouponStateIv, itemLvCouponTitleTv);
    }
    // Reached only through a break, so id holds the missing view's ID. getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
