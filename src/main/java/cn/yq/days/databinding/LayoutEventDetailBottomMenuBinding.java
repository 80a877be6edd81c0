/*
 * Binds the event detail bottom menu, a ConstraintLayout with five TextViews, so callers reach
 * them as typed fields. inflate builds the view tree from its layout resource and hands the root
 * to bind. bind resolves the five TextViews by ID in a fixed order and returns a new instance only
 * when all are found; otherwise it throws, naming the first missing ID.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

/**
 * Immutable holder: the fields are final and set once in the private constructor, so a binding
 * stays tied to the view tree it was built from. Inflating again yields a new, separate binding.
 */
public final class LayoutEventDetailBottomMenuBinding implements ViewBinding {

@NonNull
public static LayoutEventDetailBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

/**
 * attachToParent true with a null parent ends in NullPointerException at addView. With false, the
 * parent may be null and the root is returned detached.
 */
@NonNull
public static LayoutEventDetailBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_event_detail_bottom_menu, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static LayoutEventDetailBottomMenuBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error. The lookups run in the order below, and the first null
    // breaks with id still set to that view's ID. If eventDetailRemarkTv is absent, the two
    // earlier TextViews are found, the break reports event_detail_remark_tv, and the two widget
    // views are never looked up.
    missingId: {
      id = R.id.event_detail_bg_new_guide_v;
      TextView eventDetailBgNewGuideV = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailBgNewGuideV == null) {
        break missingId;
      }

      id = R.id.event_detail_bg_tv;
      TextView eventDetailBgTv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailBgTv == null) {
        break missingId;
      }

      id = R.id.event_detail_remark_tv;
      TextView eventDetailRemarkTv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailRemarkTv == null) {
        break missingId;
      }

      id = R.id.event_detail_widget_new_guide_v;
      TextView eventDetailWidgetNewGuideV = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailWidgetNewGuideV == null) {
        break missingId;
      }

      id = R.id.event_detail_widget_tv;
      TextView eventDetailWidgetTv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailWidgetTv == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new LayoutEventDetailBottomMenuBinding((ConstraintLayout) rootView,
          eventDetailBgNewGuideV, eventDetailBgTv, eventDetailRemarkTv,
          eventDetailWidgetNewGuideV, eventDetailWidgetTv);
    }
    // Reached only through a break; id then holds the failing view's ID, which is resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@NonNull
@Override
public ConstraintLayout getRoot() {
    return rootView;
}

private LayoutEventDetailBottomMenuBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull TextView eventDetailBgNewGuideV,
                                           @NonNull TextView eventDetailBgTv,
                                           @NonNull TextView eventDetailRemarkTv,
                                           @NonNull TextView eventDetailWidgetNewGuideV,
                                           @NonNull TextView eventDetailWidgetTv) {
    this.rootView = rootView;
    this.eventDetailBgNewGuideV = eventDetailBgNewGuideV;
    this.eventDetailBgTv = eventDetailBgTv;
    this.eventDetailRemarkTv = eventDetailRemarkTv;
    this.eventDetailWidgetNewGuideV = eventDetailWidgetNewGuideV;
    this.eventDetailWidgetTv = eventDetailWidgetTv;
}

/**
 * Returned by getRoot; callers add the menu to a container or show it through this view.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull public final TextView eventDetailBgNewGuideV;

@NonNull public final TextView eventDetailBgTv;

@NonNull public final TextView eventDetailRemarkTv;

@NonNull public final TextView eventDetailWidgetNewGuideV;

@NonNull public final TextView eventDetailWidgetTv;
}
