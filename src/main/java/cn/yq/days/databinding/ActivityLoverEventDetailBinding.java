/*
 * Exposes the views of the activity_lover_event_detail layout through three typed fields: the
 * included action bar as a LayoutActionBarBinding and two app widgets, an EventBackgroundView and
 * an EventDetailDisplayView. The inflate overloads inflate the layout detached, optionally add it
 * to parent, and call bind, which finds each child by id and throws a NullPointerException naming
 * the first missing one; only a complete lookup reaches the private constructor.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.EventBackgroundView;
import cn.yq.days.widget.EventDetailDisplayView;

public final class ActivityLoverEventDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final EventBackgroundView eventDetailBgV;

  @NonNull
  public final EventDetailDisplayView eventDisplayV;

  private ActivityLoverEventDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull EventBackgroundView eventDetailBgV,
      @NonNull EventDetailDisplayView eventDisplayV) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.eventDetailBgV = eventDetailBgV;
    this.eventDisplayV = eventDisplayV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoverEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoverEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_lover_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoverEventDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked first because action_bar sorts before the event_ ids; if both it and
      // event_display_v are absent, the error names action_bar.
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.event_detail_bg_v;
      EventBackgroundView eventDetailBgV = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailBgV == null) {
        break missingId;
      }

      id = R.id.event_display_v;
      EventDetailDisplayView eventDisplayV = ViewBindings.findChildViewById(rootView, id);
      if (eventDisplayV == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three lookups passed.
      return new ActivityLoverEventDetailBinding((ConstraintLayout) rootView, binding_actionBar,
          eventDetailBgV, eventDisplayV);
    }
    // Reached only by a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
