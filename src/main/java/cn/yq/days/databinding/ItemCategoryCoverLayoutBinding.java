/*
 * Binds the item_category_cover_layout layout, keeping its ConstraintLayout root, a RoundImageView
 * and a plain ImageView. inflate builds the tree and calls bind, which looks the two children up
 * in turn and either returns the holder or throws for the first id it cannot find.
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

import com.csdn.roundview.RoundImageView;

public final class ItemCategoryCoverLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView itemCategoryCoverLayoutIv;

  @NonNull
  public final ImageView itemCategoryCoverLayoutVipIv;

  private ItemCategoryCoverLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView itemCategoryCoverLayoutIv,
      @NonNull ImageView itemCategoryCoverLayoutVipIv) {
    this.rootView = rootView;
    this.itemCategoryCoverLayoutIv = itemCategoryCoverLayoutIv;
    this.itemCategoryCoverLayoutVipIv = itemCategoryCoverLayoutVipIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryCoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryCoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and addView runs only on request, so the root is never added
    // twice. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_category_cover_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryCoverLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which names it in the exception.
    int id;
    // The cover image is checked before the vip image, so if both are missing the message names
    // item_category_cover_layout_iv and the second lookup never runs.
    missingId: {
      id = R.id.item_category_cover_layout_iv;
      RoundImageView itemCategoryCoverLayoutIv = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryCoverLayoutIv == null) {
        break missingId;
      }

      id = R.id.item_category_cover_layout_vip_iv;
      ImageView itemCategoryCoverLayoutVipIv = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryCoverLayoutVipIv == null) {
        break missingId;
      }

      return new ItemCategoryCoverLayoutBinding((ConstraintLayout) rootView,
          itemCategoryCoverLayoutIv, itemCategoryCoverLayoutVipIv);
    }
    // id holds the lookup that failed; for example, a missing vip image leaves id at
    // item_category_cover_layout_vip_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
