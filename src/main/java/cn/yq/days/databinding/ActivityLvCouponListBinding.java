/*
 * Binds one inflated activity_lv_coupon_list layout: a nested LayoutActionBarLvGuardBinding, two
 * ImageViews, a LinearLayout, an LvCouponCompleteGuideV and a RecyclerView, all under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and delegate to bind. Bind
 * resolves the ids in declaration order and either builds the full object or throws on the first
 * absent id.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.LvCouponCompleteGuideV;

/**
 * A view binding for the {@code activity_lv_coupon_list.xml} layout resource.
 */
public final class ActivityLvCouponListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the action_bar child in a LayoutActionBarLvGuardBinding, a different action-bar binding
   * type from the other screens, so its bind carries its own required-view checks.
   */
  @NonNull
  public final LayoutActionBarLvGuardBinding actionBar;

  @NonNull
  public final ImageView emptyCouponBackIv;

  @NonNull
  public final ImageView emptyCouponIv;

  @NonNull
  public final LinearLayout emptyCouponLayout;

  @NonNull
  public final LvCouponCompleteGuideV guideV;

  @NonNull
  public final RecyclerView lvCouponRv;

  private ActivityLvCouponListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarLvGuardBinding actionBar, @NonNull ImageView emptyCouponBackIv,
      @NonNull ImageView emptyCouponIv, @NonNull LinearLayout emptyCouponLayout,
      @NonNull LvCouponCompleteGuideV guideV, @NonNull RecyclerView lvCouponRv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.emptyCouponBackIv = emptyCouponBackIv;
    this.emptyCouponIv = emptyCouponIv;
    this.emptyCouponLayout = emptyCouponLayout;
    this.guideV = guideV;
    this.lvCouponRv = lvCouponRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLvCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent may be null; when it is true, parent must not be null,
   * because the root is added with parent.addView.
   */
  @NonNull
  public static ActivityLvCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lv_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLvCouponListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Building the nested binding can itself throw if the action_bar subtree lacks one of its
      // own required ids.
      LayoutActionBarLvGuardBinding binding_actionBar = LayoutActionBarLvGuardBinding.bind(actionBar);

      id = R.id.empty_coupon_back_iv;
      ImageView emptyCouponBackIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyCouponBackIv == null) {
        break missingId;
      }

      id = R.id.empty_coupon_iv;
      ImageView emptyCouponIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyCouponIv == null) {
        break missingId;
      }

      id = R.id.empty_coupon_layout;
      LinearLayout emptyCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyCouponLayout == null) {
        break missingId;
      }

      id = R.id.guide_v;
      // The declared type fixes the generic lookup's result; a view under guide_v that is not an
      // LvCouponCompleteGuideV causes ClassCastException on this assignment.
      LvCouponCompleteGuideV guideV = ViewBindings.findChildViewById(rootView, id);
      if (guideV == null) {
        break missingId;
      }

      id = R.id.lv_coupon_rv;
      RecyclerView lvCouponRv = ViewBindings.findChildViewById(rootView, id);
      if (lvCouponRv == null) {
        break missingId;
      }

      return new ActivityLvCouponListBinding((ConstraintLayout) rootView, binding_actionBar,
          emptyCouponBackIv, emptyCouponIv, emptyCouponLayout, guideV, lvCouponRv);
    }
    // Reached only by a break, with id set to the failed lookup; e.g. if only guide_v is missing,
    // the four earlier lookups succeed and the message names guide_v's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
