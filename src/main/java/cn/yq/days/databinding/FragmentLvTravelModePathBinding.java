/*
 * Inflates or wraps the fragment_lv_travel_mode_path layout and exposes its ConstraintLayout root,
 * a RecyclerView and a TextView as typed fields. Both inflate overloads end in bind. bind looks up
 * each required view by id and either builds the binding or throws, naming the first id it could
 * not find.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class FragmentLvTravelModePathBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView travelModePathRv;

  @NonNull
  public final TextView travelModePathTimeTv;

  @NonNull
  public static FragmentLvTravelModePathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLvTravelModePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the inflater never attaches the view
    // itself. The optional addView below does that, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lv_travel_mode_path, parent, false);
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

  private FragmentLvTravelModePathBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView travelModePathRv, @NonNull TextView travelModePathTimeTv) {
    this.rootView = rootView;
    this.travelModePathRv = travelModePathRv;
    this.travelModePathTimeTv = travelModePathTimeTv;
  }

  @NonNull
  public static FragmentLvTravelModePathBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. If
    // only travel_mode_path_time_tv is missing, the message ends with a name such as
    // cn.yq.days:id/travel_mode_path_time_tv.
    missingId: {
      id = R.id.travel_mode_path_rv;
      RecyclerView travelModePathRv = ViewBindings.findChildViewById(rootView, id);
      if (travelModePathRv == null) {
        break missingId;
      }

      id = R.id.travel_mode_path_time_tv;
      TextView travelModePathTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (travelModePathTimeTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentLvTravelModePathBinding((ConstraintLayout) rootView, travelModePathRv,
          travelModePathTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
