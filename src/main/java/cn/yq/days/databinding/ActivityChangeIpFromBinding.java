/*
 * Holds typed references to the eight required views of the activity_change_ip_from layout under a
 * ConstraintLayout root. inflate loads the layout and passes its root to bind. bind looks up each
 * child by id in the order of the fields, wraps the head layout in LayoutActionBarChangeIpBinding,
 * and hands everything to the private constructor. The first id it cannot find ends the lookup
 * with a NullPointerException that names it, so a returned instance never holds a null reference.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.yq.days.R;
import cn.yq.days.widget.SlowMotionView;

public final class ActivityChangeIpFromBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activityChangeIpChoiceTipLl;

  @NonNull
  public final TextView activityChangeIpChoiceTipTv;

  @NonNull
  public final TextView activityChangeIpChoiceTv;

  /**
   * This holds the binding wrapped around the head-layout view, not the view itself, so that
   * layout's children are reached through it.
   */
  @NonNull
  public final LayoutActionBarChangeIpBinding activityChangeIpHeadLayout;

  /**
   * The left and right ImageViews are separate required lookups; a layout that lacks either one
   * fails in bind.
   */
  @NonNull
  public final ImageView activityChangeIpScrollLeftIv;

  @NonNull
  public final ImageView activityChangeIpScrollRightIv;

  /**
   * Typed as the app's own SlowMotionView, so a view of any other class under this id throws
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final SlowMotionView activityChangeIpSmv;

  /**
   * This uses the older androidx.viewpager ViewPager, not ViewPager2, so code driving it must use
   * that class's adapter API.
   */
  @NonNull
  public final ViewPager activityChangeIpVp;

  @NonNull
  public static ActivityChangeIpFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeIpFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated layout as the return value instead of parent; attaching is done
    // next and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_ip_from, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeIpFromBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each break jumps past the return to the error lines with id holding the failed lookup. For
    // example, if both activity_change_ip_smv and activity_change_ip_vp are absent, only the
    // former is reported, because the vp lookup never runs.
    missingId: {
      id = R.id.activity_change_ip_choice_tip_ll;
      LinearLayout activityChangeIpChoiceTipLl = ViewBindings.findChildViewById(rootView, id);
      if (activityChangeIpChoiceTipLl == null) {
        break missingId;
      }

      id = R.id.activity_change_ip_choice_tip_tv;
      TextView activityChangeIpChoiceTipTv = ViewBindings.findChildViewById(rootView, id);
      if (activityChangeIpChoiceTipTv == null) {
        break missingId;
      }

      id = R.id.activity_change_ip_choice_tv;
      TextView activityChangeIpChoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (activityChangeIpChoiceTv == null) {
        break missingId;
      }

      id = R.id.activity_change_ip_head_layout;
      // The head layout is fetched as a plain View because only its binding class knows its inner
      // structure.
      View activityChangeIpHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityChangeIpHeadLayout == null) {
        break missingId;
      }
      // The head-layout binding is built fourth, so an exception thrown by
      // LayoutActionBarChangeIpBinding.bind surfaces before the scroll image views, SlowMotionView
      // and ViewPager are checked.
      LayoutActionBarChangeIpBinding binding_activityChangeIpHeadLayout = LayoutActionBarChangeIpBinding.bind(activityChangeIpHeadLayout);

      id = R.id.activity_change_ip_scroll_left_iv;
      ImageView activityChangeIpScrollLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (activityChangeIpScrollLeftIv == null) {
        break missingId;
      }

      id = R.id.activity_change_ip_scroll_right_iv;
      ImageView activityChangeIpScrollRightIv = ViewBindings.findChildViewById(rootView, id);
      if (activityChangeIpScrollRightIv == null) {
        break missingId;
      }

      id = R.id.activity_change_ip_smv;
      SlowMotionView activityChangeIpSmv = ViewBindings.findChildViewById(rootView, id);
      if (activityChangeIpSmv == null) {
        break missingId;
      }

      id = R.id.activity_change_ip_vp;
      ViewPager activityChangeIpVp = ViewBindings.findChildViewById(rootView, id);
      if (activityChangeIpVp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new ActivityChangeIpFromBinding((ConstraintLayout) rootView,
          activityChangeIpChoiceTipLl, activityChangeIpChoiceTipTv, activityChangeIpChoiceTv,
          binding_activityChangeIpHeadLayout, activityChangeIpScrollLeftIv,
          activityChangeIpScrollRightIv, activityChangeIpSmv, activityChangeIpVp);
    }
    // getResourceName yields a name of the form package:id/activity_change_ip_vp when that view is
    // missing, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so bind is the only caller and has already checked that every argument is present.
   */
  private ActivityChangeIpFromBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activityChangeIpChoiceTipLl,
      @NonNull TextView activityChangeIpChoiceTipTv, @NonNull TextView activityChangeIpChoiceTv,
      @NonNull LayoutActionBarChangeIpBinding activityChangeIpHeadLayout,
      @NonNull ImageView activityChangeIpScrollLeftIv,
      @NonNull ImageView activityChangeIpScrollRightIv, @NonNull SlowMotionView activityChangeIpSmv,
      @NonNull ViewPager activityChangeIpVp) {
    this.rootView = rootView;
    this.activityChangeIpChoiceTipLl = activityChangeIpChoiceTipLl;
    this.activityChangeIpChoiceTipTv = activityChangeIpChoiceTipTv;
    this.activityChangeIpChoiceTv = activityChangeIpChoiceTv;
    this.activityChangeIpHeadLayout = activityChangeIpHeadLayout;
    this.activityChangeIpScrollLeftIv = activityChangeIpScrollLeftIv;
    this.activityChangeIpScrollRightIv = activityChangeIpScrollRightIv;
    this.activityChangeIpSmv = activityChangeIpSmv;
    this.activityChangeIpVp = activityChangeIpVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
