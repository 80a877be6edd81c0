/*
 * Gives typed access to the views of the dialog_act_reward_video_v2 layout: its ConstraintLayout
 * root, five TextViews, a ProgressBar and a LinearLayout. Both inflate overloads end in bind,
 * which resolves each child by resource ID in a fixed order and constructs the object only when
 * every lookup succeeds. On the first miss it throws a NullPointerException naming that ID, so a
 * partly bound instance never exists.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogActRewardVideoV2Binding implements ViewBinding {
  /**
   * The view that bind received, stored as a ConstraintLayout; getRoot returns exactly this
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogIpConfirmDescTv;

  @NonNull
  public final TextView dialogIpConfirmLeftBtn;

  @NonNull
  public final TextView dialogIpConfirmMiddleTv;

  @NonNull
  public final TextView dialogIpConfirmRightBtn;

  @NonNull
  public final TextView dialogIpConfirmTitleTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rewardVideoLoading;

  /**
   * Private, so instances come only from bind, and every argument has already passed its null
   * check there.
   */
  private DialogActRewardVideoV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogIpConfirmDescTv, @NonNull TextView dialogIpConfirmLeftBtn,
      @NonNull TextView dialogIpConfirmMiddleTv, @NonNull TextView dialogIpConfirmRightBtn,
      @NonNull TextView dialogIpConfirmTitleTv, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rewardVideoLoading) {
    this.rootView = rootView;
    this.dialogIpConfirmDescTv = dialogIpConfirmDescTv;
    this.dialogIpConfirmLeftBtn = dialogIpConfirmLeftBtn;
    this.dialogIpConfirmMiddleTv = dialogIpConfirmMiddleTv;
    this.dialogIpConfirmRightBtn = dialogIpConfirmRightBtn;
    this.dialogIpConfirmTitleTv = dialogIpConfirmTitleTv;
    this.progressBar = progressBar;
    this.rewardVideoLoading = rewardVideoLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActRewardVideoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not turned into LayoutParams by a
    // container, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActRewardVideoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies LayoutParams, and attaching is left
    // to addView below, because an attached inflate would return the parent rather than the
    // layout's root.
    View root = inflater.inflate(R.layout.dialog_act_reward_video_v2, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActRewardVideoV2Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the ID that failed,
    // which the lines after the block report.
    missingId: {
      id = R.id.dialog_ip_confirm_desc_tv;
      TextView dialogIpConfirmDescTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmDescTv == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_left_btn;
      TextView dialogIpConfirmLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmLeftBtn == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_middle_tv;
      TextView dialogIpConfirmMiddleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmMiddleTv == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_right_btn;
      TextView dialogIpConfirmRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmRightBtn == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_title_tv;
      TextView dialogIpConfirmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmTitleTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reward_video_loading;
      LinearLayout rewardVideoLoading = ViewBindings.findChildViewById(rootView, id);
      if (rewardVideoLoading == null) {
        break missingId;
      }

      // Requires the layout's top-level element to be a ConstraintLayout, otherwise this cast
      // throws ClassCastException.
      return new DialogActRewardVideoV2Binding((ConstraintLayout) rootView, dialogIpConfirmDescTv,
          dialogIpConfirmLeftBtn, dialogIpConfirmMiddleTv, dialogIpConfirmRightBtn,
          dialogIpConfirmTitleTv, progressBar, rewardVideoLoading);
    }
    // Example: if progressBar and reward_video_loading were both absent, the checks stop at
    // progressBar, so id is R.id.progressBar and the message ends with its package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
