/*
 * Binds the layout_full_screen_bg layout, a ConstraintLayout whose one required child is a
 * TextureView. inflate creates the tree, and bind either resolves that single view or throws an
 * exception naming its id.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutFullScreenBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextureView draws content from a SurfaceTexture as part of the normal view hierarchy, so it
   * can be transformed and layered like any other view.
   */
  @NonNull
  public final TextureView fullScreenMediaV;

  private LayoutFullScreenBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextureView fullScreenMediaV) {
    this.rootView = rootView;
    this.fullScreenMediaV = fullScreenMediaV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFullScreenBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullScreenBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the root is done separately so that bind
    // gets the root, not the parent.
    View root = inflater.inflate(R.layout.layout_full_screen_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullScreenBgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, the break path can only report full_screen_media_v.
    missingId: {
      id = R.id.full_screen_media_v;
      TextureView fullScreenMediaV = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenMediaV == null) {
        break missingId;
      }

      return new LayoutFullScreenBgBinding((ConstraintLayout) rootView, fullScreenMediaV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
