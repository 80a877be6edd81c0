/*
 * Binds the fragment_calendar_clock_in layout: calendar views, month-change ImageViews, text
 * views, a RecyclerView and an included loading layout, all under a ConstraintLayout root. The
 * inflate overloads inflate the layout and hand the root to bind, which resolves twelve ids in a
 * fixed order inside a labeled block. The first id that cannot be found ends the block, and its
 * resource name goes into a NullPointerException. Otherwise every field is set in one constructor
 * call. The loading child is the only view stored as a nested binding rather than a plain view
 * reference.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public final class FragmentCalendarClockInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView calendarDesignV;

  @NonNull
  public final ImageView calendarExpandIv;

  @NonNull
  public final LinearLayoutCompat calendarParentLayout;

  @NonNull
  public final CalendarView calendarV;

  @NonNull
  public final TextView calendarYmdTv;

  @NonNull
  public final ImageView changeNextMonthTv;

  @NonNull
  public final ImageView changePreMonthTv;

  @NonNull
  public final RecyclerView clockInRv;

  @NonNull
  public final CalendarLayout eventCalendarRootLayout;

  /**
   * Holds the binding built from the view with id loading_layout, not that view itself.
   */
  @NonNull
  public final LayoutLoadingBinding loadingLayout;

  @NonNull
  public final TextView lookAllClockInHabitTv;

  @NonNull
  public final TextView rvTitleTv;

  private FragmentCalendarClockInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView calendarDesignV, @NonNull ImageView calendarExpandIv,
      @NonNull LinearLayoutCompat calendarParentLayout, @NonNull CalendarView calendarV,
      @NonNull TextView calendarYmdTv, @NonNull ImageView changeNextMonthTv,
      @NonNull ImageView changePreMonthTv, @NonNull RecyclerView clockInRv,
      @NonNull CalendarLayout eventCalendarRootLayout, @NonNull LayoutLoadingBinding loadingLayout,
      @NonNull TextView lookAllClockInHabitTv, @NonNull TextView rvTitleTv) {
    this.rootView = rootView;
    this.calendarDesignV = calendarDesignV;
    this.calendarExpandIv = calendarExpandIv;
    this.calendarParentLayout = calendarParentLayout;
    this.calendarV = calendarV;
    this.calendarYmdTv = calendarYmdTv;
    this.changeNextMonthTv = changeNextMonthTv;
    this.changePreMonthTv = changePreMonthTv;
    this.clockInRv = clockInRv;
    this.eventCalendarRootLayout = eventCalendarRootLayout;
    this.loadingLayout = loadingLayout;
    this.lookAllClockInHabitTv = lookAllClockInHabitTv;
    this.rvTitleTv = rvTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params can be built, but attaching is left to addView below.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calendar_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarClockInBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Because it is reassigned before each findChildViewById, the
    // error path after the block always names the lookup that failed.
    int id;
    missingId: {
      id = R.id.calendar_design_v;
      ImageView calendarDesignV = ViewBindings.findChildViewById(rootView, id);
      if (calendarDesignV == null) {
        break missingId;
      }

      id = R.id.calendar_expand_iv;
      ImageView calendarExpandIv = ViewBindings.findChildViewById(rootView, id);
      if (calendarExpandIv == null) {
        break missingId;
      }

      id = R.id.calendar_parent_layout;
      LinearLayoutCompat calendarParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarParentLayout == null) {
        break missingId;
      }

      id = R.id.calendar_v;
      // Lookups run in declaration order. If both calendar_v and clock_in_rv are missing, only
      // calendar_v is reported, because the block exits at the first null.
      CalendarView calendarV = ViewBindings.findChildViewById(rootView, id);
      if (calendarV == null) {
        break missingId;
      }

      id = R.id.calendar_ymd_tv;
      TextView calendarYmdTv = ViewBindings.findChildViewById(rootView, id);
      if (calendarYmdTv == null) {
        break missingId;
      }

      id = R.id.change_next_month_tv;
      ImageView changeNextMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (changeNextMonthTv == null) {
        break missingId;
      }

      id = R.id.change_pre_month_tv;
      ImageView changePreMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (changePreMonthTv == null) {
        break missingId;
      }

      id = R.id.clock_in_rv;
      RecyclerView clockInRv = ViewBindings.findChildViewById(rootView, id);
      if (clockInRv == null) {
        break missingId;
      }

      id = R.id.event_calendar_root_layout;
      CalendarLayout eventCalendarRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventCalendarRootLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // Looked up as a plain View because only its presence is checked here. Its typed binding
      // comes from LayoutLoadingBinding.bind on the next step.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // This nested bind runs before look_all_clock_in_habit_tv and rv_title_tv are looked up.
      // Anything it throws therefore surfaces ahead of a missing later id.
      LayoutLoadingBinding binding_loadingLayout = LayoutLoadingBinding.bind(loadingLayout);

      id = R.id.look_all_clock_in_habit_tv;
      TextView lookAllClockInHabitTv = ViewBindings.findChildViewById(rootView, id);
      if (lookAllClockInHabitTv == null) {
        break missingId;
      }

      id = R.id.rv_title_tv;
      TextView rvTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rvTitleTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast requires the inflated root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown.
      return new FragmentCalendarClockInBinding((ConstraintLayout) rootView, calendarDesignV,
          calendarExpandIv, calendarParentLayout, calendarV, calendarYmdTv, changeNextMonthTv,
          changePreMonthTv, clockInRv, eventCalendarRootLayout, binding_loadingLayout,
          lookAllClockInHabitTv, rvTitleTv);
    }
    // getResourceName turns the numeric id into a readable package:type/name string, so the
    // message identifies the missing view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
