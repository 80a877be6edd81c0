/*
 * Binds the dialog_ad layout to typed fields: a ConstraintLayout root and eight descendants, among
 * them two further ConstraintLayouts and the RoundTextView and RoundLinearLayout types from the
 * roundview library. Callers reach it through inflate or through bind on an already inflated view;
 * both paths end in bind, which checks each ID in declaration order and either builds the object
 * with all eight views or throws a NullPointerException naming the first missing one.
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

import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundTextView;

public final class DialogAdBinding implements ViewBinding {
  /**
   * The layout's top-level view; dgAdFgLayout and dgAdTipsRootLayout are separate views found by
   * searching below it, not this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dgAdBodyLayout;

  @NonNull
  public final RoundTextView dgAdBtnOpenVipTv;

  @NonNull
  public final ImageView dgAdCloseIv;

  @NonNull
  public final ConstraintLayout dgAdFgLayout;

  @NonNull
  public final TextView dgAdFgTmp1Tv;

  @NonNull
  public final RoundLinearLayout dgAdTipsChildLayout;

  @NonNull
  public final ImageView dgAdTipsIv;

  @NonNull
  public final ConstraintLayout dgAdTipsRootLayout;

  /**
   * Every parameter is stored as given; bind is the only caller and passes no nulls.
   */
  private DialogAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dgAdBodyLayout, @NonNull RoundTextView dgAdBtnOpenVipTv,
      @NonNull ImageView dgAdCloseIv, @NonNull ConstraintLayout dgAdFgLayout,
      @NonNull TextView dgAdFgTmp1Tv, @NonNull RoundLinearLayout dgAdTipsChildLayout,
      @NonNull ImageView dgAdTipsIv, @NonNull ConstraintLayout dgAdTipsRootLayout) {
    this.rootView = rootView;
    this.dgAdBodyLayout = dgAdBodyLayout;
    this.dgAdBtnOpenVipTv = dgAdBtnOpenVipTv;
    this.dgAdCloseIv = dgAdCloseIv;
    this.dgAdFgLayout = dgAdFgLayout;
    this.dgAdFgTmp1Tv = dgAdFgTmp1Tv;
    this.dgAdTipsChildLayout = dgAdTipsChildLayout;
    this.dgAdTipsIv = dgAdTipsIv;
    this.dgAdTipsRootLayout = dgAdTipsRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not generated, so whoever adds the view
    // later must supply LayoutParams if the container needs them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so inflate returns the layout root
    // itself; attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.dialog_ad, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when several IDs are missing only the first is reported; id
    // is assigned before each lookup so the error always names the one that failed.
    missingId: {
      id = R.id.dg_ad_body_layout;
      LinearLayout dgAdBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dgAdBodyLayout == null) {
        break missingId;
      }

      id = R.id.dg_ad_btn_open_vip_tv;
      RoundTextView dgAdBtnOpenVipTv = ViewBindings.findChildViewById(rootView, id);
      if (dgAdBtnOpenVipTv == null) {
        break missingId;
      }

      id = R.id.dg_ad_close_iv;
      ImageView dgAdCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dgAdCloseIv == null) {
        break missingId;
      }

      id = R.id.dg_ad_fg_layout;
      ConstraintLayout dgAdFgLayout = ViewBindings.findChildViewById(rootView, id);
      if (dgAdFgLayout == null) {
        break missingId;
      }

      id = R.id.dg_ad_fg_tmp1_tv;
      TextView dgAdFgTmp1Tv = ViewBindings.findChildViewById(rootView, id);
      if (dgAdFgTmp1Tv == null) {
        break missingId;
      }

      id = R.id.dg_ad_tips_child_layout;
      RoundLinearLayout dgAdTipsChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (dgAdTipsChildLayout == null) {
        break missingId;
      }

      id = R.id.dg_ad_tips_iv;
      ImageView dgAdTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (dgAdTipsIv == null) {
        break missingId;
      }

      id = R.id.dg_ad_tips_root_layout;
      ConstraintLayout dgAdTipsRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (dgAdTipsRootLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogAdBinding((ConstraintLayout) rootView, dgAdBodyLayout, dgAdBtnOpenVipTv,
          dgAdCloseIv, dgAdFgLayout, dgAdFgTmp1Tv, dgAdTipsChildLayout, dgAdTipsIv,
          dgAdTipsRootLayout);
    }
    // For example, a layout lacking only dg_ad_tips_iv passes the first six checks, breaks at the
    // seventh, and reports dg_ad_tips_iv's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
