/*
 * Gives typed, final references to the views of the act_ugc_my_follow layout, whose root is a
 * ConstraintLayout, so callers can reach them without their own id lookups. A caller gets an
 * instance from an inflate method, which builds the view tree and passes its root to bind, or
 * calls bind directly on a view that already holds this layout. bind finds fourteen child views by
 * id in a fixed order and passes them, with the root, to the private constructor. If any of them
 * is absent, bind throws instead of returning a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.CustomTabLayout;
import cn.yq.days.widget.CustomViewPager;

import com.csdn.roundview.CircleImageView;
import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundTextView;

public final class ActUgcMyFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTabLayout actTabLayout;

  @NonNull
  public final View actTabLayoutSepLine;

  @NonNull
  public final RoundTextView actUgcMyFollowProductCountTv;

  @NonNull
  public final ImageView actUgcMyFollowRootBgIv;

  @NonNull
  public final RelativeLayout actUgcMyFollowTopLayout;

  @NonNull
  public final TextView actUgcMyFollowUsrDescTv;

  @NonNull
  public final CircleImageView actUgcMyFollowUsrIv;

  @NonNull
  public final TextView actUgcMyFollowUsrTv;

  @NonNull
  public final RoundTextView actUgcMyFollowZanCountTv;

  @NonNull
  public final CustomViewPager actViewPager;

  @NonNull
  public final ImageView actionBarBackView;

  @NonNull
  public final ImageView actionBarRightIv;

  @NonNull
  public final View actionBarStatusView;

  @NonNull
  public final RoundLinearLayout actionBarTouGaoLayout;

  private ActUgcMyFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTabLayout actTabLayout, @NonNull View actTabLayoutSepLine,
      @NonNull RoundTextView actUgcMyFollowProductCountTv,
      @NonNull ImageView actUgcMyFollowRootBgIv,
      @NonNull RelativeLayout actUgcMyFollowTopLayout, @NonNull TextView actUgcMyFollowUsrDescTv,
      @NonNull CircleImageView actUgcMyFollowUsrIv, @NonNull TextView actUgcMyFollowUsrTv,
      @NonNull RoundTextView actUgcMyFollowZanCountTv, @NonNull CustomViewPager actViewPager,
      @NonNull ImageView actionBarBackView, @NonNull ImageView actionBarRightIv,
      @NonNull View actionBarStatusView, @NonNull RoundLinearLayout actionBarTouGaoLayout) {
    this.rootView = rootView;
    this.actTabLayout = actTabLayout;
    this.actTabLayoutSepLine = actTabLayoutSepLine;
    this.actUgcMyFollowProductCountTv = actUgcMyFollowProductCountTv;
    this.actUgcMyFollowRootBgIv = actUgcMyFollowRootBgIv;
    this.actUgcMyFollowTopLayout = actUgcMyFollowTopLayout;
    this.actUgcMyFollowUsrDescTv = actUgcMyFollowUsrDescTv;
    this.actUgcMyFollowUsrIv = actUgcMyFollowUsrIv;
    this.actUgcMyFollowUsrTv = actUgcMyFollowUsrTv;
    this.actUgcMyFollowZanCountTv = actUgcMyFollowZanCountTv;
    this.actViewPager = actViewPager;
    this.actionBarBackView = actionBarBackView;
    this.actionBarRightIv = actionBarRightIv;
    this.actionBarStatusView = actionBarStatusView;
    this.actionBarTouGaoLayout = actionBarTouGaoLayout;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout because bind cast it
   * to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout params declared on the root in the
   * XML are not applied until a caller adds the view to a parent.
   */
  @NonNull
  public static ActUgcMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUgcMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards, so the inflater returns the
    // layout's own root rather than the parent, and that root is what bind needs; a non-null
    // parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.act_ugc_my_follow, parent, false);
    // When attachToParent is true, parent must be non-null despite its annotation, or addView is
    // called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: a missing id throws a NullPointerException, and a
   * root that is not a ConstraintLayout throws a ClassCastException at the final cast.
   */
  @NonNull
  public static ActUgcMyFollowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.act_tab_layout;
      // The generic return type is fixed by the assignment, so a view with this id but of another
      // class fails with a ClassCastException here rather than yielding null.
      CustomTabLayout actTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (actTabLayout == null) {
        break missingId;
      }

      id = R.id.act_tab_layout_sep_line;
      View actTabLayoutSepLine = ViewBindings.findChildViewById(rootView, id);
      if (actTabLayoutSepLine == null) {
        break missingId;
      }

      id = R.id.act_ugc_my_follow_product_count_tv;
      RoundTextView actUgcMyFollowProductCountTv = ViewBindings.findChildViewById(rootView, id);
      if (actUgcMyFollowProductCountTv == null) {
        break missingId;
      }

      id = R.id.act_ugc_my_follow_root_bg_iv;
      ImageView actUgcMyFollowRootBgIv = ViewBindings.findChildViewById(rootView, id);
      if (actUgcMyFollowRootBgIv == null) {
        break missingId;
      }

      id = R.id.act_ugc_my_follow_top_layout;
      RelativeLayout actUgcMyFollowTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (actUgcMyFollowTopLayout == null) {
        break missingId;
      }

      id = R.id.act_ugc_my_follow_usr_desc_tv;
      TextView actUgcMyFollowUsrDescTv = ViewBindings.findChildViewById(rootView, id);
      if (actUgcMyFollowUsrDescTv == null) {
        break missingId;
      }

      id = R.id.act_ugc_my_follow_usr_iv;
      CircleImageView actUgcMyFollowUsrIv = ViewBindings.findChildViewById(rootView, id);
      if (actUgcMyFollowUsrIv == null) {
        break missingId;
      }

      id = R.id.act_ugc_my_follow_usr_tv;
      TextView actUgcMyFollowUsrTv = ViewBindings.findChildViewById(rootView, id);
      if (actUgcMyFollowUsrTv == null) {
        break missingId;
      }

      id = R.id.act_ugc_my_follow_zan_count_tv;
      RoundTextView actUgcMyFollowZanCountTv = ViewBindings.findChildViewById(rootView, id);
      if (actUgcMyFollowZanCountTv == null) {
        break missingId;
      }

      id = R.id.act_view_pager;
      CustomViewPager actViewPager = ViewBindings.findChildViewById(rootView, id);
      if (actViewPager == null) {
        break missingId;
      }

      id = R.id.action_bar_back_view;
      ImageView actionBarBackView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBackView == null) {
        break missingId;
      }

      id = R.id.action_bar_right_iv;
      ImageView actionBarRightIv = ViewBindings.findChildViewById(rootView, id);
      if (actionBarRightIv == null) {
        break missingId;
      }

      id = R.id.action_bar_status_view;
      View actionBarStatusView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarStatusView == null) {
        break missingId;
      }

      id = R.id.action_bar_tou_gao_layout;
      RoundLinearLayout actionBarTouGaoLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTouGaoLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; the id variable is then unused.
      return new ActUgcMyFollowBinding((ConstraintLayout) rootView, actTabLayout, actTabLayoutSepLine,
          actUgcMyFollowProductCountTv, actUgcMyFollowRootBgIv, actUgcMyFollowTopLayout,
          actUgcMyFollowUsrDescTv, actUgcMyFollowUsrIv, actUgcMyFollowUsrTv,
          actUgcMyFollowZanCountTv, actViewPager, actionBarBackView, actionBarRightIv,
          actionBarStatusView, actionBarTouGaoLayout);
    }
    // Turns the numeric id left by the failed step into its resource name, in the form
    // package:id/act_view_pager, so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never holds a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
