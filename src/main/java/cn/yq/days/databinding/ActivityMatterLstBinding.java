/*
 * Inflates or attaches the activity_matter_lst layout and exposes each of its required views as a
 * final field, including the views of a custom action bar row. Both inflate overloads delegate to
 * bind. Bind looks up every view by id in a fixed order and calls the private constructor only
 * when none is missing. Otherwise it throws a NullPointerException naming the first id it could
 * not find, so callers never receive an object holding null views.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.CustomViewPager;

import com.csdn.roundview.RoundLinearLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMatterLstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actMatterBgBottom;

  /**
   * Typed only as View, so widget-specific calls on it need a cast by the caller.
   */
  @NonNull
  public final View actMatterBgTop;

  @NonNull
  public final TabLayout actTabLayout;

  @NonNull
  public final RoundLinearLayout actTabParentLayout;

  @NonNull
  public final CustomViewPager actViewPager;

  @NonNull
  public final ImageView actionBarBackView;

  @NonNull
  public final RelativeLayout actionBarLayout;

  @NonNull
  public final ImageView actionBarRightBgIv;

  @NonNull
  public final ImageView actionBarRightSettingIv;

  /**
   * Also a plain View; bind only checks that it exists and does not check its type.
   */
  @NonNull
  public final View actionBarStatusView;

  @NonNull
  public final ImageView fgMatterLstAddIv;

  /**
   * Reached only from bind, after all eleven lookups returned non-null views.
   */
  private ActivityMatterLstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actMatterBgBottom, @NonNull View actMatterBgTop,
      @NonNull TabLayout actTabLayout, @NonNull RoundLinearLayout actTabParentLayout,
      @NonNull CustomViewPager actViewPager, @NonNull ImageView actionBarBackView,
      @NonNull RelativeLayout actionBarLayout, @NonNull ImageView actionBarRightBgIv,
      @NonNull ImageView actionBarRightSettingIv, @NonNull View actionBarStatusView,
      @NonNull ImageView fgMatterLstAddIv) {
    this.rootView = rootView;
    this.actMatterBgBottom = actMatterBgBottom;
    this.actMatterBgTop = actMatterBgTop;
    this.actTabLayout = actTabLayout;
    this.actTabParentLayout = actTabParentLayout;
    this.actViewPager = actViewPager;
    this.actionBarBackView = actionBarBackView;
    this.actionBarLayout = actionBarLayout;
    this.actionBarRightBgIv = actionBarRightBgIv;
    this.actionBarRightSettingIv = actionBarRightSettingIv;
    this.actionBarStatusView = actionBarStatusView;
    this.fgMatterLstAddIv = fgMatterLstAddIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the ConstraintLayout that bind received, not a copy or wrapper.
    return rootView;
  }

  @NonNull
  public static ActivityMatterLstBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching, so the result
    // has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatterLstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so the root is returned even when it is added to parent
    // below. That addition needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_matter_lst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatterLstBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The assignment to id comes before each lookup, so a failed check leaves id pointing at
      // exactly the view that was not found.
      id = R.id.act_matter_bg_bottom;
      ImageView actMatterBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (actMatterBgBottom == null) {
        break missingId;
      }

      id = R.id.act_matter_bg_top;
      View actMatterBgTop = ViewBindings.findChildViewById(rootView, id);
      if (actMatterBgTop == null) {
        break missingId;
      }

      id = R.id.act_tab_layout;
      // Assigned to the material TabLayout type; if the layout declares a different class under
      // this id, the assignment fails with ClassCastException rather than taking the missing-view
      // path.
      TabLayout actTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (actTabLayout == null) {
        break missingId;
      }

      id = R.id.act_tab_parent_layout;
      RoundLinearLayout actTabParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (actTabParentLayout == null) {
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

      id = R.id.action_bar_layout;
      RelativeLayout actionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = R.id.action_bar_right_bg_iv;
      ImageView actionBarRightBgIv = ViewBindings.findChildViewById(rootView, id);
      if (actionBarRightBgIv == null) {
        break missingId;
      }

      id = R.id.action_bar_right_setting_iv;
      ImageView actionBarRightSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (actionBarRightSettingIv == null) {
        break missingId;
      }

      id = R.id.action_bar_status_view;
      View actionBarStatusView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarStatusView == null) {
        break missingId;
      }

      id = R.id.fg_matter_lst_add_iv;
      ImageView fgMatterLstAddIv = ViewBindings.findChildViewById(rootView, id);
      if (fgMatterLstAddIv == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the bound view to be this layout's own root; passing
      // some other view type throws ClassCastException here.
      return new ActivityMatterLstBinding((ConstraintLayout) rootView, actMatterBgBottom,
          actMatterBgTop, actTabLayout, actTabParentLayout, actViewPager, actionBarBackView,
          actionBarLayout, actionBarRightBgIv, actionBarRightSettingIv, actionBarStatusView,
          fgMatterLstAddIv);
    }
    // Reached only through a break, when id still holds the id from the failing step, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
