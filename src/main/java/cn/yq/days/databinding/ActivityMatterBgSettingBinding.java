/*
 * Inflates or attaches the activity_matter_bg_setting layout and keeps a typed reference to each
 * of its required views as a final field. The two included sub-layouts are held as their own
 * binding objects. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor. So an instance exists only after every required view has been found. A missing view
 * makes bind throw a NullPointerException naming that view's resource id, so no partly filled
 * object is ever returned.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.CustomTabLayout;
import cn.yq.days.widget.CustomViewPager;

import com.csdn.roundview.RoundRelativeLayout;

public final class ActivityMatterBgSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the included action bar as its own binding, so its inner views are reached through this
   * object rather than as fields of this class.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final RoundRelativeLayout actCustomMiddleLayout;

  @NonNull
  public final RoundRelativeLayout actCustomTipsIv;

  /**
   * The included empty-view layout, wrapped the same way as actionBar.
   */
  @NonNull
  public final ItemEmptyViewBinding actEmptyViewInclude;

  @NonNull
  public final LinearLayout actEmptyViewLayout;

  @NonNull
  public final ImageView actMatterBg2Iv;

  @NonNull
  public final ImageView actMatterFg1Iv;

  @NonNull
  public final ImageView actSplashIv;

  @NonNull
  public final CustomTabLayout actTabLayout;

  @NonNull
  public final CustomViewPager actViewPager;

  private ActivityMatterBgSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutActionBarBinding actionBar,
      @NonNull RoundRelativeLayout actCustomMiddleLayout,
      @NonNull RoundRelativeLayout actCustomTipsIv, @NonNull ItemEmptyViewBinding actEmptyViewInclude,
      @NonNull LinearLayout actEmptyViewLayout, @NonNull ImageView actMatterBg2Iv,
      @NonNull ImageView actMatterFg1Iv, @NonNull ImageView actSplashIv,
      @NonNull CustomTabLayout actTabLayout, @NonNull CustomViewPager actViewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actCustomMiddleLayout = actCustomMiddleLayout;
    this.actCustomTipsIv = actCustomTipsIv;
    this.actEmptyViewInclude = actEmptyViewInclude;
    this.actEmptyViewLayout = actEmptyViewLayout;
    this.actMatterBg2Iv = actMatterBg2Iv;
    this.actMatterFg1Iv = actMatterFg1Iv;
    this.actSplashIv = actSplashIv;
    this.actTabLayout = actTabLayout;
    this.actViewPager = actViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that was passed to bind, typed as the layout's outer
    // RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityMatterBgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must place
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatterBgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that match it, and attaching is
    // done by hand below. Calling this with attachToParent true and a null parent therefore fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_matter_bg_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatterBgSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views are checked in this fixed order, so the error names the earliest missing one. For
      // example, with act_custom_middle_layout present and act_custom_tips_iv absent, the block
      // breaks with id still holding act_custom_tips_iv.
      id = R.id.act_custom_middle_layout;
      RoundRelativeLayout actCustomMiddleLayout = ViewBindings.findChildViewById(rootView, id);
      if (actCustomMiddleLayout == null) {
        break missingId;
      }

      id = R.id.act_custom_tips_iv;
      RoundRelativeLayout actCustomTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (actCustomTipsIv == null) {
        break missingId;
      }

      id = R.id.act_empty_view_include;
      // Found as a plain View because it is an included layout; ItemEmptyViewBinding.bind then
      // wraps it before the next lookup.
      View actEmptyViewInclude = ViewBindings.findChildViewById(rootView, id);
      if (actEmptyViewInclude == null) {
        break missingId;
      }
      ItemEmptyViewBinding binding_actEmptyViewInclude = ItemEmptyViewBinding.bind(actEmptyViewInclude);

      id = R.id.act_empty_view_layout;
      LinearLayout actEmptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (actEmptyViewLayout == null) {
        break missingId;
      }

      id = R.id.act_matter_bg_2_iv;
      ImageView actMatterBg2Iv = ViewBindings.findChildViewById(rootView, id);
      if (actMatterBg2Iv == null) {
        break missingId;
      }

      id = R.id.act_matter_fg_1_iv;
      ImageView actMatterFg1Iv = ViewBindings.findChildViewById(rootView, id);
      if (actMatterFg1Iv == null) {
        break missingId;
      }

      id = R.id.act_splash_iv;
      ImageView actSplashIv = ViewBindings.findChildViewById(rootView, id);
      if (actSplashIv == null) {
        break missingId;
      }

      id = R.id.act_tab_layout;
      CustomTabLayout actTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (actTabLayout == null) {
        break missingId;
      }

      id = R.id.act_view_pager;
      CustomViewPager actViewPager = ViewBindings.findChildViewById(rootView, id);
      if (actViewPager == null) {
        break missingId;
      }

      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      // The cast expects the layout's root to be a RelativeLayout; a root of another type throws
      // ClassCastException here even after every child was found.
      return new ActivityMatterBgSettingBinding((RelativeLayout) rootView, binding_actionBar,
          actCustomMiddleLayout, actCustomTipsIv, binding_actEmptyViewInclude, actEmptyViewLayout,
          actMatterBg2Iv, actMatterFg1Iv, actSplashIv, actTabLayout, actViewPager);
    }
    // Converts the id left by the failed step into its resource name, so the message shows a name
    // ending in id/act_splash_iv rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
