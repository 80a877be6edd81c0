/*
 * Gives typed, non-null references to the views of the activity_clock_in_create layout so callers
 * do not look each one up by id. Both inflate overloads inflate the layout and pass its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind searches the root for every
 * required id in a fixed order and wraps the included action bar in its own nested binding. It
 * then either builds the instance from all the views found or throws for the first id it cannot
 * find. The private constructor only stores what bind hands it, and every field is final, so the
 * references never change after binding.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.ClockInCreateTimeTabV;
import cn.yq.days.widget.MenuView;

import com.csdn.roundview.CircleImageView;

public final class ActivityClockInCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not the raw included view but a nested binding built from the view found at R.id.action_bar,
   * so the action bar's own children are reached through this field.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final TextView bottomZwV;

  @NonNull
  public final ImageView clockIconEditIv;

  @NonNull
  public final RecyclerView clockInCompleteRv;

  @NonNull
  public final ClockInCreateTimeTabV clockInCompleteTimeTab;

  @NonNull
  public final TextView clockInDayOfRateTitleTv;

  @NonNull
  public final CircleImageView clockInIconIv;

  @NonNull
  public final TextView clockInLibraryTv;

  @NonNull
  public final EditText clockInNameEdi;

  @NonNull
  public final TextView clockInNameTimeTv;

  @NonNull
  public final TextView clockInNameTitleTv;

  @NonNull
  public final ToggleButton clockInSucShowDescTb;

  @NonNull
  public final TextView clockInSucShowDescTitleTv;

  @NonNull
  public final MenuView contentBottomLayerMv;

  @NonNull
  public final TextView dividerTempV1;

  @NonNull
  public final TextView dividerTempV2;

  @NonNull
  public final TextView dividerTempV3;

  @NonNull
  public final TextView dividerTempV4;

  @NonNull
  public final TextView dividerTempV5;

  @NonNull
  public final ImageView headerLayerIv;

  @NonNull
  public final TextView remindTimeIntroTv;

  @NonNull
  public final TextView remindTimeTitleTv;

  @NonNull
  public final TextView startTimeIntroTv;

  @NonNull
  public final TextView startTimeTitleTv;

  @NonNull
  public final RadioButton timeOfDayAfternoonRb;

  @NonNull
  public final RadioButton timeOfDayMorningRb;

  @NonNull
  public final RadioButton timeOfDayNightRb;

  @NonNull
  public final RadioGroup timeOfDayRg;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected every
   * null; this constructor checks nothing and just stores each reference in the matching field.
   */
  private ActivityClockInCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull TextView bottomZwV,
      @NonNull ImageView clockIconEditIv, @NonNull RecyclerView clockInCompleteRv,
      @NonNull ClockInCreateTimeTabV clockInCompleteTimeTab,
      @NonNull TextView clockInDayOfRateTitleTv, @NonNull CircleImageView clockInIconIv,
      @NonNull TextView clockInLibraryTv, @NonNull EditText clockInNameEdi,
      @NonNull TextView clockInNameTimeTv, @NonNull TextView clockInNameTitleTv,
      @NonNull ToggleButton clockInSucShowDescTb, @NonNull TextView clockInSucShowDescTitleTv,
      @NonNull MenuView contentBottomLayerMv, @NonNull TextView dividerTempV1,
      @NonNull TextView dividerTempV2, @NonNull TextView dividerTempV3,
      @NonNull TextView dividerTempV4, @NonNull TextView dividerTempV5,
      @NonNull ImageView headerLayerIv, @NonNull TextView remindTimeIntroTv,
      @NonNull TextView remindTimeTitleTv, @NonNull TextView startTimeIntroTv,
      @NonNull TextView startTimeTitleTv, @NonNull RadioButton timeOfDayAfternoonRb,
      @NonNull RadioButton timeOfDayMorningRb, @NonNull RadioButton timeOfDayNightRb,
      @NonNull RadioGroup timeOfDayRg) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomZwV = bottomZwV;
    this.clockIconEditIv = clockIconEditIv;
    this.clockInCompleteRv = clockInCompleteRv;
    this.clockInCompleteTimeTab = clockInCompleteTimeTab;
    this.clockInDayOfRateTitleTv = clockInDayOfRateTitleTv;
    this.clockInIconIv = clockInIconIv;
    this.clockInLibraryTv = clockInLibraryTv;
    this.clockInNameEdi = clockInNameEdi;
    this.clockInNameTimeTv = clockInNameTimeTv;
    this.clockInNameTitleTv = clockInNameTitleTv;
    this.clockInSucShowDescTb = clockInSucShowDescTb;
    this.clockInSucShowDescTitleTv = clockInSucShowDescTitleTv;
    this.contentBottomLayerMv = contentBottomLayerMv;
    this.dividerTempV1 = dividerTempV1;
    this.dividerTempV2 = dividerTempV2;
    this.dividerTempV3 = dividerTempV3;
    this.dividerTempV4 = dividerTempV4;
    this.dividerTempV5 = dividerTempV5;
    this.headerLayerIv = headerLayerIv;
    this.remindTimeIntroTv = remindTimeIntroTv;
    this.remindTimeTitleTv = remindTimeTitleTv;
    this.startTimeIntroTv = startTimeIntroTv;
    this.startTimeTitleTv = startTimeTitleTv;
    this.timeOfDayAfternoonRb = timeOfDayAfternoonRb;
    this.timeOfDayMorningRb = timeOfDayMorningRb;
    this.timeOfDayNightRb = timeOfDayNightRb;
    this.timeOfDayRg = timeOfDayRg;
  }

  /**
   * Returns the root passed to bind unchanged; callers attach or display this view, since the
   * binding itself is not a view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root is left detached and its XML layout
   * params have no parent to be resolved against; the caller must place getRoot() in the view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityClockInCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockInCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so it returns the layout root rather than
    // the parent; parent is still given so the root gets layout params generated from it.
    View root = inflater.inflate(R.layout.activity_clock_in_create, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true and a null parent,
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id below rootView in turn and stops at the first one not found, leaving
   * id set to it. Example: if clock_in_library_tv is absent, the lookups before it succeed, the
   * checks break out there, and the exception message names that id. None of the ids after it are
   * searched, so a layout missing several views reports only the earliest in this order.
   */
  @NonNull
  public static ActivityClockInCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block's only normal exit is the return at its end; every break skips to the
    // exception code after it.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as the action bar is found, so any failure inside
      // LayoutActionBarBinding.bind happens before the later ids here are checked.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.bottom_zw_v;
      TextView bottomZwV = ViewBindings.findChildViewById(rootView, id);
      if (bottomZwV == null) {
        break missingId;
      }

      id = R.id.clock_icon_edit_iv;
      ImageView clockIconEditIv = ViewBindings.findChildViewById(rootView, id);
      if (clockIconEditIv == null) {
        break missingId;
      }

      id = R.id.clock_in_complete_rv;
      RecyclerView clockInCompleteRv = ViewBindings.findChildViewById(rootView, id);
      if (clockInCompleteRv == null) {
        break missingId;
      }

      id = R.id.clock_in_complete_time_tab;
      // The lookup result is cast to the app's own widget type, so a view of another class under
      // this id fails here with a ClassCastException rather than being reported as missing.
      ClockInCreateTimeTabV clockInCompleteTimeTab = ViewBindings.findChildViewById(rootView, id);
      if (clockInCompleteTimeTab == null) {
        break missingId;
      }

      id = R.id.clock_in_day_of_rate_title_tv;
      TextView clockInDayOfRateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInDayOfRateTitleTv == null) {
        break missingId;
      }

      id = R.id.clock_in_icon_iv;
      CircleImageView clockInIconIv = ViewBindings.findChildViewById(rootView, id);
      if (clockInIconIv == null) {
        break missingId;
      }

      id = R.id.clock_in_library_tv;
      TextView clockInLibraryTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInLibraryTv == null) {
        break missingId;
      }

      id = R.id.clock_in_name_edi;
      EditText clockInNameEdi = ViewBindings.findChildViewById(rootView, id);
      if (clockInNameEdi == null) {
        break missingId;
      }

      id = R.id.clock_in_name_time_tv;
      TextView clockInNameTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInNameTimeTv == null) {
        break missingId;
      }

      id = R.id.clock_in_name_title_tv;
      TextView clockInNameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInNameTitleTv == null) {
        break missingId;
      }

      id = R.id.clock_in_suc_show_desc_tb;
      ToggleButton clockInSucShowDescTb = ViewBindings.findChildViewById(rootView, id);
      if (clockInSucShowDescTb == null) {
        break missingId;
      }

      id = R.id.clock_in_suc_show_desc_title_tv;
      TextView clockInSucShowDescTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInSucShowDescTitleTv == null) {
        break missingId;
      }

      id = R.id.content_bottom_layer_mv;
      MenuView contentBottomLayerMv = ViewBindings.findChildViewById(rootView, id);
      if (contentBottomLayerMv == null) {
        break missingId;
      }

      id = R.id.divider_temp_v_1;
      TextView dividerTempV1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerTempV1 == null) {
        break missingId;
      }

      id = R.id.divider_temp_v_2;
      TextView dividerTempV2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerTempV2 == null) {
        break missingId;
      }

      id = R.id.divider_temp_v_3;
      TextView dividerTempV3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerTempV3 == null) {
        break missingId;
      }

      id = R.id.divider_temp_v_4;
      TextView dividerTempV4 = ViewBindings.findChildViewById(rootView, id);
      if (dividerTempV4 == null) {
        break missingId;
      }

      id = R.id.divider_temp_v_5;
      TextView dividerTempV5 = ViewBindings.findChildViewById(rootView, id);
      if (dividerTempV5 == null) {
        break missingId;
      }

      id = R.id.header_layer_iv;
      ImageView headerLayerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerLayerIv == null) {
        break missingId;
      }

      id = R.id.remind_time_intro_tv;
      TextView remindTimeIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (remindTimeIntroTv == null) {
        break missingId;
      }

      id = R.id.remind_time_title_tv;
      TextView remindTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (remindTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.start_time_intro_tv;
      TextView startTimeIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeIntroTv == null) {
        break missingId;
      }

      id = R.id.start_time_title_tv;
      TextView startTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTitleTv == null) {
        break missingId;
      }

      // The three buttons and their group are each found from rootView directly, so they only need
      // to exist somewhere below the root, not in a particular parent.
      id = R.id.time_of_day_afternoon_rb;
      RadioButton timeOfDayAfternoonRb = ViewBindings.findChildViewById(rootView, id);
      if (timeOfDayAfternoonRb == null) {
        break missingId;
      }

      id = R.id.time_of_day_morning_rb;
      RadioButton timeOfDayMorningRb = ViewBindings.findChildViewById(rootView, id);
      if (timeOfDayMorningRb == null) {
        break missingId;
      }

      id = R.id.time_of_day_night_rb;
      RadioButton timeOfDayNightRb = ViewBindings.findChildViewById(rootView, id);
      if (timeOfDayNightRb == null) {
        break missingId;
      }

      id = R.id.time_of_day_rg;
      RadioGroup timeOfDayRg = ViewBindings.findChildViewById(rootView, id);
      if (timeOfDayRg == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; a root of another type passes
      // every lookup and then fails here with a ClassCastException.
      return new ActivityClockInCreateBinding((ConstraintLayout) rootView, binding_actionBar,
          bottomZwV, clockIconEditIv, clockInCompleteRv, clockInCompleteTimeTab,
          clockInDayOfRateTitleTv, clockInIconIv, clockInLibraryTv, clockInNameEdi,
          clockInNameTimeTv, clockInNameTitleTv, clockInSucShowDescTb, clockInSucShowDescTitleTv,
          contentBottomLayerMv, dividerTempV1, dividerTempV2, dividerTempV3, dividerTempV4,
          dividerTempV5, headerLayerIv, remindTimeIntroTv, remindTimeTitleTv, startTimeIntroTv,
          startTimeTitleTv, timeOfDayAfternoonRb, timeOfDayMorningRb, timeOfDayNightRb, timeOfDayRg);
    }
    // Reached only through a break, so id holds the first id not found; getResourceName turns it
    // into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
