/*
 * Wraps the scene user-icon layout in a holder with one ImageView and two RoundImageView children
 * under a ConstraintLayout root. inflate always inflates detached, adds the root to the parent
 * only when asked, then delegates to bind. bind looks up the three children in a fixed order and
 * is the only caller of the private constructor. As a result, every public field is non-null once
 * an instance exists.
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
import cn.yq.days.widget.RoundImageView;

public final class LayoutLvSceneUserIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addIconRiv;

  @NonNull
  public final RoundImageView loverIconRiv;

  @NonNull
  public final RoundImageView oneselfRiv;

  private LayoutLvSceneUserIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addIconRiv, @NonNull RoundImageView loverIconRiv,
      @NonNull RoundImageView oneselfRiv) {
    this.rootView = rootView;
    this.addIconRiv = addIconRiv;
    this.loverIconRiv = loverIconRiv;
    this.oneselfRiv = oneselfRiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLvSceneUserIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attaching, so the returned root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLvSceneUserIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root, not the
    // parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_lv_scene_user_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLvSceneUserIconBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in field order, and the first missing view ends the block. If add_icon_riv and
      // a later view are both absent, the message names only add_icon_riv.
      id = R.id.add_icon_riv;
      ImageView addIconRiv = ViewBindings.findChildViewById(rootView, id);
      if (addIconRiv == null) {
        break missingId;
      }

      id = R.id.lover_icon_riv;
      RoundImageView loverIconRiv = ViewBindings.findChildViewById(rootView, id);
      if (loverIconRiv == null) {
        break missingId;
      }

      id = R.id.oneself_riv;
      RoundImageView oneselfRiv = ViewBindings.findChildViewById(rootView, id);
      if (oneselfRiv == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded. The cast fails if the layout root is
      // not a ConstraintLayout.
      return new LayoutLvSceneUserIconBinding((ConstraintLayout) rootView, addIconRiv,
          loverIconRiv, oneselfRiv);
    }
    // Resolves the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
