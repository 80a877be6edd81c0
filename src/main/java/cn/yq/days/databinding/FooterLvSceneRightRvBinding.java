/*
 * Wraps the footer_lv_scene_right_rv layout, exposing its ConstraintLayout root and the
 * footer_scene_menu_iv ImageView. inflate produces the view tree, and bind validates and captures
 * the one required child, so a holder never exists without it.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class FooterLvSceneRightRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView footerSceneMenuIv;

  private FooterLvSceneRightRvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView footerSceneMenuIv) {
    this.rootView = rootView;
    this.footerSceneMenuIv = footerSceneMenuIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLvSceneRightRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLvSceneRightRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the view layout params suited to parent.
    // Whether to attach is left to the flag below.
    View root = inflater.inflate(R.layout.footer_lv_scene_right_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLvSceneRightRvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.footer_scene_menu_iv;
      // A null result means no view with this id is present under rootView, and id is left
      // pointing at it for the error message.
      ImageView footerSceneMenuIv = ViewBindings.findChildViewById(rootView, id);
      if (footerSceneMenuIv == null) {
        break missingId;
      }

      return new FooterLvSceneRightRvBinding((ConstraintLayout) rootView, footerSceneMenuIv);
    }
    // The resource name makes the failure readable, for example a package-qualified
    // id/footer_scene_menu_iv rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
