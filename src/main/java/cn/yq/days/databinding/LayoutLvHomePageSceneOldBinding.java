/*
 * Holds typed references to the views of the layout_lv_home_page_scene_old layout, so callers can
 * reach its 25 child views without doing their own lookups. An instance comes from inflate, which
 * builds the view tree and hands its root to bind, or from bind directly when the tree already
 * exists. bind looks up each child by id beneath the root and stops at the first one it cannot
 * find. Only when all 25 are present does it call the private constructor, which stores them in
 * final fields. The root ConstraintLayout itself is exposed through getRoot, for adding to a
 * window or parent.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.LvHomePageMenuV;

import com.csdn.roundview.RoundFrameLayout;

/**
 * 首页
 */
public final class LayoutLvHomePageSceneOldBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same View that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addLoverIv;

  @NonNull
  public final ImageView bgIv;

  /**
   * Declared as TextView, so the view under bg_layer_iv in the layout must be a TextView or a
   * subclass. bind assigns the lookup result without its own type check, so any other view type
   * shows up there as a ClassCastException.
   */
  @NonNull
  public final TextView bgLayerIv;

  @NonNull
  public final ImageView changeBgIv;

  @NonNull
  public final ImageView experienceModeGuardGuideIv;

  @NonNull
  public final ImageView experienceModeThingsGuideIv;

  @NonNull
  public final ImageView loverAnimV;

  /**
   * Nested ConstraintLayout found by id beneath the root; it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout loverCardOpenV;

  @NonNull
  public final ImageView loverGuideSceneIv;

  @NonNull
  public final ImageView loverIconIv;

  @NonNull
  public final RoundFrameLayout loverIconLayout;

  @NonNull
  public final LinearLayoutCompat loverOpenDescLayout;

  @NonNull
  public final ImageView loverOpenVCloseIv;

  @NonNull
  public final ImageView loverOpenVReceiveIv;

  @NonNull
  public final TextView loverOpenVStatusBarV;

  @NonNull
  public final ImageView lvEventBgIv;

  @NonNull
  public final TextView lvEventDayTv;

  @NonNull
  public final LinearLayoutCompat lvEventMasterLayout;

  @NonNull
  public final TextView lvEventMasterTv;

  @NonNull
  public final TextView lvEventTitleTv;

  @NonNull
  public final ConstraintLayout lvHpBottomLayout;

  @NonNull
  public final ImageView lvLoverFlagIv;

  /**
   * Project-specific view type; bind needs the element with id lv_menu_v to be this class or a
   * subclass, or the assignment fails.
   */
  @NonNull
  public final LvHomePageMenuV lvMenuV;

  @NonNull
  public final ImageView oneselfIconIv;

  @NonNull
  public final RoundFrameLayout oneselfIconLayout;

  /**
   * Private, so bind is the only way to build an instance. It receives views that have already
   * been checked for null and only copies them into the final fields.
   */
  private LayoutLvHomePageSceneOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addLoverIv, @NonNull ImageView bgIv, @NonNull TextView bgLayerIv,
      @NonNull ImageView changeBgIv, @NonNull ImageView experienceModeGuardGuideIv,
      @NonNull ImageView experienceModeThingsGuideIv, @NonNull ImageView loverAnimV,
      @NonNull ConstraintLayout loverCardOpenV, @NonNull ImageView loverGuideSceneIv,
      @NonNull ImageView loverIconIv, @NonNull RoundFrameLayout loverIconLayout,
      @NonNull LinearLayoutCompat loverOpenDescLayout, @NonNull ImageView loverOpenVCloseIv,
      @NonNull ImageView loverOpenVReceiveIv, @NonNull TextView loverOpenVStatusBarV,
      @NonNull ImageView lvEventBgIv, @NonNull TextView lvEventDayTv,
      @NonNull LinearLayoutCompat lvEventMasterLayout, @NonNull TextView lvEventMasterTv,
      @NonNull TextView lvEventTitleTv, @NonNull ConstraintLayout lvHpBottomLayout,
      @NonNull ImageView lvLoverFlagIv, @NonNull LvHomePageMenuV lvMenuV,
      @NonNull ImageView oneselfIconIv, @NonNull RoundFrameLayout oneselfIconLayout) {
    this.rootView = rootView;
    this.addLoverIv = addLoverIv;
    this.bgIv = bgIv;
    this.bgLayerIv = bgLayerIv;
    this.changeBgIv = changeBgIv;
    this.experienceModeGuardGuideIv = experienceModeGuardGuideIv;
    this.experienceModeThingsGuideIv = experienceModeThingsGuideIv;
    this.loverAnimV = loverAnimV;
    this.loverCardOpenV = loverCardOpenV;
    this.loverGuideSceneIv = loverGuideSceneIv;
    this.loverIconIv = loverIconIv;
    this.loverIconLayout = loverIconLayout;
    this.loverOpenDescLayout = loverOpenDescLayout;
    this.loverOpenVCloseIv = loverOpenVCloseIv;
    this.loverOpenVReceiveIv = loverOpenVReceiveIv;
    this.loverOpenVStatusBarV = loverOpenVStatusBarV;
    this.lvEventBgIv = lvEventBgIv;
    this.lvEventDayTv = lvEventDayTv;
    this.lvEventMasterLayout = lvEventMasterLayout;
    this.lvEventMasterTv = lvEventMasterTv;
    this.lvEventTitleTv = lvEventTitleTv;
    this.lvHpBottomLayout = lvHpBottomLayout;
    this.lvLoverFlagIv = lvLoverFlagIv;
    this.lvMenuV = lvMenuV;
    this.oneselfIconIv = oneselfIconIv;
    this.oneselfIconLayout = oneselfIconLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top element of the view tree; this view, not a child, is the one to add when
    // placing the scene in a container.
    return rootView;
  }

  @NonNull
  public static LayoutLvHomePageSceneOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes get no container to produce
    // LayoutParams and the root is left unattached. The caller must add getRoot() somewhere to
    // show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLvHomePageSceneOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build LayoutParams from the root's layout_ attributes, but
    // passes false for attaching. The returned View is therefore the layout root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.layout_lv_home_page_scene_old, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout root, which bind then
      // casts to ConstraintLayout.
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child raises its exception when the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutLvHomePageSceneOldBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is set before each lookup and left unchanged
    // after a failure, so it still names the missing view when control leaves the block.
    int id;
    // Labeled block: any break jumps past the return to the error code below, giving one shared
    // failure path for all 25 lookups.
    missingId: {
      id = R.id.add_lover_iv;
      // Searches the descendants of rootView for the id; the root itself is not a match.
      ImageView addLoverIv = ViewBindings.findChildViewById(rootView, id);
      if (addLoverIv == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        // Lookups run in field order and stop at the first failure. If both bg_iv and change_bg_iv
        // were absent, the break happens here with id still R.id.bg_iv, and only that name is
        // reported.
        break missingId;
      }

      id = R.id.bg_layer_iv;
      TextView bgLayerIv = ViewBindings.findChildViewById(rootView, id);
      if (bgLayerIv == null) {
        break missingId;
      }

      id = R.id.change_bg_iv;
      ImageView changeBgIv = ViewBindings.findChildViewById(rootView, id);
      if (changeBgIv == null) {
        break missingId;
      }

      id = R.id.experience_mode_guard_guide_iv;
      ImageView experienceModeGuardGuideIv = ViewBindings.findChildViewById(rootView, id);
      if (experienceModeGuardGuideIv == null) {
        break missingId;
      }

      id = R.id.experience_mode_things_guide_iv;
      ImageView experienceModeThingsGuideIv = ViewBindings.findChildViewById(rootView, id);
      if (experienceModeThingsGuideIv == null) {
        break missingId;
      }

      id = R.id.lover_anim_v;
      ImageView loverAnimV = ViewBindings.findChildViewById(rootView, id);
      if (loverAnimV == null) {
        break missingId;
      }

      id = R.id.lover_card_open_v;
      ConstraintLayout loverCardOpenV = ViewBindings.findChildViewById(rootView, id);
      if (loverCardOpenV == null) {
        break missingId;
      }

      id = R.id.lover_guide_scene_iv;
      ImageView loverGuideSceneIv = ViewBindings.findChildViewById(rootView, id);
      if (loverGuideSceneIv == null) {
        break missingId;
      }

      id = R.id.lover_icon_iv;
      ImageView loverIconIv = ViewBindings.findChildViewById(rootView, id);
      if (loverIconIv == null) {
        break missingId;
      }

      id = R.id.lover_icon_layout;
      RoundFrameLayout loverIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (loverIconLayout == null) {
        break missingId;
      }

      id = R.id.lover_open_desc_layout;
      LinearLayoutCompat loverOpenDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (loverOpenDescLayout == null) {
        break missingId;
      }

      id = R.id.lover_open_v_close_iv;
      ImageView loverOpenVCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (loverOpenVCloseIv == null) {
        break missingId;
      }

      id = R.id.lover_open_v_receive_iv;
      ImageView loverOpenVReceiveIv = ViewBindings.findChildViewById(rootView, id);
      if (loverOpenVReceiveIv == null) {
        break missingId;
      }

      id = R.id.lover_open_v_status_bar_v;
      TextView loverOpenVStatusBarV = ViewBindings.findChildViewById(rootView, id);
      if (loverOpenVStatusBarV == null) {
        break missingId;
      }

      id = R.id.lv_event_bg_iv;
      ImageView lvEventBgIv = ViewBindings.findChildViewById(rootView, id);
      if (lvEventBgIv == null) {
        break missingId;
      }

      id = R.id.lv_event_day_tv;
      TextView lvEventDayTv = ViewBindings.findChildViewById(rootView, id);
      if (lvEventDayTv == null) {
        break missingId;
      }

      id = R.id.lv_event_master_layout;
      LinearLayoutCompat lvEventMasterLayout = ViewBindings.findChildViewById(rootView, id);
      if (lvEventMasterLayout == null) {
        break missingId;
      }

      id = R.id.lv_event_master_tv;
      TextView lvEventMasterTv = ViewBindings.findChildViewById(rootView, id);
      if (lvEventMasterTv == null) {
        break missingId;
      }

      id = R.id.lv_event_title_tv;
      TextView lvEventTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (lvEventTitleTv == null) {
        break missingId;
      }

      id = R.id.lv_hp_bottom_layout;
      ConstraintLayout lvHpBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (lvHpBottomLayout == null) {
        break missingId;
      }

      id = R.id.lv_lover_flag_iv;
      ImageView lvLoverFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (lvLoverFlagIv == null) {
        break missingId;
      }

      id = R.id.lv_menu_v;
      LvHomePageMenuV lvMenuV = ViewBindings.findChildViewById(rootView, id);
      if (lvMenuV == null) {
        break missingId;
      }

      id = R.id.oneself_icon_iv;
      ImageView oneselfIconIv = ViewBindings.findChildViewById(rootView, id);
      if (oneselfIconIv == null) {
        break missingId;
      }

      id = R.id.oneself_icon_layout;
      RoundFrameLayout oneselfIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneselfIconLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new LayoutLvHomePageSceneOldBinding((ConstraintLayout) rootView, addLoverIv, bgIv,
          bgLayerIv, changeBgIv, experienceModeGuardGuideIv, experienceModeThingsGuideIv,
          loverAnimV, loverCardOpenV, loverGuideSceneIv, loverIconIv, loverIconLayout,
          loverOpenDescLayout, loverOpenVCloseIv, loverOpenVReceiveIv, loverOpenVStatusBarV,
          lvEventBgIv, lvEventDayTv, lvEventMasterLayout, lvEventMasterTv, lvEventTitleTv,
          lvHpBottomLayout, lvLoverFlagIv, lvMenuV, oneselfIconIv, oneselfIconLayout);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, so the
    // message names the view, for example ending in id/bg_iv.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding escapes, because the constructor was never reached; the caller gets this
    // exception instead of an instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
