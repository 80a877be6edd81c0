/*
 * Binds the dialog_matter_timer_picker layout, whose LinearLayout root contains six WheelViews
 * (year, month, day, hour, min, second), two TextViews and a nested LinearLayout, to final fields.
 * Instances come only from bind, reached directly or through inflate after the tree is built. bind
 * checks each child in turn and throws for the first missing one, so a returned binding has all
 * nine children resolved. The fields hold the wheels only; reading or setting their values is left
 * to the code using the binding.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.contrarywind.view.WheelView;

public final class DialogMatterTimerPickerBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to LinearLayout, so a layout whose root is
   * another type cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final TextView dialogMatterTimeBtnOk;

  @NonNull
  public final TextView dialogMatterTimeTitleTv;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  /**
   * A LinearLayout found beneath the root by its own ID, separate from rootView.
   */
  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final WheelView year;

  /**
   * Parameters follow the alphabetical field order, not on-screen order, so callers of this
   * private constructor must keep the wheels in that sequence.
   */
  private DialogMatterTimerPickerBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull TextView dialogMatterTimeBtnOk, @NonNull TextView dialogMatterTimeTitleTv,
      @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month,
      @NonNull WheelView second, @NonNull LinearLayout timepicker, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.dialogMatterTimeBtnOk = dialogMatterTimeBtnOk;
    this.dialogMatterTimeTitleTv = dialogMatterTimeTitleTv;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatterTimerPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatterTimerPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout parameters; passing true would make the inflater
    // return the parent, which bind could not use as the root.
    View root = inflater.inflate(R.layout.dialog_matter_timer_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatterTimerPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow alphabetical order of the ID names rather than year-to-second order: if both
    // month and year are missing, the search reaches month first, breaks there, and the error
    // names month only.
    missingId: {
      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.dialog_matter_time_btn_ok;
      TextView dialogMatterTimeBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogMatterTimeBtnOk == null) {
        break missingId;
      }

      id = R.id.dialog_matter_time_title_tv;
      TextView dialogMatterTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogMatterTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root cast is the last way binding can fail.
      return new DialogMatterTimerPickerBinding((LinearLayout) rootView, day, dialogMatterTimeBtnOk,
          dialogMatterTimeTitleTv, hour, min, month, second, timepicker, year);
    }
    // id still holds the ID whose lookup returned null, and its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
