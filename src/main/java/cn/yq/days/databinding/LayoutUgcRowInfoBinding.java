/*
 * Binds layout_ugc_row_info, a ConstraintLayout with two image views and two text views. inflate
 * builds the row and passes its root to bind, which resolves the four children in a fixed order.
 * bind returns them as final fields, or throws naming the first ID that is absent.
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

public final class LayoutUgcRowInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actPubMoreIv;

  @NonNull
  public final ImageView actPubUsrIconIv;

  @NonNull
  public final TextView actPubUsrNameTv;

  @NonNull
  public final TextView actPubUsrUploadTimeTv;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the four fields is ever
   * null.
   */
  private LayoutUgcRowInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actPubMoreIv, @NonNull ImageView actPubUsrIconIv,
      @NonNull TextView actPubUsrNameTv, @NonNull TextView actPubUsrUploadTimeTv) {
    this.rootView = rootView;
    this.actPubMoreIv = actPubMoreIv;
    this.actPubUsrIconIv = actPubUsrIconIv;
    this.actPubUsrNameTv = actPubUsrNameTv;
    this.actPubUsrUploadTimeTv = actPubUsrUploadTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUgcRowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUgcRowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater apply the XML layout_ attributes
    // to the root while leaving it unattached until addView.
    View root = inflater.inflate(R.layout.layout_ugc_row_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUgcRowInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order act_pub_more_iv, act_pub_usr_icon_iv, act_pub_usr_name_tv,
    // act_pub_usr_upload_time_tv. If only the name view is missing, the two image lookups succeed
    // and the message names act_pub_usr_name_tv.
    missingId: {
      id = R.id.act_pub_more_iv;
      ImageView actPubMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (actPubMoreIv == null) {
        break missingId;
      }

      id = R.id.act_pub_usr_icon_iv;
      ImageView actPubUsrIconIv = ViewBindings.findChildViewById(rootView, id);
      if (actPubUsrIconIv == null) {
        break missingId;
      }

      id = R.id.act_pub_usr_name_tv;
      TextView actPubUsrNameTv = ViewBindings.findChildViewById(rootView, id);
      if (actPubUsrNameTv == null) {
        break missingId;
      }

      id = R.id.act_pub_usr_upload_time_tv;
      TextView actPubUsrUploadTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (actPubUsrUploadTimeTv == null) {
        break missingId;
      }

      return new LayoutUgcRowInfoBinding((ConstraintLayout) rootView, actPubMoreIv, actPubUsrIconIv,
          actPubUsrNameTv, actPubUsrUploadTimeTv);
    }
    // getResourceName maps the int ID back to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
