/*
 * Gives typed access to the views of the dialog_video_play_v3 layout: a RelativeLayout root
 * holding close and OK image buttons, an included empty-state layout with its container, a loading
 * area, a TextureView and a ProgressBar. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up every child id in a fixed order and builds the object only when all
 * seven are found.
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

public final class DialogVideoPlayV3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogBtnClose;

  @NonNull
  public final ImageView dialogBtnOk;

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

  private DialogVideoPlayV3Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogBtnClose, @NonNull ImageView dialogBtnOk,
      @NonNull ItemEmptyViewBinding dialogEmptyLayout, @NonNull LinearLayout dialogEmptyView,
      @NonNull LinearLayout dialogLoading, @NonNull TextureView dialogTextureView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.dialogBtnClose = dialogBtnClose;
    this.dialogBtnOk = dialogBtnOk;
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
  public static DialogVideoPlayV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoPlayV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params for the root.
    // Attaching is then done by hand, and passing true needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_video_play_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoPlayV3Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Before each lookup its id is written to id, so a null result that breaks out of this block
    // leaves id naming exactly that view. When several are missing, the first in this order is the
    // one reported.
    missingId: {
      id = R.id.dialog_btn_close;
      ImageView dialogBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnClose == null) {
        break missingId;
      }

      id = R.id.dialog_btn_ok;
      ImageView dialogBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnOk == null) {
        break missingId;
      }

      id = R.id.dialog_empty_layout;
      View dialogEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmptyLayout == null) {
        break missingId;
      }
      // The included layout is wrapped in its own binding before the later lookups run, so its
      // inner views are reached through dialogEmptyLayout.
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

      // The cast requires the layout's root to be a RelativeLayout. Any other root type fails here
      // with ClassCastException rather than with the missing-view error.
      return new DialogVideoPlayV3Binding((RelativeLayout) rootView, dialogBtnClose, dialogBtnOk,
          binddialogEmptyLayout, dialogEmptyView, dialogLoading, dialogTextureView, progressBar);
    }
    // Example: with dialog_btn_close found but dialog_btn_ok absent, id still holds
    // R.id.dialog_btn_ok. getResourceName turns it into a full resource name ending in
    // id/dialog_btn_ok for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
