/*
 * Binds the item_recommend_list layout: an icon ImageView, the RoundFrameLayout around it, and the
 * ConstraintLayout root, which is exposed both through getRoot() and as
 * itemRecommendListRootLayout. bind checks the icon first and then its layout, so a tree missing
 * both reports the icon's id.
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

import com.csdn.roundview.RoundFrameLayout;

public final class ItemRecommendListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemRecommendListIconIv;

  @NonNull
  public final RoundFrameLayout itemRecommendListIconLayout;

  /**
   * Always the same object as rootView, since bind takes it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout itemRecommendListRootLayout;

  private ItemRecommendListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemRecommendListIconIv,
      @NonNull RoundFrameLayout itemRecommendListIconLayout,
      @NonNull ConstraintLayout itemRecommendListRootLayout) {
    this.rootView = rootView;
    this.itemRecommendListIconIv = itemRecommendListIconIv;
    this.itemRecommendListIconLayout = itemRecommendListIconLayout;
    this.itemRecommendListRootLayout = itemRecommendListRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; otherwise parent.addView throws
   * NullPointerException after inflation has already succeeded.
   */
  @NonNull
  public static ItemRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.item_recommend_list_icon_iv;
      // A view with this id that is not an ImageView makes this assignment throw
      // ClassCastException.
      ImageView itemRecommendListIconIv = ViewBindings.findChildViewById(rootView, id);
      if (itemRecommendListIconIv == null) {
        break missingId;
      }

      id = R.id.item_recommend_list_icon_layout;
      RoundFrameLayout itemRecommendListIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemRecommendListIconLayout == null) {
        break missingId;
      }

      // This cast follows both lookups, so a root that is not a ConstraintLayout is detected only
      // after the children were found, and as ClassCastException rather than the missing-view
      // exception.
      ConstraintLayout itemRecommendListRootLayout = (ConstraintLayout) rootView;

      return new ItemRecommendListBinding((ConstraintLayout) rootView, itemRecommendListIconIv,
          itemRecommendListIconLayout, itemRecommendListRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
