/*
 * Exposes the single title TextView of the item_small_decision_problem_title layout together with
 * its ConstraintLayout root. inflate produces the view tree and passes it to bind. bind looks up
 * decision_problem_title_tv and builds the binding, or throws a NullPointerException naming the id
 * when the view is absent.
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

public final class ItemSmallDecisionProblemTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView decisionProblemTitleTv;

  private ItemSmallDecisionProblemTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView decisionProblemTitleTv) {
    this.rootView = rootView;
    this.decisionProblemTitleTv = decisionProblemTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallDecisionProblemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attach, so the result is detached and the root's layout_
    // attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallDecisionProblemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_small_decision_problem_title, parent, false);
    // Adding after inflation, not through inflate's attach flag, keeps root as the value handed to
    // bind; parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallDecisionProblemTitleBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.decision_problem_title_tv;
      TextView decisionProblemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (decisionProblemTitleTv == null) {
        break missingId;
      }

      return new ItemSmallDecisionProblemTitleBinding((ConstraintLayout) rootView,
          decisionProblemTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
