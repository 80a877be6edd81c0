/*
 * Binds the header_lv_diary_detail layout to typed fields for a nested container, the content,
 * nickname, time and reply-count texts, an icon and an image RecyclerView. inflate builds the view
 * tree and passes it to bind, which resolves the seven ids in a fixed order and constructs the
 * binding only when all exist. Otherwise it throws a NullPointerException carrying the first
 * missing id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class HeaderLvDiaryDetailBinding implements ViewBinding {
  /**
   * The outer root; headerDiaryLayout is a separate ConstraintLayout looked up by id beneath it,
   * so the two fields refer to different views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerDiaryLayout;

  @NonNull
  public final TextView headerLvDiaryDetailContentTv;

  @NonNull
  public final ImageView headerLvDiaryDetailIconIv;

  /**
   * Only the RecyclerView itself is bound here; this class sets no adapter or layout manager on
   * it, so the caller supplies them before it can show items.
   */
  @NonNull
  public final RecyclerView headerLvDiaryDetailImgRv;

  @NonNull
  public final TextView headerLvDiaryDetailNickTv;

  @NonNull
  public final TextView headerLvDiaryDetailTimeTv;

  @NonNull
  public final TextView headerLvDiaryReplyCountTv;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private HeaderLvDiaryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerDiaryLayout,
      @NonNull TextView headerLvDiaryDetailContentTv, @NonNull ImageView headerLvDiaryDetailIconIv,
      @NonNull RecyclerView headerLvDiaryDetailImgRv,
      @NonNull TextView headerLvDiaryDetailNickTv, @NonNull TextView headerLvDiaryDetailTimeTv,
      @NonNull TextView headerLvDiaryReplyCountTv) {
    this.rootView = rootView;
    this.headerDiaryLayout = headerDiaryLayout;
    this.headerLvDiaryDetailContentTv = headerLvDiaryDetailContentTv;
    this.headerLvDiaryDetailIconIv = headerLvDiaryDetailIconIv;
    this.headerLvDiaryDetailImgRv = headerLvDiaryDetailImgRv;
    this.headerLvDiaryDetailNickTv = headerLvDiaryDetailNickTv;
    this.headerLvDiaryDetailTimeTv = headerLvDiaryDetailTimeTv;
    this.headerLvDiaryReplyCountTv = headerLvDiaryReplyCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLvDiaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLvDiaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root for bind to cast; parent,
    // if given, only shapes its layout params.
    View root = inflater.inflate(R.layout.header_lv_diary_detail, parent, false);
    // Attaching is manual; a true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLvDiaryDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup sets id first and breaks on null; for example, with
    // header_lv_diary_detail_nick_tv missing, the first four lookups succeed and the exception
    // names the nickname view's id.
    missingId: {
      id = R.id.header_diary_layout;
      ConstraintLayout headerDiaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerDiaryLayout == null) {
        break missingId;
      }

      id = R.id.header_lv_diary_detail_content_tv;
      TextView headerLvDiaryDetailContentTv = ViewBindings.findChildViewById(rootView, id);
      if (headerLvDiaryDetailContentTv == null) {
        break missingId;
      }

      id = R.id.header_lv_diary_detail_icon_iv;
      ImageView headerLvDiaryDetailIconIv = ViewBindings.findChildViewById(rootView, id);
      if (headerLvDiaryDetailIconIv == null) {
        break missingId;
      }

      id = R.id.header_lv_diary_detail_img_rv;
      RecyclerView headerLvDiaryDetailImgRv = ViewBindings.findChildViewById(rootView, id);
      if (headerLvDiaryDetailImgRv == null) {
        break missingId;
      }

      id = R.id.header_lv_diary_detail_nick_tv;
      TextView headerLvDiaryDetailNickTv = ViewBindings.findChildViewById(rootView, id);
      if (headerLvDiaryDetailNickTv == null) {
        break missingId;
      }

      id = R.id.header_lv_diary_detail_time_tv;
      TextView headerLvDiaryDetailTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (headerLvDiaryDetailTimeTv == null) {
        break missingId;
      }

      id = R.id.header_lv_diary_reply_count_tv;
      TextView headerLvDiaryReplyCountTv = ViewBindings.findChildViewById(rootView, id);
      if (headerLvDiaryReplyCountTv == null) {
        break missingId;
      }

      // The root cast runs after all seven lookups, so a root that is not a ConstraintLayout gives
      // a ClassCastException only once every child id has been found.
      return new HeaderLvDiaryDetailBinding((ConstraintLayout) rootView, headerDiaryLayout,
          headerLvDiaryDetailContentTv, headerLvDiaryDetailIconIv, headerLvDiaryDetailImgRv,
          headerLvDiaryDetailNickTv, headerLvDiaryDetailTimeTv, headerLvDiaryReplyCountTv);
    }
    // Reached only through break; getResourceName makes the missing id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
