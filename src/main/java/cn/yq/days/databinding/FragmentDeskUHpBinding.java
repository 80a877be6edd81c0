/*
 * Gathers the views of the fragment_desk_u_hp layout into one object of final fields, so callers
 * reach fourteen child views and the root without repeated lookups. Both inflate overloads inflate
 * the layout and then hand its root to bind, and a root inflated elsewhere can go to bind
 * directly. bind looks up each required id under the root in a fixed order. At the first id it
 * cannot find, it throws a NullPointerException that names that resource. Otherwise it passes
 * every view to the private constructor, which sets each field once.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.yq.days.R;
import cn.yq.days.widget.lover.LoverSceneUserIconV;

import com.google.android.material.tabs.TabLayout;

public final class FragmentDeskUHpBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; its type comes from the cast in bind, so a
   * root of any other view type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actDeskUHistoryTv;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView bottomLayerIv;

  @NonNull
  public final ViewPager2 deskUVp2;

  @NonNull
  public final TextView inviteTip;

  @NonNull
  public final ImageView layoutActionBarBackIv;

  @NonNull
  public final ImageView layoutActionBarRightIv;

  @NonNull
  public final LinearLayout layoutActionBarStatusBarLayout;

  @NonNull
  public final View layoutActionBarStatusBarView;

  @NonNull
  public final LoverSceneUserIconV sceneLeftIconV;

  @NonNull
  public final ImageView tabRunningStateIv;

  @NonNull
  public final TextView tabStatusV;

  @NonNull
  public final TabLayout tabV;

  @NonNull
  public final ImageView topLayerIv;

  private FragmentDeskUHpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actDeskUHistoryTv, @NonNull RelativeLayout actionBar,
      @NonNull ImageView bottomLayerIv, @NonNull ViewPager2 deskUVp2, @NonNull TextView inviteTip,
      @NonNull ImageView layoutActionBarBackIv, @NonNull ImageView layoutActionBarRightIv,
      @NonNull LinearLayout layoutActionBarStatusBarLayout,
      @NonNull View layoutActionBarStatusBarView, @NonNull LoverSceneUserIconV sceneLeftIconV,
      @NonNull ImageView tabRunningStateIv, @NonNull TextView tabStatusV, @NonNull TabLayout tabV,
      @NonNull ImageView topLayerIv) {
    this.rootView = rootView;
    this.actDeskUHistoryTv = actDeskUHistoryTv;
    this.actionBar = actionBar;
    this.bottomLayerIv = bottomLayerIv;
    this.deskUVp2 = deskUVp2;
    this.inviteTip = inviteTip;
    this.layoutActionBarBackIv = layoutActionBarBackIv;
    this.layoutActionBarRightIv = layoutActionBarRightIv;
    this.layoutActionBarStatusBarLayout = layoutActionBarStatusBarLayout;
    this.layoutActionBarStatusBarView = layoutActionBarStatusBarView;
    this.sceneLeftIconV = sceneLeftIconV;
    this.tabRunningStateIv = tabRunningStateIv;
    this.tabStatusV = tabStatusV;
    this.tabV = tabV;
    this.topLayerIv = topLayerIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeskUHpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeskUHpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become LayoutParams for that
    // parent; attachToRoot stays false so inflate returns the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_desk_u_hp, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException;
    // with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeskUHpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.act_desk_u_history_tv;
      LinearLayout actDeskUHistoryTv = ViewBindings.findChildViewById(rootView, id);
      if (actDeskUHistoryTv == null) {
        break missingId;
      }

      id = R.id.action_bar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bottom_layer_iv;
      ImageView bottomLayerIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayerIv == null) {
        break missingId;
      }

      id = R.id.desk_u_vp2;
      ViewPager2 deskUVp2 = ViewBindings.findChildViewById(rootView, id);
      if (deskUVp2 == null) {
        break missingId;
      }

      id = R.id.invite_tip;
      TextView inviteTip = ViewBindings.findChildViewById(rootView, id);
      if (inviteTip == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_back_iv;
      ImageView layoutActionBarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarBackIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_right_iv;
      ImageView layoutActionBarRightIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarRightIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_status_bar_layout;
      LinearLayout layoutActionBarStatusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarStatusBarLayout == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_status_bar_view;
      View layoutActionBarStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarStatusBarView == null) {
        break missingId;
      }

      id = R.id.scene_left_icon_v;
      LoverSceneUserIconV sceneLeftIconV = ViewBindings.findChildViewById(rootView, id);
      if (sceneLeftIconV == null) {
        break missingId;
      }

      id = R.id.tab_running_state_iv;
      ImageView tabRunningStateIv = ViewBindings.findChildViewById(rootView, id);
      if (tabRunningStateIv == null) {
        break missingId;
      }

      id = R.id.tab_status_v;
      TextView tabStatusV = ViewBindings.findChildViewById(rootView, id);
      if (tabStatusV == null) {
        break missingId;
      }

      // Because the checks run in this order, only the earliest missing view is reported: with
      // both tab_v and top_layer_iv absent, the message names tab_v.
      id = R.id.tab_v;
      TabLayout tabV = ViewBindings.findChildViewById(rootView, id);
      if (tabV == null) {
        break missingId;
      }

      id = R.id.top_layer_iv;
      ImageView topLayerIv = ViewBindings.findChildViewById(rootView, id);
      if (topLayerIv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new FragmentDeskUHpBinding((ConstraintLayout) rootView, actDeskUHistoryTv, actionBar,
          bottomLayerIv, deskUVp2, inviteTip, layoutActionBarBackIv, layoutActionBarRightIv,
          layoutActionBarStatusBarLayout, layoutActionBarStatusBarView, sceneLeftIconV,
          tabRunningStateIv, tabStatusV, tabV, topLayerIv);
    }
    // Reached only through a break, so id is one of the R.id values above; getResourceName turns
    // it into the full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
