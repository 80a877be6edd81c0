/*
 * Binds the item_operate_menu layout, rooted in a LinearLayoutCompat, to four child views: a left
 * icon, a new-flag image, a plain View used as a red point, and a title. bind looks the four up in
 * that order, reusing one id variable so the exception names the first absent child, and the
 * constructor stores them with the root for direct field access.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ItemOperateMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView itemMenuLeftIv;

  @NonNull
  public final ImageView itemMenuNewFlagIv;

  /**
   * Typed as a plain View, so a widget of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View itemMenuRedPointView;

  @NonNull
  public final TextView itemMenuTitleTv;

  private ItemOperateMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView itemMenuLeftIv, @NonNull ImageView itemMenuNewFlagIv,
      @NonNull View itemMenuRedPointView, @NonNull TextView itemMenuTitleTv) {
    this.rootView = rootView;
    this.itemMenuLeftIv = itemMenuLeftIv;
    this.itemMenuNewFlagIv = itemMenuNewFlagIv;
    this.itemMenuRedPointView = itemMenuRedPointView;
    this.itemMenuTitleTv = itemMenuTitleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperateMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent reaches parent.addView and throws NullPointerException;
   * the inflater itself is never asked to attach.
   */
  @NonNull
  public static ItemOperateMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_operate_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperateMenuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.item_menu_left_iv;
      ImageView itemMenuLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuLeftIv == null) {
        break missingId;
      }

      id = R.id.item_menu_new_flag_iv;
      ImageView itemMenuNewFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuNewFlagIv == null) {
        break missingId;
      }

      id = R.id.item_menu_red_point_view;
      View itemMenuRedPointView = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuRedPointView == null) {
        break missingId;
      }

      // Example: if the red point view is present but the title is not, id was last set here, so
      // the thrown message names the item_menu_title_tv resource.
      id = R.id.item_menu_title_tv;
      TextView itemMenuTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuTitleTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; a root of another class throws
      // ClassCastException after all children were found.
      return new ItemOperateMenuBinding((LinearLayoutCompat) rootView, itemMenuLeftIv,
          itemMenuNewFlagIv, itemMenuRedPointView, itemMenuTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
