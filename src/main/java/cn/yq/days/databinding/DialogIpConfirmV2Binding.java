/*
 * Binds the second confirm layout: a ConstraintLayout root holding a description, a single left
 * button and a title. inflate reads the layout and passes the root to bind. bind finds the three
 * children by id, in the same order their fields are declared, and builds the binding through the
 * private constructor. A missing child stops the lookup with an exception naming it, so a binding
 * exists only when all three views were found.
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

public final class DialogIpConfirmV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogIpConfirmDescTv;

  @NonNull
  public final TextView dialogIpConfirmLeftBtn;

  @NonNull
  public final TextView dialogIpConfirmTitleTv;

  private DialogIpConfirmV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogIpConfirmDescTv, @NonNull TextView dialogIpConfirmLeftBtn,
      @NonNull TextView dialogIpConfirmTitleTv) {
    this.rootView = rootView;
    this.dialogIpConfirmDescTv = dialogIpConfirmDescTv;
    this.dialogIpConfirmLeftBtn = dialogIpConfirmLeftBtn;
    this.dialogIpConfirmTitleTv = dialogIpConfirmTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIpConfirmV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIpConfirmV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout root; parent still supplies layout
    // params, and attaching to it is handled by the addView below.
    View root = inflater.inflate(R.layout.dialog_ip_confirm_v2, parent, false);
    // True with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIpConfirmV2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Checked first, so if the description and the title are both missing, the message names
      // dialog_ip_confirm_desc_tv.
      id = R.id.dialog_ip_confirm_desc_tv;
      TextView dialogIpConfirmDescTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmDescTv == null) {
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

      // Reached only when every lookup returned a view; a root of another type than
      // ConstraintLayout then throws ClassCastException.
      return new DialogIpConfirmV2Binding((ConstraintLayout) rootView, dialogIpConfirmDescTv,
          dialogIpConfirmLeftBtn, dialogIpConfirmTitleTv);
    }
    // id holds the failed lookup, because it is set just before each search and the block is left
    // at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
