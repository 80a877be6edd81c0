/*
 * Binds the event calendar screen's layout to typed, final fields so callers can reach its views
 * without repeated id lookups. Both inflate overloads build the tree from
 * R.layout.activity_event_calendar and pass it to bind. bind looks up each required child in a
 * fixed order and wraps the included action bar in its own binding. Only after every lookup
 * succeeds does it call the private constructor, so an instance always holds the root plus all
 * eleven children.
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
import cn.yq.days.widget.EventBackgroundView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public final class ActivityEventCalendarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included action bar layout rather than a raw view, so that layout's
   * children are reached through this object's own fields.
   */
  @NonNull
  public final LayoutActionBarCalendarBinding actionBar;

  @NonNull
  public final ImageView addEventIv;

  @NonNull
  public final TextView addEventTitleTv;

  @NonNull
  public final EventBackgroundView bgEbv;

  @NonNull
  public final ImageView calendarDesignV;

  @NonNull
  public final ImageView calendarExpandIv;

  @NonNull
  public final CalendarLayout eventCalendarRootLayout;

  @NonNull
  public final CalendarView eventCalendarV;

  @NonNull
  public final RecyclerView eventRv;

  @NonNull
  public final TextView guideKnownTv;

  @NonNull
  public final LinearLayoutCompat guideLayout;

  /**
   * Private, so instances come only from bind once every lookup has succeeded; the arguments are
   * stored as given and never reassigned.
   */
  private ActivityEventCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarCalendarBinding actionBar, @NonNull ImageView addEventIv,
      @NonNull TextView addEventTitleTv, @NonNull EventBackgroundView bgEbv,
      @NonNull ImageView calendarDesignV, @NonNull ImageView calendarExpandIv,
      @NonNull CalendarLayout eventCalendarRootLayout, @NonNull CalendarView eventCalendarV,
      @NonNull RecyclerView eventRv, @NonNull TextView guideKnownTv,
      @NonNull LinearLayoutCompat guideLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.addEventIv = addEventIv;
    this.addEventTitleTv = addEventTitleTv;
    this.bgEbv = bgEbv;
    this.calendarDesignV = calendarDesignV;
    this.calendarExpandIv = calendarExpandIv;
    this.eventCalendarRootLayout = eventCalendarRootLayout;
    this.eventCalendarV = eventCalendarV;
    this.eventRv = eventRv;
    this.guideKnownTv = guideKnownTv;
    this.guideLayout = guideLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and no attaching, so the root gets
   * no layout parameters from a container.
   */
  @NonNull
  public static ActivityEventCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so the root's layout parameters are built for that
   * container, while attaching is done separately by addView; when attachToParent is true, parent
   * must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityEventCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_event_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root, or the cast in the final return throws
   * ClassCastException. Lookups stop at the first absent id, so if both event_rv and guide_layout
   * were missing, only event_rv would be reported.
   */
  @NonNull
  public static ActivityEventCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every break leaves this block and falls through to the throw below; the return at the end of
    // the block is the only other way out.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Bound right away, before the later lookups, so anything thrown by that bind ends this
      // method before the remaining ids are checked.
      LayoutActionBarCalendarBinding binding_actionBar = LayoutActionBarCalendarBinding.bind(actionBar);

      id = R.id.add_event_iv;
      ImageView addEventIv = ViewBindings.findChildViewById(rootView, id);
      if (addEventIv == null) {
        break missingId;
      }

      id = R.id.add_event_title_tv;
      TextView addEventTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (addEventTitleTv == null) {
        break missingId;
      }

      id = R.id.bg_ebv;
      EventBackgroundView bgEbv = ViewBindings.findChildViewById(rootView, id);
      if (bgEbv == null) {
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

      id = R.id.guide_layout;
      LinearLayoutCompat guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      return new ActivityEventCalendarBinding((ConstraintLayout) rootView, binding_actionBar,
          addEventIv, addEventTitleTv, bgEbv, calendarDesignV, calendarExpandIv,
          eventCalendarRootLayout, eventCalendarV, eventRv, guideKnownTv, guideLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
