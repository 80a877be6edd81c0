/*
 * Inflates or wraps the layout_clock_detail_caledar tree, a ConstraintLayout root with one
 * required RecyclerView, calendar_rv. The inflate overloads delegate to bind. bind returns the
 * holder only when calendar_rv is found and otherwise throws NullPointerException with the missing
 * id's resource name.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutClockDetailCaledarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null on any built instance; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView calendarRv;

  @NonNull
  public static LayoutClockDetailCaledarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClockDetailCaledarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_clock_detail_caledar, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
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

  private LayoutClockDetailCaledarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView calendarRv) {
    this.rootView = rootView;
    this.calendarRv = calendarRv;
  }

  @NonNull
  public static LayoutClockDetailCaledarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.calendar_rv;
      RecyclerView calendarRv = ViewBindings.findChildViewById(rootView, id);
      if (calendarRv == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new LayoutClockDetailCaledarBinding((ConstraintLayout) rootView, calendarRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
