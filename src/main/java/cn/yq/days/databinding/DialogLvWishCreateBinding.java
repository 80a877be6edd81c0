/*
 * Binds the dialog_lv_wish_create layout, whose root is a LinearLayout. It holds two editable text
 * fields, an add image inside its own ConstraintLayout, two text buttons and a separator view.
 * inflate creates the layout and defers to bind. bind resolves all seven children by id and either
 * returns the completed holder or throws a NullPointerException naming the first id it could not
 * find. Callers read and write the EditText contents through the public fields.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogLvWishCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogIpAddIv;

  @NonNull
  public final ConstraintLayout dialogIpAddIvLayout;

  @NonNull
  public final TextView dialogIpConfirmDelBtn;

  @NonNull
  public final TextView dialogIpConfirmSaveBtn;

  /**
   * Typed as a plain View, so only the base View API is available through this field.
   */
  @NonNull
  public final View dialogIpConfirmSepBtn;

  /**
   * Declared as EditText, so callers can read and change the typed text directly; the lookup fails
   * with ClassCastException if the layout puts another view type under evt_desc.
   */
  @NonNull
  public final EditText evtDesc;

  @NonNull
  public final EditText evtTitle;

  /**
   * Receives the root and seven children in the order bind finds them. Being private, it cannot be
   * reached with unchecked or null views from outside the class.
   */
  private DialogLvWishCreateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogIpAddIv, @NonNull ConstraintLayout dialogIpAddIvLayout,
      @NonNull TextView dialogIpConfirmDelBtn, @NonNull TextView dialogIpConfirmSaveBtn,
      @NonNull View dialogIpConfirmSepBtn, @NonNull EditText evtDesc, @NonNull EditText evtTitle) {
    this.rootView = rootView;
    this.dialogIpAddIv = dialogIpAddIv;
    this.dialogIpAddIvLayout = dialogIpAddIvLayout;
    this.dialogIpConfirmDelBtn = dialogIpConfirmDelBtn;
    this.dialogIpConfirmSaveBtn = dialogIpConfirmSaveBtn;
    this.dialogIpConfirmSepBtn = dialogIpConfirmSepBtn;
    this.evtDesc = evtDesc;
    this.evtTitle = evtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLvWishCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLvWishCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved; attachToRoot false keeps the
    // returned view as the layout root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_lv_wish_create, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLvWishCreateBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id kept for the error message.
    int id;
    // Each step overwrites id before its lookup, so at the break id names exactly the view that
    // was null. If dialog_ip_add_iv is present but dialog_ip_add_iv_layout is not, the error names
    // dialog_ip_add_iv_layout.
    missingId: {
      id = R.id.dialog_ip_add_iv;
      ImageView dialogIpAddIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpAddIv == null) {
        break missingId;
      }

      id = R.id.dialog_ip_add_iv_layout;
      ConstraintLayout dialogIpAddIvLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpAddIvLayout == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_del_btn;
      TextView dialogIpConfirmDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmDelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_save_btn;
      TextView dialogIpConfirmSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmSaveBtn == null) {
        break missingId;
      }

      // Assigned to a plain View, so any view type under dialog_ip_confirm_sep_btn is accepted
      // without a type failure.
      id = R.id.dialog_ip_confirm_sep_btn;
      View dialogIpConfirmSepBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmSepBtn == null) {
        break missingId;
      }

      id = R.id.evt_desc;
      EditText evtDesc = ViewBindings.findChildViewById(rootView, id);
      if (evtDesc == null) {
        break missingId;
      }

      id = R.id.evt_title;
      EditText evtTitle = ViewBindings.findChildViewById(rootView, id);
      if (evtTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout matches getRoot's return type and runs only once every lookup has
      // found its view.
      return new DialogLvWishCreateBinding((LinearLayout) rootView, dialogIpAddIv,
          dialogIpAddIvLayout, dialogIpConfirmDelBtn, dialogIpConfirmSaveBtn, dialogIpConfirmSepBtn,
          evtDesc, evtTitle);
    }
    // Resource names take the <package>:id/<entry> form, so a missing title field reads "Missing
    // required view with ID: <package>:id/evt_title".
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
