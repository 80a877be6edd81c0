/*
 * Binds display template 2 of the event detail screen, a ConstraintLayout with six required child
 * views. These are a TextView, a RoundTextView, a RoundRelativeLayout, a RelativeLayout and the
 * custom EventDetailMasterDayV and EventTargetRepeatV. inflate loads the layout and passes the
 * root to bind, which resolves the six views by ID in order and builds the instance through the
 * private constructor, throwing on the first ID it cannot find. Two IDs,
 * layout_event_detail_box_t_rlv and layout_event_detail_ip_sport_rl, are the same R.id constants
 * that template 1 binds.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.EventDetailMasterDayV;
import cn.yq.days.widget.EventTargetRepeatV;

import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;

/**
 * 日期模版2
 */
public final class LayoutEventDetailDisplayModel2Binding implements ViewBinding {

@NonNull
public static LayoutEventDetailDisplayModel2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached, without container layout params.
    return inflate(inflater, null, false);
}

@NonNull
public static LayoutEventDetailDisplayModel2Binding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. With attachToParent true, the root is added by addView,
    // so the parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_event_detail_display_model2, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static LayoutEventDetailDisplayModel2Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it names the view that failed.
    // For example, a layout with event_mark_tv and event_master_day_tv but no
    // event_target_repeat_v throws with a message ending in id/event_target_repeat_v.
    missingId: {
      id = R.id.event_mark_tv;
      // Lookups search below rootView. A view found under an ID but of another class fails the
      // implicit cast with ClassCastException.
      TextView eventMarkTv = ViewBindings.findChildViewById(rootView, id);
      if (eventMarkTv == null) {
        break missingId;
      }

      id = R.id.event_master_day_tv;
      EventDetailMasterDayV eventMasterDayTv = ViewBindings.findChildViewById(rootView, id);
      if (eventMasterDayTv == null) {
        break missingId;
      }

      id = R.id.event_target_repeat_v;
      EventTargetRepeatV eventTargetRepeatV = ViewBindings.findChildViewById(rootView, id);
      if (eventTargetRepeatV == null) {
        break missingId;
      }

      id = R.id.event_title_tv;
      RoundTextView eventTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (eventTitleTv == null) {
        break missingId;
      }

      id = R.id.layout_event_detail_box_t_rlv;
      RoundRelativeLayout layoutEventDetailBoxTRlv = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventDetailBoxTRlv == null) {
        break missingId;
      }

      id = R.id.layout_event_detail_ip_sport_rl;
      RelativeLayout layoutEventDetailIpSportRl = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventDetailIpSportRl == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root cast requires a
      // ConstraintLayout top element.
      return new LayoutEventDetailDisplayModel2Binding((ConstraintLayout) rootView, eventMarkTv,
          eventMasterDayTv, eventTargetRepeatV, eventTitleTv, layoutEventDetailBoxTRlv,
          layoutEventDetailIpSportRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@NonNull
@Override
public ConstraintLayout getRoot() {
    return rootView;
}

/**
 * Private, so bind is the only way in. Each field is assigned exactly once, from views bind has
 * already checked.
 */
private LayoutEventDetailDisplayModel2Binding(@NonNull ConstraintLayout rootView,
                                              @NonNull TextView eventMarkTv,
                                              @NonNull EventDetailMasterDayV eventMasterDayTv,
                                              @NonNull EventTargetRepeatV eventTargetRepeatV,
                                              @NonNull RoundTextView eventTitleTv,
                                              @NonNull RoundRelativeLayout layoutEventDetailBoxTRlv,
                                              @NonNull RelativeLayout layoutEventDetailIpSportRl) {
    this.rootView = rootView;
    this.eventMarkTv = eventMarkTv;
    this.eventMasterDayTv = eventMasterDayTv;
    this.eventTargetRepeatV = eventTargetRepeatV;
    this.eventTitleTv = eventTitleTv;
    this.layoutEventDetailBoxTRlv = layoutEventDetailBoxTRlv;
    this.layoutEventDetailIpSportRl = layoutEventDetailIpSportRl;
}

@NonNull
private final ConstraintLayout rootView;

@NonNull public final TextView eventMarkTv;

/**
 * Named with a Tv suffix but typed as EventDetailMasterDayV, the same class as template 1's
 * layoutEventDetailDisplayDaysMasterAtv.
 */
@NonNull public final EventDetailMasterDayV eventMasterDayTv;

@NonNull public final EventTargetRepeatV eventTargetRepeatV;

/**
 * RoundTextView, the same type as template 1's layoutEventDetailTitleTv.
 */
@NonNull public final RoundTextView eventTitleTv;

/**
 * Shares its R.id constant and field name with template 1, so both bindings expose this container
 * under one name.
 */
@NonNull public final RoundRelativeLayout layoutEventDetailBoxTRlv;

/**
 * Same R.id constant and RelativeLayout type as the field of this name in template 1.
 */
@NonNull public final RelativeLayout layoutEventDetailIpSportRl;
}
