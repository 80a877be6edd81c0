/*
 * Holds typed references to the views of the dialog_lv_coupon_use layout, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and hand its root to bind.
 * bind looks up ten descendants by id in a fixed order and creates the instance only when every
 * one is found. The constructor is private, so bind is the only way to get an instance, and each
 * field is assigned once there. A missing view ends binding with a NullPointerException naming its
 * resource, and a root that is not a ConstraintLayout fails at the cast.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.TextViewVertical;

public final class DialogLvCouponUseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextViewVertical couponDescTvv;

  @NonNull
  public final ImageView couponImgIv;

  @NonNull
  public final TextView couponNameTv;

  @NonNull
  public final LinearLayoutCompat couponRootLayout;

  @NonNull
  public final TextViewVertical couponTitleTvv;

  @NonNull
  public final ConstraintLayout coupontFrameLayout;

  @NonNull
  public final TextView titleTipTv1;

  private DialogLvCouponUseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
      @NonNull ImageView btnOk, @NonNull ImageView closeIv,
      @NonNull TextViewVertical couponDescTvv, @NonNull ImageView couponImgIv,
      @NonNull TextView couponNameTv, @NonNull LinearLayoutCompat couponRootLayout,
      @NonNull TextViewVertical couponTitleTvv, @NonNull ConstraintLayout coupontFrameLayout,
      @NonNull TextView titleTipTv1) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.btnOk = btnOk;
    this.closeIv = closeIv;
    this.couponDescTvv = couponDescTvv;
    this.couponImgIv = couponImgIv;
    this.couponNameTv = couponNameTv;
    this.couponRootLayout = couponRootLayout;
    this.couponTitleTvv = couponTitleTvv;
    this.coupontFrameLayout = coupontFrameLayout;
    this.titleTipTv1 = titleTipTv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLvCouponUseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters for the root, so
    // the root's XML layout attributes are not turned into parameters here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLvCouponUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters from it, but attachToRoot
    // stays false because inflate would otherwise return the parent instead of the layout's root.
    // Attaching is done by hand afterwards, so bind always receives the layout root. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_lv_coupon_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLvCouponUseBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the exception names the view that is missing.
    int id;
    // The labeled block gives one shared exit. Any failed lookup breaks out to the error code
    // after the block, while full success returns from inside it, so reaching that code means a
    // view was missing.
    missingId: {
      id = R.id.bg_iv;
      // Lookups run in field order, so when several views are absent only the first is reported.
      // For example, with both close_iv and coupon_name_tv missing, the exception names close_iv.
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ImageView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.coupon_desc_tvv;
      // The result is assigned to the field type, so a view of another class under this id raises
      // ClassCastException here rather than the missing-view exception.
      TextViewVertical couponDescTvv = ViewBindings.findChildViewById(rootView, id);
      if (couponDescTvv == null) {
        break missingId;
      }

      id = R.id.coupon_img_iv;
      ImageView couponImgIv = ViewBindings.findChildViewById(rootView, id);
      if (couponImgIv == null) {
        break missingId;
      }

      id = R.id.coupon_name_tv;
      TextView couponNameTv = ViewBindings.findChildViewById(rootView, id);
      if (couponNameTv == null) {
        break missingId;
      }

      id = R.id.coupon_root_layout;
      LinearLayoutCompat couponRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponRootLayout == null) {
        break missingId;
      }

      id = R.id.coupon_title_tvv;
      TextViewVertical couponTitleTvv = ViewBindings.findChildViewById(rootView, id);
      if (couponTitleTvv == null) {
        break missingId;
      }

      id = R.id.coupont_frame_layout;
      ConstraintLayout coupontFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (coupontFrameLayout == null) {
        break missingId;
      }

      id = R.id.title_tip_tv1;
      TextView titleTipTv1 = ViewBindings.findChildViewById(rootView, id);
      if (titleTipTv1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. It runs only after all ten
      // lookups succeed, so a wrong root type surfaces as ClassCastException, not as a missing
      // view.
      return new DialogLvCouponUseBinding((ConstraintLayout) rootView, bgIv, btnOk, closeIv,
          couponDescTvv, couponImgIv, couponNameTv, couponRootLayout, couponTitleTvv,
          coupontFrameLayout, titleTipTv1);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // An id the resources do not know would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
