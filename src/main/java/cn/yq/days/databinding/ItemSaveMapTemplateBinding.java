/*
 * Holds typed references to the views of the item_save_map_template layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up the three required children in order and only then calls the private
 * constructor. A caller that already has an inflated view can call bind directly. Every field is
 * final and set once, so a binding describes one view tree for its whole life.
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

public final class ItemSaveMapTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemSaveMapCbIv;

  @NonNull
  public final TextView itemSaveMapDescTv;

  @NonNull
  public final ImageView itemSaveMapResIv;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout itemSaveMapRootLayout;

  private ItemSaveMapTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemSaveMapCbIv, @NonNull TextView itemSaveMapDescTv,
      @NonNull ImageView itemSaveMapResIv, @NonNull ConstraintLayout itemSaveMapRootLayout) {
    this.rootView = rootView;
    this.itemSaveMapCbIv = itemSaveMapCbIv;
    this.itemSaveMapDescTv = itemSaveMapDescTv;
    this.itemSaveMapResIv = itemSaveMapResIv;
    this.itemSaveMapRootLayout = itemSaveMapRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaveMapTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveMapTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and returns the
    // new root rather than parent, which is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_save_map_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveMapTemplateBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.item_save_map_cb_iv;
      ImageView itemSaveMapCbIv = ViewBindings.findChildViewById(rootView, id);
      if (itemSaveMapCbIv == null) {
        break missingId;
      }

      id = R.id.item_save_map_desc_tv;
      TextView itemSaveMapDescTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSaveMapDescTv == null) {
        break missingId;
      }

      id = R.id.item_save_map_res_iv;
      ImageView itemSaveMapResIv = ViewBindings.findChildViewById(rootView, id);
      if (itemSaveMapResIv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException; the same cast
      // is repeated for the rootView argument below.
      ConstraintLayout itemSaveMapRootLayout = (ConstraintLayout) rootView;

      return new ItemSaveMapTemplateBinding((ConstraintLayout) rootView, itemSaveMapCbIv,
          itemSaveMapDescTv, itemSaveMapResIv, itemSaveMapRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
