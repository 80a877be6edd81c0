/*
 * Wraps the item_clock_in_day layout: it inflates the layout or takes an existing root, then looks
 * up its single TextView, item_clock_in_day_tv, and holds it with the root. A missing view ends in
 * a NullPointerException naming its ID, and a root that is not a ConstraintLayout ends in a
 * ClassCastException.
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

public final class ItemClockInDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemClockInDayTv;

  private ItemClockInDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemClockInDayTv) {
    this.rootView = rootView;
    this.itemClockInDayTv = itemClockInDayTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockInDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockInDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only lends LayoutParams; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_clock_in_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockInDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_clock_in_day_tv;
      TextView itemClockInDayTv = ViewBindings.findChildViewById(rootView, id);
      if (itemClockInDayTv == null) {
        break missingId;
      }

      return new ItemClockInDayBinding((ConstraintLayout) rootView, itemClockInDayTv);
    }
    // Reached only by the break above, when id still holds the ID of item_clock_in_day_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
