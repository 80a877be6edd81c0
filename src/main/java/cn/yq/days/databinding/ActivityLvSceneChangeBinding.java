/*
 * Binds the activity_lv_scene_change layout (an action bar and a RecyclerView) to typed fields.
 * Either inflate overload inflates the layout and hands the root to bind. bind finds action_bar
 * first, then scene_theme_rv, and throws a NullPointerException naming whichever is missing first.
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

public final class ActivityLvSceneChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final RecyclerView sceneThemeRv;

  private ActivityLvSceneChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull RecyclerView sceneThemeRv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.sceneThemeRv = sceneThemeRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLvSceneChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLvSceneChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without adding
    // the view; adding happens only in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lv_scene_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLvSceneChangeBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required child that is missing.
    int id;
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Built before scene_theme_rv is looked up, so anything LayoutActionBarBinding.bind throws
      // surfaces before that check.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.scene_theme_rv;
      RecyclerView sceneThemeRv = ViewBindings.findChildViewById(rootView, id);
      if (sceneThemeRv == null) {
        break missingId;
      }

      return new ActivityLvSceneChangeBinding((ConstraintLayout) rootView, binding_actionBar,
          sceneThemeRv);
    }
    // Reached only through a break; getResourceName turns the failing id into a full name of the
    // form package:id/scene_theme_rv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
