/*
 * Gives typed, non-null access to the views of the fragment_share_by_habit_detail layout: the
 * RelativeLayout root and 21 descendants found by id. Either inflate overload inflates the layout
 * and hands it to bind, or a caller passes an already inflated view to bind directly. bind
 * resolves every id under the root in a fixed order and only then calls the private constructor,
 * which stores the results in final fields. A single unresolved id aborts bind with a
 * NullPointerException naming that id, so any instance that exists holds all its views. getRoot
 * returns the same view bind received, typed as a RelativeLayout.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.CirclePercentView;
import cn.yq.days.widget.ClockDetailShareCalendarV;

import com.csdn.roundview.CircleImageView;
import com.csdn.roundview.RoundLinearLayout;

/**
 * A view binding for the fragment_share_by_habit_detail layout resource file.
 */
public final class FragmentShareByHabitDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as the layout's outer RelativeLayout; it is what getRoot returns
   * and is not one of the id lookups.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CirclePercentView clockCpv;

  @NonNull
  public final TextView clockInMissClockTv;

  @NonNull
  public final TextView clockInRatioTv;

  @NonNull
  public final TextView clockInRealyClockTv;

  @NonNull
  public final TextView clockInShouldClockTv;

  @NonNull
  public final TextView continueDayCountTv;

  @NonNull
  public final RoundLinearLayout dialogIpContentLayout;

  @NonNull
  public final TextView fgShareByCancel;

  @NonNull
  public final LinearLayout fgShareByQq;

  @NonNull
  public final LinearLayout fgShareByQzone;

  @NonNull
  public final LinearLayout fgShareBySinaWb;

  @NonNull
  public final LinearLayout fgShareByWx;

  @NonNull
  public final LinearLayout fgShareByWxTimeline;

  @NonNull
  public final CircleImageView habitIconCiv;

  @NonNull
  public final TextView habitNameTv;

  @NonNull
  public final RoundLinearLayout leftLayout;

  @NonNull
  public final TextView monthNumberEnTv;

  @NonNull
  public final TextView monthNumberTv;

  /**
   * A descendant whose id is relativeLayout, found by lookup like the other child fields; it is a
   * separate view from rootView, since the lookup searches below the root.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ClockDetailShareCalendarV shareCalendarV;

  @NonNull
  public final TextView yearNumberTv;

  /**
   * Private so that bind is the only way to create an instance; it just stores references, and
   * bind has already checked that none of them is null by the time it runs.
   */
  private FragmentShareByHabitDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CirclePercentView clockCpv, @NonNull TextView clockInMissClockTv,
      @NonNull TextView clockInRatioTv, @NonNull TextView clockInRealyClockTv,
      @NonNull TextView clockInShouldClockTv, @NonNull TextView continueDayCountTv,
      @NonNull RoundLinearLayout dialogIpContentLayout, @NonNull TextView fgShareByCancel,
      @NonNull LinearLayout fgShareByQq, @NonNull LinearLayout fgShareByQzone,
      @NonNull LinearLayout fgShareBySinaWb, @NonNull LinearLayout fgShareByWx,
      @NonNull LinearLayout fgShareByWxTimeline, @NonNull CircleImageView habitIconCiv,
      @NonNull TextView habitNameTv, @NonNull RoundLinearLayout leftLayout,
      @NonNull TextView monthNumberEnTv, @NonNull TextView monthNumberTv,
      @NonNull RelativeLayout relativeLayout, @NonNull ClockDetailShareCalendarV shareCalendarV,
      @NonNull TextView yearNumberTv) {
    this.rootView = rootView;
    this.clockCpv = clockCpv;
    this.clockInMissClockTv = clockInMissClockTv;
    this.clockInRatioTv = clockInRatioTv;
    this.clockInRealyClockTv = clockInRealyClockTv;
    this.clockInShouldClockTv = clockInShouldClockTv;
    this.continueDayCountTv = continueDayCountTv;
    this.dialogIpContentLayout = dialogIpContentLayout;
    this.fgShareByCancel = fgShareByCancel;
    this.fgShareByQq = fgShareByQq;
    this.fgShareByQzone = fgShareByQzone;
    this.fgShareBySinaWb = fgShareBySinaWb;
    this.fgShareByWx = fgShareByWx;
    this.fgShareByWxTimeline = fgShareByWxTimeline;
    this.habitIconCiv = habitIconCiv;
    this.habitNameTv = habitNameTv;
    this.leftLayout = leftLayout;
    this.monthNumberEnTv = monthNumberEnTv;
    this.monthNumberTv = monthNumberTv;
    this.relativeLayout = relativeLayout;
    this.shareCalendarV = shareCalendarV;
    this.yearNumberTv = yearNumberTv;
  }

  /**
   * Returns the root stored at construction, the same object given to bind or produced by inflate;
   * no lookup happens here.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * unattached; shorthand for the three-argument overload with null and false.
   */
  @NonNull
  public static FragmentShareByHabitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareByHabitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself while still letting a
    // non-null parent supply layout params for the root; attaching, if asked for, happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_share_by_habit_detail, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly; with false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of an inflated fragment_share_by_habit_detail view and wraps them
   * in a binding. The view must be a RelativeLayout, since it is cast to one at the end, and all
   * 21 ids must be present below it; otherwise the first missing one, in the order checked here,
   * is reported.
   */
  @NonNull
  public static FragmentShareByHabitDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Leaving this labeled block by break means a lookup failed; the successful path returns from
    // inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.clock_cpv;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id and returns
      // null when none matches, which is why each result is checked before the next lookup.
      CirclePercentView clockCpv = ViewBindings.findChildViewById(rootView, id);
      if (clockCpv == null) {
        break missingId;
      }

      id = R.id.clock_in_miss_clock_tv;
      TextView clockInMissClockTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInMissClockTv == null) {
        break missingId;
      }

      id = R.id.clock_in_ratio_tv;
      TextView clockInRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInRatioTv == null) {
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

      id = R.id.continue_day_count_tv;
      TextView continueDayCountTv = ViewBindings.findChildViewById(rootView, id);
      if (continueDayCountTv == null) {
        break missingId;
      }

      id = R.id.dialog_ip_content_layout;
      RoundLinearLayout dialogIpContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpContentLayout == null) {
        break missingId;
      }

      id = R.id.fg_share_by_cancel;
      TextView fgShareByCancel = ViewBindings.findChildViewById(rootView, id);
      if (fgShareByCancel == null) {
        break missingId;
      }

      id = R.id.fg_share_by_qq;
      LinearLayout fgShareByQq = ViewBindings.findChildViewById(rootView, id);
      if (fgShareByQq == null) {
        break missingId;
      }

      id = R.id.fg_share_by_qzone;
      LinearLayout fgShareByQzone = ViewBindings.findChildViewById(rootView, id);
      if (fgShareByQzone == null) {
        break missingId;
      }

      id = R.id.fg_share_by_sina_wb;
      LinearLayout fgShareBySinaWb = ViewBindings.findChildViewById(rootView, id);
      if (fgShareBySinaWb == null) {
        break missingId;
      }

      id = R.id.fg_share_by_wx;
      LinearLayout fgShareByWx = ViewBindings.findChildViewById(rootView, id);
      if (fgShareByWx == null) {
        break missingId;
      }

      id = R.id.fg_share_by_wx_timeline;
      LinearLayout fgShareByWxTimeline = ViewBindings.findChildViewById(rootView, id);
      if (fgShareByWxTimeline == null) {
        break missingId;
      }

      id = R.id.habit_icon_civ;
      CircleImageView habitIconCiv = ViewBindings.findChildViewById(rootView, id);
      if (habitIconCiv == null) {
        break missingId;
      }

      id = R.id.habit_name_tv;
      TextView habitNameTv = ViewBindings.findChildViewById(rootView, id);
      if (habitNameTv == null) {
        break missingId;
      }

      id = R.id.left_layout;
      RoundLinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.month_number_en_tv;
      TextView monthNumberEnTv = ViewBindings.findChildViewById(rootView, id);
      if (monthNumberEnTv == null) {
        break missingId;
      }

      id = R.id.month_number_tv;
      TextView monthNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (monthNumberTv == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.share_calendar_v;
      ClockDetailShareCalendarV shareCalendarV = ViewBindings.findChildViewById(rootView, id);
      if (shareCalendarV == null) {
        break missingId;
      }

      id = R.id.year_number_tv;
      TextView yearNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (yearNumberTv == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; the cast still throws ClassCastException if the view
      // given to bind was not a RelativeLayout.
      return new FragmentShareByHabitDetailBinding((RelativeLayout) rootView, clockCpv,
          clockInMissClockTv, clockInRatioTv, clockInRealyClockTv, clockInShouldClockTv,
          continueDayCountTv, dialogIpContentLayout, fgShareByCancel, fgShareByQq, fgShareByQzone,
          fgShareBySinaWb, fgShareByWx, fgShareByWxTimeline, habitIconCiv, habitNameTv, leftLayout,
          monthNumberEnTv, monthNumberTv, relativeLayout, shareCalendarV, yearNumberTv);
    }
    // Reached only after a break, with id still set to the lookup that failed. For example, if
    // clock_cpv and clock_in_miss_clock_tv resolve but clock_in_ratio_tv does not, id is
    // R.id.clock_in_ratio_tv and getResourceName yields a name of the form
    // package:id/clock_in_ratio_tv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
