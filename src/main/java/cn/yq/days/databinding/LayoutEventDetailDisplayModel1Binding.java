/*
 * Binds display template 1 of the event detail screen: a ConstraintLayout root holding thirteen
 * required child views. These include two PhotoViews, a DynamicBgView, round-corner views from the
 * roundview library, and the custom EventDetailMasterDayV and EventTargetRepeatV. inflate loads
 * the template layout and passes its root to bind, which resolves all thirteen by ID one after
 * another and only then calls the private constructor. A single absent ID stops the chain and
 * throws, so a returned binding always carries every view.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.DynamicBgView;
import cn.yq.days.widget.EventDetailMasterDayV;
import cn.yq.days.widget.EventTargetRepeatV;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * 日期模版1
 */
public final class LayoutEventDetailDisplayModel1Binding implements ViewBinding {

@NonNull
public static LayoutEventDetailDisplayModel1Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the root is created without container
    // layout params.
    return inflate(inflater, null, false);
}

@NonNull
public static LayoutEventDetailDisplayModel1Binding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. attachToParent true then adds the root with
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_event_detail_display_model1, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static LayoutEventDetailDisplayModel1Binding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups feed one return. When one comes back null, break leaves the block with id
    // set to that view's ID. For instance, if layout_event_detail_gj_iv is absent, the seven views
    // before it are found and the eighth lookup fails. The NullPointerException then names
    // id/layout_event_detail_gj_iv, and ip_iv and later IDs are never queried.
    missingId: {
      id = R.id.layout_event_detail_box_bg;
      // Each variable's declared type fixes the cast applied to the lookup result. An ID bound to
      // a different widget class in the layout throws ClassCastException here rather than
      // returning null.
      PhotoView layoutEventDetailBoxBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventDetailBoxBg == null) {
        break missingId;
      }

      id = R.id.layout_event_detail_box_bg_dynamic;
      DynamicBgView layoutEventDetailBoxBgDynamic = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventDetailBoxBgDynamic == null) {
        break missingId;
      }

      id = R.id.layout_event_detail_box_bg_ivt;
      PhotoView layoutEventDetailBoxBgIvt = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventDetailBoxBgIvt == null) {
        break missingId;
      }

      id = R.id.layout_event_detail_box_t_rlv;
      RoundRelativeLayout layoutEventDetailBoxTRlv = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventDetailBoxTRlv == null) {
        break missingId;
      }

      id = R.id.layout_event_detail_display_days_master_atv;
      EventDetailMasterDayV layoutEventDetailDisplayDaysMasterAtv = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventDetailDisplayDaysMasterAtv == null) {
        break missingId;
      }

      id = R.id.layout_event_detail_display_target_repeat_v;
      EventTargetRepeatV layoutEventDetailDisplayTargetRepeatV = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventDetailDisplayTargetRepeatV == null) {
        break missingId;
      }

      id = R.id.layout_event_detail_display_top_layer_iv;
      RoundImageView layoutEventDetailDisplayTopLayerIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventDetailDisplayTopLayerIv == null) {
        break missingId;
      }

      id = R.id.layout_event_detail_gj_iv;
      ImageView layoutEventDetailGjIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventDetailGjIv == null) {
        break missingId;
      }

      id = R.id.layout_event_detail_ip_iv;
      ImageView layoutEventDetailIpIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventDetailIpIv == null) {
        break missingId;
      }

      id = R.id.layout_event_detail_ip_sport_rl;
      RelativeLayout layoutEventDetailIpSportRl = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventDetailIpSportRl == null) {
        break missingId;
      }

      id = R.id.layout_event_detail_mark_rtv;
      TextView layoutEventDetailMarkRtv = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventDetailMarkRtv == null) {
        break missingId;
      }

      id = R.id.layout_event_detail_title_tv;
      RoundTextView layoutEventDetailTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventDetailTitleTv == null) {
        break missingId;
      }

      // The last lookup; passing it means all thirteen views resolved.
      id = R.id.top_layer_box;
      ImageView topLayerBox = ViewBindings.findChildViewById(rootView, id);
      if (topLayerBox == null) {
        break missingId;
      }

      // Arguments go positionally. layoutEventDetailBoxBg and layoutEventDetailBoxBgIvt are both
      // PhotoView, and three slots take ImageView, so swapping two of a kind would compile but
      // wire the wrong views.
      return new LayoutEventDetailDisplayModel1Binding((ConstraintLayout) rootView,
          layoutEventDetailBoxBg, layoutEventDetailBoxBgDynamic, layoutEventDetailBoxBgIvt,
          layoutEventDetailBoxTRlv, layoutEventDetailDisplayDaysMasterAtv,
          layoutEventDetailDisplayTargetRepeatV, layoutEventDetailDisplayTopLayerIv,
          layoutEventDetailGjIv, layoutEventDetailIpIv, layoutEventDetailIpSportRl,
          layoutEventDetailMarkRtv, layoutEventDetailTitleTv, topLayerBox);
    }
    // Runs only after a break; getResourceName converts the stored int into package:type/entry
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@NonNull
@Override
public ConstraintLayout getRoot() {
    return rootView;
}

