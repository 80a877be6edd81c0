/*
 * Binds the layout_lv_home_page_scene_vip_a layout, whose root is a HorizontalScrollView, to
 * twelve typed view fields. inflate creates the tree and passes its root to bind; bind can also be
 * called on a tree inflated elsewhere. bind looks up each id beneath the root in field order and
 * aborts at the first one that is absent, so an instance exists only when all twelve views were
 * found. The root stays private and is reached through getRoot.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.lover.LoverSceneConstraintLayout;

import pl.droidsonroids.gif.GifImageView;

public final class LayoutLvHomePageSceneVipABinding implements ViewBinding {
  /**
   * The scrolling container of the scene; getRoot returns it so callers can attach or scroll the
   * whole layout.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ImageView lvSceneAlbumIv;

  @NonNull
  public final ImageView lvSceneAlbumIvClick;

  /**
   * Typed as GifImageView from the pl.droidsonroids.gif library, so the element under
   * lv_scene_bg_anim_vv must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final GifImageView lvSceneBgAnimVv;

  /**
   * Project-specific layout type; the unchecked lookup result is assigned to it, so the view under
   * lv_scene_cons_layout must be this class or a subclass.
   */
  @NonNull
  public final LoverSceneConstraintLayout lvSceneConsLayout;

  @NonNull
  public final ImageView lvSceneVaCertificateIv;

  @NonNull
  public final ImageView lvSceneVaCertificateIvClick;

  @NonNull
  public final TextView lvSceneVaEventDay;

  @NonNull
  public final ImageView lvSceneVaEventIv;

  @NonNull
  public final ConstraintLayout lvSceneVaEventLayout;

  @NonNull
  public final TextView lvSceneVaEventTitle;

  @NonNull
  public final ConstraintLayout sceneSceneBodyLayout;

  @NonNull
  public final ImageView sceneSceneVaIv;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private LayoutLvHomePageSceneVipABinding(@NonNull HorizontalScrollView rootView,
      @NonNull ImageView lvSceneAlbumIv, @NonNull ImageView lvSceneAlbumIvClick,
      @NonNull GifImageView lvSceneBgAnimVv, @NonNull LoverSceneConstraintLayout lvSceneConsLayout,
      @NonNull ImageView lvSceneVaCertificateIv, @NonNull ImageView lvSceneVaCertificateIvClick,
      @NonNull TextView lvSceneVaEventDay, @NonNull ImageView lvSceneVaEventIv,
      @NonNull ConstraintLayout lvSceneVaEventLayout, @NonNull TextView lvSceneVaEventTitle,
      @NonNull ConstraintLayout sceneSceneBodyLayout, @NonNull ImageView sceneSceneVaIv) {
    this.rootView = rootView;
    this.lvSceneAlbumIv = lvSceneAlbumIv;
    this.lvSceneAlbumIvClick = lvSceneAlbumIvClick;
    this.lvSceneBgAnimVv = lvSceneBgAnimVv;
    this.lvSceneConsLayout = lvSceneConsLayout;
    this.lvSceneVaCertificateIv = lvSceneVaCertificateIv;
    this.lvSceneVaCertificateIvClick = lvSceneVaCertificateIvClick;
    this.lvSceneVaEventDay = lvSceneVaEventDay;
    this.lvSceneVaEventIv = lvSceneVaEventIv;
    this.lvSceneVaEventLayout = lvSceneVaEventLayout;
    this.lvSceneVaEventTitle = lvSceneVaEventTitle;
    this.sceneSceneBodyLayout = sceneSceneBodyLayout;
    this.sceneSceneVaIv = sceneSceneVaIv;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLvHomePageSceneVipABinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLvHomePageSceneVipABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is always deferred, so root is the
    // HorizontalScrollView itself and not the parent.
    View root = inflater.inflate(R.layout.layout_lv_home_page_scene_vip_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLvHomePageSceneVipABinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break skips the constructor call and falls through to the error code, with
    // id still set to the id that was not found.
    missingId: {
      id = R.id.lv_scene_album_iv;
      ImageView lvSceneAlbumIv = ViewBindings.findChildViewById(rootView, id);
      if (lvSceneAlbumIv == null) {
        break missingId;
      }

      // Looked up separately from lv_scene_album_iv; both ids must exist beneath the root for bind
      // to succeed.
      id = R.id.lv_scene_album_iv_click;
      ImageView lvSceneAlbumIvClick = ViewBindings.findChildViewById(rootView, id);
      if (lvSceneAlbumIvClick == null) {
        break missingId;
      }

      id = R.id.lv_scene_bg_anim_vv;
      GifImageView lvSceneBgAnimVv = ViewBindings.findChildViewById(rootView, id);
      if (lvSceneBgAnimVv == null) {
        break missingId;
      }

      id = R.id.lv_scene_cons_layout;
      LoverSceneConstraintLayout lvSceneConsLayout = ViewBindings.findChildViewById(rootView, id);
      if (lvSceneConsLayout == null) {
        break missingId;
      }

      id = R.id.lv_scene_va_certificate_iv;
      ImageView lvSceneVaCertificateIv = ViewBindings.findChildViewById(rootView, id);
      if (lvSceneVaCertificateIv == null) {
        break missingId;
      }

      id = R.id.lv_scene_va_certificate_iv_click;
      ImageView lvSceneVaCertificateIvClick = ViewBindings.findChildViewById(rootView, id);
      if (lvSceneVaCertificateIvClick == null) {
        break missingId;
      }

      id = R.id.lv_scene_va_event_day;
      TextView lvSceneVaEventDay = ViewBindings.findChildViewById(rootView, id);
      if (lvSceneVaEventDay == null) {
        break missingId;
      }

      id = R.id.lv_scene_va_event_iv;
      ImageView lvSceneVaEventIv = ViewBindings.findChildViewById(rootView, id);
      if (lvSceneVaEventIv == null) {
        break missingId;
      }

      id = R.id.lv_scene_va_event_layout;
      ConstraintLayout lvSceneVaEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (lvSceneVaEventLayout == null) {
        break missingId;
      }

      id = R.id.lv_scene_va_event_title;
      TextView lvSceneVaEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (lvSceneVaEventTitle == null) {
        break missingId;
      }

      id = R.id.scene_scene_body_layout;
      ConstraintLayout sceneSceneBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (sceneSceneBodyLayout == null) {
        break missingId;
      }

      id = R.id.scene_scene_va_iv;
      ImageView sceneSceneVaIv = ViewBindings.findChildViewById(rootView, id);
      if (sceneSceneVaIv == null) {
        break missingId;
      }

      // Reached only with all twelve views found. rootView must be a HorizontalScrollView, or the
      // cast throws ClassCastException.
      return new LayoutLvHomePageSceneVipABinding((HorizontalScrollView) rootView, lvSceneAlbumIv,
          lvSceneAlbumIvClick, lvSceneBgAnimVv, lvSceneConsLayout, lvSceneVaCertificateIv,
          lvSceneVaCertificateIvClick, lvSceneVaEventDay, lvSceneVaEventIv, lvSceneVaEventLayout,
          lvSceneVaEventTitle, sceneSceneBodyLayout, sceneSceneVaIv);
    }
    // Turns the int id into a readable resource name, for example one ending in
    // id/lv_scene_album_iv, so the exception message names the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
