/*
 * Holds the detail page's background layer: a RelativeLayout root and six child views, two of them
 * the custom SlowMotionView and DynamicBgView. inflate creates the layout from its resource and
 * delegates to bind. bind looks up each child by ID in declaration order and stops at the first
 * one not found. Only bind calls the private constructor, so any instance has all six views set,
 * and callers reach the widgets through the public final fields.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.DynamicBgView;
import cn.yq.days.widget.SlowMotionView;

/**
 * 日期详情->》背景层
 */
public final class LayoutEventDetailBackGroundBinding implements ViewBinding {

@NonNull
public static LayoutEventDetailBackGroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
}

@NonNull
public static LayoutEventDetailBackGroundBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_event_detail_back_ground, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static LayoutEventDetailBackGroundBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups guard one return, and each is required regardless of the mode-like names. A
    // failed lookup breaks out with id left at its own ID, so the message names the first absent
    // view. For example, a missing show_mode_1_layer gives a message ending in
    // id/show_mode_1_layer even if later views are also absent.
    missingId: {
      id = R.id.anim_view;
      // findChildViewById searches below rootView, not rootView itself. The result type is
      // inferred from the variable, so a view of another class under this ID fails with
      // ClassCastException rather than null.
      ImageView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.show_mode_0_bg;
      SlowMotionView showMode0Bg = ViewBindings.findChildViewById(rootView, id);
      if (showMode0Bg == null) {
        break missingId;
      }

      id = R.id.show_mode_1_bg_iv;
      ImageView showMode1BgIv = ViewBindings.findChildViewById(rootView, id);
      if (showMode1BgIv == null) {
        break missingId;
      }

      id = R.id.show_mode_1_dynamic_v;
      DynamicBgView showMode1DynamicV = ViewBindings.findChildViewById(rootView, id);
      if (showMode1DynamicV == null) {
        break missingId;
      }

      id = R.id.show_mode_1_layer;
      ImageView showMode1Layer = ViewBindings.findChildViewById(rootView, id);
      if (showMode1Layer == null) {
        break missingId;
      }

      id = R.id.show_mode_1_remind_layer;
      ImageView showMode1RemindLayer = ViewBindings.findChildViewById(rootView, id);
      if (showMode1RemindLayer == null) {
        break missingId;
      }

      return new LayoutEventDetailBackGroundBinding((RelativeLayout) rootView, animView,
          showMode0Bg, showMode1BgIv, showMode1DynamicV, showMode1Layer, showMode1RemindLayer);
    }
    // getResourceName turns the int ID into a readable package:type/entry name. It throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@NonNull
@Override
public RelativeLayout getRoot() {
    return rootView;
}

private LayoutEventDetailBackGroundBinding(@NonNull RelativeLayout rootView,
                                           @NonNull ImageView animView,
                                           @NonNull SlowMotionView showMode0Bg,
                                           @NonNull ImageView showMode1BgIv,
                                           @NonNull DynamicBgView showMode1DynamicV,
                                           @NonNull ImageView showMode1Layer,
                                           @NonNull ImageView showMode1RemindLayer) {
    this.rootView = rootView;
    this.animView = animView;
    this.showMode0Bg = showMode0Bg;
    this.showMode1BgIv = showMode1BgIv;
    this.showMode1DynamicV = showMode1DynamicV;
    this.showMode1Layer = showMode1Layer;
    this.showMode1RemindLayer = showMode1RemindLayer;
}

/**
 * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull public final ImageView animView;

@NonNull public final SlowMotionView showMode0Bg;

@NonNull public final ImageView showMode1BgIv;

@NonNull public final DynamicBgView showMode1DynamicV;

@NonNull public final ImageView showMode1Layer;

@NonNull public final ImageView showMode1RemindLayer;
}
