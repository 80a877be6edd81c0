/*
 * Binds the views of item_widget_edit_container_txt_color_layout, three image views under a
 * ConstraintLayout root, to final fields. inflate builds the view tree and passes its root to
 * bind. bind looks up the icon, stoke and top layer views in that order. The first one that is
 * absent stops construction with an exception naming it.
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

public final class ItemWidgetEditContainerTxtColorLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type is fixed by the cast in bind, not by a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemWidgetEditContainerTxtColorIconIv;

  @NonNull
  public final ImageView itemWidgetEditContainerTxtColorStokeIv;

  @NonNull
  public final ImageView itemWidgetEditContainerTxtColorTopLayerIv;

  private ItemWidgetEditContainerTxtColorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemWidgetEditContainerTxtColorIconIv,
      @NonNull ImageView itemWidgetEditContainerTxtColorStokeIv,
      @NonNull ImageView itemWidgetEditContainerTxtColorTopLayerIv) {
    this.rootView = rootView;
    this.itemWidgetEditContainerTxtColorIconIv = itemWidgetEditContainerTxtColorIconIv;
    this.itemWidgetEditContainerTxtColorStokeIv = itemWidgetEditContainerTxtColorStokeIv;
    this.itemWidgetEditContainerTxtColorTopLayerIv = itemWidgetEditContainerTxtColorTopLayerIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetEditContainerTxtColorLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetEditContainerTxtColorLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_widget_edit_container_txt_color_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetEditContainerTxtColorLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Three checks in sequence share this label, and whichever fails first leaves its ID in id.
    // For example, if both the stoke and top layer views are missing, only
    // item_widget_edit_container_txt_color_stoke_iv appears in the message, because the top layer
    // lookup never runs.
    missingId: {
      id = R.id.item_widget_edit_container_txt_color_icon_iv;
      ImageView itemWidgetEditContainerTxtColorIconIv = ViewBindings.findChildViewById(rootView, id);
      if (itemWidgetEditContainerTxtColorIconIv == null) {
        break missingId;
      }

      id = R.id.item_widget_edit_container_txt_color_stoke_iv;
      ImageView itemWidgetEditContainerTxtColorStokeIv = ViewBindings.findChildViewById(rootView, id);
      if (itemWidgetEditContainerTxtColorStokeIv == null) {
        break missingId;
      }

      id = R.id.item_widget_edit_container_txt_color_top_layer_iv;
      ImageView itemWidgetEditContainerTxtColorTopLayerIv = ViewBindings.findChildViewById(rootView, id);
      if (itemWidgetEditContainerTxtColorTopLayerIv == null) {
        break missingId;
      }

      // All three children have been found non-null by this point, so the @NonNull fields hold.
      // The root cast still throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemWidgetEditContainerTxtColorLayoutBinding((ConstraintLayout) rootView,
          itemWidgetEditContainerTxtColorIconIv, itemWidgetEditContainerTxtColorStokeIv,
          itemWidgetEditContainerTxtColorTopLayerIv);
    }
    // Reached only by a break; the resource name of the last attempted ID becomes the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
