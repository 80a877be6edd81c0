/*
 * Binds the photo frame item layout. inflate builds the tree from the layout resource, adds it to
 * a parent if asked, and passes the root to bind. bind finds three image children by id and wraps
 * them, together with the root, in an immutable holder. The root is exposed twice, through getRoot
 * and through itemAwPhotoFrameRootLayout, and both refer to the same view. A missing child makes
 * bind throw rather than return a holder with null fields.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundImageView;

public final class ItemAwPhotoFrameLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView itemAwPhotoFrameCheckedRiv;

  @NonNull
  public final ImageView itemAwPhotoFrameNoneIv;

  @NonNull
  public final ImageView itemAwPhotoFrameRiv;

  /**
   * This field is filled by casting rootView, not by a child lookup, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemAwPhotoFrameRootLayout;

  private ItemAwPhotoFrameLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView itemAwPhotoFrameCheckedRiv, @NonNull ImageView itemAwPhotoFrameNoneIv,
      @NonNull ImageView itemAwPhotoFrameRiv,
      @NonNull ConstraintLayout itemAwPhotoFrameRootLayout) {
    this.rootView = rootView;
    this.itemAwPhotoFrameCheckedRiv = itemAwPhotoFrameCheckedRiv;
    this.itemAwPhotoFrameNoneIv = itemAwPhotoFrameNoneIv;
    this.itemAwPhotoFrameRiv = itemAwPhotoFrameRiv;
    this.itemAwPhotoFrameRootLayout = itemAwPhotoFrameRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAwPhotoFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAwPhotoFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_aw_photo_frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAwPhotoFrameLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups run in order and stop at the first null, so later views are not searched.
    // For example, if the checked view is found and the none view is absent, id holds the none
    // view's id and the message names it.
    missingId: {
      id = R.id.item_aw_photo_frame_checked_riv;
      RoundImageView itemAwPhotoFrameCheckedRiv = ViewBindings.findChildViewById(rootView, id);
      if (itemAwPhotoFrameCheckedRiv == null) {
        break missingId;
      }

      id = R.id.item_aw_photo_frame_none_iv;
      ImageView itemAwPhotoFrameNoneIv = ViewBindings.findChildViewById(rootView, id);
      if (itemAwPhotoFrameNoneIv == null) {
        break missingId;
      }

      id = R.id.item_aw_photo_frame_riv;
      ImageView itemAwPhotoFrameRiv = ViewBindings.findChildViewById(rootView, id);
      if (itemAwPhotoFrameRiv == null) {
        break missingId;
      }

      // This is a cast, not a search. The root must be a ConstraintLayout, or a ClassCastException
      // is thrown before the holder is built.
      ConstraintLayout itemAwPhotoFrameRootLayout = (ConstraintLayout) rootView;

      return new ItemAwPhotoFrameLayoutBinding((ConstraintLayout) rootView,
          itemAwPhotoFrameCheckedRiv, itemAwPhotoFrameNoneIv, itemAwPhotoFrameRiv,
          itemAwPhotoFrameRootLayout);
    }
    // Reached only through a break, so id is always the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
