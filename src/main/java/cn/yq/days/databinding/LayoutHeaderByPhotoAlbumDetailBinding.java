/*
 * Binds the layout_header_by_photo_album_detail layout, a LinearLayout carrying a cover ImageView,
 * a RoundLinearLayout, and three TextViews for the album's title, time and count. Either inflate
 * overload produces the view and passes it to bind. bind resolves the five children in the order
 * they are listed and stops at the first absent one. Otherwise it returns a binding whose fields
 * are all non-null.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundLinearLayout;

public final class LayoutHeaderByPhotoAlbumDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView photoAlbumCountTv;

  @NonNull
  public final ImageView photoAlbumCoverIv;

  /**
   * Only the RoundLinearLayout type is relied on here, for the cast made when the view is looked
   * up.
   */
  @NonNull
  public final RoundLinearLayout photoAlbumCoverLayout;

  @NonNull
  public final TextView photoAlbumTimeTv;

  @NonNull
  public final TextView photoAlbumTitleTv;

  private LayoutHeaderByPhotoAlbumDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView photoAlbumCountTv, @NonNull ImageView photoAlbumCoverIv,
      @NonNull RoundLinearLayout photoAlbumCoverLayout, @NonNull TextView photoAlbumTimeTv,
      @NonNull TextView photoAlbumTitleTv) {
    this.rootView = rootView;
    this.photoAlbumCountTv = photoAlbumCountTv;
    this.photoAlbumCoverIv = photoAlbumCoverIv;
    this.photoAlbumCoverLayout = photoAlbumCoverLayout;
    this.photoAlbumTimeTv = photoAlbumTimeTv;
    this.photoAlbumTitleTv = photoAlbumTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderByPhotoAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root have no container to build params from,
    // so the caller must set layout params when adding the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderByPhotoAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_header_by_photo_album_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderByPhotoAlbumDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check both records the id being tried and breaks on null, so the block ends either in
    // the return below or at the exception naming the offending id. For example, if
    // photo_album_cover_iv is missing, only the count view has been found when the break fires.
    missingId: {
      id = R.id.photo_album_count_tv;
      TextView photoAlbumCountTv = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumCountTv == null) {
        break missingId;
      }

      id = R.id.photo_album_cover_iv;
      ImageView photoAlbumCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumCoverIv == null) {
        break missingId;
      }

      id = R.id.photo_album_cover_layout;
      RoundLinearLayout photoAlbumCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumCoverLayout == null) {
        break missingId;
      }

      id = R.id.photo_album_time_tv;
      TextView photoAlbumTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumTimeTv == null) {
        break missingId;
      }

      id = R.id.photo_album_title_tv;
      TextView photoAlbumTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumTitleTv == null) {
        break missingId;
      }

      return new LayoutHeaderByPhotoAlbumDetailBinding((LinearLayout) rootView, photoAlbumCountTv,
          photoAlbumCoverIv, photoAlbumCoverLayout, photoAlbumTimeTv, photoAlbumTitleTv);
    }
    // Reached only from a break. The NullPointerException is thrown on purpose to report a layout
    // that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
