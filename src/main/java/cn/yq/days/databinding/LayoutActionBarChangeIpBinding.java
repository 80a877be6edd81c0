/*
 * Builds a typed handle on an action-bar layout whose root is a RelativeLayout. The inflate
 * methods create the tree from R.layout.layout_action_bar_change_ip and pass the root to bind.
 * bind requires eight children: a divider container with left and right text, the back icon, the
 * status-bar view, a MarqueeView, and a reward icon inside a RoundLinearLayout. It passes them
 * with the root to the private constructor, and callers use the public fields and getRoot. Unlike
 * the other bars in this package, no field repeats the root, and any missing id makes bind throw.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.marquee2.MarqueeView;

import com.csdn.roundview.RoundLinearLayout;

public final class LayoutActionBarChangeIpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dividerLayout;

  @NonNull
  public final TextView dividerLeft;

  @NonNull
  public final TextView dividerRight;

  @NonNull
  public final ImageView layoutActionBarBackIv;

  @NonNull
  public final View layoutActionBarStatusBarView;

  /**
   * The required view is the project's own MarqueeView type, taken from the layout as-is, and bind
   * checks only that it is non-null.
   */
  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final ImageView rewardIv;

  /**
   * The reward container is the last lookup, so it is named in the error only when all seven
   * earlier children exist.
   */
  @NonNull
  public final RoundLinearLayout rewardLayout;

  /**
   * The constructor is private; bind is the only caller and supplies eight non-null children.
   */
  private LayoutActionBarChangeIpBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dividerLayout, @NonNull TextView dividerLeft,
      @NonNull TextView dividerRight, @NonNull ImageView layoutActionBarBackIv,
      @NonNull View layoutActionBarStatusBarView, @NonNull MarqueeView marqueeView,
      @NonNull ImageView rewardIv, @NonNull RoundLinearLayout rewardLayout) {
    this.rootView = rootView;
    this.dividerLayout = dividerLayout;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.layoutActionBarBackIv = layoutActionBarBackIv;
    this.layoutActionBarStatusBarView = layoutActionBarStatusBarView;
    this.marqueeView = marqueeView;
    this.rewardIv = rewardIv;
    this.rewardLayout = rewardLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarChangeIpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation applies no parent layout params and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarChangeIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is done here instead. If
    // attachToParent is true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_action_bar_change_ip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarChangeIpBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups go in a fixed order and the first absent child ends the search, so later missing
    // children go unreported.
    missingId: {
      id = R.id.divider_layout;
      RelativeLayout dividerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividerLayout == null) {
        break missingId;
      }

      id = R.id.divider_left;
      TextView dividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.divider_right;
      TextView dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_back_iv;
      ImageView layoutActionBarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarBackIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_status_bar_view;
      View layoutActionBarStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarStatusBarView == null) {
        break missingId;
      }

      id = R.id.marquee_view;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.reward_iv;
      ImageView rewardIv = ViewBindings.findChildViewById(rootView, id);
      if (rewardIv == null) {
        break missingId;
      }

      id = R.id.reward_layout;
      RoundLinearLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eight lookups succeed, so a missing
      // child is reported before a wrong root type would raise ClassCastException.
      return new LayoutActionBarChangeIpBinding((RelativeLayout) rootView, dividerLayout,
          dividerLeft, dividerRight, layoutActionBarBackIv, layoutActionBarStatusBarView,
          marqueeView, rewardIv, rewardLayout);
    }
    // Example: if the marquee view is absent, id is R.id.marquee_view and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
