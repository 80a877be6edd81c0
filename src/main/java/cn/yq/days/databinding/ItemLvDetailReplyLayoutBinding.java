/*
 * Gives typed handles to a reply row's content, delete, nick and time TextViews and its icon
 * ImageView. Inflation in either overload ends in bind. bind resolves the five IDs one after
 * another and constructs the holder only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent ID. The holder keeps the ConstraintLayout root so
 * callers can hand getRoot to a list or container.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ItemLvDetailReplyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDiaryReplyContentTv;

  @NonNull
  public final TextView itemDiaryReplyDeleteTv;

  @NonNull
  public final ImageView itemDiaryReplyIconIv;

  @NonNull
  public final TextView itemDiaryReplyNickTv;

  @NonNull
  public final TextView itemDiaryReplyTimeTv;

  @NonNull
  public static ItemLvDetailReplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the resulting root carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvDetailReplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lv_detail_reply_layout, parent, false);
    // parent is dereferenced here, so attachToParent true requires a non-null parent.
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

  private ItemLvDetailReplyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemDiaryReplyContentTv, @NonNull TextView itemDiaryReplyDeleteTv,
      @NonNull ImageView itemDiaryReplyIconIv, @NonNull TextView itemDiaryReplyNickTv,
      @NonNull TextView itemDiaryReplyTimeTv) {
    this.rootView = rootView;
    this.itemDiaryReplyContentTv = itemDiaryReplyContentTv;
    this.itemDiaryReplyDeleteTv = itemDiaryReplyDeleteTv;
    this.itemDiaryReplyIconIv = itemDiaryReplyIconIv;
    this.itemDiaryReplyNickTv = itemDiaryReplyNickTv;
    this.itemDiaryReplyTimeTv = itemDiaryReplyTimeTv;
  }

  @NonNull
  public static ItemLvDetailReplyLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Suppose the content view exists but the delete view is missing. The break leaves id at
      // R.id.item_diary_reply_delete_tv, so the message names that view, and the icon, nick and
      // time lookups never run.
      id = R.id.item_diary_reply_content_tv;
      TextView itemDiaryReplyContentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDiaryReplyContentTv == null) {
        break missingId;
      }

      id = R.id.item_diary_reply_delete_tv;
      TextView itemDiaryReplyDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDiaryReplyDeleteTv == null) {
        break missingId;
      }

      id = R.id.item_diary_reply_icon_iv;
      ImageView itemDiaryReplyIconIv = ViewBindings.findChildViewById(rootView, id);
      if (itemDiaryReplyIconIv == null) {
        break missingId;
      }

      id = R.id.item_diary_reply_nick_tv;
      TextView itemDiaryReplyNickTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDiaryReplyNickTv == null) {
        break missingId;
      }

      id = R.id.item_diary_reply_time_tv;
      TextView itemDiaryReplyTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDiaryReplyTimeTv == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what lets every public
      // field be declared NonNull.
      return new ItemLvDetailReplyLayoutBinding((ConstraintLayout) rootView,
          itemDiaryReplyContentTv, itemDiaryReplyDeleteTv, itemDiaryReplyIconIv, itemDiaryReplyNickTv,
          itemDiaryReplyTimeTv);
    }
    // Resolves the ID left in id by the break into its resource name so the exception shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
