/*
 * Binds the views of the scene-change preview screen to typed fields. The screen has an action
 * bar, a frame used as a container and a state image. inflate inflates
 * R.layout.activity_scene_change_preview and forwards the root to bind. bind locates the three
 * views in order and builds the holder through the private constructor, or throws naming the first
 * absent id.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ActivitySceneChangePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  /**
   * A FrameLayout kept with its concrete type so callers can add or remove child views in it
   * directly.
   */
  @NonNull
  public final FrameLayout sceneContainerLayout;

  /**
   * Image whose content callers set to show the use state.
   */
  @NonNull
  public final ImageView useStateIv;

  private ActivitySceneChangePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull FrameLayout sceneContainerLayout,
      @NonNull ImageView useStateIv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.sceneContainerLayout = sceneContainerLayout;
    this.useStateIv = useStateIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneChangePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent shortcut: the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneChangePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false supplies layout params while keeping the returned
    // view as this layout's root for bind.
    View root = inflater.inflate(R.layout.activity_scene_change_preview, parent, false);
    // Only reached when attachToParent is true, which needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneChangePreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The order is action_bar, scene_container_layout, use_state_iv. For example, if only
    // use_state_iv is missing, the first two lookups succeed and the exception names use_state_iv.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.scene_container_layout;
      FrameLayout sceneContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (sceneContainerLayout == null) {
        break missingId;
      }

      id = R.id.use_state_iv;
      ImageView useStateIv = ViewBindings.findChildViewById(rootView, id);
      if (useStateIv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ActivitySceneChangePreviewBinding((ConstraintLayout) rootView, binding_actionBar,
          sceneContainerLayout, useStateIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
