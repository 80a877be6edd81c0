/*
 * Binds the aw_edit_photo_frame_layout layout to its required children and its ConstraintLayout
 * root. inflate creates the tree and delegates to bind. bind looks up three children by id and
 * reuses the root itself for photoFrameRootLayout, so that field and rootView refer to the same
 * object. A missing child makes bind throw instead of returning.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

/**
  功能描述: aw_edit_photo_frame_layout.xml 的视图绑定类
 **/
public final class AwEditPhotoFrameLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 相框列表 recyclerView
   */
  @NonNull
  public final RecyclerView awPhotoFrameRv;

  /**
   * 更多 textView
   */
  @NonNull
  public final TextView moreStickerTv;

  /**
   * 照片框根布局
   */
  @NonNull
  public final ConstraintLayout photoFrameRootLayout;

  /**
   * 标题描述文本
   */
  @NonNull
  public final TextView titleDescTv;

  @NonNull
  public static AwEditPhotoFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwEditPhotoFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and any requested attaching happens through addView. This
    // way bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.aw_edit_photo_frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private AwEditPhotoFrameLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView awPhotoFrameRv, @NonNull TextView moreStickerTv,
      @NonNull ConstraintLayout photoFrameRootLayout, @NonNull TextView titleDescTv) {
    this.rootView = rootView;
    this.awPhotoFrameRv = awPhotoFrameRv;
    this.moreStickerTv = moreStickerTv;
    this.photoFrameRootLayout = photoFrameRootLayout;
    this.titleDescTv = titleDescTv;
  }

  @NonNull
  public static AwEditPhotoFrameLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.aw_photo_frame_rv;
      RecyclerView awPhotoFrameRv = ViewBindings.findChildViewById(rootView, id);
      if (awPhotoFrameRv == null) {
        break missingId;
      }

      id = R.id.more_sticker_tv;
      TextView moreStickerTv = ViewBindings.findChildViewById(rootView, id);
      if (moreStickerTv == null) {
        break missingId;
      }

      // The root itself is this view, so it is cast instead of searched for. This also means a
      // root that is not a ConstraintLayout fails with a ClassCastException before title_desc_tv
      // is checked.
      ConstraintLayout photoFrameRootLayout = (ConstraintLayout) rootView;

      id = R.id.title_desc_tv;
      TextView titleDescTv = ViewBindings.findChildViewById(rootView, id);
      if (titleDescTv == null) {
        break missingId;
      }

      return new AwEditPhotoFrameLayoutBinding((ConstraintLayout) rootView, awPhotoFrameRv,
          moreStickerTv, photoFrameRootLayout, titleDescTv);
    }
    // When all three ids are present, this line is not reached. Otherwise id names the first
    // absent one, checked in the order aw_photo_frame_rv, more_sticker_tv, title_desc_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
