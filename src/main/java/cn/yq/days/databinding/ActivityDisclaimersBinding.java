/*
 * Binds the views of the activity_disclaimers layout. inflate builds the layout and hands its root
 * to bind, which finds the content TextView and the action bar child and wraps that child in its
 * own LayoutActionBarBinding. The result keeps these references, so callers do not need repeated
 * lookups.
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

public final class ActivityDisclaimersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actDisclaimersContentTv;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  private ActivityDisclaimersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actDisclaimersContentTv, @NonNull LayoutActionBarBinding actionBar) {
    this.rootView = rootView;
    this.actDisclaimersContentTv = actDisclaimersContentTv;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisclaimersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisclaimersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent.
    // Attaching is then done by hand, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_disclaimers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisclaimersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.act_disclaimers_content_tv;
      TextView actDisclaimersContentTv = ViewBindings.findChildViewById(rootView, id);
      if (actDisclaimersContentTv == null) {
        break missingId;
      }

      // This id comes from the cn.yq.ad module's R class, so the included action bar is resolved
      // through that module's resources.
      id = cn.yq.ad.R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested binding checks its own children, so a missing view inside the action bar fails
      // there rather than in this method.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      // The cast requires the root passed to bind to be a ConstraintLayout; any other view type
      // fails with ClassCastException.
      return new ActivityDisclaimersBinding((ConstraintLayout) rootView, actDisclaimersContentTv,
          binding_actionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
