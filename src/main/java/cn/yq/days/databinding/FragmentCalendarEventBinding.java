/*
 * Gives typed references to the views of the fragment_calendar_event layout, so callers can skip
 * repeated lookups by id. Both inflate overloads lead into bind. bind resolves each required child
 * of the root once, in a fixed order, and then either builds the object through the private
 * constructor or throws, naming the first id it could not find. The fields are final and set only
 * in that constructor, so a built instance refers to views of one inflated tree, and getRoot hands
 * back its top ConstraintLayout for the caller to display.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentCalendarEventBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it stays private and is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addEventIv;

  @NonNull
  public final TextView addEventTitleTv;

  @NonNull
  public final ImageView calendarDesignV;

  @NonNull
  public final ImageView calendarExpandIv;

  @NonNull
  public final LinearLayoutCompat calendarParentLayout;

  @NonNull
  public final TextView calendarYmdTv;

  @NonNull
  public final ImageView changeNextMonthTv;

  @NonNull
  public final ImageView changePreMonthTv;

  @NonNull
  public final CalendarLayout eventCalendarRootLayout;

  @NonNull
  public final CalendarView eventCalendarV;

  @NonNull
  public final RecyclerView eventRv;

  @NonNull
  public final TextView guideKnownTv;

  @NonNull
  public final TextView guideKnownTv2;

  @NonNull
  public final LinearLayoutCompat guideLayout;

  @NonNull
  public final LinearLayoutCompat guideLayout2;

  @NonNull
  public final FrameLayout guideRootLayout;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * before calling it.
   */
  private FragmentCalendarEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addEventIv, @NonNull TextView addEventTitleTv,
      @NonNull ImageView calendarDesignV, @NonNull ImageView calendarExpandIv,
      @NonNull LinearLayoutCompat calendarParentLayout, @NonNull TextView calendarYmdTv,
      @NonNull ImageView changeNextMonthTv, @NonNull ImageView changePreMonthTv,
      @NonNull CalendarLayout eventCalendarRootLayout, @NonNull CalendarView eventCalendarV,
      @NonNull RecyclerView eventRv, @NonNull TextView guideKnownTv,
      @NonNull TextView guideKnownTv2, @NonNull LinearLayoutCompat guideLayout,
      @NonNull LinearLayoutCompat guideLayout2, @NonNull FrameLayout guideRootLayout) {
    this.rootView = rootView;
    this.addEventIv = addEventIv;
    this.addEventTitleTv = addEventTitleTv;
    this.calendarDesignV = calendarDesignV;
    this.calendarExpandIv = calendarExpandIv;
    this.calendarParentLayout = calendarParentLayout;
    this.calendarYmdTv = calendarYmdTv;
    this.changeNextMonthTv = changeNextMonthTv;
    this.changePreMonthTv = changePreMonthTv;
    this.eventCalendarRootLayout = eventCalendarRootLayout;
    this.eventCalendarV = eventCalendarV;
    this.eventRv = eventRv;
    this.guideKnownTv = guideKnownTv;
    this.guideKnownTv2 = guideKnownTv2;
    this.guideLayout = guideLayout;
    this.guideLayout2 = guideLayout2;
    this.guideRootLayout = guideRootLayout;
  }

  /**
   * Fulfils ViewBinding by returning the same view bind received, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the inflater has no container to build the root's layout
   * params against until the caller adds the root somewhere.
   */
  @NonNull
  public static FragmentCalendarEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving parent to the inflater lets the root's layout attributes be resolved against that
   * container, while attaching is left to the explicit addView below; attachToParent true with a
   * null parent ends in a NullPointerException at addView.
   */
  @NonNull
  public static FragmentCalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root rather than
    // parent, which bind needs both for the lookups and for the final cast.
    View root = inflater.inflate(R.layout.fragment_calendar_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree that holds every id below and whose root is a
   * ConstraintLayout.
   */
  @NonNull
  public static FragmentCalendarEventBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Labeled block: each failed lookup breaks out to the error path after it and skips the
    // constructor, so reaching the return means all sixteen views were found.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that just
      // failed.
      id = R.id.add_event_iv;
      // The lookup searches under rootView; a view of another class under this id makes the typed
      // assignment throw ClassCastException instead of yielding null.
      ImageView addEventIv = ViewBindings.findChildViewById(rootView, id);
      if (addEventIv == null) {
        break missingId;
      }

      id = R.id.add_event_title_tv;
      TextView addEventTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (addEventTitleTv == null) {
        break missingId;
      }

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

      id = R.id.event_calendar_root_layout;
      CalendarLayout eventCalendarRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventCalendarRootLayout == null) {
        break missingId;
      }

      id = R.id.event_calendar_v;
      CalendarView eventCalendarV = ViewBindings.findChildViewById(rootView, id);
      if (eventCalendarV == null) {
        break missingId;
      }

      id = R.id.event_rv;
      RecyclerView eventRv = ViewBindings.findChildViewById(rootView, id);
      if (eventRv == null) {
        break missingId;
      }

      id = R.id.guide_known_tv;
      TextView guideKnownTv = ViewBindings.findChildViewById(rootView, id);
      if (guideKnownTv == null) {
        break missingId;
      }

      id = R.id.guide_known_tv2;
      TextView guideKnownTv2 = ViewBindings.findChildViewById(rootView, id);
      if (guideKnownTv2 == null) {
        break missingId;
      }

      id = R.id.guide_layout;
      LinearLayoutCompat guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.guide_layout2;
      LinearLayoutCompat guideLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout2 == null) {
        break missingId;
      }

      id = R.id.guide_root_layout;
      FrameLayout guideRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideRootLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; five are ImageViews and four are
      // TextViews, so a swap among them would still compile. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentCalendarEventBinding((ConstraintLayout) rootView, addEventIv,
          addEventTitleTv, calendarDesignV, calendarExpandIv, calendarParentLayout, calendarYmdTv,
          changeNextMonthTv, changePreMonthTv, eventCalendarRootLayout, eventCalendarV, eventRv,
          guideKnownTv, guideKnownTv2, guideLayout, guideLayout2, guideRootLayout);
    }
    // Example: if the first three lookups succeed and calendar_expand_iv is absent, id still
    // equals R.id.calendar_expand_iv, and getResourceName turns it into the full
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
