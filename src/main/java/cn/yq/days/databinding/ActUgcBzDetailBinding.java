/*
 * Holds typed references to every required view of the act_ugc_bz_detail layout, so callers need
 * no repeated id lookups. Either inflate overload inflates that layout and passes its root to
 * bind. bind resolves each id under that root in a fixed order and calls the private constructor
 * only once all of them are found. Two entries, action_bar and dialog_empty_layout, are wrapped in
 * their own binding classes built from the matching subtree rather than stored as plain views. All
 * fields are final and set only by the constructor, and the root must be a RelativeLayout.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ActUgcBzDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, so the binding
   * returns the same object that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView actBzRv;

  @NonNull
  public final LinearLayout actPubBottomLayout;

  @NonNull
  public final ImageView actPubCollectIv;

  @NonNull
  public final TextView actPubCollectTv;

  @NonNull
  public final LinearLayout actPubDownloadLayout;

  @NonNull
  public final LinearLayout actPubInfoLayout;

  @NonNull
  public final ImageView actPubLikeIv;

  @NonNull
  public final LinearLayout actPubLikeLayout;

  @NonNull
  public final TextView actPubLikeTv;

  @NonNull
  public final LinearLayout actPubShareLayout;

  @NonNull
  public final TextView actPubUgcBtnApplyTv;

  @NonNull
  public final TextView actPubUgcBtnPreviewTv;

  @NonNull
  public final ConstraintLayout actUgcBzContentLayout;

  @NonNull
  public final LinearLayout actUgcBzEmptyLayout;

  @NonNull
  public final ImageView actUgcBzIv;

  @NonNull
  public final ImageView actUgcBzLiuHaiIv;

  @NonNull
  public final LinearLayout actUgcLoadingLayout;

  /**
   * Binding for the included action bar subtree, not the raw view; reach its children through this
   * object's own fields.
   */
  @NonNull
  public final LayoutActionBarUgcRecommendDetailBinding actionBar;

  /**
   * Wraps the dialog_empty_layout subtree in ItemEmptyViewBinding; it is a different view from the
   * plain actUgcBzEmptyLayout field above.
   */
  @NonNull
  public final ItemEmptyViewBinding dialogEmptyLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, which checks every view for null first; the
   * constructor stores the arguments without further checks.
   */
  private ActUgcBzDetailBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView actBzRv,
      @NonNull LinearLayout actPubBottomLayout, @NonNull ImageView actPubCollectIv,
      @NonNull TextView actPubCollectTv, @NonNull LinearLayout actPubDownloadLayout,
      @NonNull LinearLayout actPubInfoLayout, @NonNull ImageView actPubLikeIv,
      @NonNull LinearLayout actPubLikeLayout, @NonNull TextView actPubLikeTv,
      @NonNull LinearLayout actPubShareLayout, @NonNull TextView actPubUgcBtnApplyTv,
      @NonNull TextView actPubUgcBtnPreviewTv, @NonNull ConstraintLayout actUgcBzContentLayout,
      @NonNull LinearLayout actUgcBzEmptyLayout, @NonNull ImageView actUgcBzIv,
      @NonNull ImageView actUgcBzLiuHaiIv, @NonNull LinearLayout actUgcLoadingLayout,
      @NonNull LayoutActionBarUgcRecommendDetailBinding actionBar,
      @NonNull ItemEmptyViewBinding dialogEmptyLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actBzRv = actBzRv;
    this.actPubBottomLayout = actPubBottomLayout;
    this.actPubCollectIv = actPubCollectIv;
    this.actPubCollectTv = actPubCollectTv;
    this.actPubDownloadLayout = actPubDownloadLayout;
    this.actPubInfoLayout = actPubInfoLayout;
    this.actPubLikeIv = actPubLikeIv;
    this.actPubLikeLayout = actPubLikeLayout;
    this.actPubLikeTv = actPubLikeTv;
    this.actPubShareLayout = actPubShareLayout;
    this.actPubUgcBtnApplyTv = actPubUgcBtnApplyTv;
    this.actPubUgcBtnPreviewTv = actPubUgcBtnPreviewTv;
    this.actUgcBzContentLayout = actUgcBzContentLayout;
    this.actUgcBzEmptyLayout = actUgcBzEmptyLayout;
    this.actUgcBzIv = actUgcBzIv;
    this.actUgcBzLiuHaiIv = actUgcBzLiuHaiIv;
    this.actUgcLoadingLayout = actUgcLoadingLayout;
    this.actionBar = actionBar;
    this.dialogEmptyLayout = dialogEmptyLayout;
    this.progressBar = progressBar;
  }

  /**
   * Returns the same RelativeLayout that bind cast and stored; this is the view to place in a
   * window or container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not resolved against any
   * container and nothing is attached; the caller must add getRoot itself.
   */
  @NonNull
  public static ActUgcBzDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or parent.addView throws
   * NullPointerException. A null parent with false behaves like the one-argument overload.
   */
  @NonNull
  public static ActUgcBzDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off even when the caller asked for it, so the inflater returns the
    // layout root itself rather than the parent; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.act_ugc_bz_detail, parent, false);
    // Attaching by hand afterwards keeps root pointing at the inflated layout, which bind needs as
    // its search root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All twenty ids must resolve or this throws, so no partly filled binding is ever returned.
   * Lookups run in a fixed order, so when several ids are absent only the first is reported.
   */
  @NonNull
  public static ActUgcBzDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the exception below.
    int id;
    // id is reassigned before each lookup, so at any break it holds the id that failed. Example:
    // if act_pub_like_iv is absent while the six earlier ids resolve, the seventh check breaks and
    // the message names act_pub_like_iv.
    missingId: {
      id = R.id.act_bz_rv;
      // The result is cast to the local variable's type, so a view with this id but another class
      // raises ClassCastException here rather than the missing-view error.
      RecyclerView actBzRv = ViewBindings.findChildViewById(rootView, id);
      if (actBzRv == null) {
        break missingId;
      }

      id = R.id.act_pub_bottom_layout;
      LinearLayout actPubBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPubBottomLayout == null) {
        break missingId;
      }

      id = R.id.act_pub_collect_iv;
      ImageView actPubCollectIv = ViewBindings.findChildViewById(rootView, id);
      if (actPubCollectIv == null) {
        break missingId;
      }

      id = R.id.act_pub_collect_tv;
      TextView actPubCollectTv = ViewBindings.findChildViewById(rootView, id);
      if (actPubCollectTv == null) {
        break missingId;
      }

      id = R.id.act_pub_download_layout;
      LinearLayout actPubDownloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPubDownloadLayout == null) {
        break missingId;
      }

      id = R.id.act_pub_info_layout;
      LinearLayout actPubInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPubInfoLayout == null) {
        break missingId;
      }

      id = R.id.act_pub_like_iv;
      ImageView actPubLikeIv = ViewBindings.findChildViewById(rootView, id);
      if (actPubLikeIv == null) {
        break missingId;
      }

      id = R.id.act_pub_like_layout;
      LinearLayout actPubLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPubLikeLayout == null) {
        break missingId;
      }

      id = R.id.act_pub_like_tv;
      TextView actPubLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (actPubLikeTv == null) {
        break missingId;
      }

      id = R.id.act_pub_share_layout;
      LinearLayout actPubShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPubShareLayout == null) {
        break missingId;
      }

      id = R.id.act_pub_ugc_btn_apply_tv;
      TextView actPubUgcBtnApplyTv = ViewBindings.findChildViewById(rootView, id);
      if (actPubUgcBtnApplyTv == null) {
        break missingId;
      }

      id = R.id.act_pub_ugc_btn_preview_tv;
      TextView actPubUgcBtnPreviewTv = ViewBindings.findChildViewById(rootView, id);
      if (actPubUgcBtnPreviewTv == null) {
        break missingId;
      }

      id = R.id.act_ugc_bz_content_layout;
      ConstraintLayout actUgcBzContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (actUgcBzContentLayout == null) {
        break missingId;
      }

      id = R.id.act_ugc_bz_empty_layout;
      LinearLayout actUgcBzEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (actUgcBzEmptyLayout == null) {
        break missingId;
      }

      id = R.id.act_ugc_bz_iv;
      ImageView actUgcBzIv = ViewBindings.findChildViewById(rootView, id);
      if (actUgcBzIv == null) {
        break missingId;
      }

      id = R.id.act_ugc_bz_liu_hai_iv;
      ImageView actUgcBzLiuHaiIv = ViewBindings.findChildViewById(rootView, id);
      if (actUgcBzLiuHaiIv == null) {
        break missingId;
      }

      id = R.id.act_ugc_loading_layout;
      LinearLayout actUgcLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (actUgcLoadingLayout == null) {
        break missingId;
      }

      id = R.id.action_bar;
      // Looked up as a plain View because only its subtree is needed; the child binding class
      // gives typed access to the contents.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Bound at once, before dialog_empty_layout and progressBar are looked up, so anything this
      // call throws escapes directly instead of through the missing-view message below.
      LayoutActionBarUgcRecommendDetailBinding binding_actionBar = LayoutActionBarUgcRecommendDetailBinding.bind(actionBar);

      id = R.id.dialog_empty_layout;
      View dialogEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmptyLayout == null) {
        break missingId;
      }
      ItemEmptyViewBinding binding_dialogEmptyLayout = ItemEmptyViewBinding.bind(dialogEmptyLayout);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast requires the layout root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new ActUgcBzDetailBinding((RelativeLayout) rootView, actBzRv, actPubBottomLayout,
          actPubCollectIv, actPubCollectTv, actPubDownloadLayout, actPubInfoLayout, actPubLikeIv,
          actPubLikeLayout, actPubLikeTv, actPubShareLayout, actPubUgcBtnApplyTv,
          actPubUgcBtnPreviewTv, actUgcBzContentLayout, actUgcBzEmptyLayout, actUgcBzIv,
          actUgcBzLiuHaiIv, actUgcLoadingLayout, binding_actionBar, binding_dialogEmptyLayout,
          progressBar);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
