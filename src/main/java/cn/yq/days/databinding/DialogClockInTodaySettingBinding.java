/*
 * Holds typed references to the views of the dialog_clock_in_today_setting layout, so callers need
 * no lookups of their own. Objects are created only by bind, which both inflate overloads reach
 * after inflating the layout. Because bind checks every required id first, each field is non-null
 * once an object exists, and getRoot gives back the top ConstraintLayout.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogClockInTodaySettingBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and reached only through getRoot, while its children are
   * public fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ToggleButton hideCompleteHabitTb;

  @NonNull
  public final TextView hideCompleteHabitTv;

  @NonNull
  public final ImageView settingV;

  @NonNull
  public final TextView titleTv;

  private DialogClockInTodaySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull ToggleButton hideCompleteHabitTb,
      @NonNull TextView hideCompleteHabitTv, @NonNull ImageView settingV,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.hideCompleteHabitTb = hideCompleteHabitTb;
    this.hideCompleteHabitTv = hideCompleteHabitTv;
    this.settingV = settingV;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClockInTodaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClockInTodaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets the inflater build layout params from
    // parent without adding the view, so addView below attaches it only on request. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_clock_in_today_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClockInTodaySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.hide_complete_habit_tb;
      ToggleButton hideCompleteHabitTb = ViewBindings.findChildViewById(rootView, id);
      if (hideCompleteHabitTb == null) {
        break missingId;
      }

      id = R.id.hide_complete_habit_tv;
      TextView hideCompleteHabitTv = ViewBindings.findChildViewById(rootView, id);
      if (hideCompleteHabitTv == null) {
        break missingId;
      }

      id = R.id.setting_v;
      ImageView settingV = ViewBindings.findChildViewById(rootView, id);
      if (settingV == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new DialogClockInTodaySettingBinding((ConstraintLayout) rootView, cardLayout,
          hideCompleteHabitTb, hideCompleteHabitTv, settingV, titleTv);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view.
    // If both hide_complete_habit_tb and title_tv are absent, only hide_complete_habit_tb is
    // reported, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
