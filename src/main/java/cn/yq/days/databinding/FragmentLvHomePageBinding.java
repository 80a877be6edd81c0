/*
 * Binds the views of fragment_lv_home_page into final fields through the same path: either inflate
 * overload inflates the layout and passes its root to bind. bind looks up ten IDs in order and
 * builds the instance through the private constructor. Two of those IDs, empty_v and loading, are
 * not stored as views; bind wraps each found view in its own nested binding, and the fields hold
 * those bindings. The root must be a ConstraintLayout, and the first missing ID ends bind with a
 * NullPointerException naming it.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.lover.LoverSceneRightMenuV;
import cn.yq.days.widget.lover.LoverSceneUserIconV;

public final class FragmentLvHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bxmAdContainerLayout;

  /**
   * Holds the nested binding built from the view with ID empty_v, not that view itself.
   */
  @NonNull
  public final EmptyPublicLayoutBinding emptyV;

  @NonNull
  public final TextView experienceStatusBarV;

  /**
   * Nested binding built from the view with ID loading; that view's contents are reached through
   * this object.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final ImageView sceneBackIv;

  @NonNull
  public final ImageView sceneChangeTipsIv;

  @NonNull
  public final FrameLayout sceneContainerLayout;

  @NonNull
  public final LoverSceneUserIconV sceneLeftIconV;

  @NonNull
  public final LoverSceneRightMenuV sceneRightMenu;

  @NonNull
  public final ImageView starIntroIv;

  /**
   * Arguments are positional, and ImageView and FrameLayout each appear more than once, so keep
   * this order in step with the call in bind when editing.
   */
  private FragmentLvHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bxmAdContainerLayout, @NonNull EmptyPublicLayoutBinding emptyV,
      @NonNull TextView experienceStatusBarV, @NonNull LayoutLoadingBinding loading,
      @NonNull ImageView sceneBackIv, @NonNull ImageView sceneChangeTipsIv,
      @NonNull FrameLayout sceneContainerLayout, @NonNull LoverSceneUserIconV sceneLeftIconV,
      @NonNull LoverSceneRightMenuV sceneRightMenu, @NonNull ImageView starIntroIv) {
    this.rootView = rootView;
    this.bxmAdContainerLayout = bxmAdContainerLayout;
    this.emptyV = emptyV;
    this.experienceStatusBarV = experienceStatusBarV;
    this.loading = loading;
    this.sceneBackIv = sceneBackIv;
    this.sceneChangeTipsIv = sceneChangeTipsIv;
    this.sceneContainerLayout = sceneContainerLayout;
    this.sceneLeftIconV = sceneLeftIconV;
    this.sceneRightMenu = sceneRightMenu;
    this.starIntroIv = starIntroIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLvHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLvHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the inflated root that bind needs, not parent; the
    // attach that follows requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lv_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLvHomePageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bxm_ad_container_layout;
      FrameLayout bxmAdContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bxmAdContainerLayout == null) {
        break missingId;
      }

      id = R.id.empty_v;
      // Looked up as a plain View because only the nested binding built from it is kept.
      View emptyV = ViewBindings.findChildViewById(rootView, id);
      if (emptyV == null) {
        break missingId;
      }
      // The nested bind runs right after a successful lookup, so if it throws, that exception
      // surfaces before experience_status_bar_v and the IDs after it are checked.
      EmptyPublicLayoutBinding binding_emptyV = EmptyPublicLayoutBinding.bind(emptyV);

      id = R.id.experience_status_bar_v;
      TextView experienceStatusBarV = ViewBindings.findChildViewById(rootView, id);
      if (experienceStatusBarV == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Follows the same steps as empty_v: the raw view is bound into a LayoutLoadingBinding, and
      // only that binding reaches the constructor.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.scene_back_iv;
      ImageView sceneBackIv = ViewBindings.findChildViewById(rootView, id);
      if (sceneBackIv == null) {
        break missingId;
      }

      id = R.id.scene_change_tips_iv;
      ImageView sceneChangeTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (sceneChangeTipsIv == null) {
        break missingId;
      }

      id = R.id.scene_container_layout;
      FrameLayout sceneContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (sceneContainerLayout == null) {
        break missingId;
      }

      id = R.id.scene_left_icon_v;
      LoverSceneUserIconV sceneLeftIconV = ViewBindings.findChildViewById(rootView, id);
      if (sceneLeftIconV == null) {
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

      // The cast means bind only accepts a ConstraintLayout root. For emptyV and loading, the
      // nested bindings are passed, not the raw views.
      return new FragmentLvHomePageBinding((ConstraintLayout) rootView, bxmAdContainerLayout,
          binding_emptyV, experienceStatusBarV, binding_loading, sceneBackIv, sceneChangeTipsIv,
          sceneContainerLayout, sceneLeftIconV, sceneRightMenu, starIntroIv);
    }
    // Reached only through a break, with id naming the failed lookup. For example, if
    // scene_right_menu is absent, the message ends in package:id/scene_right_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
