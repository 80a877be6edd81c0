/*
 * Wraps the views of the act_lv_photo_album_manage layout in one object, with a typed, non-null
 * field for each view. Callers either inflate the layout through inflate, which hands the new root
 * to bind, or call bind on a view tree that already exists. bind looks up every id in a fixed
 * order and wraps the two included layouts in their own binding classes. Only then does it build
 * the instance through the private constructor; the first id it cannot find ends the lookup with
 * an exception naming that id. Once built, the fields never change and point into the same tree
 * that getRoot returns.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is known to be
 * non-null when a caller sees it.
 */
public final class ActLvPhotoAlbumManageBinding implements ViewBinding {
  /**
   * The exact view that bind received, cast to RelativeLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actAlbumBatchManagerLayout;

  @NonNull
  public final LinearLayout actAlbumBottomLayout;

  @NonNull
  public final LinearLayout actAlbumEditLayout;

  @NonNull
  public final LinearLayout actAlbumUploadLayout;

  @NonNull
  public final RecyclerView actLvPhotoAlbumRv;

  /**
   * Holds a binding over the included action bar layout rather than a bare View, so that layout's
   * inner views are reached through it.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final ImageView btnUpload;

  /**
   * Like actionBar, this wraps an included layout in its own binding class instead of storing the
   * View itself.
   */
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
  public final ImageView tmp4;

  private ActLvPhotoAlbumManageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actAlbumBatchManagerLayout, @NonNull LinearLayout actAlbumBottomLayout,
      @NonNull LinearLayout actAlbumEditLayout, @NonNull LinearLayout actAlbumUploadLayout,
      @NonNull RecyclerView actLvPhotoAlbumRv, @NonNull LayoutActionBarBinding actionBar,
      @NonNull ImageView btnUpload, @NonNull ItemEmptyViewBinding dialogEmptyLayout,
      @NonNull LinearLayout fgToolsEmptyView, @NonNull LinearLayout fgToolsLoadingLayout,
      @NonNull LinearLayout fgToolsNoDataLayout, @NonNull ProgressBar progressBar,
      @NonNull ImageView tmp4) {
    this.rootView = rootView;
    this.actAlbumBatchManagerLayout = actAlbumBatchManagerLayout;
    this.actAlbumBottomLayout = actAlbumBottomLayout;
    this.actAlbumEditLayout = actAlbumEditLayout;
    this.actAlbumUploadLayout = actAlbumUploadLayout;
    this.actLvPhotoAlbumRv = actLvPhotoAlbumRv;
    this.actionBar = actionBar;
    this.btnUpload = btnUpload;
    this.dialogEmptyLayout = dialogEmptyLayout;
    this.fgToolsEmptyView = fgToolsEmptyView;
    this.fgToolsLoadingLayout = fgToolsLoadingLayout;
    this.fgToolsNoDataLayout = fgToolsNoDataLayout;
    this.progressBar = progressBar;
    this.tmp4 = tmp4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLvPhotoAlbumManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and takes no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLvPhotoAlbumManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent but return
    // the layout's own root rather than the parent. Attaching is left to the step below.
    View root = inflater.inflate(R.layout.act_lv_photo_album_manage, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the new root in both cases, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActLvPhotoAlbumManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block turns every missing view into a jump to the throw after it. Only a
    // complete set of views reaches the return inside.
    missingId: {
      id = R.id.act_album_batch_manager_layout;
      LinearLayout actAlbumBatchManagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (actAlbumBatchManagerLayout == null) {
        break missingId;
      }

      id = R.id.act_album_bottom_layout;
      LinearLayout actAlbumBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (actAlbumBottomLayout == null) {
        break missingId;
      }

      id = R.id.act_album_edit_layout;
      LinearLayout actAlbumEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (actAlbumEditLayout == null) {
        break missingId;
      }

      id = R.id.act_album_upload_layout;
      LinearLayout actAlbumUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (actAlbumUploadLayout == null) {
        break missingId;
      }

      id = R.id.act_lv_photo_album_rv;
      RecyclerView actLvPhotoAlbumRv = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoAlbumRv == null) {
        break missingId;
      }

      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action_bar id names an included layout, so it is fetched as a plain View and handed to
      // LayoutActionBarBinding.bind to reach its inner views.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.btn_upload;
      ImageView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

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

      id = R.id.tmp4;
      ImageView tmp4 = ViewBindings.findChildViewById(rootView, id);
      if (tmp4 == null) {
        break missingId;
      }

      // The root is cast here, so a tree whose root is not a RelativeLayout fails with
      // ClassCastException even after every id was found.
      return new ActLvPhotoAlbumManageBinding((RelativeLayout) rootView, actAlbumBatchManagerLayout,
          actAlbumBottomLayout, actAlbumEditLayout, actAlbumUploadLayout, actLvPhotoAlbumRv,
          binding_actionBar, btnUpload, binding_dialogEmptyLayout, fgToolsEmptyView,
          fgToolsLoadingLayout, fgToolsNoDataLayout, progressBar, tmp4);
    }
    // Reached only by a break. id still holds the last id tried, which is the missing one, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
