package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogIpForUgcCopyrightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogIpConfirmContentTv;

  @NonNull
  public final TextView dialogIpConfirmTitleTv;

  /**
   * Declared as TextView, so any view found under this id must be a TextView or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final TextView dialogIpPrivacyOkRtv;

  private DialogIpForUgcCopyrightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogIpConfirmContentTv, @NonNull TextView dialogIpConfirmTitleTv,
      @NonNull TextView dialogIpPrivacyOkRtv) {
    this.rootView = rootView;
    this.dialogIpConfirmContentTv = dialogIpConfirmContentTv;
    this.dialogIpConfirmTitleTv = dialogIpConfirmTitleTv;
    this.dialogIpPrivacyOkRtv = dialogIpPrivacyOkRtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIpForUgcCopyrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIpForUgcCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return this layout's root; attaching is left to the
    // addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ip_for_ugc_copyright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIpForUgcCopyrightBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The content view is tried before the title and the confirm view, so it is the one named
      // when several are missing.
      id = R.id.dialog_ip_confirm_content_tv;
      TextView dialogIpConfirmContentTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmContentTv == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_title_tv;
      TextView dialogIpConfirmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmTitleTv == null) {
        break missingId;
      }

      id = R.id.dialog_ip_privacy_ok_rtv;
      TextView dialogIpPrivacyOkRtv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpPrivacyOkRtv == null) {
        break missingId;
      }

      // The cast follows all three lookups, so a wrong root type surfaces only after every child
      // has been found.
      return new DialogIpForUgcCopyrightBinding((ConstraintLayout) rootView,
          dialogIpConfirmContentTv, dialogIpConfirmTitleTv, dialogIpPrivacyOkRtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
