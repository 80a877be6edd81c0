/*
 * Holds typed references to the views of the item_mark_opera_bg layout so callers need no repeated
 * id lookups. Both inflate overloads funnel into bind, and bind is the only path that calls the
 * private constructor, so every instance has all four child views present. bind checks the
 * children in a fixed order. At the first one it cannot find, it throws a NullPointerException
 * naming that id instead of returning a partial object.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ItemMarkOperaBgBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it is given to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemMarkBgOperaVipFlagIv;

  @NonNull
  public final ImageView itemMarkOperaCbIv;

  @NonNull
  public final ImageView itemMarkOperaIv;

  @NonNull
  public final LinearLayout itemMarkOperaIvLayout;

  private ItemMarkOperaBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemMarkBgOperaVipFlagIv, @NonNull ImageView itemMarkOperaCbIv,
      @NonNull ImageView itemMarkOperaIv, @NonNull LinearLayout itemMarkOperaIvLayout) {
    this.rootView = rootView;
    this.itemMarkBgOperaVipFlagIv = itemMarkBgOperaVipFlagIv;
    this.itemMarkOperaCbIv = itemMarkOperaCbIv;
    this.itemMarkOperaIv = itemMarkOperaIv;
    this.itemMarkOperaIvLayout = itemMarkOperaIvLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkOperaBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkOperaBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so parent only lends
    // its layout params. The addView below then attaches the root, and passing true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.item_mark_opera_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkOperaBgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_mark_bg_opera_vip_flag_iv;
      ImageView itemMarkBgOperaVipFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (itemMarkBgOperaVipFlagIv == null) {
        break missingId;
      }

      id = R.id.item_mark_opera_cb_iv;
      ImageView itemMarkOperaCbIv = ViewBindings.findChildViewById(rootView, id);
      if (itemMarkOperaCbIv == null) {
        break missingId;
      }

      id = R.id.item_mark_opera_iv;
      ImageView itemMarkOperaIv = ViewBindings.findChildViewById(rootView, id);
      if (itemMarkOperaIv == null) {
        break missingId;
      }

      id = R.id.item_mark_opera_iv_layout;
      LinearLayout itemMarkOperaIvLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMarkOperaIvLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // view handed to bind is not a ConstraintLayout.
      return new ItemMarkOperaBgBinding((ConstraintLayout) rootView, itemMarkBgOperaVipFlagIv,
          itemMarkOperaCbIv, itemMarkOperaIv, itemMarkOperaIvLayout);
    }
    // id still holds the value set just before the failed lookup. For example, if
    // item_mark_opera_cb_iv and item_mark_opera_iv are both absent, only the first is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
