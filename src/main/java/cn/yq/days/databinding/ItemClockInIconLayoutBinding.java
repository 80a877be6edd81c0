/*
 * Holds the item_clock_in_icon_layout root together with its single CircleImageView,
 * clock_in_icon_civ. bind is the only path to the constructor: it returns a holder when the view
 * is found under the root and otherwise throws a NullPointerException naming the ID.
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

import com.csdn.roundview.CircleImageView;

public final class ItemClockInIconLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView clockInIconCiv;

  private ItemClockInIconLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView clockInIconCiv) {
    this.rootView = rootView;
    this.clockInIconCiv = clockInIconCiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockInIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockInIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater, so the parent only gives LayoutParams and addView
    // does the attaching; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_clock_in_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockInIconLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clock_in_icon_civ;
      // If a view with this ID exists but is not a CircleImageView, the assignment throws
      // ClassCastException instead of reporting a missing ID.
      CircleImageView clockInIconCiv = ViewBindings.findChildViewById(rootView, id);
      if (clockInIconCiv == null) {
        break missingId;
      }

      return new ItemClockInIconLayoutBinding((ConstraintLayout) rootView, clockInIconCiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
