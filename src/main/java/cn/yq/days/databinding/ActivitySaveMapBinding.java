/*
 * Binds the views of the save-map screen to typed fields. The screen has an action bar, a control
 * view and a bottom menu view. inflate inflates R.layout.activity_save_map and passes the root to
 * bind, which finds the three views in order and builds the holder with the private constructor. A
 * missing view raises an exception naming it, so callers never receive a half-filled holder.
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
import cn.yq.days.widget.SaveMapBottomMenuView;
import cn.yq.days.widget.SaveMapControlView;

public final class ActivitySaveMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  /**
   * Control view of the custom SaveMapControlView type, exposed so callers can use its own methods
   * without casting.
   */
  @NonNull
  public final SaveMapControlView controlV;

  @NonNull
  public final SaveMapBottomMenuView menuV;

  private ActivitySaveMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull SaveMapControlView controlV,
      @NonNull SaveMapBottomMenuView menuV) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.controlV = controlV;
    this.menuV = menuV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout's root, not parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.activity_save_map, parent, false);
    // attachToParent true with a null parent would make addView fail, so callers pairing true with
    // a parent must pass one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Only three lookups: action_bar, then control_v, then menu_v. If control_v is missing, menu_v
    // is never searched and the message names control_v.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.control_v;
      SaveMapControlView controlV = ViewBindings.findChildViewById(rootView, id);
      if (controlV == null) {
        break missingId;
      }

      id = R.id.menu_v;
      SaveMapBottomMenuView menuV = ViewBindings.findChildViewById(rootView, id);
      if (menuV == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivitySaveMapBinding((ConstraintLayout) rootView, binding_actionBar, controlV,
          menuV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
