/*
 * Wraps the view tree of the activity_custom_splash_new layout so callers reach its widgets
 * through typed final fields instead of repeated lookups. The inflate overloads build the tree and
 * hand it to bind. bind resolves every required child by ID, wraps the two included layouts in
 * their own binding objects, and passes everything to the private constructor. The constructor
 * runs only after all lookups succeed, so a returned instance never holds a null field. Any absent
 * view aborts with an exception that names its ID.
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

public final class ActivityCustomSplashNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actCustomMiddleLayout;

  @NonNull
  public final ImageView actCustomTipsIv;

  /**
   * This holds the binding of the included empty-view layout, not a view. That layout's children
   * are reached as its fields, and its root through its getRoot.
   */
  @NonNull
  public final ItemEmptyViewBinding actEmptyViewInclude;

  @NonNull
  public final LinearLayout actEmptyViewLayout;

  @NonNull
  public final ImageView actSplashIv;

  @NonNull
  public final View actSplashTopTmpV;

  @NonNull
  public final CustomTabLayout actTabLayout;

  @NonNull
  public final CustomViewPager actViewPager;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  private ActivityCustomSplashNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actCustomMiddleLayout, @NonNull ImageView actCustomTipsIv,
      @NonNull ItemEmptyViewBinding actEmptyViewInclude,
      @NonNull LinearLayout actEmptyViewLayout, @NonNull ImageView actSplashIv,
      @NonNull View actSplashTopTmpV, @NonNull CustomTabLayout actTabLayout,
      @NonNull CustomViewPager actViewPager, @NonNull LayoutActionBarBinding actionBar) {
    this.rootView = rootView;
    this.actCustomMiddleLayout = actCustomMiddleLayout;
    this.actCustomTipsIv = actCustomTipsIv;
    this.actEmptyViewInclude = actEmptyViewInclude;
    this.actEmptyViewLayout = actEmptyViewLayout;
    this.actSplashIv = actSplashIv;
    this.actSplashTopTmpV = actSplashTopTmpV;
    this.actTabLayout = actTabLayout;
    this.actViewPager = actViewPager;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomSplashNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root view gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomSplashNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so parent only supplies layout params. Attaching
    // is done by the explicit addView below, which keeps the returned view this layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_custom_splash_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomSplashNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this labeled block on the
    // first null therefore leaves id naming exactly that view for the error message below.
    missingId: {
      id = R.id.act_custom_middle_layout;
      LinearLayout actCustomMiddleLayout = ViewBindings.findChildViewById(rootView, id);
      if (actCustomMiddleLayout == null) {
        break missingId;
      }

      id = R.id.act_custom_tips_iv;
      ImageView actCustomTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (actCustomTipsIv == null) {
        break missingId;
      }

      id = R.id.act_empty_view_include;
      // The include is found as a plain View and then bound by its own binding class, whose bind
      // checks that layout's children and can itself throw.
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

      id = R.id.act_splash_iv;
      ImageView actSplashIv = ViewBindings.findChildViewById(rootView, id);
      if (actSplashIv == null) {
        break missingId;
      }

      id = R.id.act_splash_top_tmp_v;
      View actSplashTopTmpV = ViewBindings.findChildViewById(rootView, id);
      if (actSplashTopTmpV == null) {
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

      // Reached only when all nine lookups succeed. The cast requires the layout root to be a
      // RelativeLayout; otherwise it throws ClassCastException.
      return new ActivityCustomSplashNewBinding((RelativeLayout) rootView, actCustomMiddleLayout,
          actCustomTipsIv, binding_actEmptyViewInclude, actEmptyViewLayout, actSplashIv,
          actSplashTopTmpV, actTabLayout, actViewPager, binding_actionBar);
    }
    // Reached only through a break. For example, if act_splash_iv is absent, the four earlier
    // lookups succeeded and id still equals R.id.act_splash_iv. getResourceName then returns the
    // package:type/entry form ending in id/act_splash_iv, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
