/*
 * Wraps the view tree inflated from act_lv_photo_album and exposes its required children as typed
 * final fields, so callers skip repeated id lookups. Both inflate overloads end in bind. bind
 * finds each child by id in a fixed order and either builds the instance through the private
 * constructor or throws, naming the first id it could not find. Two fields hold nested bindings of
 * included layouts instead of plain views, so the views inside those layouts are reached through
 * them. An instance holds only these references and keeps no other state.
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

import com.csdn.roundview.RoundRelativeLayout;

public final class ActLvPhotoAlbumBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it receives to RelativeLayout, so a root of
   * another class fails there with ClassCastException even after every child was found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundRelativeLayout actLvPhotoAlbumBodyLayout;

  @NonNull
  public final TextView actLvPhotoAlbumFreeSize;

  @NonNull
  public final LinearLayout actLvPhotoAlbumHeaderLayout;

  @NonNull
  public final TextView actLvPhotoAlbumRightTv;

  @NonNull
  public final RecyclerView actLvPhotoAlbumRv;

  @NonNull
  public final ImageView actLvPhotoTopBg;

  @NonNull
  public final ImageView actLvPhotoTopTips;

  /**
   * A nested binding made by LayoutActionBarBinding.bind on the subtree found under action_bar, so
   * the action bar's inner views are reached through this field.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  /**
   * Also a nested binding, produced by ItemEmptyViewBinding.bind on the view with id
   * dialog_empty_layout.
   */
  @NonNull
  public final ItemEmptyViewBinding dialogEmptyLayout;

  @NonNull
  public final LinearLayout fgToolsEmptyView;

  @NonNull
  public final LinearLayout fgToolsLoadingLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind. bind passes each argument after its null check,
   * which keeps every public field non-null for the life of the object.
   */
  private ActLvPhotoAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRelativeLayout actLvPhotoAlbumBodyLayout,
      @NonNull TextView actLvPhotoAlbumFreeSize, @NonNull LinearLayout actLvPhotoAlbumHeaderLayout,
      @NonNull TextView actLvPhotoAlbumRightTv, @NonNull RecyclerView actLvPhotoAlbumRv,
      @NonNull ImageView actLvPhotoTopBg, @NonNull ImageView actLvPhotoTopTips,
      @NonNull LayoutActionBarBinding actionBar, @NonNull ItemEmptyViewBinding dialogEmptyLayout,
      @NonNull LinearLayout fgToolsEmptyView, @NonNull LinearLayout fgToolsLoadingLayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actLvPhotoAlbumBodyLayout = actLvPhotoAlbumBodyLayout;
    this.actLvPhotoAlbumFreeSize = actLvPhotoAlbumFreeSize;
    this.actLvPhotoAlbumHeaderLayout = actLvPhotoAlbumHeaderLayout;
    this.actLvPhotoAlbumRightTv = actLvPhotoAlbumRightTv;
    this.actLvPhotoAlbumRv = actLvPhotoAlbumRv;
    this.actLvPhotoTopBg = actLvPhotoTopBg;
    this.actLvPhotoTopTips = actLvPhotoTopTips;
    this.actionBar = actionBar;
    this.dialogEmptyLayout = dialogEmptyLayout;
    this.fgToolsEmptyView = fgToolsEmptyView;
    this.fgToolsLoadingLayout = fgToolsLoadingLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLvPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches afterwards with addView. A given parent still
   * supplies layout params, and one path reaches bind. A true attachToParent needs a non-null
   * parent.
   */
  @NonNull
  public static ActLvPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_lv_photo_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs on the inflated root whether or not it was attached. If a view is missing, addView has
    // already happened by the time bind throws.
    return bind(root);
  }

  /**
   * findChildViewById returns its generic result typed as each local, so a view with the right id
   * but the wrong class throws ClassCastException instead of counting as missing. Checks run in
   * field order. With two views absent, only the first is reported, for example
   * act_lv_photo_album_body_layout ahead of progressBar.
   */
  @NonNull
  public static ActLvPhotoAlbumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.act_lv_photo_album_body_layout;
      RoundRelativeLayout actLvPhotoAlbumBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoAlbumBodyLayout == null) {
        break missingId;
      }

      id = R.id.act_lv_photo_album_free_size;
      TextView actLvPhotoAlbumFreeSize = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoAlbumFreeSize == null) {
        break missingId;
      }

      id = R.id.act_lv_photo_album_header_layout;
      LinearLayout actLvPhotoAlbumHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoAlbumHeaderLayout == null) {
        break missingId;
      }

      id = R.id.act_lv_photo_album_right_tv;
      TextView actLvPhotoAlbumRightTv = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoAlbumRightTv == null) {
        break missingId;
      }

      id = R.id.act_lv_photo_album_rv;
      RecyclerView actLvPhotoAlbumRv = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoAlbumRv == null) {
        break missingId;
      }

      id = R.id.act_lv_photo_top_bg;
      ImageView actLvPhotoTopBg = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoTopBg == null) {
        break missingId;
      }

      id = R.id.act_lv_photo_top_tips;
      ImageView actLvPhotoTopTips = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoTopTips == null) {
        break missingId;
      }

      // The included layout is fetched as a plain View and then given to its own binding class,
      // which looks up its views inside that subtree only.
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.dialog_empty_layout;
      View dialogEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmptyLayout == null) {
        break missingId;
      }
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded, so every local passed here is non-null.
      return new ActLvPhotoAlbumBinding((RelativeLayout) rootView, actLvPhotoAlbumBodyLayout,
          actLvPhotoAlbumFreeSize, actLvPhotoAlbumHeaderLayout, actLvPhotoAlbumRightTv,
          actLvPhotoAlbumRv, actLvPhotoTopBg, actLvPhotoTopTips, binding_actionBar,
          binding_dialogEmptyLayout, fgToolsEmptyView, fgToolsLoadingLayout, progressBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. id
    // still holds the value assigned just before the check that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
