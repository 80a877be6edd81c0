/*
 * Binds the item_clock_detail_share_calendar layout, exposing its ConstraintLayout root through
 * getRoot and its one required TextView, calendar_title_tv, as a public field. inflate builds the
 * tree and calls bind, which finds the text view or throws naming its id.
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

public final class ItemClockDetailShareCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView calendarTitleTv;

  private ItemClockDetailShareCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView calendarTitleTv) {
    this.rootView = rootView;
    this.calendarTitleTv = calendarTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes yield no layout parameters and the
   * caller must attach the view itself.
   */
  @NonNull
  public static ItemClockDetailShareCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockDetailShareCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_clock_detail_share_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockDetailShareCalendarBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.calendar_title_tv;
      TextView calendarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitleTv == null) {
        break missingId;
      }

      // Reached only after calendar_title_tv was found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemClockDetailShareCalendarBinding((ConstraintLayout) rootView, calendarTitleTv);
    }
    // id can only be calendar_title_tv here, because it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
