/*
 * Binds the layout_lv_album_template_3 layout, a ConstraintLayout root holding two groups of
 * views. One group has a title, time, description and image; the other has title text split into
 * before and after parts plus a time, description and picture. inflate builds the tree and always
 * ends in bind, which resolves all nine children by ID in a fixed order and returns them as final
 * public fields, so callers reach them without further lookups.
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

public final class LayoutLvAlbumTemplate3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView thing1DescTv;

  @NonNull
  public final ImageView thing1ImgIv;

  @NonNull
  public final TextView thing1TimeTv;

  @NonNull
  public final TextView thing1TitleTv;

  @NonNull
  public final TextView thing2DescTv;

  @NonNull
  public final ImageView thing2PicIv;

  @NonNull
  public final TextView thing2TimeTv;

  @NonNull
  public final TextView thing2TitleAfterTv;

  @NonNull
  public final TextView thing2TitleBeforeTv;

  /**
   * Private so that only bind can create an instance, and only after all nine lookups succeed; the
   * fields are never reassigned.
   */
  private LayoutLvAlbumTemplate3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView thing1DescTv, @NonNull ImageView thing1ImgIv,
      @NonNull TextView thing1TimeTv, @NonNull TextView thing1TitleTv,
      @NonNull TextView thing2DescTv, @NonNull ImageView thing2PicIv,
      @NonNull TextView thing2TimeTv, @NonNull TextView thing2TitleAfterTv,
      @NonNull TextView thing2TitleBeforeTv) {
    this.rootView = rootView;
    this.thing1DescTv = thing1DescTv;
    this.thing1ImgIv = thing1ImgIv;
    this.thing1TimeTv = thing1TimeTv;
    this.thing1TitleTv = thing1TitleTv;
    this.thing2DescTv = thing2DescTv;
    this.thing2PicIv = thing2PicIv;
    this.thing2TimeTv = thing2TimeTv;
    this.thing2TitleAfterTv = thing2TitleAfterTv;
    this.thing2TitleBeforeTv = thing2TitleBeforeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLvAlbumTemplate3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not turned into layout params,
    // and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLvAlbumTemplate3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; addView below does it instead, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_lv_album_template_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLvAlbumTemplate3Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown and stop at the first null. If thing_1_img_iv and
    // thing_2_pic_iv were both absent, id would still hold thing_1_img_iv's value and the message
    // would name only that one.
    missingId: {
      id = R.id.thing_1_desc_tv;
      TextView thing1DescTv = ViewBindings.findChildViewById(rootView, id);
      if (thing1DescTv == null) {
        break missingId;
      }

      id = R.id.thing_1_img_iv;
      ImageView thing1ImgIv = ViewBindings.findChildViewById(rootView, id);
      if (thing1ImgIv == null) {
        break missingId;
      }

      id = R.id.thing_1_time_tv;
      TextView thing1TimeTv = ViewBindings.findChildViewById(rootView, id);
      if (thing1TimeTv == null) {
        break missingId;
      }

      id = R.id.thing_1_title_tv;
      TextView thing1TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (thing1TitleTv == null) {
        break missingId;
      }

      id = R.id.thing_2_desc_tv;
      TextView thing2DescTv = ViewBindings.findChildViewById(rootView, id);
      if (thing2DescTv == null) {
        break missingId;
      }

      id = R.id.thing_2_pic_iv;
      ImageView thing2PicIv = ViewBindings.findChildViewById(rootView, id);
      if (thing2PicIv == null) {
        break missingId;
      }

      id = R.id.thing_2_time_tv;
      TextView thing2TimeTv = ViewBindings.findChildViewById(rootView, id);
      if (thing2TimeTv == null) {
        break missingId;
      }

      id = R.id.thing_2_title_after_tv;
      TextView thing2TitleAfterTv = ViewBindings.findChildViewById(rootView, id);
      if (thing2TitleAfterTv == null) {
        break missingId;
      }

      id = R.id.thing_2_title_before_tv;
      TextView thing2TitleBeforeTv = ViewBindings.findChildViewById(rootView, id);
      if (thing2TitleBeforeTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException even when all children exist.
      return new LayoutLvAlbumTemplate3Binding((ConstraintLayout) rootView, thing1DescTv,
          thing1ImgIv, thing1TimeTv, thing1TitleTv, thing2DescTv, thing2PicIv, thing2TimeTv,
          thing2TitleAfterTv, thing2TitleBeforeTv);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message shows the
    // layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
