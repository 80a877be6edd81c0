/*
 * Binds the dialog_video_play_v1 layout, a LinearLayout root wrapping one SurfaceView. inflate
 * creates the tree and calls bind, which resolves the SurfaceView by id. bind then either returns
 * a binding holding the SurfaceView and the root, or throws naming dialog_video_surface_view.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogVideoPlayV1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SurfaceView dialogVideoSurfaceView;

  private DialogVideoPlayV1Binding(@NonNull LinearLayout rootView,
      @NonNull SurfaceView dialogVideoSurfaceView) {
    this.rootView = rootView;
    this.dialogVideoSurfaceView = dialogVideoSurfaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoPlayV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoPlayV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back. Attaching is optional and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_video_play_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoPlayV1Binding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, dialog_video_surface_view is the only id a missing-view error can
    // name.
    missingId: {
      id = R.id.dialog_video_surface_view;
      SurfaceView dialogVideoSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (dialogVideoSurfaceView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogVideoPlayV1Binding((LinearLayout) rootView, dialogVideoSurfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
