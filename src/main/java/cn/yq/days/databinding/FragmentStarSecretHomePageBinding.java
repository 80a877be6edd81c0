/*
 * Binds the star secret home page layout to typed references, including two included layouts that
 * are exposed as their own binding objects rather than as plain views. inflate creates the layout
 * and passes its root to bind. bind looks up seven ids in order, building the nested bindings as
 * it goes, and either constructs this binding or throws naming the first id it could not find.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.lover.LoverSceneRightMenuV;
import cn.yq.days.widget.lover.SecretSceneDefault;

public final class FragmentStarSecretHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included layout found under empty_v; bind builds it from that view, so callers
   * reach the included views through it.
   */
  @NonNull
  public final EmptyPublicLayoutBinding emptyV;

  @NonNull
  public final TextView experienceStatusBarV;

  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final ImageView sceneBackIv;

  @NonNull
  public final SecretSceneDefault sceneDefaultV;

  @NonNull
  public final LoverSceneRightMenuV sceneRightMenu;

  @NonNull
  public final ImageView starIntroIv;

  private FragmentStarSecretHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyPublicLayoutBinding emptyV, @NonNull TextView experienceStatusBarV,
      @NonNull LayoutLoadingBinding loading, @NonNull ImageView sceneBackIv,
      @NonNull SecretSceneDefault sceneDefaultV, @NonNull LoverSceneRightMenuV sceneRightMenu,
      @NonNull ImageView starIntroIv) {
    this.rootView = rootView;
    this.emptyV = emptyV;
    this.experienceStatusBarV = experienceStatusBarV;
    this.loading = loading;
    this.sceneBackIv = sceneBackIv;
    this.sceneDefaultV = sceneDefaultV;
    this.sceneRightMenu = sceneRightMenu;
    this.starIntroIv = starIntroIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStarSecretHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStarSecretHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so inflate returns the layout root, not the parent; a
    // non-null parent is still needed when attachToParent is true, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_star_secret_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStarSecretHomePageBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was missing.
    missingId: {
      id = R.id.empty_v;
      // Looked up as a plain View and then wrapped by EmptyPublicLayoutBinding.bind. That call
      // runs before the next lookup, so anything it raises comes before any later id is checked.
      View emptyV = ViewBindings.findChildViewById(rootView, id);
      if (emptyV == null) {
        break missingId;
      }
      EmptyPublicLayoutBinding binding_emptyV = EmptyPublicLayoutBinding.bind(emptyV);

      id = R.id.experience_status_bar_v;
      TextView experienceStatusBarV = ViewBindings.findChildViewById(rootView, id);
      if (experienceStatusBarV == null) {
        break missingId;
      }

      id = R.id.loading;
      // Handled like empty_v: found as a plain View, then turned into a LayoutLoadingBinding
      // before scene_back_iv is looked up.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.scene_back_iv;
      ImageView sceneBackIv = ViewBindings.findChildViewById(rootView, id);
      if (sceneBackIv == null) {
        break missingId;
      }

      id = R.id.scene_default_v;
      SecretSceneDefault sceneDefaultV = ViewBindings.findChildViewById(rootView, id);
      if (sceneDefaultV == null) {
        break missingId;
      }

      id = R.id.scene_right_menu;
      LoverSceneRightMenuV sceneRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (sceneRightMenu == null) {
        break missingId;
      }

      id = R.id.star_intro_iv;
      ImageView starIntroIv = ViewBindings.findChildViewById(rootView, id);
      if (starIntroIv == null) {
        break missingId;
      }

      // Reached only after all seven ids are found; the cast requires the root passed to bind to
      // be a ConstraintLayout.
      return new FragmentStarSecretHomePageBinding((ConstraintLayout) rootView, binding_emptyV,
          experienceStatusBarV, binding_loading, sceneBackIv, sceneDefaultV, sceneRightMenu,
          starIntroIv);
    }
    // Only a break from the block above gets here; the resource name of the failed id becomes part
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
