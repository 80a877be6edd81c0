/*
 * Binds the text color item layout to three image views whose ids name an icon, a stoke and a top
 * layer. inflate builds the tree from the layout resource, adds it to a parent if asked, and
 * passes the root to bind. bind searches for the three views in that order and builds an immutable
 * holder only when all three are present. Otherwise it throws and names the first view it could
 * not find.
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

public final class ItemAwWidgetEditTxtColorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemWidgetEditContainerTxtColorIconIv;

  @NonNull
  public final ImageView itemWidgetEditContainerTxtColorStokeIv;

  @NonNull
  public final ImageView itemWidgetEditContainerTxtColorTopLayerIv;

  private ItemAwWidgetEditTxtColorLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemAwWidgetEditTxtColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAwWidgetEditTxtColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_aw_widget_edit_txt_color_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAwWidgetEditTxtColorLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups stop at the first null. If the icon and stoke views are found but the top layer
    // is not, id holds the top layer's id when the break jumps out, and that name ends up in the
    // message.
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

      // The cast requires the root to be a ConstraintLayout. The constructor takes the three views
      // in the same order they were looked up.
      return new ItemAwWidgetEditTxtColorLayoutBinding((ConstraintLayout) rootView,
          itemWidgetEditContainerTxtColorIconIv, itemWidgetEditContainerTxtColorStokeIv,
          itemWidgetEditContainerTxtColorTopLayerIv);
    }
    // Reached only through a break, so id is always the missing view's id. getResourceName turns
    // it into its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
