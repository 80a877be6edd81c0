/*
 * Binds the item_menu layout, a LinearLayout row, to six typed children: an arrow ImageView, two
 * TextViews, a FrameLayout, an AppCompatImageView and a plain View. inflate creates the row,
 * optionally adds it to a parent, and passes it to bind. bind looks up each id in declaration
 * order and builds the object through the private constructor only when every one resolves.
 * Several ids here, such as item_menu_divider_b_tv and item_menu_left_iv, also appear in the
 * item_menu_2 binding, but each binding searches only its own root view.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemMenuArrowRightIv;

  @NonNull
  public final TextView itemMenuDividerBTv;

  /**
   * Typed as FrameLayout, so the view behind item_menu_left_bxm_layout must be a FrameLayout or
   * subclass, or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final FrameLayout itemMenuLeftBxmLayout;

  @NonNull
  public final AppCompatImageView itemMenuLeftIv;

  @NonNull
  public final View itemMenuRedPointView;

  @NonNull
  public final TextView itemMenuTitleTv;

  private ItemMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemMenuArrowRightIv,
      @NonNull TextView itemMenuDividerBTv, @NonNull FrameLayout itemMenuLeftBxmLayout,
      @NonNull AppCompatImageView itemMenuLeftIv, @NonNull View itemMenuRedPointView,
      @NonNull TextView itemMenuTitleTv) {
    this.rootView = rootView;
    this.itemMenuArrowRightIv = itemMenuArrowRightIv;
    this.itemMenuDividerBTv = itemMenuDividerBTv;
    this.itemMenuLeftBxmLayout = itemMenuLeftBxmLayout;
    this.itemMenuLeftIv = itemMenuLeftIv;
    this.itemMenuRedPointView = itemMenuRedPointView;
    this.itemMenuTitleTv = itemMenuTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the row itself; attaching to parent is a
    // separate step, so bind receives the row in both cases.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Six lookups run in sequence, and a miss at any of them jumps past the return. For example, a
    // missing item_menu_left_bxm_layout ends the search after two successes, and the message names
    // that id.
    missingId: {
      id = R.id.item_menu_arrow_right_iv;
      ImageView itemMenuArrowRightIv = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuArrowRightIv == null) {
        break missingId;
      }

      id = R.id.item_menu_divider_b_tv;
      TextView itemMenuDividerBTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuDividerBTv == null) {
        break missingId;
      }

      id = R.id.item_menu_left_bxm_layout;
      FrameLayout itemMenuLeftBxmLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuLeftBxmLayout == null) {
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

      id = R.id.item_menu_title_tv;
      TextView itemMenuTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuTitleTv == null) {
        break missingId;
      }

      // The cast requires the row's top element to be a LinearLayout.
      return new ItemMenuBinding((LinearLayout) rootView, itemMenuArrowRightIv, itemMenuDividerBTv,
          itemMenuLeftBxmLayout, itemMenuLeftIv, itemMenuRedPointView, itemMenuTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
