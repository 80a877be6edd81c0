/*
 * Binds the activity_vip_open_v2 layout. inflate builds the tree, and bind finds the tab layout,
 * the CustomViewPager, the back ImageView and the status View by id. The private constructor
 * stores these views with the RelativeLayout root. Lookups run in that order and stop at the first
 * id not found, and that id's resource name goes into the NullPointerException.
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

import com.google.android.material.tabs.TabLayout;

public final class ActivityVipOpenV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout actTabLayout;

  @NonNull
  public final CustomViewPager actViewPager;

  @NonNull
  public final ImageView actionBarBackView;

  /**
   * Typed only as View, so any widget class placed at action_bar_status_view satisfies the lookup.
   */
  @NonNull
  public final View actionBarStatusView;

  @NonNull
  public static ActivityVipOpenV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipOpenV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params. Attaching
    // happens next and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_vip_open_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ActivityVipOpenV2Binding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout actTabLayout, @NonNull CustomViewPager actViewPager,
      @NonNull ImageView actionBarBackView, @NonNull View actionBarStatusView) {
    this.rootView = rootView;
    this.actTabLayout = actTabLayout;
    this.actViewPager = actViewPager;
    this.actionBarBackView = actionBarBackView;
    this.actionBarStatusView = actionBarStatusView;
  }

  @NonNull
  public static ActivityVipOpenV2Binding bind(@NonNull View rootView) {
    // "id" tracks the view being looked up so a missing one can be reported by name.
    int id;
    // If, say, act_view_pager is missing, id holds R.id.act_view_pager at the break and the two
    // lookups after it never run.
    missingId: {
      id = R.id.act_tab_layout;
      TabLayout actTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (actTabLayout == null) {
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

      id = R.id.action_bar_status_view;
      View actionBarStatusView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarStatusView == null) {
        break missingId;
      }

      // The cast needs the bound root to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new ActivityVipOpenV2Binding((RelativeLayout) rootView, actTabLayout, actViewPager,
          actionBarBackView, actionBarStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
