/*
 * Binds the fg_lv_thing_lst layout in the same way: inflate builds the tree, bind finds seven
 * views by id in a fixed order, and the private constructor stores them. The view at
 * dialog_empty_layout is not kept as a plain view. It is passed to ItemEmptyViewBinding.bind, and
 * the resulting binding becomes the field. A missing required view makes bind throw an exception
 * that carries that view's resource name.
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

public final class FgLvThingLstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView actLvPhotoAlbumRv;

  /**
   * Holds the result of ItemEmptyViewBinding.bind on the view found at dialog_empty_layout, not
   * that view itself.
   */
  @NonNull
  public final ItemEmptyViewBinding dialogEmptyLayout;

  @NonNull
  public final LinearLayout fgToolsEmptyView;

  @NonNull
  public final LinearLayout fgToolsLoadingLayout;

  @NonNull
  public final ImageView fgToolsNoDataIv;

  @NonNull
  public final LinearLayout fgToolsNoDataLayout;

  @NonNull
  public final ProgressBar progressBar;

  private FgLvThingLstBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView actLvPhotoAlbumRv, @NonNull ItemEmptyViewBinding dialogEmptyLayout,
      @NonNull LinearLayout fgToolsEmptyView, @NonNull LinearLayout fgToolsLoadingLayout,
      @NonNull ImageView fgToolsNoDataIv, @NonNull LinearLayout fgToolsNoDataLayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actLvPhotoAlbumRv = actLvPhotoAlbumRv;
    this.dialogEmptyLayout = dialogEmptyLayout;
    this.fgToolsEmptyView = fgToolsEmptyView;
    this.fgToolsLoadingLayout = fgToolsLoadingLayout;
    this.fgToolsNoDataIv = fgToolsNoDataIv;
    this.fgToolsNoDataLayout = fgToolsNoDataLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgLvThingLstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgLvThingLstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params. Attaching is left to the
    // check that follows.
    View root = inflater.inflate(R.layout.fg_lv_thing_lst, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgLvThingLstBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.act_lv_photo_album_rv;
      RecyclerView actLvPhotoAlbumRv = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoAlbumRv == null) {
        break missingId;
      }

      id = R.id.dialog_empty_layout;
      // Looked up as a plain View because it serves only as input to the nested bind.
      View dialogEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmptyLayout == null) {
        break missingId;
      }
      // Runs in the middle of the lookups, while id still holds dialog_empty_layout, and before
      // fg_tools_empty_view and the later ids are searched.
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

      id = R.id.fg_tools_no_data_iv;
      ImageView fgToolsNoDataIv = ViewBindings.findChildViewById(rootView, id);
      if (fgToolsNoDataIv == null) {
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

      // Needs the root itself to be a RelativeLayout; otherwise this cast throws after every
      // lookup has passed.
      return new FgLvThingLstBinding((RelativeLayout) rootView, actLvPhotoAlbumRv,
          binding_dialogEmptyLayout, fgToolsEmptyView, fgToolsLoadingLayout, fgToolsNoDataIv,
          fgToolsNoDataLayout, progressBar);
    }
    // Only the first missing id reaches this point, named by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
