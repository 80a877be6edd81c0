/*
 * Binds the activity_about layout, a ConstraintLayout root holding a RecyclerView and an included
 * action bar. inflate builds the view tree and passes it to bind. bind checks both ids in order,
 * wraps the action bar in a LayoutActionBarBinding, and throws with the resource name of whichever
 * id it could not find.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView actAboutRv;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView actAboutRv, @NonNull LayoutActionBarBinding actionBar) {
    this.rootView = rootView;
    this.actAboutRv = actAboutRv;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind receives the layout root; when attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.act_about_rv;
      RecyclerView actAboutRv = ViewBindings.findChildViewById(rootView, id);
      if (actAboutRv == null) {
        break missingId;
      }

      id = R.id.action_bar;
      // Found as a plain View and only then wrapped, so a missing include is reported here with
      // its own id.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new ActivityAboutBinding((ConstraintLayout) rootView, actAboutRv, binding_actionBar);
    }
    // Converts the id from the failed step to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
