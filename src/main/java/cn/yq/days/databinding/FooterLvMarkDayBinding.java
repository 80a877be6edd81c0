/*
 * Gives typed access to the footer_lv_mark_day layout: its ConstraintLayout root plus the
 * choice_event_tv TextView. Callers either inflate a fresh copy, optionally attaching it to a
 * parent, or bind a view that is already inflated. Both paths end in the same id check.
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

public final class FooterLvMarkDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView choiceEventTv;

  private FooterLvMarkDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView choiceEventTv) {
    this.rootView = rootView;
    this.choiceEventTv = choiceEventTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLvMarkDayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is not attached and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLvMarkDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_lv_mark_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLvMarkDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.choice_event_tv;
      // If choice_event_tv is absent, id still holds its value, so the thrown message names that
      // view.
      TextView choiceEventTv = ViewBindings.findChildViewById(rootView, id);
      if (choiceEventTv == null) {
        break missingId;
      }

      // getRoot later returns this same rootView, cast here to ConstraintLayout.
      return new FooterLvMarkDayBinding((ConstraintLayout) rootView, choiceEventTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
