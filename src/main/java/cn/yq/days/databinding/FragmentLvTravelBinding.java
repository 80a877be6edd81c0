/*
 * Wraps fragment_lv_travel, whose only required child is a RecyclerView with ID travel_rv under a
 * ConstraintLayout root. inflate produces the root and delegates to bind. bind resolves that one
 * ID and either returns a binding or throws NullPointerException naming the missing ID.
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

public final class FragmentLvTravelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView travelRv;

  private FragmentLvTravelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView travelRv) {
    this.rootView = rootView;
    this.travelRv = travelRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLvTravelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLvTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root for bind; if attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_lv_travel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLvTravelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.travel_rv;
      RecyclerView travelRv = ViewBindings.findChildViewById(rootView, id);
      if (travelRv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentLvTravelBinding((ConstraintLayout) rootView, travelRv);
    }
    // Reached only when travel_rv is absent, so id always equals R.id.travel_rv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
