/*
 * Binds the item_small_decision_problem layout: an edit icon, a text view and two nested
 * ConstraintLayouts under a ConstraintLayout root. inflate creates the tree and delegates to bind,
 * which resolves the four children in order and throws if any is absent. The private constructor
 * is reachable only through bind, so every instance has all references filled.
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

public final class ItemSmallDecisionProblemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView decisionProblemEditIv;

  @NonNull
  public final TextView decisionProblemTv;

  @NonNull
  public final ConstraintLayout inLayerLayout;

  /**
   * Both layer layouts are looked up by id in bind, so the layout must give them those ids;
   * neither is filled from the root cast.
   */
  @NonNull
  public final ConstraintLayout outLayerLayout;

  private ItemSmallDecisionProblemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView decisionProblemEditIv, @NonNull TextView decisionProblemTv,
      @NonNull ConstraintLayout inLayerLayout, @NonNull ConstraintLayout outLayerLayout) {
    this.rootView = rootView;
    this.decisionProblemEditIv = decisionProblemEditIv;
    this.decisionProblemTv = decisionProblemTv;
    this.inLayerLayout = inLayerLayout;
    this.outLayerLayout = outLayerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallDecisionProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallDecisionProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachToRoot stays false so the call returns the
    // new root, not parent.
    View root = inflater.inflate(R.layout.item_small_decision_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallDecisionProblemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.decision_problem_edit_iv;
      ImageView decisionProblemEditIv = ViewBindings.findChildViewById(rootView, id);
      if (decisionProblemEditIv == null) {
        break missingId;
      }

      id = R.id.decision_problem_tv;
      TextView decisionProblemTv = ViewBindings.findChildViewById(rootView, id);
      if (decisionProblemTv == null) {
        break missingId;
      }

      id = R.id.in_layer_layout;
      // The local's declared type fixes the expected view class; findChildViewById is generic, so
      // a different class under this id fails with ClassCastException at this assignment.
      ConstraintLayout inLayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (inLayerLayout == null) {
        break missingId;
      }

      id = R.id.out_layer_layout;
      ConstraintLayout outLayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (outLayerLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException rather than
      // the missing-view exception.
      return new ItemSmallDecisionProblemBinding((ConstraintLayout) rootView, decisionProblemEditIv,
          decisionProblemTv, inLayerLayout, outLayerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
