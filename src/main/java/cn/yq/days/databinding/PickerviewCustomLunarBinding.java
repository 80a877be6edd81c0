/*
 * Binds the nine required views of R.layout.pickerview_custom_lunar: a LinearLayout root holding
 * six WheelViews (year, month, day, hour, min, second), a TabLayout, an inner LinearLayout and a
 * finish TextView. Both inflate overloads funnel into bind, which checks the ids in a fixed order
 * and stops at the first one it cannot find. A returned binding therefore has every field
 * non-null. The fields are final and set once in the private constructor, so one binding always
 * refers to the views of a single inflated tree.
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
import com.google.android.material.tabs.TabLayout;

public final class PickerviewCustomLunarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * An inner LinearLayout found by id, separate from the root LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final WheelView year;

  private PickerviewCustomLunarBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month,
      @NonNull WheelView second, @NonNull TabLayout tabLayout, @NonNull LinearLayout timepicker,
      @NonNull TextView tvFinish, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.second = second;
    this.tabLayout = tabLayout;
    this.timepicker = timepicker;
    this.tvFinish = tvFinish;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewCustomLunarBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root has no parent, so the caller decides where and whether to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewCustomLunarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, so
    // attachToParent true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.pickerview_custom_lunar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewCustomLunarBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Lookup order is day, hour, min, month, second, tab_layout, timepicker, tv_finish, year. If
    // day and hour are found but min is absent, the break leaves id at R.id.min, and the message
    // ends with a resource name of the form package:id/min. Views found before the failure are
    // discarded.
    missingId: {
      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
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

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException even when
      // all nine child views were found.
      return new PickerviewCustomLunarBinding((LinearLayout) rootView, day, hour, min, month, second,
          tabLayout, timepicker, tvFinish, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