/**
 * Private, so bind is the only way to construct. Every parameter is marked non-null because bind
 * passes only views it has checked.
 */
private LayoutEventDetailDisplayModel1Binding(@NonNull ConstraintLayout rootView,
                                              @NonNull PhotoView layoutEventDetailBoxBg,
                                              @NonNull DynamicBgView layoutEventDetailBoxBgDynamic,
                                              @NonNull PhotoView layoutEventDetailBoxBgIvt,
                                              @NonNull RoundRelativeLayout layoutEventDetailBoxTRlv,
                                              @NonNull EventDetailMasterDayV layoutEventDetailDisplayDaysMasterAtv,
                                              @NonNull EventTargetRepeatV layoutEventDetailDisplayTargetRepeatV,
                                              @NonNull RoundImageView layoutEventDetailDisplayTopLayerIv,
                                              @NonNull ImageView layoutEventDetailGjIv,
                                              @NonNull ImageView layoutEventDetailIpIv,
                                              @NonNull RelativeLayout layoutEventDetailIpSportRl,
                                              @NonNull TextView layoutEventDetailMarkRtv,
                                              @NonNull RoundTextView layoutEventDetailTitleTv,
                                              @NonNull ImageView topLayerBox) {
    this.rootView = rootView;
    this.layoutEventDetailBoxBg = layoutEventDetailBoxBg;
    this.layoutEventDetailBoxBgDynamic = layoutEventDetailBoxBgDynamic;
    this.layoutEventDetailBoxBgIvt = layoutEventDetailBoxBgIvt;
    this.layoutEventDetailBoxTRlv = layoutEventDetailBoxTRlv;
    this.layoutEventDetailDisplayDaysMasterAtv = layoutEventDetailDisplayDaysMasterAtv;
    this.layoutEventDetailDisplayTargetRepeatV = layoutEventDetailDisplayTargetRepeatV;
    this.layoutEventDetailDisplayTopLayerIv = layoutEventDetailDisplayTopLayerIv;
    this.layoutEventDetailGjIv = layoutEventDetailGjIv;
    this.layoutEventDetailIpIv = layoutEventDetailIpIv;
    this.layoutEventDetailIpSportRl = layoutEventDetailIpSportRl;
    this.layoutEventDetailMarkRtv = layoutEventDetailMarkRtv;
    this.layoutEventDetailTitleTv = layoutEventDetailTitleTv;
    this.topLayerBox = topLayerBox;
}

/**
 * The root that bind cast to ConstraintLayout; getRoot returns it with that type.
 */
@NonNull
private final ConstraintLayout rootView;

/**
 * The first of two PhotoView layers; it and layoutEventDetailBoxBgIvt are separate views under
 * separate IDs.
 */
@NonNull public final PhotoView layoutEventDetailBoxBg;

/**
 * Typed as the app's DynamicBgView so its own methods are callable without a cast.
 */
@NonNull public final DynamicBgView layoutEventDetailBoxBgDynamic;

@NonNull public final PhotoView layoutEventDetailBoxBgIvt;

/**
 * RoundRelativeLayout under layout_event_detail_box_t_rlv; template 2 binds a view with the same
 * R.id constant.
 */
@NonNull public final RoundRelativeLayout layoutEventDetailBoxTRlv;

/**
 * Typed as EventDetailMasterDayV, the same class that backs eventMasterDayTv in template 2.
 */
@NonNull public final EventDetailMasterDayV layoutEventDetailDisplayDaysMasterAtv;

@NonNull public final EventTargetRepeatV layoutEventDetailDisplayTargetRepeatV;

@NonNull public final RoundImageView layoutEventDetailDisplayTopLayerIv;

/**
 * IP工具
 */
@NonNull public final ImageView layoutEventDetailGjIv;

/**
 * IP
 */
@NonNull public final ImageView layoutEventDetailIpIv;

/**
 * 运动工具
 */
@NonNull public final RelativeLayout layoutEventDetailIpSportRl;

/**
 * 备注
 */
@NonNull public final TextView layoutEventDetailMarkRtv;

/**
 * 主标题
 */
@NonNull public final RoundTextView layoutEventDetailTitleTv;

/**
 * A plain ImageView, distinct from the RoundImageView held in layoutEventDetailDisplayTopLayerIv.
 */
@NonNull public final ImageView topLayerBox;
}
