/*
 * Binds the views of the act_lv_photo_album_detail layout to typed final fields. inflate leads to
 * bind, which resolves sixteen required children one after another and stops at the first absent
 * one with an exception naming its id. Many of the ids match those that ActLvPhotoAlbumBinding
 * looks up, including the album header, free-size text, right text, list, action bar, empty and
 * loading layouts and progress bar. This layout adds a bottom bar with batch-manage, edit and
 * upload layouts, an upload button, a no-data layout and tmp4. The action bar and the empty-view
 * layout are exposed as nested bindings, and the rest are plain widgets.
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

public final class ActLvPhotoAlbumDetailBinding implements ViewBinding {
  /**
   * Handed out by getRoot. It is filled by casting the view given to bind to RelativeLayout, so
   * the layout's root must be that class or bind throws ClassCastException.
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
  public final TextView actLvPhotoAlbumFreeSize;

  @NonNull
  public final LinearLayout actLvPhotoAlbumHeaderLayout;

  @NonNull
  public final TextView actLvPhotoAlbumRightTv;

  @NonNull
  public final RecyclerView actLvPhotoAlbumRv;

  /**
   * Nested binding created from the subtree with id action_bar. Its inner views are resolved by
   * LayoutActionBarBinding, not here.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final ImageView btnUpload;

  /**
   * Nested binding built by ItemEmptyViewBinding.bind from the view found under
   * dialog_empty_layout.
   */
  @NonNull
  public final ItemEmptyViewBinding dialogEmptyLayout;

  @NonNull
  public final LinearLayout fgToolsEmptyView;

  @NonNull
  public final LinearLayout fgToolsLoadingLayout;

  /**
   * Required like every other field: if the layout lacks fg_tools_no_data_layout, bind fails even
   * though the other fifteen children exist.
   */
  @NonNull
  public final LinearLayout fgToolsNoDataLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound under the id tmp4 and held to the same rule as the other fields, so removing that view
   * from the layout makes bind throw.
   */
  @NonNull
  public final ImageView tmp4;

  /**
   * Only bind calls this, and it passes values only after each one was checked non-null. The
   * argument order must follow the field order used in bind's final call.
   */
  private ActLvPhotoAlbumDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actAlbumBatchManagerLayout,
      @NonNull LinearLayout actAlbumBottomLayout, @NonNull LinearLayout actAlbumEditLayout,
      @NonNull LinearLayout actAlbumUploadLayout, @NonNull TextView actLvPhotoAlbumFreeSize,
      @NonNull LinearLayout actLvPhotoAlbumHeaderLayout, @NonNull TextView actLvPhotoAlbumRightTv,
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
    this.actLvPhotoAlbumFreeSize = actLvPhotoAlbumFreeSize;
    this.actLvPhotoAlbumHeaderLayout = actLvPhotoAlbumHeaderLayout;
    this.actLvPhotoAlbumRightTv = actLvPhotoAlbumRightTv;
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
  public static ActLvPhotoAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container and without attaching. The root view then has no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. A non-null parent is used only for layout params,
   * and attaching is done by addView when attachToParent is true, which requires parent to be
   * non-null.
   */
  @NonNull
  public static ActLvPhotoAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_lv_photo_album_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only once the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * Each id is stored in id before its lookup. When a check fails, the labeled block is left with
   * id naming that exact view. Lookups are typed by assignment, so a view of another class under a
   * matching id fails with ClassCastException, not the missing-view error.
   */
  @NonNull
  public static ActLvPhotoAlbumDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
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

      // action_bar is found as a plain View so its own binding can wrap it. A failure inside
      // LayoutActionBarBinding.bind surfaces from that class, not from the check below.
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.btn_upload;
      ImageView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      // Same pattern as the action bar: locate the included root, then delegate to its binding for
      // the inner views.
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

      // Only reached once all sixteen lookups have produced non-null views, so the instance never
      // holds a null field.
      return new ActLvPhotoAlbumDetailBinding((RelativeLayout) rootView, actAlbumBatchManagerLayout,
          actAlbumBottomLayout, actAlbumEditLayout, actAlbumUploadLayout, actLvPhotoAlbumFreeSize,
          actLvPhotoAlbumHeaderLayout, actLvPhotoAlbumRightTv, actLvPhotoAlbumRv,
          binding_actionBar, btnUpload, binding_dialogEmptyLayout, fgToolsEmptyView,
          fgToolsLoadingLayout, fgToolsNoDataLayout, progressBar, tmp4);
    }
    // The message carries the resource name of the first absent id, such as the name of
    // act_album_batch_manager_layout if that check was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
