/*
 * Wraps the item_scene_change layout in an object exposing seven child views plus the
 * ConstraintLayout root. inflate builds the tree from R.layout.item_scene_change and passes the
 * root to bind. bind resolves each child by id, in field order, and constructs the binding only
 * when all seven exist. A missing child ends the lookup at once and surfaces as a
 * NullPointerException naming that id, so a layout edit that drops or renames an id fails here
 * rather than later at a field access.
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

public final class ItemSceneChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemSceneChangeFdjIv;

  @NonNull
  public final ImageView itemSceneChangeImgIv;

  @NonNull
  public final TextView itemSceneChangeNameTv;

  @NonNull
  public final TextView itemSceneChangeNameVipTv;

  @NonNull
  public final FrameLayout itemSceneChangeNameVipTvLayout;

  @NonNull
  public final ImageView itemSceneChangeTabIv;

  @NonNull
  public final TextView itemSceneChangeUseStateTv;

  private ItemSceneChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemSceneChangeFdjIv, @NonNull ImageView itemSceneChangeImgIv,
      @NonNull TextView itemSceneChangeNameTv, @NonNull TextView itemSceneChangeNameVipTv,
      @NonNull FrameLayout itemSceneChangeNameVipTvLayout, @NonNull ImageView itemSceneChangeTabIv,
      @NonNull TextView itemSceneChangeUseStateTv) {
    this.rootView = rootView;
    this.itemSceneChangeFdjIv = itemSceneChangeFdjIv;
    this.itemSceneChangeImgIv = itemSceneChangeImgIv;
    this.itemSceneChangeNameTv = itemSceneChangeNameTv;
    this.itemSceneChangeNameVipTv = itemSceneChangeNameVipTv;
    this.itemSceneChangeNameVipTvLayout = itemSceneChangeNameVipTvLayout;
    this.itemSceneChangeTabIv = itemSceneChangeTabIv;
    this.itemSceneChangeUseStateTv = itemSceneChangeUseStateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes have no container to produce params
    // from, so they are not applied; use the three-argument form when the view goes into a known
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scene_change, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneChangeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each break leaves the block with id still set to the lookup that failed, so only the first
    // missing view is reported, even if later ones are also absent.
    missingId: {
      id = R.id.item_scene_change_fdj_iv;
      ImageView itemSceneChangeFdjIv = ViewBindings.findChildViewById(rootView, id);
      if (itemSceneChangeFdjIv == null) {
        break missingId;
      }

      id = R.id.item_scene_change_img_iv;
      ImageView itemSceneChangeImgIv = ViewBindings.findChildViewById(rootView, id);
      if (itemSceneChangeImgIv == null) {
        break missingId;
      }

      id = R.id.item_scene_change_name_tv;
      TextView itemSceneChangeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSceneChangeNameTv == null) {
        break missingId;
      }

      id = R.id.item_scene_change_name_vip_tv;
      TextView itemSceneChangeNameVipTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSceneChangeNameVipTv == null) {
        break missingId;
      }

      id = R.id.item_scene_change_name_vip_tv_layout;
      FrameLayout itemSceneChangeNameVipTvLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSceneChangeNameVipTvLayout == null) {
        break missingId;
      }

      id = R.id.item_scene_change_tab_iv;
      ImageView itemSceneChangeTabIv = ViewBindings.findChildViewById(rootView, id);
      if (itemSceneChangeTabIv == null) {
        break missingId;
      }

      id = R.id.item_scene_change_use_state_tv;
      TextView itemSceneChangeUseStateTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSceneChangeUseStateTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, which is why every field can be @NonNull.
      return new ItemSceneChangeBinding((ConstraintLayout) rootView, itemSceneChangeFdjIv,
          itemSceneChangeImgIv, itemSceneChangeNameTv, itemSceneChangeNameVipTv,
          itemSceneChangeNameVipTvLayout, itemSceneChangeTabIv, itemSceneChangeUseStateTv);
    }
    // getResourceName turns the integer id into its package:type/entry name; for example a missing
    // tab image yields a message ending in item_scene_change_tab_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
