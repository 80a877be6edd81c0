/*
 * Gives typed access to the item_matter_pri layout, whose root is a LinearLayout holding a
 * divider, two ImageViews and a TextView. The inflate overloads create the view tree and hand it
 * to bind. bind alone resolves the four ids and calls the private constructor, so no instance
 * exists with a child missing. The divider is looked up as a plain View, so any view type with
 * that id satisfies it.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ItemMatterPriBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemMbPriDivider;

  @NonNull
  public final ImageView itemMbPriIv;

  @NonNull
  public final ImageView itemMbPriIv2;

  @NonNull
  public final TextView itemMbPriTv;

  private ItemMatterPriBinding(@NonNull LinearLayout rootView, @NonNull View itemMbPriDivider,
      @NonNull ImageView itemMbPriIv, @NonNull ImageView itemMbPriIv2,
      @NonNull TextView itemMbPriTv) {
    this.rootView = rootView;
    this.itemMbPriDivider = itemMbPriDivider;
    this.itemMbPriIv = itemMbPriIv;
    this.itemMbPriIv2 = itemMbPriIv2;
    this.itemMbPriTv = itemMbPriTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatterPriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatterPriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the inflated layout itself; with true it would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_matter_pri, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatterPriBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_mb_pri_divider;
      View itemMbPriDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemMbPriDivider == null) {
        break missingId;
      }

      id = R.id.item_mb_pri_iv;
      ImageView itemMbPriIv = ViewBindings.findChildViewById(rootView, id);
      if (itemMbPriIv == null) {
        break missingId;
      }

      id = R.id.item_mb_pri_iv2;
      ImageView itemMbPriIv2 = ViewBindings.findChildViewById(rootView, id);
      if (itemMbPriIv2 == null) {
        break missingId;
      }

      id = R.id.item_mb_pri_tv;
      TextView itemMbPriTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMbPriTv == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; bind on any other root type
      // throws ClassCastException after the lookups pass.
      return new ItemMatterPriBinding((LinearLayout) rootView, itemMbPriDivider, itemMbPriIv,
          itemMbPriIv2, itemMbPriTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
