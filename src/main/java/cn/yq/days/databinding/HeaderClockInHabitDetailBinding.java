/*
 * Binds the header_clock_in_habit_detail layout to one object with a typed reference to each view
 * it needs, from the month arrows and calendar to the progress circle, counters and habit name.
 * Callers either call inflate, which creates the view tree and passes it to bind, or hand an
 * existing tree straight to bind. bind looks each required id up under the root in a fixed order
 * and builds the instance only when all are found. The first missing id ends the lookups and is
 * reported by resource name in a NullPointerException; the fields are final and set once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.CirclePercentView;

import com.csdn.roundview.CircleImageView;
import com.haibin.calendarview.CalendarView;

/**
 * Instances exist only through bind, since the constructor is private, so a caller reads views
 * from these fields instead of calling findViewById again.
 */
public final class HeaderClockInHabitDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the given root to ConstraintLayout, so a root of any
   * other class fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView changeMonthNextIv;

  @NonNull
  public final ImageView changeMonthPreIv;

  @NonNull
  public final LinearLayoutCompat clockInCalendarLayout;

  @NonNull
  public final CalendarView clockInCalendarV;

  @NonNull
  public final ConstraintLayout clockInDetailInfoLayout;

  @NonNull
  public final TextView clockInMissClockTv;

  @NonNull
  public final TextView clockInProTv;

  /**
   * Typed as the app's CirclePercentView; a view of another class at clock_in_pro_v fails in bind
   * with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CirclePercentView clockInProV;

  @NonNull
  public final TextView clockInRealyClockTv;

  @NonNull
  public final TextView clockInShouldClockTv;

  @NonNull
  public final TextView clockInYearMonthTv;

  @NonNull
  public final LinearLayoutCompat continueClockCard;

  @NonNull
  public final TextView continueClockDayTv;

  @NonNull
  public final TextView dividerV;

  @NonNull
  public final TextView gainedTitleBottomMarginTv;

  @NonNull
  public final TextView gainedTitleTv;

  @NonNull
  public final CircleImageView habitImgCiv;

  @NonNull
  public final TextView habitNameTv;

  @NonNull
  public final TextView returnTodayTv;

  /**
   * Stores the root and child views exactly as bind found them and does no checks of its own,
   * which is why bind rules out null for every argument first.
   */
  private HeaderClockInHabitDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView changeMonthNextIv, @NonNull ImageView changeMonthPreIv,
      @NonNull LinearLayoutCompat clockInCalendarLayout, @NonNull CalendarView clockInCalendarV,
      @NonNull ConstraintLayout clockInDetailInfoLayout, @NonNull TextView clockInMissClockTv,
      @NonNull TextView clockInProTv, @NonNull CirclePercentView clockInProV,
      @NonNull TextView clockInRealyClockTv, @NonNull TextView clockInShouldClockTv,
      @NonNull TextView clockInYearMonthTv, @NonNull LinearLayoutCompat continueClockCard,
      @NonNull TextView continueClockDayTv, @NonNull TextView dividerV,
      @NonNull TextView gainedTitleBottomMarginTv, @NonNull TextView gainedTitleTv,
      @NonNull CircleImageView habitImgCiv, @NonNull TextView habitNameTv,
      @NonNull TextView returnTodayTv) {
    this.rootView = rootView;
    this.changeMonthNextIv = changeMonthNextIv;
    this.changeMonthPreIv = changeMonthPreIv;
    this.clockInCalendarLayout = clockInCalendarLayout;
    this.clockInCalendarV = clockInCalendarV;
    this.clockInDetailInfoLayout = clockInDetailInfoLayout;
    this.clockInMissClockTv = clockInMissClockTv;
    this.clockInProTv = clockInProTv;
    this.clockInProV = clockInProV;
    this.clockInRealyClockTv = clockInRealyClockTv;
    this.clockInShouldClockTv = clockInShouldClockTv;
    this.clockInYearMonthTv = clockInYearMonthTv;
    this.continueClockCard = continueClockCard;
    this.continueClockDayTv = continueClockDayTv;
    this.dividerV = dividerV;
    this.gainedTitleBottomMarginTv = gainedTitleBottomMarginTv;
    this.gainedTitleTv = gainedTitleTv;
    this.habitImgCiv = habitImgCiv;
    this.habitNameTv = habitNameTv;
    this.returnTodayTv = returnTodayTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, narrowing the ViewBinding return
    // type so callers need no cast.
    return rootView;
  }

  @NonNull
  public static HeaderClockInHabitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is not attached;
    // the caller adds getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderClockInHabitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies layout params and the inflater
    // returns this layout's own root rather than parent; that root is what bind needs to cast.
    View root = inflater.inflate(R.layout.header_clock_in_habit_detail, parent, false);
    // Attaching is done by hand afterwards; a true attachToParent needs a non-null parent, as
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A fresh tree goes through the same lookups as any other, so a layout lacking a required view
    // fails here at inflate time.
    return bind(root);
  }

  @NonNull
  public static HeaderClockInHabitDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block lets a failed lookup jump past the constructor call with id still holding
    // that view's id. For example, if clock_in_pro_v is absent, the lookups through
    // clock_in_pro_tv succeed, id is set to clock_in_pro_v, the lookup returns null, and control
    // lands after the block with that id.
    missingId: {
      // id is set before each lookup, not after, so on failure it names the view that was not
      // found rather than the last one found.
      id = R.id.change_month_next_iv;
      ImageView changeMonthNextIv = ViewBindings.findChildViewById(rootView, id);
      if (changeMonthNextIv == null) {
        break missingId;
      }

      id = R.id.change_month_pre_iv;
      ImageView changeMonthPreIv = ViewBindings.findChildViewById(rootView, id);
      if (changeMonthPreIv == null) {
        break missingId;
      }

      id = R.id.clock_in_calendar_layout;
      LinearLayoutCompat clockInCalendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockInCalendarLayout == null) {
        break missingId;
      }

      id = R.id.clock_in_calendar_v;
      CalendarView clockInCalendarV = ViewBindings.findChildViewById(rootView, id);
      if (clockInCalendarV == null) {
        break missingId;
      }

      id = R.id.clock_in_detail_info_layout;
      ConstraintLayout clockInDetailInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockInDetailInfoLayout == null) {
        break missingId;
      }

      id = R.id.clock_in_miss_clock_tv;
      TextView clockInMissClockTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInMissClockTv == null) {
        break missingId;
      }

      id = R.id.clock_in_pro_tv;
      TextView clockInProTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInProTv == null) {
        break missingId;
      }

      id = R.id.clock_in_pro_v;
      CirclePercentView clockInProV = ViewBindings.findChildViewById(rootView, id);
      if (clockInProV == null) {
        break missingId;
      }

      id = R.id.clock_in_realy_clock_tv;
      TextView clockInRealyClockTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInRealyClockTv == null) {
        break missingId;
      }

      id = R.id.clock_in_should_clock_tv;
      TextView clockInShouldClockTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInShouldClockTv == null) {
        break missingId;
      }

      id = R.id.clock_in_year_month_tv;
      TextView clockInYearMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInYearMonthTv == null) {
        break missingId;
      }

      id = R.id.continue_clock_card;
      LinearLayoutCompat continueClockCard = ViewBindings.findChildViewById(rootView, id);
      if (continueClockCard == null) {
        break missingId;
      }

      id = R.id.continue_clock_day_tv;
      TextView continueClockDayTv = ViewBindings.findChildViewById(rootView, id);
      if (continueClockDayTv == null) {
        break missingId;
      }

      id = R.id.divider_v;
      TextView dividerV = ViewBindings.findChildViewById(rootView, id);
      if (dividerV == null) {
        break missingId;
      }

      id = R.id.gained_title_bottom_margin_tv;
      TextView gainedTitleBottomMarginTv = ViewBindings.findChildViewById(rootView, id);
      if (gainedTitleBottomMarginTv == null) {
        break missingId;
      }

      id = R.id.gained_title_tv;
      TextView gainedTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gainedTitleTv == null) {
        break missingId;
      }

      id = R.id.habit_img_civ;
      CircleImageView habitImgCiv = ViewBindings.findChildViewById(rootView, id);
      if (habitImgCiv == null) {
        break missingId;
      }

      id = R.id.habit_name_tv;
      TextView habitNameTv = ViewBindings.findChildViewById(rootView, id);
      if (habitNameTv == null) {
        break missingId;
      }

      id = R.id.return_today_tv;
      TextView returnTodayTv = ViewBindings.findChildViewById(rootView, id);
      if (returnTodayTv == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root cast comes last, so a wrong root
      // class shows up only after all child ids resolve.
      return new HeaderClockInHabitDetailBinding((ConstraintLayout) rootView, changeMonthNextIv,
          changeMonthPreIv, clockInCalendarLayout, clockInCalendarV, clockInDetailInfoLayout,
          clockInMissClockTv, clockInProTv, clockInProV, clockInRealyClockTv,
          clockInShouldClockTv, clockInYearMonthTv, continueClockCard, continueClockDayTv, dividerV,
          gainedTitleBottomMarginTv, gainedTitleTv, habitImgCiv, habitNameTv, returnTodayTv);
    }
    // Only reached by a break, so id is the first missing view's id; getResourceName turns it into
    // a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field, matching the @NonNull
    // on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
