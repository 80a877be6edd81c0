/*
 * Inflates the dialog_act_reward_video layout, or takes one already inflated, and holds typed
 * references to its seven child views. These are image views, text views, a ProgressBar and a
 * nested LinearLayout. Both inflate overloads route through bind. bind looks each child up by id
 * in a set order and creates the binding only when every one is present. Otherwise it throws a
 * NullPointerException carrying the first missing id's resource name.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogActRewardVideoBinding implements ViewBinding {
  /**
   * Root of the dialog layout, exposed via getRoot and filled by bind's cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogRewardVideoTitleIv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView rewardVideoBtnClose;

  @NonNull
  public final TextView rewardVideoBtnPlay;

  @NonNull
  public final TextView rewardVideoBtnTips;

  @NonNull
  public final ImageView rewardVideoDayIv;

  @NonNull
  public final LinearLayout rewardVideoLoading;

  /**
   * Private, so the only instances are those bind builds after all seven lookups have returned
   * non-null.
   */
  private DialogActRewardVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogRewardVideoTitleIv, @NonNull ProgressBar progressBar,
      @NonNull ImageView rewardVideoBtnClose, @NonNull TextView rewardVideoBtnPlay,
      @NonNull TextView rewardVideoBtnTips, @NonNull ImageView rewardVideoDayIv,
      @NonNull LinearLayout rewardVideoLoading) {
    this.rootView = rootView;
    this.dialogRewardVideoTitleIv = dialogRewardVideoTitleIv;
    this.progressBar = progressBar;
    this.rewardVideoBtnClose = rewardVideoBtnClose;
    this.rewardVideoBtnPlay = rewardVideoBtnPlay;
    this.rewardVideoBtnTips = rewardVideoBtnTips;
    this.rewardVideoDayIv = rewardVideoDayIv;
    this.rewardVideoLoading = rewardVideoLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static DialogActRewardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false gives the root layout params from that parent without attaching
    // it; addView below does the attach when asked.
    View root = inflater.inflate(R.layout.dialog_act_reward_video, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root; another view type makes the cast in the
   * return throw ClassCastException.
   */
  @NonNull
  public static DialogActRewardVideoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.dialog_reward_video_title_iv;
      ImageView dialogRewardVideoTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogRewardVideoTitleIv == null) {
        break missingId;
      }

      // This id is camelCase unlike the others, so the lookup uses R.id.progressBar as written.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reward_video_btn_close;
      ImageView rewardVideoBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (rewardVideoBtnClose == null) {
        break missingId;
      }

      id = R.id.reward_video_btn_play;
      TextView rewardVideoBtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (rewardVideoBtnPlay == null) {
        break missingId;
      }

      id = R.id.reward_video_btn_tips;
      TextView rewardVideoBtnTips = ViewBindings.findChildViewById(rootView, id);
      if (rewardVideoBtnTips == null) {
        break missingId;
      }

      id = R.id.reward_video_day_iv;
      ImageView rewardVideoDayIv = ViewBindings.findChildViewById(rootView, id);
      if (rewardVideoDayIv == null) {
        break missingId;
      }

      id = R.id.reward_video_loading;
      LinearLayout rewardVideoLoading = ViewBindings.findChildViewById(rootView, id);
      if (rewardVideoLoading == null) {
        break missingId;
      }

      return new DialogActRewardVideoBinding((LinearLayout) rootView, dialogRewardVideoTitleIv,
          progressBar, rewardVideoBtnClose, rewardVideoBtnPlay, rewardVideoBtnTips,
          rewardVideoDayIv, rewardVideoLoading);
    }
    // Maps the failed id to its package:type/entry name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
