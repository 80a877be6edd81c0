/*
 * Wraps the scene right-menu layout, whose root must be a ConstraintLayout, in a typed holder that
 * exposes its single RecyclerView. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up the child by id and either builds the holder or throws an exception that
 * names the missing id.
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

public final class LayoutLvSceneRightMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView sceneMenuRv;

  private LayoutLvSceneRightMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView sceneMenuRv) {
    this.rootView = rootView;
    this.sceneMenuRv = sceneMenuRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLvSceneRightMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLvSceneRightMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done separately below. When attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.layout_lv_scene_right_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLvSceneRightMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.scene_menu_rv;
      RecyclerView sceneMenuRv = ViewBindings.findChildViewById(rootView, id);
      if (sceneMenuRv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new LayoutLvSceneRightMenuBinding((ConstraintLayout) rootView, sceneMenuRv);
    }
    // Converts the numeric id into its full resource name so the exception message names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
