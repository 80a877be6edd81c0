/*
 * Binds a picture item layout with two RoundImageView children plus its ConstraintLayout root.
 * inflate first inflates detached, optionally attaches, then hands off to bind. bind looks up the
 * delete image before the main image and throws on the first one missing.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundImageView;

public final class ItemLvDiaryCreatePicLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView itemDiaryCreatePicDeleteIv;

  @NonNull
  public final RoundImageView itemDiaryCreatePicIv;

  @NonNull
  public static ItemLvDiaryCreatePicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is unattached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvDiaryCreatePicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching explicitly below, rather than passing attachToParent to inflate, means bind always
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_lv_diary_create_pic_layout, parent, false);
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

  private ItemLvDiaryCreatePicLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView itemDiaryCreatePicDeleteIv,
      @NonNull RoundImageView itemDiaryCreatePicIv) {
    this.rootView = rootView;
    this.itemDiaryCreatePicDeleteIv = itemDiaryCreatePicDeleteIv;
    this.itemDiaryCreatePicIv = itemDiaryCreatePicIv;
  }

  @NonNull
  public static ItemLvDiaryCreatePicLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Both children must be RoundImageView. The typed variable forces a cast, so another widget
      // type under either ID throws ClassCastException rather than breaking out.
      id = R.id.item_diary_create_pic_delete_iv;
      RoundImageView itemDiaryCreatePicDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (itemDiaryCreatePicDeleteIv == null) {
        break missingId;
      }

      // Checked only after the delete image was found; if both are missing, the message names the
      // delete image's ID.
      id = R.id.item_diary_create_pic_iv;
      RoundImageView itemDiaryCreatePicIv = ViewBindings.findChildViewById(rootView, id);
      if (itemDiaryCreatePicIv == null) {
        break missingId;
      }

      return new ItemLvDiaryCreatePicLayoutBinding((ConstraintLayout) rootView,
          itemDiaryCreatePicDeleteIv, itemDiaryCreatePicIv);
    }
    // id still holds whichever lookup failed, turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
