/*
 * Wraps the item_clock_in_today_title layout and its single TextView, item_clock_in_title_tv. The
 * divider binding uses the same ID name in its own layout, and each binding searches only under
 * the root it is given. Both inflate forms end in bind, which throws a NullPointerException naming
 * the ID if the view is missing.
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

public final class ItemClockInTodayTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemClockInTitleTv;

  private ItemClockInTodayTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemClockInTitleTv) {
    this.rootView = rootView;
    this.itemClockInTitleTv = itemClockInTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockInTodayTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no LayoutParams until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockInTodayTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and addView below does the attaching, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_clock_in_today_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockInTodayTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_clock_in_title_tv;
      TextView itemClockInTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemClockInTitleTv == null) {
        break missingId;
      }

      return new ItemClockInTodayTitleBinding((ConstraintLayout) rootView, itemClockInTitleTv);
    }
    // Reached only through the break, with id still holding the value of item_clock_in_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
