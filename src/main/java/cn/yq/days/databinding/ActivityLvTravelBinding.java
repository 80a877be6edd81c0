/*
 * Binds the activity_lv_travel layout (an action bar and a ViewPager2) to typed fields. The
 * inflate overloads inflate the layout and pass its root to bind. bind requires both children and
 * throws a NullPointerException naming the first missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import cn.yq.days.R;

public final class ActivityLvTravelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LayoutActionBarLvTravelBinding, so callers reach the action bar's children through
   * that binding's fields.
   */
  @NonNull
  public final LayoutActionBarLvTravelBinding actionBar;

  @NonNull
  public final ViewPager2 travelVp;

  private ActivityLvTravelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarLvTravelBinding actionBar, @NonNull ViewPager2 travelVp) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.travelVp = travelVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLvTravelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is returned detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLvTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lv_travel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLvTravelBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required child that is missing.
    int id;
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarLvTravelBinding binding_actionBar = LayoutActionBarLvTravelBinding.bind(actionBar);

      id = R.id.travel_vp;
      // Assigning to ViewPager2 casts the found view, so a child with this id of another class
      // throws ClassCastException instead of the missing-view error.
      ViewPager2 travelVp = ViewBindings.findChildViewById(rootView, id);
      if (travelVp == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout for this cast to succeed.
      return new ActivityLvTravelBinding((ConstraintLayout) rootView, binding_actionBar, travelVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
