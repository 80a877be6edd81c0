/*
 * Binds the views of one child-item layout: a RelativeLayout root holding two ImageViews and five
 * TextViews. The inflate overloads create the layout and hand the root to bind. bind looks up each
 * child by id and stops at the first one missing, reporting its resource name. The resulting
 * object holds final references, so callers reach the views through fields instead of repeated
 * lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

/**
 * Holds final view references set only by the private constructor, so an instance exists only
 * after bind has found all seven children.
 */
public final class LayoutStyle4x2K02AppChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView item4x2K02BgIv;

  @NonNull
  public final ImageView item4x2K02KcTitleBgIv;

  @NonNull
  public final TextView item4x2K02KcTitleTv;

  @NonNull
  public final TextView item4x2K02NodeTimeTv;

  @NonNull
  public final TextView item4x2K02NodeTitleTv;

  @NonNull
  public final TextView item4x2K02RoomTv;

  @NonNull
  public final TextView item4x2K02TeacherTv;

  /**
   * Private, so bind is the only path that builds an instance, and it passes only non-null views.
   */
  private LayoutStyle4x2K02AppChildBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView item4x2K02BgIv, @NonNull ImageView item4x2K02KcTitleBgIv,
      @NonNull TextView item4x2K02KcTitleTv, @NonNull TextView item4x2K02NodeTimeTv,
      @NonNull TextView item4x2K02NodeTitleTv, @NonNull TextView item4x2K02RoomTv,
      @NonNull TextView item4x2K02TeacherTv) {
    this.rootView = rootView;
    this.item4x2K02BgIv = item4x2K02BgIv;
    this.item4x2K02KcTitleBgIv = item4x2K02KcTitleBgIv;
    this.item4x2K02KcTitleTv = item4x2K02KcTitleTv;
    this.item4x2K02NodeTimeTv = item4x2K02NodeTimeTv;
    this.item4x2K02NodeTitleTv = item4x2K02NodeTitleTv;
    this.item4x2K02RoomTv = item4x2K02RoomTv;
    this.item4x2K02TeacherTv = item4x2K02TeacherTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStyle4x2K02AppChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStyle4x2K02AppChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, so bind
    // gets the right view, while the parent can still supply layout params.
    View root = inflater.inflate(R.layout.layout_style_4x2_k02_app_child, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStyle4x2K02AppChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the id that failed, and
    // execution falls through to the exception below. The lookups run in a fixed order, so only
    // the first missing view is reported.
    missingId: {
      id = R.id.item_4x2_k02_bg_iv;
      ImageView item4x2K02BgIv = ViewBindings.findChildViewById(rootView, id);
      if (item4x2K02BgIv == null) {
        break missingId;
      }

      id = R.id.item_4x2_k02_kc_title_bg_iv;
      ImageView item4x2K02KcTitleBgIv = ViewBindings.findChildViewById(rootView, id);
      if (item4x2K02KcTitleBgIv == null) {
        break missingId;
      }

      id = R.id.item_4x2_k02_kc_title_tv;
      TextView item4x2K02KcTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (item4x2K02KcTitleTv == null) {
        break missingId;
      }

      id = R.id.item_4x2_k02_node_time_tv;
      TextView item4x2K02NodeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (item4x2K02NodeTimeTv == null) {
        break missingId;
      }

      id = R.id.item_4x2_k02_node_title_tv;
      TextView item4x2K02NodeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (item4x2K02NodeTitleTv == null) {
        break missingId;
      }

      id = R.id.item_4x2_k02_room_tv;
      TextView item4x2K02RoomTv = ViewBindings.findChildViewById(rootView, id);
      if (item4x2K02RoomTv == null) {
        break missingId;
      }

      id = R.id.item_4x2_k02_teacher_tv;
      TextView item4x2K02TeacherTv = ViewBindings.findChildViewById(rootView, id);
      if (item4x2K02TeacherTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LayoutStyle4x2K02AppChildBinding((RelativeLayout) rootView, item4x2K02BgIv,
          item4x2K02KcTitleBgIv, item4x2K02KcTitleTv, item4x2K02NodeTimeTv, item4x2K02NodeTitleTv,
          item4x2K02RoomTv, item4x2K02TeacherTv);
    }
    // Turns the numeric id into its resource name so the message names the missing view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
