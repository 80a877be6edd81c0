/*
 * Binds the fragment_clock_in_all layout's children to typed fields: a text view, a
 * SwipeRecyclerView and two included layouts held as their own bindings. Both inflate overloads
 * end in bind, which can also be called directly on a root that is already inflated. bind either
 * returns a fully populated binding or throws, naming the first required id it could not find.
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

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentClockInAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeStateTv;

  @NonNull
  public final SwipeRecyclerView clockInSrv;

  @NonNull
  public final EmptyClockInListBinding emptyLayout;

  /**
   * Stored as its own binding, so the included loading layout's children are reached through this
   * field rather than by a second lookup.
   */
  @NonNull
  public final LayoutLoadingBinding loadingLayout;

  private FragmentClockInAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeStateTv, @NonNull SwipeRecyclerView clockInSrv,
      @NonNull EmptyClockInListBinding emptyLayout,
      @NonNull LayoutLoadingBinding loadingLayout) {
    this.rootView = rootView;
    this.changeStateTv = changeStateTv;
    this.clockInSrv = clockInSrv;
    this.emptyLayout = emptyLayout;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClockInAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockInAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit its type.
    // Attaching is left to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_clock_in_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClockInAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw while id still holds the failed lookup. For
    // example, a missing clock_in_srv gives a message ending in a name of the form
    // package:id/clock_in_srv.
    missingId: {
      id = R.id.change_state_tv;
      TextView changeStateTv = ViewBindings.findChildViewById(rootView, id);
      if (changeStateTv == null) {
        break missingId;
      }

      id = R.id.clock_in_srv;
      SwipeRecyclerView clockInSrv = ViewBindings.findChildViewById(rootView, id);
      if (clockInSrv == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The include's root view must be found before it is wrapped, so an absent include is
      // reported under empty_layout.
      EmptyClockInListBinding binding_emptyLayout = EmptyClockInListBinding.bind(emptyLayout);

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loadingLayout = LayoutLoadingBinding.bind(loadingLayout);

      // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentClockInAllBinding((ConstraintLayout) rootView, changeStateTv, clockInSrv,
          binding_emptyLayout, binding_loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
