/*
 * Wraps a header image layout: a CardView, an ImageView and the root ConstraintLayout. The root is
 * exposed twice, once through getRoot and once as a public field. bind resolves the card and then
 * the image by ID and throws with the first missing ID. It then reuses the root for the third
 * field without any lookup. Both inflate overloads end in bind.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ItemLvDiaryDetailHeaderImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView itemLvDiaryDetailHeaderCardV;

  @NonNull
  public final ImageView itemLvDiaryDetailHeaderImgIv;

  /**
   * Holds the same object as rootView: bind assigns the root itself rather than finding a child,
   * so this field and getRoot always return the identical instance.
   */
  @NonNull
  public final ConstraintLayout itemLvDiaryDetailHeaderImgRootLayout;

  @NonNull
  public static ItemLvDiaryDetailHeaderImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvDiaryDetailHeaderImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value as the item root, which the cast in bind relies
    // on.
    View root = inflater.inflate(R.layout.item_lv_diary_detail_header_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemLvDiaryDetailHeaderImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView itemLvDiaryDetailHeaderCardV, @NonNull ImageView itemLvDiaryDetailHeaderImgIv,
      @NonNull ConstraintLayout itemLvDiaryDetailHeaderImgRootLayout) {
    this.rootView = rootView;
    this.itemLvDiaryDetailHeaderCardV = itemLvDiaryDetailHeaderCardV;
    this.itemLvDiaryDetailHeaderImgIv = itemLvDiaryDetailHeaderImgIv;
    this.itemLvDiaryDetailHeaderImgRootLayout = itemLvDiaryDetailHeaderImgRootLayout;
  }

  @NonNull
  public static ItemLvDiaryDetailHeaderImgBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the message. If the card is missing, the break fires with this ID and
      // the image lookup is skipped, even when the image is also absent.
      id = R.id.item_lv_diary_detail_header_card_v;
      CardView itemLvDiaryDetailHeaderCardV = ViewBindings.findChildViewById(rootView, id);
      if (itemLvDiaryDetailHeaderCardV == null) {
        break missingId;
      }

      id = R.id.item_lv_diary_detail_header_img_iv;
      ImageView itemLvDiaryDetailHeaderImgIv = ViewBindings.findChildViewById(rootView, id);
      if (itemLvDiaryDetailHeaderImgIv == null) {
        break missingId;
      }

      // No child lookup is done for this field, so it cannot trigger the missing-view path. It can
      // only fail with ClassCastException on a non-ConstraintLayout root.
      ConstraintLayout itemLvDiaryDetailHeaderImgRootLayout = (ConstraintLayout) rootView;

      return new ItemLvDiaryDetailHeaderImgBinding((ConstraintLayout) rootView,
          itemLvDiaryDetailHeaderCardV, itemLvDiaryDetailHeaderImgIv,
          itemLvDiaryDetailHeaderImgRootLayout);
    }
    // Reached only when the card or image lookup broke out, so id names one of those two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
