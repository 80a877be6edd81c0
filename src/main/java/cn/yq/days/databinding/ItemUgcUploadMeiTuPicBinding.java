/*
 * Wraps the view tree of the item_ugc_upload_mei_tu_pic layout and exposes its ConstraintLayout
 * root and two RoundImageView children as fields. The inflate overloads build the tree and
 * delegate to bind. bind resolves both children in a fixed order and constructs the binding only
 * when both exist.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundImageView;

public final class ItemUgcUploadMeiTuPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView itemMarkPicDeleteIv;

  @NonNull
  public final RoundImageView itemMarkPicIv;

  private ItemUgcUploadMeiTuPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView itemMarkPicDeleteIv, @NonNull RoundImageView itemMarkPicIv) {
    this.rootView = rootView;
    this.itemMarkPicDeleteIv = itemMarkPicDeleteIv;
    this.itemMarkPicIv = itemMarkPicIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUgcUploadMeiTuPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUgcUploadMeiTuPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. attachToRoot is false so that
    // the returned view is the layout root, which bind needs.
    View root = inflater.inflate(R.layout.item_ugc_upload_mei_tu_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUgcUploadMeiTuPicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The delete view is checked first. If both views are absent, the error names
      // item_mark_pic_delete_iv and the second lookup never runs.
      id = R.id.item_mark_pic_delete_iv;
      RoundImageView itemMarkPicDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (itemMarkPicDeleteIv == null) {
        break missingId;
      }

      id = R.id.item_mark_pic_iv;
      RoundImageView itemMarkPicIv = ViewBindings.findChildViewById(rootView, id);
      if (itemMarkPicIv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new ItemUgcUploadMeiTuPicBinding((ConstraintLayout) rootView, itemMarkPicDeleteIv,
          itemMarkPicIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
