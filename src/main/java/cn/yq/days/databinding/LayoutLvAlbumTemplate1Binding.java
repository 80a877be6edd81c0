/*
 * Gives typed access to the eight required views of the layout_lv_album_template1 layout, whose
 * root is a ConstraintLayout. Inflation through either inflate method always finishes in bind, and
 * bind can also wrap a tree inflated elsewhere. bind looks up each child by id, stops at the first
 * one absent and reports it by resource name; only when all eight are found does it call the
 * private constructor, so every public field of a returned binding is non-null.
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

public final class LayoutLvAlbumTemplate1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView albumTemplate1TitleBgIv;

  /**
   * The bg_page_layout id is also looked up by the retry and template2 bindings, since R.id holds
   * one constant per id name; bind searches only under the root it is given, so it picks up this
   * layout's instance.
   */
  @NonNull
  public final ConstraintLayout bgPageLayout;

  @NonNull
  public final TextView lvAlbumTemplate1DescTv;

  @NonNull
  public final ImageView lvAlbumTemplate1JtIv;

  @NonNull
  public final TextView lvAlbumTemplate1TimeTv;

  @NonNull
  public final TextView lvAlbumTemplate1TitleTv;

  @NonNull
  public final ImageView lvAlbumTemplate1TyIv;

  @NonNull
  public final ImageView thingImgIv;

  /**
   * Private so that bind is the only way to create an instance, which is what lets every field be
   * declared non-null.
   */
  private LayoutLvAlbumTemplate1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView albumTemplate1TitleBgIv, @NonNull ConstraintLayout bgPageLayout,
      @NonNull TextView lvAlbumTemplate1DescTv, @NonNull ImageView lvAlbumTemplate1JtIv,
      @NonNull TextView lvAlbumTemplate1TimeTv, @NonNull TextView lvAlbumTemplate1TitleTv,
      @NonNull ImageView lvAlbumTemplate1TyIv, @NonNull ImageView thingImgIv) {
    this.rootView = rootView;
    this.albumTemplate1TitleBgIv = albumTemplate1TitleBgIv;
    this.bgPageLayout = bgPageLayout;
    this.lvAlbumTemplate1DescTv = lvAlbumTemplate1DescTv;
    this.lvAlbumTemplate1JtIv = lvAlbumTemplate1JtIv;
    this.lvAlbumTemplate1TimeTv = lvAlbumTemplate1TimeTv;
    this.lvAlbumTemplate1TitleTv = lvAlbumTemplate1TitleTv;
    this.lvAlbumTemplate1TyIv = lvAlbumTemplate1TyIv;
    this.thingImgIv = thingImgIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLvAlbumTemplate1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLvAlbumTemplate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching is done below with addView and therefore
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_lv_album_template1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLvAlbumTemplate1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the alphabetical order of the id names, from album_template1_title_bg_iv to
    // thing_img_iv; this order decides which id is reported when several are missing.
    missingId: {
      id = R.id.album_template1_title_bg_iv;
      ImageView albumTemplate1TitleBgIv = ViewBindings.findChildViewById(rootView, id);
      if (albumTemplate1TitleBgIv == null) {
        break missingId;
      }

      id = R.id.bg_page_layout;
      ConstraintLayout bgPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgPageLayout == null) {
        break missingId;
      }

      id = R.id.lv_album_template1_desc_tv;
      TextView lvAlbumTemplate1DescTv = ViewBindings.findChildViewById(rootView, id);
      if (lvAlbumTemplate1DescTv == null) {
        break missingId;
      }

      id = R.id.lv_album_template1_jt_iv;
      ImageView lvAlbumTemplate1JtIv = ViewBindings.findChildViewById(rootView, id);
      if (lvAlbumTemplate1JtIv == null) {
        break missingId;
      }

      id = R.id.lv_album_template1_time_tv;
      TextView lvAlbumTemplate1TimeTv = ViewBindings.findChildViewById(rootView, id);
      if (lvAlbumTemplate1TimeTv == null) {
        break missingId;
      }

      id = R.id.lv_album_template1_title_tv;
      TextView lvAlbumTemplate1TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (lvAlbumTemplate1TitleTv == null) {
        break missingId;
      }

      id = R.id.lv_album_template1_ty_iv;
      ImageView lvAlbumTemplate1TyIv = ViewBindings.findChildViewById(rootView, id);
      if (lvAlbumTemplate1TyIv == null) {
        break missingId;
      }

      id = R.id.thing_img_iv;
      ImageView thingImgIv = ViewBindings.findChildViewById(rootView, id);
      if (thingImgIv == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here even though all children were found.
      return new LayoutLvAlbumTemplate1Binding((ConstraintLayout) rootView,
          albumTemplate1TitleBgIv, bgPageLayout, lvAlbumTemplate1DescTv, lvAlbumTemplate1JtIv,
          lvAlbumTemplate1TimeTv, lvAlbumTemplate1TitleTv, lvAlbumTemplate1TyIv, thingImgIv);
    }
    // Example: if only lv_album_template1_jt_iv and thing_img_iv are absent, the break happens at
    // the fourth lookup, so the message names lv_album_template1_jt_iv and thing_img_iv is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
