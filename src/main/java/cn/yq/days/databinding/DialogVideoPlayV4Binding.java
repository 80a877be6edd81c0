/*
 * Gives typed access to the views of the dialog_video_play_v4 layout: a RelativeLayout root with a
 * close image button, an included empty-state layout and its container, a loading area, a
 * TextureView and a ProgressBar, with no OK button. inflate hands the freshly inflated root to
 * bind, which resolves all six child ids in turn and fails on the first absent one.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogVideoPlayV4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogBtnClose;

  @NonNull
  public final ItemEmptyViewBinding dialogEmptyLayout;

  @NonNull
  public final LinearLayout dialogEmptyView;

  @NonNull
  public final LinearLayout dialogLoading;

  @NonNull
  public final TextureView dialogTextureView;

  @NonNull
  public final ProgressBar progressBar;

  private DialogVideoPlayV4Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogBtnClose, @NonNull ItemEmptyViewBinding dialogEmptyLayout,
      @NonNull LinearLayout dialogEmptyView, @NonNull LinearLayout dialogLoading,
      @NonNull TextureView dialogTextureView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.dialogBtnClose = dialogBtnClose;
    this.dialogEmptyLayout = dialogEmptyLayout;
    this.dialogEmptyView = dialogEmptyView;
    this.dialogLoading = dialogLoading;
    this.dialogTextureView = dialogTextureView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoPlayV4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes have no container to apply to, and the
    // result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoPlayV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays with this method rather than the inflater. When a parent is given, the root
    // gets that parent's layout params whether or not it is added.
    View root = inflater.inflate(R.layout.dialog_video_play_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoPlayV4Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // id is overwritten just before each search, so when a search comes back null the break leaves
    // the id of that very view for the error below.
    missingId: {
      id = R.id.dialog_btn_close;
      ImageView dialogBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnClose == null) {
        break missingId;
      }

      id = R.id.dialog_empty_layout;
      View dialogEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmptyLayout == null) {
        break missingId;
      }
      // Builds the nested binding for the included empty-state layout from the view just found.
      // Its children are then reached through dialogEmptyLayout.
      ItemEmptyViewBinding binddialogEmptyLayout = ItemEmptyViewBinding.bind(dialogEmptyLayout);

      id = R.id.dialog_empty_view;
      LinearLayout dialogEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmptyView == null) {
        break missingId;
      }

      id = R.id.dialog_loading;
      LinearLayout dialogLoading = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoading == null) {
        break missingId;
      }

      id = R.id.dialog_texture_view;
      TextureView dialogTextureView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTextureView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new DialogVideoPlayV4Binding((RelativeLayout) rootView, dialogBtnClose,
          binddialogEmptyLayout, dialogEmptyView, dialogLoading, dialogTextureView, progressBar);
    }
    // Example: if every view before dialog_loading is found but dialog_loading is absent, id
    // equals R.id.dialog_loading here, and the thrown message ends with its resource name in
    // id/dialog_loading form. The later TextureView and ProgressBar lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
