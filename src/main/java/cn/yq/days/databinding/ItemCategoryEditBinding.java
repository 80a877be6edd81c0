/*
 * Binds the item_category_edit layout: the ConstraintLayout root plus four required children, a
 * cover RoundImageView, an edit ImageView, a RelativeLayout and a title TextView. inflate creates
 * the tree and calls bind, which fetches the children in that order and builds the holder only
 * when all four are found, so its public fields are never null.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundImageView;

public final class ItemCategoryEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView itemCategoryCoverIv;

  @NonNull
  public final ImageView itemCategoryEditIv;

  @NonNull
  public final RelativeLayout itemCategoryImgRl;

  @NonNull
  public final TextView itemCategoryTitleTv;

  private ItemCategoryEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView itemCategoryCoverIv, @NonNull ImageView itemCategoryEditIv,
      @NonNull RelativeLayout itemCategoryImgRl, @NonNull TextView itemCategoryTitleTv) {
    this.rootView = rootView;
    this.itemCategoryCoverIv = itemCategoryCoverIv;
    this.itemCategoryEditIv = itemCategoryEditIv;
    this.itemCategoryImgRl = itemCategoryImgRl;
    this.itemCategoryTitleTv = itemCategoryTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout attributes become
    // parameters suited to parent. addView then attaches the root only when asked, and it needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_category_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryEditBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which names it in the exception.
    int id;
    // Each lookup overwrites id before searching, so on a miss id names the failing view. Trace:
    // cover and edit found, item_category_img_rl missing, so the block is left with id at that
    // RelativeLayout's id and the title view is never searched.
    missingId: {
      id = R.id.item_category_cover_iv;
      RoundImageView itemCategoryCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryCoverIv == null) {
        break missingId;
      }

      id = R.id.item_category_edit_iv;
      ImageView itemCategoryEditIv = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryEditIv == null) {
        break missingId;
      }

      id = R.id.item_category_img_rl;
      RelativeLayout itemCategoryImgRl = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryImgRl == null) {
        break missingId;
      }

      id = R.id.item_category_title_tv;
      TextView itemCategoryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryTitleTv == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; a different root fails
      // here with ClassCastException, not with the missing-view message.
      return new ItemCategoryEditBinding((ConstraintLayout) rootView, itemCategoryCoverIv,
          itemCategoryEditIv, itemCategoryImgRl, itemCategoryTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
