/*
 * Binds a row layout holding an arrow image, a rounded icon image and a title text. inflate builds
 * the tree from the layout resource, adds it to a parent if asked, and passes the root to bind.
 * bind finds the three children by id, in the order arrow, icon, title, and stores them with the
 * root in an immutable holder. The first missing child stops the lookup and raises an error that
 * names that view.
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
import cn.yq.days.widget.RoundImageView;

public final class ItemAwPhotoWallImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowRightIv;

  @NonNull
  public final RoundImageView iconRiv;

  @NonNull
  public final TextView titleTv;

  private ItemAwPhotoWallImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowRightIv, @NonNull RoundImageView iconRiv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.arrowRightIv = arrowRightIv;
    this.iconRiv = iconRiv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAwPhotoWallImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAwPhotoWallImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is done separately below and calls
    // addView on parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_aw_photo_wall_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAwPhotoWallImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The arrow is looked up first, so if both the arrow and the icon are absent, the error
      // names the arrow and the icon is never searched.
      id = R.id.arrow_right_iv;
      ImageView arrowRightIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightIv == null) {
        break missingId;
      }

      id = R.id.icon_riv;
      RoundImageView iconRiv = ViewBindings.findChildViewById(rootView, id);
      if (iconRiv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemAwPhotoWallImgBinding((ConstraintLayout) rootView, arrowRightIv, iconRiv,
          titleTv);
    }
    // getResourceName converts the failing id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
