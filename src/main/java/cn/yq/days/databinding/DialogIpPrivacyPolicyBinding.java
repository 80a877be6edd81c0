/*
 * Wraps the dialog_ip_privacy_policy layout in a holder with three required children: a title
 * TextView, the TextView named dialogIpPrivacyEscTv and a RoundTextView. inflate produces the tree
 * and passes it to bind, which checks each child by id before building the instance. Callers
 * therefore get either all references or a NullPointerException.
 */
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

import com.csdn.roundview.RoundTextView;

public final class DialogIpPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogIpConfirmTitleTv;

  @NonNull
  public final TextView dialogIpPrivacyEscTv;

  @NonNull
  public final RoundTextView dialogIpPrivacyOkRtv;

  private DialogIpPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogIpConfirmTitleTv, @NonNull TextView dialogIpPrivacyEscTv,
      @NonNull RoundTextView dialogIpPrivacyOkRtv) {
    this.rootView = rootView;
    this.dialogIpConfirmTitleTv = dialogIpConfirmTitleTv;
    this.dialogIpPrivacyEscTv = dialogIpPrivacyEscTv;
    this.dialogIpPrivacyOkRtv = dialogIpPrivacyOkRtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIpPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIpPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it without adding the
    // view; the single-argument overload passes null, so no params are built from a parent.
    View root = inflater.inflate(R.layout.dialog_ip_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIpPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dialog_ip_confirm_title_tv is the same id name used for the title in the UGC info dialog,
      // but here it is looked up only below this rootView.
      id = R.id.dialog_ip_confirm_title_tv;
      TextView dialogIpConfirmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmTitleTv == null) {
        break missingId;
      }

      id = R.id.dialog_ip_privacy_esc_tv;
      TextView dialogIpPrivacyEscTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpPrivacyEscTv == null) {
        break missingId;
      }

      id = R.id.dialog_ip_privacy_ok_rtv;
      RoundTextView dialogIpPrivacyOkRtv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpPrivacyOkRtv == null) {
        break missingId;
      }

      return new DialogIpPrivacyPolicyBinding((ConstraintLayout) rootView, dialogIpConfirmTitleTv,
          dialogIpPrivacyEscTv, dialogIpPrivacyOkRtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name; for example, a missing OK view reports one
    // ending in id/dialog_ip_privacy_ok_rtv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
