/*
 * Binds the mark-day event row. inflate builds R.layout.item_lv_mark_day_event, and bind looks up
 * fourteen required child views by id, stopping at the first one absent, then passes them with the
 * root to the private constructor. Because bind only returns after all fourteen lookups succeed,
 * no field of a returned binding is null. getRoot hands back the same ConstraintLayout that bind
 * cast. The binding only keeps references; it sets no text, images or visibility, leaving that to
 * whoever holds it.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundLinearLayout;

public final class ItemLvMarkDayEventBinding implements ViewBinding {
  /**
   * The row's outermost view, taken by casting the view passed to bind rather than by an id
   * lookup. itemLvMarkDayEventLayout is a separate ConstraintLayout that is looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the thirteen below are all required: five TextViews, three ImageViews, a
   * FrameLayout, three LinearLayouts, a RoundLinearLayout and a ConstraintLayout. bind gives up on
   * the first one whose id is missing.
   */
  @NonNull
  public final TextView itemHomeEventDaysMasterDescTv;

  @NonNull
  public final FrameLayout itemHomeEventDaysMasterLayout;

  @NonNull
  public final TextView itemHomeEventDaysMasterTv;

  @NonNull
  public final ImageView itemHomeEventRemindFlagIv;

  @NonNull
  public final LinearLayout itemHomeEventRemindLayout;

  @NonNull
  public final TextView itemHomeEventRemindTv;

  @NonNull
  public final ImageView itemHomeEventRepeatFlagIv;

  @NonNull
  public final TextView itemHomeEventTargetDayTv;

  @NonNull
  public final ImageView itemLvMarkDayCbIv;

  @NonNull
  public final RoundLinearLayout itemLvMarkDayCbLayout;

  @NonNull
  public final ConstraintLayout itemLvMarkDayEventLayout;

  @NonNull
  public final TextView itemLvMarkDayEventTitleTv;

  @NonNull
  public final LinearLayout itemLvMarkDayRemindLayout;

  @NonNull
  public final LinearLayout itemRightLayout;

  /**
   * Only bind calls this, after each lookup has returned a non-null view, so the fourteen children
   * and the root are stored without further checks.
   */
  private ItemLvMarkDayEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemHomeEventDaysMasterDescTv,
      @NonNull FrameLayout itemHomeEventDaysMasterLayout,
      @NonNull TextView itemHomeEventDaysMasterTv, @NonNull ImageView itemHomeEventRemindFlagIv,
      @NonNull LinearLayout itemHomeEventRemindLayout, @NonNull TextView itemHomeEventRemindTv,
      @NonNull ImageView itemHomeEventRepeatFlagIv, @NonNull TextView itemHomeEventTargetDayTv,
      @NonNull ImageView itemLvMarkDayCbIv, @NonNull RoundLinearLayout itemLvMarkDayCbLayout,
      @NonNull ConstraintLayout itemLvMarkDayEventLayout,
      @NonNull TextView itemLvMarkDayEventTitleTv,
      @NonNull LinearLayout itemLvMarkDayRemindLayout, @NonNull LinearLayout itemRightLayout) {
    this.rootView = rootView;
    this.itemHomeEventDaysMasterDescTv = itemHomeEventDaysMasterDescTv;
    this.itemHomeEventDaysMasterLayout = itemHomeEventDaysMasterLayout;
    this.itemHomeEventDaysMasterTv = itemHomeEventDaysMasterTv;
    this.itemHomeEventRemindFlagIv = itemHomeEventRemindFlagIv;
    this.itemHomeEventRemindLayout = itemHomeEventRemindLayout;
    this.itemHomeEventRemindTv = itemHomeEventRemindTv;
    this.itemHomeEventRepeatFlagIv = itemHomeEventRepeatFlagIv;
    this.itemHomeEventTargetDayTv = itemHomeEventTargetDayTv;
    this.itemLvMarkDayCbIv = itemLvMarkDayCbIv;
    this.itemLvMarkDayCbLayout = itemLvMarkDayCbLayout;
    this.itemLvMarkDayEventLayout = itemLvMarkDayEventLayout;
    this.itemLvMarkDayEventTitleTv = itemLvMarkDayEventTitleTv;
    this.itemLvMarkDayRemindLayout = itemLvMarkDayRemindLayout;
    this.itemRightLayout = itemRightLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLvMarkDayEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with a null parent, no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvMarkDayEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but never attaches here. When attachToParent is true, the
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_lv_mark_day_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLvMarkDayEventBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in field order, and each assigns id first. For example, if the master
    // description and the right layout are both missing, the message names
    // item_home_event_days_master_desc_tv, the first one tried.
    missingId: {
      id = R.id.item_home_event_days_master_desc_tv;
      TextView itemHomeEventDaysMasterDescTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeEventDaysMasterDescTv == null) {
        break missingId;
      }

      id = R.id.item_home_event_days_master_layout;
      FrameLayout itemHomeEventDaysMasterLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeEventDaysMasterLayout == null) {
        break missingId;
      }

      id = R.id.item_home_event_days_master_tv;
      TextView itemHomeEventDaysMasterTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeEventDaysMasterTv == null) {
        break missingId;
      }

      id = R.id.item_home_event_remind_flag_iv;
      ImageView itemHomeEventRemindFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeEventRemindFlagIv == null) {
        break missingId;
      }

      id = R.id.item_home_event_remind_layout;
      LinearLayout itemHomeEventRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeEventRemindLayout == null) {
        break missingId;
      }

      id = R.id.item_home_event_remind_tv;
      TextView itemHomeEventRemindTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeEventRemindTv == null) {
        break missingId;
      }

      id = R.id.item_home_event_repeat_flag_iv;
      ImageView itemHomeEventRepeatFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeEventRepeatFlagIv == null) {
        break missingId;
      }

      id = R.id.item_home_event_target_day_tv;
      TextView itemHomeEventTargetDayTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeEventTargetDayTv == null) {
        break missingId;
      }

      id = R.id.item_lv_mark_day_cb_iv;
      ImageView itemLvMarkDayCbIv = ViewBindings.findChildViewById(rootView, id);
      if (itemLvMarkDayCbIv == null) {
        break missingId;
      }

      id = R.id.item_lv_mark_day_cb_layout;
      // The local is typed RoundLinearLayout, so a view under this id of another type throws
      // ClassCastException here rather than reaching the break.
      RoundLinearLayout itemLvMarkDayCbLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLvMarkDayCbLayout == null) {
        break missingId;
      }

      id = R.id.item_lv_mark_day_event_layout;
      ConstraintLayout itemLvMarkDayEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLvMarkDayEventLayout == null) {
        break missingId;
      }

      id = R.id.item_lv_mark_day_event_title_tv;
      TextView itemLvMarkDayEventTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemLvMarkDayEventTitleTv == null) {
        break missingId;
      }

      id = R.id.item_lv_mark_day_remind_layout;
      LinearLayout itemLvMarkDayRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLvMarkDayRemindLayout == null) {
        break missingId;
      }

      id = R.id.item_right_layout;
      LinearLayout itemRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemRightLayout == null) {
        break missingId;
      }

      // Reached only when none of the fourteen lookups broke out. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemLvMarkDayEventBinding((ConstraintLayout) rootView, itemHomeEventDaysMasterDescTv,
          itemHomeEventDaysMasterLayout, itemHomeEventDaysMasterTv, itemHomeEventRemindFlagIv,
          itemHomeEventRemindLayout, itemHomeEventRemindTv, itemHomeEventRepeatFlagIv,
          itemHomeEventTargetDayTv, itemLvMarkDayCbIv, itemLvMarkDayCbLayout,
          itemLvMarkDayEventLayout, itemLvMarkDayEventTitleTv, itemLvMarkDayRemindLayout,
          itemRightLayout);
    }
    // Runs only after a break. id still holds the failed step's id, which getResourceName turns
    // into a package:type/entry string for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
