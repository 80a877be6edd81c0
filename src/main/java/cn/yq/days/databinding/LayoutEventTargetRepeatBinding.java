/*
 * Binds the layout_event_target_repeat layout, a ConstraintLayout with two mirrored groups of
 * views. One group has names starting eventHasEnd: a root LinearLayout plus a target-day text, a
 * remind icon and text, and a repeat icon. The other is the normal group: a LinearLayout plus a
 * target-day text, a remind icon and text, and a repeat icon. All ten views are resolved once in
 * bind and exposed as final fields, so callers can fill or show either group without further
 * lookups. Both inflate overloads funnel into bind.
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

public final class LayoutEventTargetRepeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView eventHasEndRemindIv;

  @NonNull
  public final TextView eventHasEndRemindTv;

  @NonNull
  public final ImageView eventHasEndRepeatIv;

  @NonNull
  public final LinearLayout eventHasEndRootLayout;

  @NonNull
  public final TextView eventHasEndTargetDayTv;

  @NonNull
  public final LinearLayout eventNormalLayout;

  @NonNull
  public final ImageView eventRemindIv;

  @NonNull
  public final TextView eventRemindTv;

  @NonNull
  public final ImageView eventRepeatIv;

  @NonNull
  public final TextView eventTargetDayTv;

  private LayoutEventTargetRepeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView eventHasEndRemindIv, @NonNull TextView eventHasEndRemindTv,
      @NonNull ImageView eventHasEndRepeatIv, @NonNull LinearLayout eventHasEndRootLayout,
      @NonNull TextView eventHasEndTargetDayTv, @NonNull LinearLayout eventNormalLayout,
      @NonNull ImageView eventRemindIv, @NonNull TextView eventRemindTv,
      @NonNull ImageView eventRepeatIv, @NonNull TextView eventTargetDayTv) {
    this.rootView = rootView;
    this.eventHasEndRemindIv = eventHasEndRemindIv;
    this.eventHasEndRemindTv = eventHasEndRemindTv;
    this.eventHasEndRepeatIv = eventHasEndRepeatIv;
    this.eventHasEndRootLayout = eventHasEndRootLayout;
    this.eventHasEndTargetDayTv = eventHasEndTargetDayTv;
    this.eventNormalLayout = eventNormalLayout;
    this.eventRemindIv = eventRemindIv;
    this.eventRemindTv = eventRemindTv;
    this.eventRepeatIv = eventRepeatIv;
    this.eventTargetDayTv = eventTargetDayTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventTargetRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventTargetRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, because attaching there
    // would make it return the parent rather than the layout root. The parent only supplies layout
    // params, and the attach happens in the next step so that bind always receives the root
    // itself.
    View root = inflater.inflate(R.layout.layout_event_target_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventTargetRepeatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null. The id variable is reassigned before
    // each lookup, so after a break it still holds the id that failed. For example, if the first
    // four views exist but event_has_end_target_day_tv is absent, the block breaks at the fifth
    // check and the exception names that id.
    missingId: {
      id = R.id.event_has_end_remind_iv;
      ImageView eventHasEndRemindIv = ViewBindings.findChildViewById(rootView, id);
      if (eventHasEndRemindIv == null) {
        break missingId;
      }

      id = R.id.event_has_end_remind_tv;
      TextView eventHasEndRemindTv = ViewBindings.findChildViewById(rootView, id);
      if (eventHasEndRemindTv == null) {
        break missingId;
      }

      id = R.id.event_has_end_repeat_iv;
      ImageView eventHasEndRepeatIv = ViewBindings.findChildViewById(rootView, id);
      if (eventHasEndRepeatIv == null) {
        break missingId;
      }

      id = R.id.event_has_end_root_layout;
      // The declared type drives an unchecked cast of the found view. A view with this id that is
      // not a LinearLayout raises ClassCastException rather than the missing-view exception.
      LinearLayout eventHasEndRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventHasEndRootLayout == null) {
        break missingId;
      }

      id = R.id.event_has_end_target_day_tv;
      TextView eventHasEndTargetDayTv = ViewBindings.findChildViewById(rootView, id);
      if (eventHasEndTargetDayTv == null) {
        break missingId;
      }

      id = R.id.event_normal_layout;
      LinearLayout eventNormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventNormalLayout == null) {
        break missingId;
      }

      id = R.id.event_remind_iv;
      ImageView eventRemindIv = ViewBindings.findChildViewById(rootView, id);
      if (eventRemindIv == null) {
        break missingId;
      }

      id = R.id.event_remind_tv;
      TextView eventRemindTv = ViewBindings.findChildViewById(rootView, id);
      if (eventRemindTv == null) {
        break missingId;
      }

      id = R.id.event_repeat_iv;
      ImageView eventRepeatIv = ViewBindings.findChildViewById(rootView, id);
      if (eventRepeatIv == null) {
        break missingId;
      }

      id = R.id.event_target_day_tv;
      TextView eventTargetDayTv = ViewBindings.findChildViewById(rootView, id);
      if (eventTargetDayTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Binding a view of another type
      // throws ClassCastException here, even after all ten lookups have passed.
      return new LayoutEventTargetRepeatBinding((ConstraintLayout) rootView, eventHasEndRemindIv,
          eventHasEndRemindTv, eventHasEndRepeatIv, eventHasEndRootLayout, eventHasEndTargetDayTv,
          eventNormalLayout, eventRemindIv, eventRemindTv, eventRepeatIv, eventTargetDayTv);
    }
    // getResourceName turns the numeric id into its full resource name for the message. This line
    // is reached only through a break, since the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
