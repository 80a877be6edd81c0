/*
 * Binds the dialog_video_play_desk_u layout. Its RelativeLayout root holds a close ImageView, a
 * CardView, a TextureView, a ProgressBar, two LinearLayouts and an included empty-state layout.
 * Both inflate overloads lead to bind, which looks up the children in a fixed order and throws on
 * the first missing id. The included layout is not kept as a raw view: bind wraps it in its own
 * ItemEmptyViewBinding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogVideoPlayDeskUBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogBtnClose;

  @NonNull
  public final CardView dialogCardView;

  /**
   * Nested binding for the view with id dialog_empty_layout. Its inner views are reached through
   * this object rather than through fields of this class.
   */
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

  private DialogVideoPlayDeskUBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogBtnClose, @NonNull CardView dialogCardView,
      @NonNull ItemEmptyViewBinding dialogEmptyLayout, @NonNull LinearLayout dialogEmptyView,
      @NonNull LinearLayout dialogLoading, @NonNull TextureView dialogTextureView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.dialogBtnClose = dialogBtnClose;
    this.dialogCardView = dialogCardView;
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
  public static DialogVideoPlayDeskUBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoPlayDeskUBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root. If
    // attachToParent is true, the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_video_play_desk_u, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoPlayDeskUBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_btn_close;
      ImageView dialogBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnClose == null) {
        break missingId;
      }

      id = R.id.dialog_card_view;
      CardView dialogCardView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCardView == null) {
        break missingId;
      }

      // The included layout is first found as a plain View by its id and then passed to
      // ItemEmptyViewBinding.bind. If that nested bind throws, the exception propagates from here
      // and dialog_empty_view and the later lookups are skipped.
      id = R.id.dialog_empty_layout;
      View dialogEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmptyLayout == null) {
        break missingId;
      }
      // Only this nested binding, not the raw view, goes to the constructor. That is why the
      // dialogEmptyLayout field has a binding type instead of a view type.
      ItemEmptyViewBinding binding_dialogEmptyLayout = ItemEmptyViewBinding.bind(dialogEmptyLayout);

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

      // This id is written as progressBar, unlike the underscore-style ids above. Renaming it in
      // the layout must be matched here, or the lookup fails and bind throws naming it.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogVideoPlayDeskUBinding((RelativeLayout) rootView, dialogBtnClose,
          dialogCardView, binding_dialogEmptyLayout, dialogEmptyView, dialogLoading,
          dialogTextureView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
