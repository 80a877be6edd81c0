/*
 * Wraps one inflated item layout so callers reach its root ConstraintLayout and its two TextViews
 * through fields instead of repeated lookups. Both inflate overloads funnel into bind, which
 * resolves each child by ID once; the returned object keeps those references and does not search
 * the hierarchy again.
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

public final class ItemDecisionHpPollLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView problemTv;

  @NonNull
  public final TextView problemUseCountTv;

  @NonNull
  public static ItemDecisionHpPollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecisionHpPollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it, and
    // attaching happens separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_decision_hp_poll_layout, parent, false);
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

  private ItemDecisionHpPollLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView problemTv, @NonNull TextView problemUseCountTv) {
    this.rootView = rootView;
    this.problemTv = problemTv;
    this.problemUseCountTv = problemUseCountTv;
  }

  @NonNull
  public static ItemDecisionHpPollLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor call and lands on the error path
    // with id still set to the failed lookup; lookups run in order, so if both views are absent,
    // problem_tv is the one reported.
    missingId: {
      id = R.id.problem_tv;
      TextView problemTv = ViewBindings.findChildViewById(rootView, id);
      if (problemTv == null) {
        break missingId;
      }

      id = R.id.problem_use_count_tv;
      TextView problemUseCountTv = ViewBindings.findChildViewById(rootView, id);
      if (problemUseCountTv == null) {
        break missingId;
      }

      // The root is cast, so a layout whose top view is not a ConstraintLayout fails here with a
      // ClassCastException.
      return new ItemDecisionHpPollLayoutBinding((ConstraintLayout) rootView, problemTv,
          problemUseCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
