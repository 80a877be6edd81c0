/*
 * Wraps the fragment_calendar_matter layout in typed view references. The inflate overloads create
 * the tree and pass it to bind, which checks each required id in order and calls the private
 * constructor only when all of them are present. One child, loading_layout, is not kept as a plain
 * view: it goes through LayoutLoadingBinding.bind, so the field holds that nested binding. getRoot
 * returns the ConstraintLayout at the top of the tree.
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

public final class FragmentCalendarMatterBinding implements ViewBinding {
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
  public final CalendarLayout eventCalendarRootLayout;

  /**
   * Nested binding built in bind from the view under R.id.loading_layout, not that view itself.
   */
  @NonNull
  public final LayoutLoadingBinding loadingLayout;

  @NonNull
  public final TextView lookAllMatterTv;

  @NonNull
  public final RecyclerView matterRv;

  @NonNull
  public final TextView rvTitleTv;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private FragmentCalendarMatterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView calendarDesignV, @NonNull ImageView calendarExpandIv,
      @NonNull LinearLayoutCompat calendarParentLayout, @NonNull CalendarView calendarV,
      @NonNull TextView calendarYmdTv, @NonNull ImageView changeNextMonthTv,
      @NonNull ImageView changePreMonthTv, @NonNull CalendarLayout eventCalendarRootLayout,
      @NonNull LayoutLoadingBinding loadingLayout, @NonNull TextView lookAllMatterTv,
      @NonNull RecyclerView matterRv, @NonNull TextView rvTitleTv) {
    this.rootView = rootView;
    this.calendarDesignV = calendarDesignV;
    this.calendarExpandIv = calendarExpandIv;
    this.calendarParentLayout = calendarParentLayout;
    this.calendarV = calendarV;
    this.calendarYmdTv = calendarYmdTv;
    this.changeNextMonthTv = changeNextMonthTv;
    this.changePreMonthTv = changePreMonthTv;
    this.eventCalendarRootLayout = eventCalendarRootLayout;
    this.loadingLayout = loadingLayout;
    this.lookAllMatterTv = lookAllMatterTv;
    this.matterRv = matterRv;
    this.rvTitleTv = rvTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarMatterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarMatterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching, when asked for,
    // happens through addView.
    View root = inflater.inflate(R.layout.fragment_calendar_matter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarMatterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Twelve lookups in a fixed order; the first null breaks to the exception and skips all later
    // checks.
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

      id = R.id.event_calendar_root_layout;
      CalendarLayout eventCalendarRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventCalendarRootLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // Found as a plain View, because this step only checks that it exists; its own children are
      // handled by the nested bind.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a real view; an exception
      // thrown there propagates before look_all_matter_tv and the later ids are checked.
      LayoutLoadingBinding binding_loadingLayout = LayoutLoadingBinding.bind(loadingLayout);

      id = R.id.look_all_matter_tv;
      TextView lookAllMatterTv = ViewBindings.findChildViewById(rootView, id);
      if (lookAllMatterTv == null) {
        break missingId;
      }

      id = R.id.matter_rv;
      RecyclerView matterRv = ViewBindings.findChildViewById(rootView, id);
      if (matterRv == null) {
        break missingId;
      }

      id = R.id.rv_title_tv;
      TextView rvTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rvTitleTv == null) {
        break missingId;
      }

      // Argument order must follow the constructor, and the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentCalendarMatterBinding((ConstraintLayout) rootView, calendarDesignV,
          calendarExpandIv, calendarParentLayout, calendarV, calendarYmdTv, changeNextMonthTv,
          changePreMonthTv, eventCalendarRootLayout, binding_loadingLayout, lookAllMatterTv,
          matterRv, rvTitleTv);
    }
    // id holds the last id tried, for example R.id.matter_rv if every lookup before it succeeded,
    // and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
