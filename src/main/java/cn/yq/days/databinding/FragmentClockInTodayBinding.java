/*
 * Binds the fragment_clock_in_today layout to a RecyclerView field and to two included layouts,
 * each held through its own binding. The inflate overloads load the layout and pass its root to
 * bind. bind either returns a complete binding or throws for the first child it cannot find.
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

public final class FragmentClockInTodayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView clockInTodayRv;

  @NonNull
  public final EmptyClockInListBinding emptyLayout;

  @NonNull
  public final LayoutLoadingBinding loadingLayout;

  /**
   * The constructor is private, so instances come only from bind, after all three children have
   * been found.
   */
  private FragmentClockInTodayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView clockInTodayRv, @NonNull EmptyClockInListBinding emptyLayout,
      @NonNull LayoutLoadingBinding loadingLayout) {
    this.rootView = rootView;
    this.clockInTodayRv = clockInTodayRv;
    this.emptyLayout = emptyLayout;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClockInTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockInTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_clock_in_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClockInTodayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order and stop at the first one that fails. If both includes were
    // absent, only empty_layout would be named, because it is checked before loading_layout.
    missingId: {
      id = R.id.clock_in_today_rv;
      // findChildViewById is generic, so the returned view is cast to RecyclerView by assignment;
      // a view of another type under this id would throw ClassCastException.
      RecyclerView clockInTodayRv = ViewBindings.findChildViewById(rootView, id);
      if (clockInTodayRv == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      EmptyClockInListBinding binding_emptyLayout = EmptyClockInListBinding.bind(emptyLayout);

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loadingLayout = LayoutLoadingBinding.bind(loadingLayout);

      // Reaching this return means every lookup above succeeded, so no field of the binding is
      // null.
      return new FragmentClockInTodayBinding((ConstraintLayout) rootView, clockInTodayRv,
          binding_emptyLayout, binding_loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
