/*
 * Binds the event detail screen's layout to typed, final fields, seventeen children plus the
 * ConstraintLayout root. Inflation goes through the two inflate overloads, which create the tree
 * from R.layout.activity_event_detail and hand it to bind. bind resolves each id in a fixed order
 * and converts the included action bar into its own binding. It reaches the private constructor
 * only when nothing is missing; otherwise it throws a NullPointerException naming the first absent
 * id. Because every field is final and set once, the view references stay the same for the life of
 * the binding.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.CountDownTimeView;
import cn.yq.days.widget.CustomViewPager;
import cn.yq.days.widget.EventBackgroundView;
import cn.yq.days.widget.EventDetailBottomMenuView;
import cn.yq.days.widget.ScreenRecordReadyV;

import com.csdn.roundview.RoundImageView;

public final class ActivityEventDetailBinding implements ViewBinding {
  /**
   * Reached only through getRoot; the cast in bind makes this the same object that was passed in,
   * not a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view: its own fields give typed access to the included action bar's
   * children.
   */
  @NonNull
  public final LayoutActionBarEventDetailBinding actionBar;

  @NonNull
  public final TextView addEventTv;

  /**
   * A ConstraintLayout found inside the root, distinct from the root itself even though both have
   * the same type.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTips;

  @NonNull
  public final EventBackgroundView eventDetailBgV;

  @NonNull
  public final EventDetailBottomMenuView eventDetailBottomMenuView;

  @NonNull
  public final ImageView eventDetailBottomRemarkGuideIv;

  @NonNull
  public final ImageView eventDetailEmptyIv;

  @NonNull
  public final RoundImageView eventDetailOperaConfigBgIv;

  @NonNull
  public final ImageView eventDetailOperaConfigCloseIv;

  @NonNull
  public final LinearLayout eventDetailOperaConfigTimeLayout;

  @NonNull
  public final CountDownTimeView eventDetailOperaConfigTimeTv;

  @NonNull
  public final ConstraintLayout eventDetailOperaConfigV;

  @NonNull
  public final TextView eventDetailScreenHideKeyLayer;

  @NonNull
  public final CustomViewPager eventDetailVp;

  @NonNull
  public final ScreenRecordReadyV screenRecordReadyV;

  /**
   * Private, so the only route to an instance is bind, which has already checked that every
   * argument is present.
   */
  private ActivityEventDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarEventDetailBinding actionBar, @NonNull TextView addEventTv,
      @NonNull ConstraintLayout contentRoot, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyTips, @NonNull EventBackgroundView eventDetailBgV,
      @NonNull EventDetailBottomMenuView eventDetailBottomMenuView,
      @NonNull ImageView eventDetailBottomRemarkGuideIv, @NonNull ImageView eventDetailEmptyIv,
      @NonNull RoundImageView eventDetailOperaConfigBgIv,
      @NonNull ImageView eventDetailOperaConfigCloseIv,
      @NonNull LinearLayout eventDetailOperaConfigTimeLayout,
      @NonNull CountDownTimeView eventDetailOperaConfigTimeTv,
      @NonNull ConstraintLayout eventDetailOperaConfigV,
      @NonNull TextView eventDetailScreenHideKeyLayer, @NonNull CustomViewPager eventDetailVp,
      @NonNull ScreenRecordReadyV screenRecordReadyV) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.addEventTv = addEventTv;
    this.contentRoot = contentRoot;
    this.emptyLayout = emptyLayout;
    this.emptyTips = emptyTips;
    this.eventDetailBgV = eventDetailBgV;
    this.eventDetailBottomMenuView = eventDetailBottomMenuView;
    this.eventDetailBottomRemarkGuideIv = eventDetailBottomRemarkGuideIv;
    this.eventDetailEmptyIv = eventDetailEmptyIv;
    this.eventDetailOperaConfigBgIv = eventDetailOperaConfigBgIv;
    this.eventDetailOperaConfigCloseIv = eventDetailOperaConfigCloseIv;
    this.eventDetailOperaConfigTimeLayout = eventDetailOperaConfigTimeLayout;
    this.eventDetailOperaConfigTimeTv = eventDetailOperaConfigTimeTv;
    this.eventDetailOperaConfigV = eventDetailOperaConfigV;
    this.eventDetailScreenHideKeyLayer = eventDetailScreenHideKeyLayer;
    this.eventDetailVp = eventDetailVp;
    this.screenRecordReadyV = screenRecordReadyV;
  }

  /**
   * Returns the view that bind received, so a caller can pass it to setContentView or add it to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, which is the only combination here
   * where a null parent cannot reach addView.
   */
  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; attaching happens afterwards through addView, and only when
   * attachToParent is true, which then requires parent to be non-null. Passing parent still lets
   * the inflater build layout parameters for the root.
   */
  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow a fixed order, starting with action_bar and ending with screen_record_ready_v,
   * and stop at the first missing id. For example, if both empty_tips and event_detail_vp were
   * absent, only empty_tips would appear in the exception.
   */
  @NonNull
  public static ActivityEventDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break from anywhere in this block skips the construction and falls through to the
    // exception; id still holds the value of the lookup that failed.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar is bound immediately, so any exception from that bind stops this method
      // before the remaining ids are looked up.
      LayoutActionBarEventDetailBinding binding_actionBar = LayoutActionBarEventDetailBinding.bind(actionBar);

      id = R.id.add_event_tv;
      TextView addEventTv = ViewBindings.findChildViewById(rootView, id);
      if (addEventTv == null) {
        break missingId;
      }

      id = R.id.content_root;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_tips;
      TextView emptyTips = ViewBindings.findChildViewById(rootView, id);
      if (emptyTips == null) {
        break missingId;
      }

      id = R.id.event_detail_bg_v;
      EventBackgroundView eventDetailBgV = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailBgV == null) {
        break missingId;
      }

      id = R.id.event_detail_bottom_menu_view;
      // findChildViewById is generic, so the result is cast to the declared local type on
      // assignment; a view of another class under this id would throw ClassCastException here
      // rather than a missing-view error.
      EventDetailBottomMenuView eventDetailBottomMenuView = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailBottomMenuView == null) {
        break missingId;
      }

      id = R.id.event_detail_bottom_remark_guide_iv;
      ImageView eventDetailBottomRemarkGuideIv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailBottomRemarkGuideIv == null) {
        break missingId;
      }

      id = R.id.event_detail_empty_iv;
      ImageView eventDetailEmptyIv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailEmptyIv == null) {
        break missingId;
      }

      id = R.id.event_detail_opera_config_bg_iv;
      RoundImageView eventDetailOperaConfigBgIv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailOperaConfigBgIv == null) {
        break missingId;
      }

      id = R.id.event_detail_opera_config_close_iv;
      ImageView eventDetailOperaConfigCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailOperaConfigCloseIv == null) {
        break missingId;
      }

      id = R.id.event_detail_opera_config_time_layout;
      LinearLayout eventDetailOperaConfigTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailOperaConfigTimeLayout == null) {
        break missingId;
      }

      id = R.id.event_detail_opera_config_time_tv;
      // Typed as CountDownTimeView, so the view under this id must be that class or a subclass for
      // the assignment to succeed.
      CountDownTimeView eventDetailOperaConfigTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailOperaConfigTimeTv == null) {
        break missingId;
      }

      id = R.id.event_detail_opera_config_v;
      ConstraintLayout eventDetailOperaConfigV = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailOperaConfigV == null) {
        break missingId;
      }

      id = R.id.event_detail_screen_hide_key_layer;
      TextView eventDetailScreenHideKeyLayer = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailScreenHideKeyLayer == null) {
        break missingId;
      }

      id = R.id.event_detail_vp;
      CustomViewPager eventDetailVp = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailVp == null) {
        break missingId;
      }

      id = R.id.screen_record_ready_v;
      ScreenRecordReadyV screenRecordReadyV = ViewBindings.findChildViewById(rootView, id);
      if (screenRecordReadyV == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The nested action bar binding
      // is passed, not the raw view found for it.
      return new ActivityEventDetailBinding((ConstraintLayout) rootView, binding_actionBar,
          addEventTv, contentRoot, emptyLayout, emptyTips, eventDetailBgV,
          eventDetailBottomMenuView, eventDetailBottomRemarkGuideIv, eventDetailEmptyIv,
          eventDetailOperaConfigBgIv, eventDetailOperaConfigCloseIv, eventDetailOperaConfigTimeLayout,
          eventDetailOperaConfigTimeTv, eventDetailOperaConfigV, eventDetailScreenHideKeyLayer,
          eventDetailVp, screenRecordReadyV);
    }
    // getResourceName maps the integer id to its package:type/entry name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
