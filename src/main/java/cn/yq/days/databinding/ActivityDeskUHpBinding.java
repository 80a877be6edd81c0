/*
 * Binds the activity_desk_u_hp layout, whose ConstraintLayout root holds one required FrameLayout
 * found by ID. inflate builds the tree, and bind checks that child before constructing the
 * binding.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ActivityDeskUHpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fgDeskUHpContainer;

  private ActivityDeskUHpBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fgDeskUHpContainer) {
    this.rootView = rootView;
    this.fgDeskUHpContainer = fgDeskUHpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeskUHpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeskUHpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root. addView attaches it
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_desk_u_hp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeskUHpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the error path below is reached only when fg_desk_u_hp_container is
      // absent under the root. In that case the message always names that ID.
      id = R.id.fg_desk_u_hp_container;
      FrameLayout fgDeskUHpContainer = ViewBindings.findChildViewById(rootView, id);
      if (fgDeskUHpContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ActivityDeskUHpBinding((ConstraintLayout) rootView, fgDeskUHpContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
