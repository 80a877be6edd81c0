/*
 * Binds the empty_calendar_widget layout, an image view and a text view under a ConstraintLayout
 * root, to final fields. Either inflate overload ends in bind, which resolves the two children by
 * id and returns the binding only when both are present; otherwise it throws a
 * NullPointerException naming the missing id.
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

public final class EmptyCalendarWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyCalendarIv;

  @NonNull
  public final TextView emptyCalendarTv;

  private EmptyCalendarWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyCalendarIv, @NonNull TextView emptyCalendarTv) {
    this.rootView = rootView;
    this.emptyCalendarIv = emptyCalendarIv;
    this.emptyCalendarTv = emptyCalendarTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCalendarWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCalendarWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself while still taking layout
    // params from parent; the root is added to parent only on request, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.empty_calendar_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCalendarWidgetBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // The image view is checked before the text view, so when both are missing the error names
    // empty_calendar_iv and the text lookup never runs.
    missingId: {
      id = R.id.empty_calendar_iv;
      ImageView emptyCalendarIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyCalendarIv == null) {
        break missingId;
      }

      id = R.id.empty_calendar_tv;
      TextView emptyCalendarTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyCalendarTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root is cast, so a root that is not a
      // ConstraintLayout fails with a ClassCastException.
      return new EmptyCalendarWidgetBinding((ConstraintLayout) rootView, emptyCalendarIv,
          emptyCalendarTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
