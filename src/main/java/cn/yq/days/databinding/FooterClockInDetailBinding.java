/*
 * Binds the footer_clock_in_detail layout: a ConstraintLayout root with nine TextViews, covering
 * the clock-in cycle, the start time and the remind time, plus three bottom-divider entries. The
 * inflate overloads create the root and pass it to bind. bind looks up all nine ids in field order
 * and either builds a binding whose fields are all non-null or throws a NullPointerException that
 * names the first missing id. The binding exposes views only; filling in their text is left to the
 * caller.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class FooterClockInDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All three bottom divider ids are bound as TextView. Replacing one with a view of another class
   * in the layout changes the type that this field and its lookup need.
   */
  @NonNull
  public final TextView bottomDividerV;

  @NonNull
  public final TextView bottomDividerV2;

  @NonNull
  public final TextView bottomDividerV3;

  @NonNull
  public final TextView clockInCycleIntroTv;

  @NonNull
  public final TextView clockInCycleTv;

  @NonNull
  public final TextView remindTimeIntroTv;

  @NonNull
  public final TextView remindTimeTitleTv;

  @NonNull
  public final TextView startTimeIntroTv;

  @NonNull
  public final TextView startTimeTitleTv;

  /**
   * Nine TextView parameters of the same type follow the root. The compiler cannot catch a swap,
   * so this order must match the call in bind argument by argument.
   */
  private FooterClockInDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomDividerV, @NonNull TextView bottomDividerV2,
      @NonNull TextView bottomDividerV3, @NonNull TextView clockInCycleIntroTv,
      @NonNull TextView clockInCycleTv, @NonNull TextView remindTimeIntroTv,
      @NonNull TextView remindTimeTitleTv, @NonNull TextView startTimeIntroTv,
      @NonNull TextView startTimeTitleTv) {
    this.rootView = rootView;
    this.bottomDividerV = bottomDividerV;
    this.bottomDividerV2 = bottomDividerV2;
    this.bottomDividerV3 = bottomDividerV3;
    this.clockInCycleIntroTv = clockInCycleIntroTv;
    this.clockInCycleTv = clockInCycleTv;
    this.remindTimeIntroTv = remindTimeIntroTv;
    this.remindTimeTitleTv = remindTimeTitleTv;
    this.startTimeIntroTv = startTimeIntroTv;
    this.startTimeTitleTv = startTimeTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterClockInDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterClockInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the return value as the layout root for
    // bind. The optional attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.footer_clock_in_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterClockInDetailBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be named in the error.
    int id;
    // Lookups run top to bottom. With nine views, if only start_time_title_tv is missing, the
    // first eight succeed and the exception names start_time_title_tv. If bottom_divider_v is
    // missing, the search stops at the first check and the later eight ids are not looked up.
    missingId: {
      id = R.id.bottom_divider_v;
      TextView bottomDividerV = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerV == null) {
        break missingId;
      }

      id = R.id.bottom_divider_v_2;
      TextView bottomDividerV2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerV2 == null) {
        break missingId;
      }

      id = R.id.bottom_divider_v_3;
      TextView bottomDividerV3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerV3 == null) {
        break missingId;
      }

      // The cycle views follow the dividers, so a missing divider is reported before any missing
      // cycle, remind or start view.
      id = R.id.clock_in_cycle_intro_tv;
      TextView clockInCycleIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInCycleIntroTv == null) {
        break missingId;
      }

      id = R.id.clock_in_cycle_tv;
      TextView clockInCycleTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInCycleTv == null) {
        break missingId;
      }

      id = R.id.remind_time_intro_tv;
      TextView remindTimeIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (remindTimeIntroTv == null) {
        break missingId;
      }

      id = R.id.remind_time_title_tv;
      TextView remindTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (remindTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.start_time_intro_tv;
      TextView startTimeIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeIntroTv == null) {
        break missingId;
      }

      id = R.id.start_time_title_tv;
      TextView startTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTitleTv == null) {
        break missingId;
      }

      // Only reached after all nine checks have passed. The cast needs the layout root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new FooterClockInDetailBinding((ConstraintLayout) rootView, bottomDividerV,
          bottomDividerV2, bottomDividerV3, clockInCycleIntroTv, clockInCycleTv, remindTimeIntroTv,
          remindTimeTitleTv, startTimeIntroTv, startTimeTitleTv);
    }
    // id still holds the lookup that failed, and getResourceName gives its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
