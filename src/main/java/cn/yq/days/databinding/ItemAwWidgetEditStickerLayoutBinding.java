/*
 * Binds the sticker item layout to two image views. inflate builds the tree from the layout
 * resource, adds it to a parent if asked, and passes the root to bind. bind finds imageView23
 * first and the sticker icon second, then stores both with the root in an immutable holder. If
 * either view is absent, bind throws a NullPointerException naming the first one it could not
 * find.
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

public final class ItemAwWidgetEditStickerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView itemWidgetEditContainerStickerIconIv;

  private ItemAwWidgetEditStickerLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemAwWidgetEditStickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAwWidgetEditStickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the view stays unattached. The explicit addView
    // below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_aw_widget_edit_sticker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAwWidgetEditStickerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so on a break it holds the id that failed. For example, if
    // imageView23 is present and the icon is absent, the message names the icon's resource.
    missingId: {
      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.item_widget_edit_container_sticker_icon_iv;
      ImageView itemWidgetEditContainerStickerIconIv = ViewBindings.findChildViewById(rootView, id);
      if (itemWidgetEditContainerStickerIconIv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. The constructor takes the two views
      // in the same order they were found.
      return new ItemAwWidgetEditStickerLayoutBinding((ConstraintLayout) rootView, imageView23,
          itemWidgetEditContainerStickerIconIv);
    }
    // getResourceName turns the failing id into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
