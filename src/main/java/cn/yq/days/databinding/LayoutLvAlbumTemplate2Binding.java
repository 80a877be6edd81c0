/*
 * Gives typed access to the eleven required views of the layout_lv_album_template2 layout under a
 * ConstraintLayout root: five ImageViews, four TextViews, a FrameLayout and an inner
 * ConstraintLayout. Either inflate method inflates the layout and passes the root to bind, which
 * can also be used on a tree inflated elsewhere. bind checks the children one by one and builds
 * the binding only when all are present, so a caller never sees a partly bound object; a missing
 * child ends in an exception naming it.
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

public final class LayoutLvAlbumTemplate2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the root by the bg_page_layout id, which the retry and template1 bindings also
   * look up; each search is limited to its own root.
   */
  @NonNull
  public final ConstraintLayout bgPageLayout;

  @NonNull
  public final ImageView dateBgIv;

  @NonNull
  public final FrameLayout descLayout;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView flagBzIv;

  @NonNull
  public final ImageView flagIvFlowerIv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleAfterTv;

  @NonNull
  public final TextView titleBeforeTv;

  @NonNull
  public final ImageView titleBoxIv;

  /**
   * Only bind calls this, after every lookup has returned a view, so none of the eleven fields is
   * null.
   */
  private LayoutLvAlbumTemplate2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgPageLayout, @NonNull ImageView dateBgIv,
      @NonNull FrameLayout descLayout, @NonNull TextView descTv, @NonNull ImageView flagBzIv,
      @NonNull ImageView flagIvFlowerIv, @NonNull ImageView picIv, @NonNull TextView timeTv,
      @NonNull TextView titleAfterTv, @NonNull TextView titleBeforeTv,
      @NonNull ImageView titleBoxIv) {
    this.rootView = rootView;
    this.bgPageLayout = bgPageLayout;
    this.dateBgIv = dateBgIv;
    this.descLayout = descLayout;
    this.descTv = descTv;
    this.flagBzIv = flagBzIv;
    this.flagIvFlowerIv = flagIvFlowerIv;
    this.picIv = picIv;
    this.timeTv = timeTv;
    this.titleAfterTv = titleAfterTv;
    this.titleBeforeTv = titleBeforeTv;
    this.titleBoxIv = titleBoxIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLvAlbumTemplate2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLvAlbumTemplate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_lv_album_template2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLvAlbumTemplate2Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out of this block leaves the failing id in
    // it for the message below.
    missingId: {
      id = R.id.bg_page_layout;
      ConstraintLayout bgPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgPageLayout == null) {
        break missingId;
      }

      id = R.id.date_bg_iv;
      ImageView dateBgIv = ViewBindings.findChildViewById(rootView, id);
      if (dateBgIv == null) {
        break missingId;
      }

      id = R.id.desc_layout;
      FrameLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.flag_bz_iv;
      ImageView flagBzIv = ViewBindings.findChildViewById(rootView, id);
      if (flagBzIv == null) {
        break missingId;
      }

      id = R.id.flag_iv_flower_iv;
      ImageView flagIvFlowerIv = ViewBindings.findChildViewById(rootView, id);
      if (flagIvFlowerIv == null) {
        break missingId;
      }

      id = R.id.pic_iv;
      ImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // title_after_tv is checked before title_before_tv because the lookups follow the
      // alphabetical order of the id names.
      id = R.id.title_after_tv;
      TextView titleAfterTv = ViewBindings.findChildViewById(rootView, id);
      if (titleAfterTv == null) {
        break missingId;
      }

      id = R.id.title_before_tv;
      TextView titleBeforeTv = ViewBindings.findChildViewById(rootView, id);
      if (titleBeforeTv == null) {
        break missingId;
      }

      id = R.id.title_box_iv;
      ImageView titleBoxIv = ViewBindings.findChildViewById(rootView, id);
      if (titleBoxIv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root that is not a ConstraintLayout
      // fails the cast with ClassCastException.
      return new LayoutLvAlbumTemplate2Binding((ConstraintLayout) rootView, bgPageLayout, dateBgIv,
          descLayout, descTv, flagBzIv, flagIvFlowerIv, picIv, timeTv, titleAfterTv, titleBeforeTv,
          titleBoxIv);
    }
    // Example: a layout lacking desc_tv and pic_iv breaks at the fourth lookup, so the message
    // names desc_tv and the remaining seven ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
