/*
 * Gives typed access to the two image views of the lv_item_home_page_menu layout and to its
 * ConstraintLayout root. inflate always routes through bind, which resolves both children by id
 * and builds the binding only when both exist. If either is absent, bind throws an exception that
 * names it.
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

public final class LvItemHomePageMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lvItemHomePageMenuIv;

  @NonNull
  public final ImageView lvItemHomePageMenuPointIv;

  private LvItemHomePageMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lvItemHomePageMenuIv, @NonNull ImageView lvItemHomePageMenuPointIv) {
    this.rootView = rootView;
    this.lvItemHomePageMenuIv = lvItemHomePageMenuIv;
    this.lvItemHomePageMenuPointIv = lvItemHomePageMenuPointIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemHomePageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemHomePageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView below does so only when asked, and it throws
    // if parent is null.
    View root = inflater.inflate(R.layout.lv_item_home_page_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemHomePageMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Looks up lv_item_home_page_menu_iv first, so if both ids are absent, the exception names
    // that one.
    missingId: {
      id = R.id.lv_item_home_page_menu_iv;
      ImageView lvItemHomePageMenuIv = ViewBindings.findChildViewById(rootView, id);
      if (lvItemHomePageMenuIv == null) {
        break missingId;
      }

      id = R.id.lv_item_home_page_menu_point_iv;
      ImageView lvItemHomePageMenuPointIv = ViewBindings.findChildViewById(rootView, id);
      if (lvItemHomePageMenuPointIv == null) {
        break missingId;
      }

      // Casts the root, which throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new LvItemHomePageMenuBinding((ConstraintLayout) rootView, lvItemHomePageMenuIv,
          lvItemHomePageMenuPointIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
