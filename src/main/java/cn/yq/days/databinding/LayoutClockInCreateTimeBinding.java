/*
 * Wraps the inflated clock-in time-mode layout, whose root is itself a RadioGroup holding a month
 * and a week RadioButton, and hands out typed references to them. Callers either inflate the
 * layout through one of the inflate overloads, which both funnel into bind, or call bind on a view
 * hierarchy already built. bind checks each required child in turn and fails fast with the
 * resource name of the first one absent.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutClockInCreateTimeBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton timeModeMonth;

  @NonNull
  public final RadioGroup timeModeRg;

  @NonNull
  public final RadioButton timeModeWeek;

  private LayoutClockInCreateTimeBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton timeModeMonth, @NonNull RadioGroup timeModeRg,
      @NonNull RadioButton timeModeWeek) {
    this.rootView = rootView;
    this.timeModeMonth = timeModeMonth;
    this.timeModeRg = timeModeRg;
    this.timeModeWeek = timeModeWeek;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClockInCreateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClockInCreateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_clock_in_create_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClockInCreateTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.time_mode_month;
      RadioButton timeModeMonth = ViewBindings.findChildViewById(rootView, id);
      if (timeModeMonth == null) {
        break missingId;
      }

      // No lookup or null check here because the root view is the group; a root of any other type
      // fails this cast with ClassCastException.
      RadioGroup timeModeRg = (RadioGroup) rootView;

      id = R.id.time_mode_week;
      RadioButton timeModeWeek = ViewBindings.findChildViewById(rootView, id);
      if (timeModeWeek == null) {
        break missingId;
      }

      return new LayoutClockInCreateTimeBinding((RadioGroup) rootView, timeModeMonth, timeModeRg,
          timeModeWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
