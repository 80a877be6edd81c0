/*
 * Wraps the diary list row layout. inflate builds R.layout.item_lv_diary_list_diary_layout and
 * hands its root to bind. bind looks up eight required child views by id and stores them, with the
 * root, in final fields. Callers reach the row through getRoot and fill it through the public
 * fields: three RoundImageView slots, three TextViews, one ImageView and one LinearLayout. A
 * binding is only ever built by bind, so it never has a missing child; a layout lacking any listed
 * id makes bind throw instead.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundImageView;

/**
 * 日记列表item
 */
public final class ItemLvDiaryListDiaryLayoutBinding implements ViewBinding {
  /**
   * Root of the row. bind casts the view it is given to ConstraintLayout, so a layout whose root
   * is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * imageView39, imageView45 and imageView46 are all required, and bind fails if any of these ids
   * is absent under the root.
   */
  @NonNull
  public final RoundImageView imageView39;

  @NonNull
  public final RoundImageView imageView45;

  @NonNull
  public final RoundImageView imageView46;

  @NonNull
  public final TextView itemLvDiaryListDiaryCreateContentTv;

  @NonNull
  public final LinearLayout itemLvDiaryListDiaryCreateImgLayout;

  @NonNull
  public final TextView itemLvDiaryListDiaryCreateTimeTv;

  @NonNull
  public final ImageView itemLvDiaryListDiaryIconIv;

  @NonNull
  public final TextView itemLvDiaryListDiaryUserNickTv;

  /**
   * Private, so bind is the only way in; by the time it runs, every argument has already passed a
   * null check.
   */
  private ItemLvDiaryListDiaryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView imageView39, @NonNull RoundImageView imageView45,
      @NonNull RoundImageView imageView46, @NonNull TextView itemLvDiaryListDiaryCreateContentTv,
      @NonNull LinearLayout itemLvDiaryListDiaryCreateImgLayout,
      @NonNull TextView itemLvDiaryListDiaryCreateTimeTv, @NonNull ImageView itemLvDiaryListDiaryIconIv,
      @NonNull TextView itemLvDiaryListDiaryUserNickTv) {
    this.rootView = rootView;
    this.imageView39 = imageView39;
    this.imageView45 = imageView45;
    this.imageView46 = imageView46;
    this.itemLvDiaryListDiaryCreateContentTv = itemLvDiaryListDiaryCreateContentTv;
    this.itemLvDiaryListDiaryCreateImgLayout = itemLvDiaryListDiaryCreateImgLayout;
    this.itemLvDiaryListDiaryCreateTimeTv = itemLvDiaryListDiaryCreateTimeTv;
    this.itemLvDiaryListDiaryIconIv = itemLvDiaryListDiaryIconIv;
    this.itemLvDiaryListDiaryUserNickTv = itemLvDiaryListDiaryUserNickTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLvDiaryListDiaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no layout params from a container and the
    // result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvDiaryListDiaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // done by the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lv_diary_list_diary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLvDiaryListDiaryLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id holds exactly the
    // view that was not found. The lookup order therefore decides which id is reported when
    // several are missing.
    missingId: {
      id = R.id.imageView39;
      RoundImageView imageView39 = ViewBindings.findChildViewById(rootView, id);
      if (imageView39 == null) {
        break missingId;
      }

      id = R.id.imageView45;
      RoundImageView imageView45 = ViewBindings.findChildViewById(rootView, id);
      if (imageView45 == null) {
        break missingId;
      }

      id = R.id.imageView46;
      RoundImageView imageView46 = ViewBindings.findChildViewById(rootView, id);
      if (imageView46 == null) {
        break missingId;
      }

      id = R.id.item_lv_diary_list_diary_create_content_tv;
      TextView itemLvDiaryListDiaryCreateContentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemLvDiaryListDiaryCreateContentTv == null) {
        break missingId;
      }

      id = R.id.item_lv_diary_list_diary_create_img_layout;
      LinearLayout itemLvDiaryListDiaryCreateImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLvDiaryListDiaryCreateImgLayout == null) {
        break missingId;
      }

      id = R.id.item_lv_diary_list_diary_create_time_tv;
      TextView itemLvDiaryListDiaryCreateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemLvDiaryListDiaryCreateTimeTv == null) {
        break missingId;
      }

      id = R.id.item_lv_diary_list_diary_icon_iv;
      ImageView itemLvDiaryListDiaryIconIv = ViewBindings.findChildViewById(rootView, id);
      if (itemLvDiaryListDiaryIconIv == null) {
        break missingId;
      }

      id = R.id.item_lv_diary_list_diary_user_nick_tv;
      TextView itemLvDiaryListDiaryUserNickTv = ViewBindings.findChildViewById(rootView, id);
      if (itemLvDiaryListDiaryUserNickTv == null) {
        break missingId;
      }

      return new ItemLvDiaryListDiaryLayoutBinding((ConstraintLayout) rootView, imageView39,
          imageView45, imageView46, itemLvDiaryListDiaryCreateContentTv,
          itemLvDiaryListDiaryCreateImgLayout, itemLvDiaryListDiaryCreateTimeTv,
          itemLvDiaryListDiaryIconIv, itemLvDiaryListDiaryUserNickTv);
    }
    // Turns the numeric id into its resource name, in the form package:type/entry, so the message
    // names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
