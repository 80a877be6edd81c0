/*
 * Binds layout_lv_album_template_4, a ConstraintLayout root with a single item made of a picture,
 * a time, a description and a title in before and after parts. Both inflate overloads lead into
 * bind, which looks up the five children by ID, stops at the first one that is absent, and stores
 * them as final fields next to the root returned by getRoot.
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

public final class LayoutLvAlbumTemplate4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView thingDescTv;

  @NonNull
  public final ImageView thingPicIv;

  @NonNull
  public final TextView thingTimeTv;

  @NonNull
  public final TextView thingTitleAfterTv;

  @NonNull
  public final TextView thingTitleBeforeTv;

  private LayoutLvAlbumTemplate4Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView thingDescTv, @NonNull ImageView thingPicIv, @NonNull TextView thingTimeTv,
      @NonNull TextView thingTitleAfterTv, @NonNull TextView thingTitleBeforeTv) {
    this.rootView = rootView;
    this.thingDescTv = thingDescTv;
    this.thingPicIv = thingPicIv;
    this.thingTimeTv = thingTimeTv;
    this.thingTitleAfterTv = thingTitleAfterTv;
    this.thingTitleBeforeTv = thingTitleBeforeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLvAlbumTemplate4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLvAlbumTemplate4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below; passing parent here only lets the inflater
    // derive the root's layout params from it.
    View root = inflater.inflate(R.layout.layout_lv_album_template_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLvAlbumTemplate4Binding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so at the break id names exactly the child that
    // failed. With only thing_time_tv missing, the message names thing_time_tv even though two
    // views were already found.
    missingId: {
      id = R.id.thing_desc_tv;
      TextView thingDescTv = ViewBindings.findChildViewById(rootView, id);
      if (thingDescTv == null) {
        break missingId;
      }

      id = R.id.thing_pic_iv;
      ImageView thingPicIv = ViewBindings.findChildViewById(rootView, id);
      if (thingPicIv == null) {
        break missingId;
      }

      id = R.id.thing_time_tv;
      TextView thingTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (thingTimeTv == null) {
        break missingId;
      }

      id = R.id.thing_title_after_tv;
      TextView thingTitleAfterTv = ViewBindings.findChildViewById(rootView, id);
      if (thingTitleAfterTv == null) {
        break missingId;
      }

      id = R.id.thing_title_before_tv;
      TextView thingTitleBeforeTv = ViewBindings.findChildViewById(rootView, id);
      if (thingTitleBeforeTv == null) {
        break missingId;
      }

      // Reached only once all five lookups returned non-null; the root must really be a
      // ConstraintLayout or the cast throws.
      return new LayoutLvAlbumTemplate4Binding((ConstraintLayout) rootView, thingDescTv, thingPicIv,
          thingTimeTv, thingTitleAfterTv, thingTitleBeforeTv);
    }
    // The failure is reported as a NullPointerException carrying the resource name rather than the
    // raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
