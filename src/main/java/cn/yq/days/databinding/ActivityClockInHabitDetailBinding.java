/*
 * Gives typed references to the action bar, list and header image of the
 * activity_clock_in_habit_detail layout. The inflate overloads inflate the layout and pass its
 * root to bind. bind finds the three required views in order, wraps the action bar in a nested
 * LayoutActionBarBinding, and throws naming the first id it cannot find; the private constructor
 * only stores the results.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ActivityClockInHabitDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final RecyclerView clockInDetailRv;

  @NonNull
  public final ImageView headerLayerIv;

  private ActivityClockInHabitDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull RecyclerView clockInDetailRv,
      @NonNull ImageView headerLayerIv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.clockInDetailRv = clockInDetailRv;
    this.headerLayerIv = headerLayerIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockInHabitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockInHabitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the layout root, not the parent, comes back; it is added by hand,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_clock_in_habit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockInHabitDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from here leaves id at the first missing view and skips the return.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.clock_in_detail_rv;
      RecyclerView clockInDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (clockInDetailRv == null) {
        break missingId;
      }

      id = R.id.header_layer_iv;
      ImageView headerLayerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerLayerIv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown after all lookups succeed.
      return new ActivityClockInHabitDetailBinding((ConstraintLayout) rootView, binding_actionBar,
          clockInDetailRv, headerLayerIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
