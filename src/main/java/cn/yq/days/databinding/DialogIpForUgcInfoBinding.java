/*
 * Binds the dialog_ip_for_ugc_info layout to typed view references. Both inflate overloads build
 * the view tree and hand it to bind. bind looks up four required children by id and wraps them,
 * with the root, in a holder whose fields are final. A missing child aborts with a
 * NullPointerException naming it. Callers then read getRoot and the public fields.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundImageView;

public final class DialogIpForUgcInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dialogIpConfirmBottomInfo;

  @NonNull
  public final TextView dialogIpConfirmLeftBtn;

  @NonNull
  public final TextView dialogIpConfirmTitleTv;

  @NonNull
  public final RoundImageView dialogIpForUgcIconRiv;

  private DialogIpForUgcInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dialogIpConfirmBottomInfo, @NonNull TextView dialogIpConfirmLeftBtn,
      @NonNull TextView dialogIpConfirmTitleTv, @NonNull RoundImageView dialogIpForUgcIconRiv) {
    this.rootView = rootView;
    this.dialogIpConfirmBottomInfo = dialogIpConfirmBottomInfo;
    this.dialogIpConfirmLeftBtn = dialogIpConfirmLeftBtn;
    this.dialogIpConfirmTitleTv = dialogIpConfirmTitleTv;
    this.dialogIpForUgcIconRiv = dialogIpForUgcIconRiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIpForUgcInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIpForUgcInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is forced off, so the inflater can build layout params from
    // parent while the adding is left to the check below.
    View root = inflater.inflate(R.layout.dialog_ip_for_ugc_info, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly;
    // the one-argument overload passes null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIpForUgcInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first id that came back null, and
    // later ids go unchecked.
    missingId: {
      id = R.id.dialog_ip_confirm_bottom_info;
      LinearLayout dialogIpConfirmBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmBottomInfo == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_left_btn;
      TextView dialogIpConfirmLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmLeftBtn == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_title_tv;
      TextView dialogIpConfirmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmTitleTv == null) {
        break missingId;
      }

      id = R.id.dialog_ip_for_ugc_icon_riv;
      RoundImageView dialogIpForUgcIconRiv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpForUgcIconRiv == null) {
        break missingId;
      }

      return new DialogIpForUgcInfoBinding((ConstraintLayout) rootView, dialogIpConfirmBottomInfo,
          dialogIpConfirmLeftBtn, dialogIpConfirmTitleTv, dialogIpForUgcIconRiv);
    }
    // getResourceName yields the package:type/entry form, so a missing left button gives a message
    // ending in id/dialog_ip_confirm_left_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
