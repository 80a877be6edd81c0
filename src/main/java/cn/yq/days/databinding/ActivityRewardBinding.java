/*
 * Binds the views of the reward screen to typed fields. inflate inflates R.layout.activity_reward
 * and passes the root to bind, or a caller can bind an existing root directly. bind finds the two
 * arrow images, the custom pager, the background view and the action bar in that order. Only when
 * all five are present does it call the private constructor, whose final fields then give direct
 * access for the holder's lifetime.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.CustomViewPager;
import cn.yq.days.widget.SlowMotionView;

public final class ActivityRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actArrowLeft;

  @NonNull
  public final ImageView actArrowRight;

  @NonNull
  public final CustomViewPager actCustomViewPager;

  @NonNull
  public final SlowMotionView actRewardBgV;

  /**
   * Binding for the included action bar; unlike in the other screens, bind looks it up last.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  private ActivityRewardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actArrowLeft,
      @NonNull ImageView actArrowRight, @NonNull CustomViewPager actCustomViewPager,
      @NonNull SlowMotionView actRewardBgV, @NonNull LayoutActionBarBinding actionBar) {
    this.rootView = rootView;
    this.actArrowLeft = actArrowLeft;
    this.actArrowRight = actArrowRight;
    this.actCustomViewPager = actCustomViewPager;
    this.actRewardBgV = actRewardBgV;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the reward layout's root, which bind needs,
    // rather than parent; a true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The order of the lookups decides which id is reported. If act_arrow_right and
    // act_reward_bg_v are both missing, the block stops at act_arrow_right, and act_reward_bg_v is
    // never checked.
    missingId: {
      id = R.id.act_arrow_left;
      ImageView actArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (actArrowLeft == null) {
        break missingId;
      }

      id = R.id.act_arrow_right;
      ImageView actArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (actArrowRight == null) {
        break missingId;
      }

      id = R.id.act_custom_view_pager;
      CustomViewPager actCustomViewPager = ViewBindings.findChildViewById(rootView, id);
      if (actCustomViewPager == null) {
        break missingId;
      }

      id = R.id.act_reward_bg_v;
      SlowMotionView actRewardBgV = ViewBindings.findChildViewById(rootView, id);
      if (actRewardBgV == null) {
        break missingId;
      }

      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar is wrapped only after the four other views are found, so a missing arrow or
      // pager is reported before the action bar is touched.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      // Requires the layout root to be a RelativeLayout; a different root type throws
      // ClassCastException here.
      return new ActivityRewardBinding((RelativeLayout) rootView, actArrowLeft, actArrowRight,
          actCustomViewPager, actRewardBgV, binding_actionBar);
    }
    // The exception carries the full resource name of the first missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
