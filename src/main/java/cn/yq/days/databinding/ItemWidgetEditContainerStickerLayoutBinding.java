/*
 * Wraps the item_widget_edit_container_sticker_layout tree and exposes its ConstraintLayout root
 * and two ImageViews. The inflate overloads build the tree and pass it to bind. bind looks up both
 * views in order and builds the binding only when both are present.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ItemWidgetEditContainerStickerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView itemWidgetEditContainerStickerIconIv;

  private ItemWidgetEditContainerStickerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView23, @NonNull ImageView itemWidgetEditContainerStickerIconIv) {
    this.rootView = rootView;
    this.imageView23 = imageView23;
    this.itemWidgetEditContainerStickerIconIv = itemWidgetEditContainerStickerIconIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetEditContainerStickerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached and without
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetEditContainerStickerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_widget_edit_container_sticker_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this fails with NullPointerException after
      // inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetEditContainerStickerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // imageView23 is looked up first, so when both views are missing the error names it.
      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.item_widget_edit_container_sticker_icon_iv;
      // The icon lookup runs only after imageView23 was found. id now holds the icon's id in case
      // this lookup fails.
      ImageView itemWidgetEditContainerStickerIconIv = ViewBindings.findChildViewById(rootView, id);
      if (itemWidgetEditContainerStickerIconIv == null) {
        break missingId;
      }

      return new ItemWidgetEditContainerStickerLayoutBinding((ConstraintLayout) rootView,
          imageView23, itemWidgetEditContainerStickerIconIv);
    }
    // Turns id into its resource name and throws NullPointerException. A layout that lacks either
    // view therefore fails at bind time, rather than later at the first use of a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
