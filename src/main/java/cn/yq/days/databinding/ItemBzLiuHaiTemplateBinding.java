/*
 * Binds the item_bz_liu_hai_template layout: the inflate methods build the view tree and pass its
 * root to bind, which finds three required child views by id and stores them, with the
 * RelativeLayout root, in final fields. Callers reach the children through the public fields and
 * the root through getRoot. Because bind throws when any child is absent, every instance that
 * exists holds all three views.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundRelativeLayout;

public final class ItemBzLiuHaiTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView itemBzLiuHaiIv;

  @NonNull
  public final RoundRelativeLayout itemBzLiuHaiLayout;

  @NonNull
  public final ImageView itemBzLiuHaiRemoveFlagIv;

  private ItemBzLiuHaiTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView itemBzLiuHaiIv, @NonNull RoundRelativeLayout itemBzLiuHaiLayout,
      @NonNull ImageView itemBzLiuHaiRemoveFlagIv) {
    this.rootView = rootView;
    this.itemBzLiuHaiIv = itemBzLiuHaiIv;
    this.itemBzLiuHaiLayout = itemBzLiuHaiLayout;
    this.itemBzLiuHaiRemoveFlagIv = itemBzLiuHaiRemoveFlagIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBzLiuHaiTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout parameters fit it, and attaching is
   * done by hand afterwards, so the view is added once. With attachToParent true, parent must be
   * non-null or addView fails.
   */
  @NonNull
  public static ItemBzLiuHaiTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bz_liu_hai_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order icon, layout, remove flag, and the first miss ends the search. If
   * only item_bz_liu_hai_layout is absent, id still holds that id when the block is left, and the
   * remove flag is never looked up.
   */
  @NonNull
  public static ItemBzLiuHaiTemplateBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.item_bz_liu_hai_iv;
      RoundImageView itemBzLiuHaiIv = ViewBindings.findChildViewById(rootView, id);
      if (itemBzLiuHaiIv == null) {
        break missingId;
      }

      id = R.id.item_bz_liu_hai_layout;
      RoundRelativeLayout itemBzLiuHaiLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBzLiuHaiLayout == null) {
        break missingId;
      }

      id = R.id.item_bz_liu_hai_remove_flag_iv;
      ImageView itemBzLiuHaiRemoveFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (itemBzLiuHaiRemoveFlagIv == null) {
        break missingId;
      }

      return new ItemBzLiuHaiTemplateBinding((RelativeLayout) rootView, itemBzLiuHaiIv,
          itemBzLiuHaiLayout, itemBzLiuHaiRemoveFlagIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
