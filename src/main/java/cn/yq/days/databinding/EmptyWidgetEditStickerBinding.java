/*
 * Gives typed access to the views of the empty_widget_edit_sticker layout: a ConstraintLayout
 * root, a TextView and an ImageView. Both inflate overloads build the view tree and hand it to
 * bind, which resolves each required child id once and stores the results in final fields. It
 * throws when any child is absent, so a constructed binding never holds a null view.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class EmptyWidgetEditStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyWidgetEditStickerRetryIv;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public static EmptyWidgetEditStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyWidgetEditStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params for the root;
    // attaching is done separately so bind always receives the layout root itself. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.empty_widget_edit_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private EmptyWidgetEditStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyWidgetEditStickerRetryIv, @NonNull ImageView imageView6) {
    this.rootView = rootView;
    this.emptyWidgetEditStickerRetryIv = emptyWidgetEditStickerRetryIv;
    this.imageView6 = imageView6;
  }

  @NonNull
  public static EmptyWidgetEditStickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in declaration order; if the TextView is found but imageView6 is not, id still
    // holds R.id.imageView6 when the block is left, so the message names that view.
    missingId: {
      id = R.id.empty_widget_edit_sticker_retry_iv;
      TextView emptyWidgetEditStickerRetryIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyWidgetEditStickerRetryIv == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      return new EmptyWidgetEditStickerBinding((ConstraintLayout) rootView,
          emptyWidgetEditStickerRetryIv, imageView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
