/*
 * Binds the fragment_event_detail layout, whose only required child is an EventDetailDisplayView
 * under a ConstraintLayout root. inflate inflates the layout and delegates to bind, which looks up
 * that single id and either builds the binding or throws an exception naming the missing id.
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

import cn.yq.days.R;
import cn.yq.days.widget.EventDetailDisplayView;

public final class FragmentEventDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only bound child. It is non-null whenever an instance exists, since bind throws before
   * construction otherwise.
   */
  @NonNull
  public final EventDetailDisplayView fgDisplayV;

  private FragmentEventDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EventDetailDisplayView fgDisplayV) {
    this.rootView = rootView;
    this.fgDisplayV = fgDisplayV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_event_detail, parent, false);
    // When attachToParent is true, parent must not be null. Either way, parent was already used
    // for layout params in the inflate call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.fg_display_v;
      EventDetailDisplayView fgDisplayV = ViewBindings.findChildViewById(rootView, id);
      if (fgDisplayV == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root class fails here with ClassCastException.
      return new FragmentEventDetailBinding((ConstraintLayout) rootView, fgDisplayV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
