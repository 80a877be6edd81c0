/*
 * Binds the five text views of the dialog_vip_help_a layout to public final fields, one of which
 * is a RainbowTextView from the htextview library. The static inflate methods load the layout and
 * delegate to bind. bind looks up each child by ID in a fixed order and either returns a fully
 * populated instance or throws, naming the first missing view. Nothing here changes the views; the
 * class only holds references to them for its callers.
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

import com.hanks.htextview.rainbow.RainbowTextView;

public final class DialogVipHelpABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogVipBuyAfterTv;

  @NonNull
  public final TextView dialogVipBuyNowTv;

  @NonNull
  public final TextView dialogVipCouponTv;

  /**
   * Typed as RainbowTextView: if the view with this ID is some other class, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RainbowTextView dialogVipNumFreeTv;

  @NonNull
  public final TextView dialogVipTimerTv;

  private DialogVipHelpABinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogVipBuyAfterTv, @NonNull TextView dialogVipBuyNowTv,
      @NonNull TextView dialogVipCouponTv, @NonNull RainbowTextView dialogVipNumFreeTv,
      @NonNull TextView dialogVipTimerTv) {
    this.rootView = rootView;
    this.dialogVipBuyAfterTv = dialogVipBuyAfterTv;
    this.dialogVipBuyNowTv = dialogVipBuyNowTv;
    this.dialogVipCouponTv = dialogVipCouponTv;
    this.dialogVipNumFreeTv = dialogVipNumFreeTv;
    this.dialogVipTimerTv = dialogVipTimerTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipHelpABinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the root is returned detached and without layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipHelpABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip_help_a, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipHelpABinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; the labelled block's breaks leave it at the first
    // missing one for the error message below.
    int id;
    missingId: {
      id = R.id.dialog_vip_buy_after_tv;
      TextView dialogVipBuyAfterTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipBuyAfterTv == null) {
        break missingId;
      }

      id = R.id.dialog_vip_buy_now_tv;
      TextView dialogVipBuyNowTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipBuyNowTv == null) {
        break missingId;
      }

      id = R.id.dialog_vip_coupon_tv;
      TextView dialogVipCouponTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipCouponTv == null) {
        break missingId;
      }

      id = R.id.dialog_vip_num_free_tv;
      RainbowTextView dialogVipNumFreeTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipNumFreeTv == null) {
        break missingId;
      }

      id = R.id.dialog_vip_timer_tv;
      TextView dialogVipTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipTimerTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogVipHelpABinding((ConstraintLayout) rootView, dialogVipBuyAfterTv,
          dialogVipBuyNowTv, dialogVipCouponTv, dialogVipNumFreeTv, dialogVipTimerTv);
    }
    // Converts the leftover id into its resource name, for example
    // cn.yq.days:id/dialog_vip_timer_tv, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
