/*
 * Inflates or wraps the layout_background_set_show_mode_2 tree, a ConstraintLayout root exposed
 * through sixteen public fields. Fifteen of them are children found by id, including two
 * PhotoViews, rounded image and layout views, and several custom event views. As in the mode 1
 * layout, action_bar is wrapped in a nested LayoutActionBarEventBgSettingBinding. The remaining
 * field, rootLayout, is the root itself, so bind fills it by casting instead of by lookup. bind
 * walks the ids in a fixed order and throws on the first one missing, so an instance never has a
 * null field.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.DynamicBgView;
import cn.yq.days.widget.EventBackgroundSettingView;
import cn.yq.days.widget.EventDetailMasterDayV;
import cn.yq.days.widget.EventTargetRepeatV;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundRelativeLayout;
import com.github.chrisbanes.photoview.PhotoView;

public final class LayoutBackgroundSetShowMode2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the action_bar child through its own binding, giving access to the views inside it.
   */
  @NonNull
  public final LayoutActionBarEventBgSettingBinding actionBar;

  @NonNull
  public final EventBackgroundSettingView attributeView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView bgIvLayer;

  @NonNull
  public final ImageView changeShowModeIv;

  /**
   * clipSaveView and clipView share the PhotoView type but come from separate ids, clip_save_view
   * and clip_view.
   */
  @NonNull
  public final PhotoView clipSaveView;

  @NonNull
  public final PhotoView clipView;

  @NonNull
  public final DynamicBgView dynamicBgV;

  /**
   * Declared as EventDetailMasterDayV, so the event_master_day_tv view must be of that type or
   * bind throws ClassCastException.
   */
  @NonNull
  public final EventDetailMasterDayV eventMasterDayTv;

  @NonNull
  public final ImageView eventResetIv;

  @NonNull
  public final EventTargetRepeatV eventTargetRepeatV;

  @NonNull
  public final TextView eventTitleTv;

  @NonNull
  public final RoundImageView lightView;

  /**
   * Refers to the same ConstraintLayout object as rootView and getRoot, not to a child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundRelativeLayout roundRelativeLayout2;

  /**
   * bind requires the view with id show_mode_2_status_bar_temp_v to be a TextView.
   */
  @NonNull
  public final TextView showMode2StatusBarTempV;

  @NonNull
  public static LayoutBackgroundSetShowMode2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBackgroundSetShowMode2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachToRoot false makes inflate return the inflated
    // root for bind.
    View root = inflater.inflate(R.layout.layout_background_set_show_mode_2, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutBackgroundSetShowMode2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarEventBgSettingBinding actionBar,
      @NonNull EventBackgroundSettingView attributeView, @NonNull ImageView bgIv,
      @NonNull ImageView bgIvLayer, @NonNull ImageView changeShowModeIv,
      @NonNull PhotoView clipSaveView, @NonNull PhotoView clipView,
      @NonNull DynamicBgView dynamicBgV, @NonNull EventDetailMasterDayV eventMasterDayTv,
      @NonNull ImageView eventResetIv, @NonNull EventTargetRepeatV eventTargetRepeatV,
      @NonNull TextView eventTitleTv, @NonNull RoundImageView lightView,
      @NonNull ConstraintLayout rootLayout, @NonNull RoundRelativeLayout roundRelativeLayout2,
      @NonNull TextView showMode2StatusBarTempV) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.attributeView = attributeView;
    this.bgIv = bgIv;
    this.bgIvLayer = bgIvLayer;
    this.changeShowModeIv = changeShowModeIv;
    this.clipSaveView = clipSaveView;
    this.clipView = clipView;
    this.dynamicBgV = dynamicBgV;
    this.eventMasterDayTv = eventMasterDayTv;
    this.eventResetIv = eventResetIv;
    this.eventTargetRepeatV = eventTargetRepeatV;
    this.eventTitleTv = eventTitleTv;
    this.lightView = lightView;
    this.rootLayout = rootLayout;
    this.roundRelativeLayout2 = roundRelativeLayout2;
    this.showMode2StatusBarTempV = showMode2StatusBarTempV;
  }

  @NonNull
  public static LayoutBackgroundSetShowMode2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the first child whose
    // lookup returned null.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested bind runs as soon as action_bar is found, and exceptions from it bypass
      // missingId and reach the caller directly.
      LayoutActionBarEventBgSettingBinding binding_actionBar = LayoutActionBarEventBgSettingBinding.bind(actionBar);

      id = R.id.attribute_view;
      EventBackgroundSettingView attributeView = ViewBindings.findChildViewById(rootView, id);
      if (attributeView == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.bg_iv_layer;
      ImageView bgIvLayer = ViewBindings.findChildViewById(rootView, id);
      if (bgIvLayer == null) {
        break missingId;
      }

      id = R.id.change_show_mode_iv;
      ImageView changeShowModeIv = ViewBindings.findChildViewById(rootView, id);
      if (changeShowModeIv == null) {
        break missingId;
      }

      id = R.id.clip_save_view;
      PhotoView clipSaveView = ViewBindings.findChildViewById(rootView, id);
      if (clipSaveView == null) {
        break missingId;
      }

      id = R.id.clip_view;
      PhotoView clipView = ViewBindings.findChildViewById(rootView, id);
      if (clipView == null) {
        break missingId;
      }

      id = R.id.dynamic_bg_v;
      DynamicBgView dynamicBgV = ViewBindings.findChildViewById(rootView, id);
      if (dynamicBgV == null) {
        break missingId;
      }

      id = R.id.event_master_day_tv;
      EventDetailMasterDayV eventMasterDayTv = ViewBindings.findChildViewById(rootView, id);
      if (eventMasterDayTv == null) {
        break missingId;
      }

      id = R.id.event_reset_iv;
      ImageView eventResetIv = ViewBindings.findChildViewById(rootView, id);
      if (eventResetIv == null) {
        break missingId;
      }

      id = R.id.event_target_repeat_v;
      EventTargetRepeatV eventTargetRepeatV = ViewBindings.findChildViewById(rootView, id);
      if (eventTargetRepeatV == null) {
        break missingId;
      }

      // Order sets the message: if event_title_tv and light_view are both absent, event_title_tv
      // is reported.
      id = R.id.event_title_tv;
      TextView eventTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (eventTitleTv == null) {
        break missingId;
      }

      id = R.id.light_view;
      RoundImageView lightView = ViewBindings.findChildViewById(rootView, id);
      if (lightView == null) {
        break missingId;
      }

      // The root is cast here instead of searched, since it is the view being bound rather than
      // one of its children. id is left unchanged, so a later failure still reports the correct
      // child.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.roundRelativeLayout2;
      RoundRelativeLayout roundRelativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (roundRelativeLayout2 == null) {
        break missingId;
      }

      id = R.id.show_mode_2_status_bar_temp_v;
      TextView showMode2StatusBarTempV = ViewBindings.findChildViewById(rootView, id);
      if (showMode2StatusBarTempV == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and rootLayout hold the same object; a
      // root of another type already throws ClassCastException at the earlier cast.
      return new LayoutBackgroundSetShowMode2Binding((ConstraintLayout) rootView, binding_actionBar,
          attributeView, bgIv, bgIvLayer, changeShowModeIv, clipSaveView, clipView, dynamicBgV,
          eventMasterDayTv, eventResetIv, eventTargetRepeatV, eventTitleTv, lightView, rootLayout,
          roundRelativeLayout2, showMode2StatusBarTempV);
    }
    // Reached only through a break; the message gives the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
