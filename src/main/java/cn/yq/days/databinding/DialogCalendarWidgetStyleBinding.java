/*
 * Binds the dialog_calendar_widget_style layout, whose ConstraintLayout root holds a MenuView from
 * this app's widget package, a RecyclerView and a TextView. bind resolves the three IDs in order
 * and builds the binding only if all are present; otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.MenuView;

public final class DialogCalendarWidgetStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MenuView bgLayerMv;

  @NonNull
  public final RecyclerView flagRv;

  @NonNull
  public final TextView titleTv;

  private DialogCalendarWidgetStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MenuView bgLayerMv, @NonNull RecyclerView flagRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bgLayerMv = bgLayerMv;
    this.flagRv = flagRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarWidgetStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarWidgetStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root is always the layout's own
    // ConstraintLayout, not the parent.
    View root = inflater.inflate(R.layout.dialog_calendar_widget_style, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarWidgetStyleBinding bind(@NonNull View rootView) {
    int id;
    // With three lookups, id at the break is whichever of bg_layer_mv, flag_rv or title_tv came
    // back null first.
    missingId: {
      id = R.id.bg_layer_mv;
      MenuView bgLayerMv = ViewBindings.findChildViewById(rootView, id);
      if (bgLayerMv == null) {
        break missingId;
      }

      id = R.id.flag_rv;
      RecyclerView flagRv = ViewBindings.findChildViewById(rootView, id);
      if (flagRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a different top-level element throws
      // ClassCastException.
      return new DialogCalendarWidgetStyleBinding((ConstraintLayout) rootView, bgLayerMv, flagRv,
          titleTv);
    }
    // Example: if only title_tv is missing, the first two checks pass and the message names
    // title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
