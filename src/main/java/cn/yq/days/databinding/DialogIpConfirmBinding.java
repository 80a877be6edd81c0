/*
 * Binds the confirm dialog layout, whose ConstraintLayout root holds a title, a description and
 * two button TextViews. inflate reads the layout and defers to bind. bind finds the four children
 * by id in a fixed order and hands them to the private constructor. Any child it cannot find ends
 * the lookup and raises an exception naming that id, so every public field is non-null once a
 * binding exists.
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

public final class DialogIpConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogIpConfirmDescTv;

  /**
   * Left and right buttons are both plain TextView fields; the binding only exposes them and
   * attaches no click handling.
   */
  @NonNull
  public final TextView dialogIpConfirmLeftBtn;

  @NonNull
  public final TextView dialogIpConfirmRightBtn;

  @NonNull
  public final TextView dialogIpConfirmTitleTv;

  private DialogIpConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogIpConfirmDescTv, @NonNull TextView dialogIpConfirmLeftBtn,
      @NonNull TextView dialogIpConfirmRightBtn, @NonNull TextView dialogIpConfirmTitleTv) {
    this.rootView = rootView;
    this.dialogIpConfirmDescTv = dialogIpConfirmDescTv;
    this.dialogIpConfirmLeftBtn = dialogIpConfirmLeftBtn;
    this.dialogIpConfirmRightBtn = dialogIpConfirmRightBtn;
    this.dialogIpConfirmTitleTv = dialogIpConfirmTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIpConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIpConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root itself, with parent used only for
    // layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_ip_confirm, parent, false);
    // Attaching requires a non-null parent; passing true with a null parent fails here with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIpConfirmBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in field order, not screen order, so when several children are missing the
    // description view is reported before the buttons or the title.
    missingId: {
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

      id = R.id.dialog_ip_confirm_right_btn;
      TextView dialogIpConfirmRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmRightBtn == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_title_tv;
      TextView dialogIpConfirmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmTitleTv == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a ConstraintLayout
      // then fails with ClassCastException.
      return new DialogIpConfirmBinding((ConstraintLayout) rootView, dialogIpConfirmDescTv,
          dialogIpConfirmLeftBtn, dialogIpConfirmRightBtn, dialogIpConfirmTitleTv);
    }
    // id is the last lookup tried, which is the one that failed, since each check breaks out as
    // soon as a lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
