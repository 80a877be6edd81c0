/*
 * Gives typed references to the views of the activity_clock_in_home_page layout: an action bar,
 * two image views, a ViewPager2 and a bottom image. inflate passes the inflated root to bind. bind
 * finds each required view in a fixed order, wraps the action bar in a nested
 * LayoutActionBarClockInBinding, and throws for the first id it cannot find; the private
 * constructor stores the results in final fields.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.yq.days.R;

public final class ActivityClockInHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nested binding here is LayoutActionBarClockInBinding rather than LayoutActionBarBinding,
   * so the action bar's children are reached through that type's fields.
   */
  @NonNull
  public final LayoutActionBarClockInBinding actionBar;

  @NonNull
  public final ImageView addClockInIv;

  /**
   * Required just like addClockInIv: bind throws if either id is absent, so both must exist in the
   * layout.
   */
  @NonNull
  public final ImageView addClockInIvVip;

  @NonNull
  public final ViewPager2 clockInVp2;

  @NonNull
  public final ImageView fgMatterBottomView;

  private ActivityClockInHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarClockInBinding actionBar, @NonNull ImageView addClockInIv,
      @NonNull ImageView addClockInIvVip, @NonNull ViewPager2 clockInVp2,
      @NonNull ImageView fgMatterBottomView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.addClockInIv = addClockInIv;
    this.addClockInIvVip = addClockInIvVip;
    this.clockInVp2 = clockInVp2;
    this.fgMatterBottomView = fgMatterBottomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockInHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockInHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the layout root comes back; attaching is done by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_clock_in_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockInHomePageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Bound right after the action bar is found, so a failure inside the nested bind comes
      // before the remaining ids are checked.
      LayoutActionBarClockInBinding binding_actionBar = LayoutActionBarClockInBinding.bind(actionBar);

      id = R.id.add_clock_in_iv;
      ImageView addClockInIv = ViewBindings.findChildViewById(rootView, id);
      if (addClockInIv == null) {
        break missingId;
      }

      id = R.id.add_clock_in_iv_vip;
      ImageView addClockInIvVip = ViewBindings.findChildViewById(rootView, id);
      if (addClockInIvVip == null) {
        break missingId;
      }

      id = R.id.clock_in_vp2;
      ViewPager2 clockInVp2 = ViewBindings.findChildViewById(rootView, id);
      if (clockInVp2 == null) {
        break missingId;
      }

      id = R.id.fg_matter_bottom_view;
      ImageView fgMatterBottomView = ViewBindings.findChildViewById(rootView, id);
      if (fgMatterBottomView == null) {
        break missingId;
      }

      return new ActivityClockInHomePageBinding((ConstraintLayout) rootView, binding_actionBar,
          addClockInIv, addClockInIvVip, clockInVp2, fgMatterBottomView);
    }
    // Reached only after a break, so the message names the first id in lookup order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
