/*
 * Ties the child views of the act_ugc_desktop_icon_detail layout to typed final fields, so callers
 * reach them without their own id lookups. Callers either inflate the layout through one of the
 * two inflate methods, both of which end in bind, or hand an already inflated root straight to
 * bind. bind looks up each required child by id in a fixed order and throws on the first one it
 * cannot find, so any binding it returns has every field set. The action bar and empty-view
 * includes are wrapped in their own binding classes rather than exposed as bare views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.UgcRowInfoLayout;

/**
 * Every reference is assigned once, in the private constructor that only bind calls, so the fields
 * cannot be swapped after binding.
 */
public final class ActUgcDesktopIconDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actPubBottomLayout;

  @NonNull
  public final ImageView actPubCollectIv;

  @NonNull
  public final TextView actPubCollectTv;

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
  public final UgcRowInfoLayout actPubUsrInfoLayout;

  @NonNull
  public final LinearLayout actUgcDesktopEmptyLayout;

  @NonNull
  public final RecyclerView actUgcDesktopIconRv;

  @NonNull
  public final LinearLayout actUgcLoadingLayout;

  /**
   * Binding of the included action bar, built from the view found under R.id.action_bar; that
   * layout's own children are reached through it.
   */
  @NonNull
  public final LayoutActionBarUgcRecommendDetailBinding actionBar;

  /**
   * Binding of the included empty view found under R.id.dialog_empty_layout, separate from
   * actUgcDesktopEmptyLayout, which is a plain LinearLayout.
   */
  @NonNull
  public final ItemEmptyViewBinding dialogEmptyLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActUgcDesktopIconDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actPubBottomLayout, @NonNull ImageView actPubCollectIv,
      @NonNull TextView actPubCollectTv, @NonNull LinearLayout actPubInfoLayout,
      @NonNull ImageView actPubLikeIv, @NonNull LinearLayout actPubLikeLayout,
      @NonNull TextView actPubLikeTv, @NonNull LinearLayout actPubShareLayout,
      @NonNull TextView actPubUgcBtnApplyTv, @NonNull TextView actPubUgcBtnPreviewTv,
      @NonNull UgcRowInfoLayout actPubUsrInfoLayout,
      @NonNull LinearLayout actUgcDesktopEmptyLayout, @NonNull RecyclerView actUgcDesktopIconRv,
      @NonNull LinearLayout actUgcLoadingLayout,
      @NonNull LayoutActionBarUgcRecommendDetailBinding actionBar,
      @NonNull ItemEmptyViewBinding dialogEmptyLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actPubBottomLayout = actPubBottomLayout;
    this.actPubCollectIv = actPubCollectIv;
    this.actPubCollectTv = actPubCollectTv;
    this.actPubInfoLayout = actPubInfoLayout;
    this.actPubLikeIv = actPubLikeIv;
    this.actPubLikeLayout = actPubLikeLayout;
    this.actPubLikeTv = actPubLikeTv;
    this.actPubShareLayout = actPubShareLayout;
    this.actPubUgcBtnApplyTv = actPubUgcBtnApplyTv;
    this.actPubUgcBtnPreviewTv = actPubUgcBtnPreviewTv;
    this.actPubUsrInfoLayout = actPubUsrInfoLayout;
    this.actUgcDesktopEmptyLayout = actUgcDesktopEmptyLayout;
    this.actUgcDesktopIconRv = actUgcDesktopIconRv;
    this.actUgcLoadingLayout = actUgcLoadingLayout;
    this.actionBar = actionBar;
    this.dialogEmptyLayout = dialogEmptyLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUgcDesktopIconDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUgcDesktopIconDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is what bind needs; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.act_ugc_desktop_icon_detail, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActUgcDesktopIconDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only the return at
    // the end of the block leaves bind normally.
    missingId: {
      id = R.id.act_pub_bottom_layout;
      LinearLayout actPubBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPubBottomLayout == null) {
        break missingId;
      }

      // If this view is absent, id already holds R.id.act_pub_collect_iv when the break happens,
      // so the exception names it even though act_pub_bottom_layout was found; lookups after the
      // first miss are never tried.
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

      id = R.id.act_pub_usr_info_layout;
      // The custom UgcRowInfoLayout goes through the same generic lookup, which takes its type
      // from the variable; a view with this id of another class fails here with
      // ClassCastException.
      UgcRowInfoLayout actPubUsrInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPubUsrInfoLayout == null) {
        break missingId;
      }

      id = R.id.act_ugc_desktop_empty_layout;
      LinearLayout actUgcDesktopEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (actUgcDesktopEmptyLayout == null) {
        break missingId;
      }

      id = R.id.act_ugc_desktop_icon_rv;
      RecyclerView actUgcDesktopIconRv = ViewBindings.findChildViewById(rootView, id);
      if (actUgcDesktopIconRv == null) {
        break missingId;
      }

      id = R.id.act_ugc_loading_layout;
      LinearLayout actUgcLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (actUgcLoadingLayout == null) {
        break missingId;
      }

      id = R.id.action_bar;
      // The include is fetched as a plain View and passed to the included layout's binding class,
      // whose own bind checks that layout's children and can throw for them as well.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarUgcRecommendDetailBinding binding_actionBar = LayoutActionBarUgcRecommendDetailBinding.bind(actionBar);

      id = R.id.dialog_empty_layout;
      View dialogEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmptyLayout == null) {
        break missingId;
      }
      // Same two-step handling as the action bar, applied to the empty-view include.
      ItemEmptyViewBinding binding_dialogEmptyLayout = ItemEmptyViewBinding.bind(dialogEmptyLayout);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; binding a root of any other type
      // throws ClassCastException.
      return new ActUgcDesktopIconDetailBinding((RelativeLayout) rootView, actPubBottomLayout,
          actPubCollectIv, actPubCollectTv, actPubInfoLayout, actPubLikeIv, actPubLikeLayout,
          actPubLikeTv, actPubShareLayout, actPubUgcBtnApplyTv, actPubUgcBtnPreviewTv,
          actPubUsrInfoLayout, actUgcDesktopEmptyLayout, actUgcDesktopIconRv, actUgcLoadingLayout,
          binding_actionBar, binding_dialogEmptyLayout, progressBar);
    }
    // Reached only through a break, so id still holds the first missing view's id; getResourceName
    // turns that number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
