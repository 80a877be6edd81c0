/*
 * Maps the item_menu_2 layout, a LinearLayout row, onto five typed fields: a title and a divider
 * TextView, an AppCompatImageView, a plain View and a ToggleButton. inflate builds the row and
 * delegates to bind, which resolves the ids one after another and only then calls the private
 * constructor. When an id is not found below the root, bind stops at it and throws a
 * NullPointerException that includes its resource name. A layout edit that drops or renames one of
 * these ids therefore surfaces at bind time.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ItemMenu2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so if it is missing it is the id reported even when later ones are
   * also absent.
   */
  @NonNull
  public final TextView itemMenuDividerBTv;

  @NonNull
  public final AppCompatImageView itemMenuLeftIv;

  @NonNull
  public final View itemMenuRedPointView;

  /**
   * Typed as ToggleButton, so the view with this id must be a ToggleButton or a subclass.
   * findChildViewById is generic, and a mismatch shows up as a ClassCastException at the
   * assignment.
   */
  @NonNull
  public final ToggleButton itemMenuSwitchView;

  @NonNull
  public final TextView itemMenuTitleTv;

  private ItemMenu2Binding(@NonNull LinearLayout rootView, @NonNull TextView itemMenuDividerBTv,
      @NonNull AppCompatImageView itemMenuLeftIv, @NonNull View itemMenuRedPointView,
      @NonNull ToggleButton itemMenuSwitchView, @NonNull TextView itemMenuTitleTv) {
    this.rootView = rootView;
    this.itemMenuDividerBTv = itemMenuDividerBTv;
    this.itemMenuLeftIv = itemMenuLeftIv;
    this.itemMenuRedPointView = itemMenuRedPointView;
    this.itemMenuSwitchView = itemMenuSwitchView;
    this.itemMenuTitleTv = itemMenuTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenu2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_2, parent, false);
    // parent is dereferenced when attachToParent is true, so that case needs a non-null parent
    // despite the @Nullable mark.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenu2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_menu_divider_b_tv;
      TextView itemMenuDividerBTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuDividerBTv == null) {
        break missingId;
      }

      id = R.id.item_menu_left_iv;
      AppCompatImageView itemMenuLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuLeftIv == null) {
        break missingId;
      }

      id = R.id.item_menu_red_point_view;
      View itemMenuRedPointView = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuRedPointView == null) {
        break missingId;
      }

      id = R.id.item_menu_switch_view;
      ToggleButton itemMenuSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuSwitchView == null) {
        break missingId;
      }

      id = R.id.item_menu_title_tv;
      TextView itemMenuTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuTitleTv == null) {
        break missingId;
      }

      return new ItemMenu2Binding((LinearLayout) rootView, itemMenuDividerBTv, itemMenuLeftIv,
          itemMenuRedPointView, itemMenuSwitchView, itemMenuTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
