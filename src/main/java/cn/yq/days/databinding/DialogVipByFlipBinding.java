/*
 * Gives typed access to the views of the dialog_vip_by_flip layout, whose root is a
 * ConstraintLayout. Its children are two ConstraintLayout Group helpers, a body layout, an OK text
 * button, several image views including items A, B and C, a back layout with a title and two price
 * texts, a close image, a tips image and a plain guide view. inflate passes the inflated root to
 * bind, which resolves all fifteen child ids in a fixed order, so the object exists only if every
 * one is found.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogVipByFlipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself but applies its visibility to the views it
   * references. Toggling it shows or hides all of them together.
   */
  @NonNull
  public final Group dgFlipAfterGroupIds;

  @NonNull
  public final Group dgFlipBeforeGroupIds;

  /**
   * Held as a ConstraintLayout rather than a plain View, so callers get its layout-specific
   * methods without casting.
   */
  @NonNull
  public final ConstraintLayout dgFlipBodyLayout;

  @NonNull
  public final TextView dgFlipBtnOk;

  @NonNull
  public final ImageView dgFlipCaiDaiIv;

  @NonNull
  public final ImageView dgFlipCloseIv;

  @NonNull
  public final ImageView dgFlipItemA;

  @NonNull
  public final ImageView dgFlipItemB;

  @NonNull
  public final ConstraintLayout dgFlipItemBackLayout;

  @NonNull
  public final TextView dgFlipItemBackPriceOldTv;

  @NonNull
  public final TextView dgFlipItemBackPriceTv;

  @NonNull
  public final TextView dgFlipItemBackTitleTv;

  @NonNull
  public final ImageView dgFlipItemC;

  /**
   * Its declared type is ImageView, not TextView, so only image methods are available on it.
   */
  @NonNull
  public final ImageView dgFlipTipsTv;

  /**
   * Typed only as View, so just the base View methods, such as visibility and layout params, are
   * available without a cast.
   */
  @NonNull
  public final View dgFlipTmpGuideVv;

  private DialogVipByFlipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group dgFlipAfterGroupIds, @NonNull Group dgFlipBeforeGroupIds,
      @NonNull ConstraintLayout dgFlipBodyLayout, @NonNull TextView dgFlipBtnOk,
      @NonNull ImageView dgFlipCaiDaiIv, @NonNull ImageView dgFlipCloseIv,
      @NonNull ImageView dgFlipItemA, @NonNull ImageView dgFlipItemB,
      @NonNull ConstraintLayout dgFlipItemBackLayout, @NonNull TextView dgFlipItemBackPriceOldTv,
      @NonNull TextView dgFlipItemBackPriceTv, @NonNull TextView dgFlipItemBackTitleTv,
      @NonNull ImageView dgFlipItemC, @NonNull ImageView dgFlipTipsTv,
      @NonNull View dgFlipTmpGuideVv) {
    this.rootView = rootView;
    this.dgFlipAfterGroupIds = dgFlipAfterGroupIds;
    this.dgFlipBeforeGroupIds = dgFlipBeforeGroupIds;
    this.dgFlipBodyLayout = dgFlipBodyLayout;
    this.dgFlipBtnOk = dgFlipBtnOk;
    this.dgFlipCaiDaiIv = dgFlipCaiDaiIv;
    this.dgFlipCloseIv = dgFlipCloseIv;
    this.dgFlipItemA = dgFlipItemA;
    this.dgFlipItemB = dgFlipItemB;
    this.dgFlipItemBackLayout = dgFlipItemBackLayout;
    this.dgFlipItemBackPriceOldTv = dgFlipItemBackPriceOldTv;
    this.dgFlipItemBackPriceTv = dgFlipItemBackPriceTv;
    this.dgFlipItemBackTitleTv = dgFlipItemBackTitleTv;
    this.dgFlipItemC = dgFlipItemC;
    this.dgFlipTipsTv = dgFlipTipsTv;
    this.dgFlipTmpGuideVv = dgFlipTmpGuideVv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipByFlipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipByFlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When a parent is given it still shapes the root's layout
    // params, and any attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.dialog_vip_by_flip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipByFlipBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // All fifteen lookups share the single id variable, which is set just before each search. The
    // first null result breaks out with id still naming that view, so only the earliest missing
    // view in this order is ever reported.
    missingId: {
      id = R.id.dg_flip_after_group_ids;
      Group dgFlipAfterGroupIds = ViewBindings.findChildViewById(rootView, id);
      if (dgFlipAfterGroupIds == null) {
        break missingId;
      }

      id = R.id.dg_flip_before_group_ids;
      Group dgFlipBeforeGroupIds = ViewBindings.findChildViewById(rootView, id);
      if (dgFlipBeforeGroupIds == null) {
        break missingId;
      }

      id = R.id.dg_flip_body_layout;
      // findChildViewById returns whatever type the assignment asks for. A view with this id that
      // is not a ConstraintLayout therefore fails here with ClassCastException, not with the
      // missing-view error.
      ConstraintLayout dgFlipBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dgFlipBodyLayout == null) {
        break missingId;
      }

      id = R.id.dg_flip_btn_ok;
      TextView dgFlipBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dgFlipBtnOk == null) {
        break missingId;
      }

      id = R.id.dg_flip_cai_dai_iv;
      ImageView dgFlipCaiDaiIv = ViewBindings.findChildViewById(rootView, id);
      if (dgFlipCaiDaiIv == null) {
        break missingId;
      }

      id = R.id.dg_flip_close_iv;
      ImageView dgFlipCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dgFlipCloseIv == null) {
        break missingId;
      }

      id = R.id.dg_flip_item_a;
      ImageView dgFlipItemA = ViewBindings.findChildViewById(rootView, id);
      if (dgFlipItemA == null) {
        break missingId;
      }

      id = R.id.dg_flip_item_b;
      ImageView dgFlipItemB = ViewBindings.findChildViewById(rootView, id);
      if (dgFlipItemB == null) {
        break missingId;
      }

      id = R.id.dg_flip_item_back_layout;
      ConstraintLayout dgFlipItemBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (dgFlipItemBackLayout == null) {
        break missingId;
      }

      id = R.id.dg_flip_item_back_price_old_tv;
      TextView dgFlipItemBackPriceOldTv = ViewBindings.findChildViewById(rootView, id);
      if (dgFlipItemBackPriceOldTv == null) {
        break missingId;
      }

      id = R.id.dg_flip_item_back_price_tv;
      TextView dgFlipItemBackPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (dgFlipItemBackPriceTv == null) {
        break missingId;
      }

      id = R.id.dg_flip_item_back_title_tv;
      TextView dgFlipItemBackTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dgFlipItemBackTitleTv == null) {
        break missingId;
      }

      id = R.id.dg_flip_item_c;
      ImageView dgFlipItemC = ViewBindings.findChildViewById(rootView, id);
      if (dgFlipItemC == null) {
        break missingId;
      }

      id = R.id.dg_flip_tips_tv;
      ImageView dgFlipTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (dgFlipTipsTv == null) {
        break missingId;
      }

      id = R.id.dg_flip_tmp_guide_vv;
      View dgFlipTmpGuideVv = ViewBindings.findChildViewById(rootView, id);
      if (dgFlipTmpGuideVv == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout. The layout must keep that root type, or this
      // line throws ClassCastException.
      return new DialogVipByFlipBinding((ConstraintLayout) rootView, dgFlipAfterGroupIds,
          dgFlipBeforeGroupIds, dgFlipBodyLayout, dgFlipBtnOk, dgFlipCaiDaiIv, dgFlipCloseIv,
          dgFlipItemA, dgFlipItemB, dgFlipItemBackLayout, dgFlipItemBackPriceOldTv,
          dgFlipItemBackPriceTv, dgFlipItemBackTitleTv, dgFlipItemC, dgFlipTipsTv, dgFlipTmpGuideVv);
    }
    // Example: if the first four views resolve and dg_flip_cai_dai_iv does not, id holds
    // R.id.dg_flip_cai_dai_iv and the message ends with its full resource name. The ten lookups
    // after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
