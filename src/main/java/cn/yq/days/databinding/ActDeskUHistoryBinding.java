/*
 * Binds the act_desk_u_history layout to typed fields by looking up each required view id under a
 * RelativeLayout root. The inflate overloads inflate the layout without attaching it, optionally
 * add it to the parent, and then pass the root to bind. bind checks ids in a fixed sequence and
 * throws, naming the first one that is missing. Two children are wrapped in nested bindings,
 * LayoutActionBarBinding for action_bar and ItemEmptyViewBinding for dialog_empty_layout, so their
 * inner views are reached through those objects.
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

public final class ActDeskUHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actDeskUBtnDownload;

  @NonNull
  public final ImageView actDeskUBtnRemove;

  @NonNull
  public final TextView actDeskUUploadTimeTv;

  @NonNull
  public final TextView actDeskUUsrNameTv;

  @NonNull
  public final RecyclerView actPubRv;

  /**
   * A nested binding over the view with id action_bar, not that view itself.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final ImageView bottomLayerIv;

  @NonNull
  public final ItemEmptyViewBinding dialogEmptyLayout;

  @NonNull
  public final LinearLayout fgToolsEmptyView;

  @NonNull
  public final LinearLayout fgToolsLoadingLayout;

  @NonNull
  public final LinearLayout fgToolsNoDataLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView topLayerIv;

  /**
   * Private, so every instance comes from bind with all arguments already null-checked.
   */
  private ActDeskUHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actDeskUBtnDownload, @NonNull ImageView actDeskUBtnRemove,
      @NonNull TextView actDeskUUploadTimeTv, @NonNull TextView actDeskUUsrNameTv,
      @NonNull RecyclerView actPubRv, @NonNull LayoutActionBarBinding actionBar,
      @NonNull ImageView bottomLayerIv, @NonNull ItemEmptyViewBinding dialogEmptyLayout,
      @NonNull LinearLayout fgToolsEmptyView, @NonNull LinearLayout fgToolsLoadingLayout,
      @NonNull LinearLayout fgToolsNoDataLayout, @NonNull ProgressBar progressBar,
      @NonNull ImageView topLayerIv) {
    this.rootView = rootView;
    this.actDeskUBtnDownload = actDeskUBtnDownload;
    this.actDeskUBtnRemove = actDeskUBtnRemove;
    this.actDeskUUploadTimeTv = actDeskUUploadTimeTv;
    this.actDeskUUsrNameTv = actDeskUUsrNameTv;
    this.actPubRv = actPubRv;
    this.actionBar = actionBar;
    this.bottomLayerIv = bottomLayerIv;
    this.dialogEmptyLayout = dialogEmptyLayout;
    this.fgToolsEmptyView = fgToolsEmptyView;
    this.fgToolsLoadingLayout = fgToolsLoadingLayout;
    this.fgToolsNoDataLayout = fgToolsNoDataLayout;
    this.progressBar = progressBar;
    this.topLayerIv = topLayerIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, so no layout params derived from a
   * container.
   */
  @NonNull
  public static ActDeskUHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDeskUHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from the
    // parent without adding the root; the add is done explicitly below.
    View root = inflater.inflate(R.layout.act_desk_u_history, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that contains all required ids; each id is searched for among rootView's
   * descendants.
   */
  @NonNull
  public static ActDeskUHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block leaves id set to the lookup that returned null, which the code after
    // the block reports.
    missingId: {
      // First of a fixed lookup sequence; with both act_desk_u_btn_download and top_layer_iv
      // absent, only the download button's id ends up in the message.
      id = R.id.act_desk_u_btn_download;
      ImageView actDeskUBtnDownload = ViewBindings.findChildViewById(rootView, id);
      if (actDeskUBtnDownload == null) {
        break missingId;
      }

      id = R.id.act_desk_u_btn_remove;
      ImageView actDeskUBtnRemove = ViewBindings.findChildViewById(rootView, id);
      if (actDeskUBtnRemove == null) {
        break missingId;
      }

      id = R.id.act_desk_u_upload_time_tv;
      TextView actDeskUUploadTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (actDeskUUploadTimeTv == null) {
        break missingId;
      }

      id = R.id.act_desk_u_usr_name_tv;
      TextView actDeskUUsrNameTv = ViewBindings.findChildViewById(rootView, id);
      if (actDeskUUsrNameTv == null) {
        break missingId;
      }

      id = R.id.act_pub_rv;
      RecyclerView actPubRv = ViewBindings.findChildViewById(rootView, id);
      if (actPubRv == null) {
        break missingId;
      }

      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Built only after the action_bar view was found, so the nested bind is never handed null.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.bottom_layer_iv;
      ImageView bottomLayerIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayerIv == null) {
        break missingId;
      }

      id = R.id.dialog_empty_layout;
      View dialogEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmptyLayout == null) {
        break missingId;
      }
      // Same pattern as action_bar: a null check first, then the nested binding.
      ItemEmptyViewBinding binding_dialogEmptyLayout = ItemEmptyViewBinding.bind(dialogEmptyLayout);

      id = R.id.fg_tools_empty_view;
      LinearLayout fgToolsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (fgToolsEmptyView == null) {
        break missingId;
      }

      id = R.id.fg_tools_loading_layout;
      LinearLayout fgToolsLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgToolsLoadingLayout == null) {
        break missingId;
      }

      id = R.id.fg_tools_no_data_layout;
      LinearLayout fgToolsNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgToolsNoDataLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_layer_iv;
      ImageView topLayerIv = ViewBindings.findChildViewById(rootView, id);
      if (topLayerIv == null) {
        break missingId;
      }

      // Every lookup succeeded here; the cast requires the root to be a RelativeLayout and throws
      // ClassCastException otherwise.
      return new ActDeskUHistoryBinding((RelativeLayout) rootView, actDeskUBtnDownload,
          actDeskUBtnRemove, actDeskUUploadTimeTv, actDeskUUsrNameTv, actPubRv, binding_actionBar,
          bottomLayerIv, binding_dialogEmptyLayout, fgToolsEmptyView, fgToolsLoadingLayout,
          fgToolsNoDataLayout, progressBar, topLayerIv);
    }
    // Converts the missing id to its full resource name, such as one ending in id/act_pub_rv, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
