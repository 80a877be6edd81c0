/*
 * Binds the dialog_lv_wish_detail layout, rooted in a LinearLayout. It exposes eleven child views:
 * two container layouts, two images, a separator and six text views, including read-only title,
 * description, date and edit-mode labels. Either inflate overload creates the layout and calls
 * bind. bind looks up every child in a fixed order and stops at the first absent one with a
 * NullPointerException naming its id. Otherwise it passes all of them to the private constructor,
 * so a returned holder never has a null field.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogLvWishDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogIpAddIv;

  /**
   * A LinearLayout found by id among the root's descendants; it is held separately from rootView
   * even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout dialogIpConfirmBtnLayout;

  @NonNull
  public final TextView dialogIpConfirmFinishBtn;

  /**
   * Bound as an ImageView alongside the finish button's TextView, so the two can be updated
   * independently through separate fields.
   */
  @NonNull
  public final ImageView dialogIpConfirmFinishStatusIv;

  @NonNull
  public final View dialogIpConfirmSepBtn;

  @NonNull
  public final TextView dialogIpConfirmShareBtn;

  /**
   * The content container is exposed as its own field, so callers can reach it as a whole and not
   * only through its individual text views.
   */
  @NonNull
  public final LinearLayout dialogIpContentLayout;

  @NonNull
  public final TextView evtDateTv;

  /**
   * Declared as TextView here, so text is set by code rather than typed; the same evt_desc id is
   * resolved per binding against its own layout.
   */
  @NonNull
  public final TextView evtDesc;

  /**
   * Exposed like the other labels; as a TextView it supports click listeners and text changes but
   * no text entry.
   */
  @NonNull
  public final TextView evtEditMode;

  @NonNull
  public final TextView evtTitle;

  /**
   * Receives twelve views in bind's lookup order, root included. Adding a view to the layout means
   * adding a field, a parameter here and a lookup step in bind, kept in the same order.
   */
  private DialogLvWishDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogIpAddIv, @NonNull LinearLayout dialogIpConfirmBtnLayout,
      @NonNull TextView dialogIpConfirmFinishBtn, @NonNull ImageView dialogIpConfirmFinishStatusIv,
      @NonNull View dialogIpConfirmSepBtn, @NonNull TextView dialogIpConfirmShareBtn,
      @NonNull LinearLayout dialogIpContentLayout, @NonNull TextView evtDateTv,
      @NonNull TextView evtDesc, @NonNull TextView evtEditMode, @NonNull TextView evtTitle) {
    this.rootView = rootView;
    this.dialogIpAddIv = dialogIpAddIv;
    this.dialogIpConfirmBtnLayout = dialogIpConfirmBtnLayout;
    this.dialogIpConfirmFinishBtn = dialogIpConfirmFinishBtn;
    this.dialogIpConfirmFinishStatusIv = dialogIpConfirmFinishStatusIv;
    this.dialogIpConfirmSepBtn = dialogIpConfirmSepBtn;
    this.dialogIpConfirmShareBtn = dialogIpConfirmShareBtn;
    this.dialogIpContentLayout = dialogIpContentLayout;
    this.evtDateTv = evtDateTv;
    this.evtDesc = evtDesc;
    this.evtEditMode = evtEditMode;
    this.evtTitle = evtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLvWishDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLvWishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the returned view is the layout root; with
    // attachToRoot true the parent would come back and the lookups would run on it.
    View root = inflater.inflate(R.layout.dialog_lv_wish_detail, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here, since addView is called on
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLvWishDetailBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id kept for the error message.
    int id;
    // The eleven lookups run in declaration order and the first null ends the block. If
    // evt_date_tv and evt_title are both absent, only evt_date_tv is reported, because id is not
    // updated past the break.
    missingId: {
      id = R.id.dialog_ip_add_iv;
      ImageView dialogIpAddIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpAddIv == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_btn_layout;
      LinearLayout dialogIpConfirmBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmBtnLayout == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_finish_btn;
      TextView dialogIpConfirmFinishBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmFinishBtn == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_finish_status_iv;
      // The ImageView type is checked by the cast inside findChildViewById's result assignment; a
      // view of another type under this id throws ClassCastException here.
      ImageView dialogIpConfirmFinishStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmFinishStatusIv == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_sep_btn;
      // Assigned to a plain View, so no cast can fail for this lookup.
      View dialogIpConfirmSepBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmSepBtn == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_share_btn;
      TextView dialogIpConfirmShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmShareBtn == null) {
        break missingId;
      }

      id = R.id.dialog_ip_content_layout;
      LinearLayout dialogIpContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpContentLayout == null) {
        break missingId;
      }

      id = R.id.evt_date_tv;
      TextView evtDateTv = ViewBindings.findChildViewById(rootView, id);
      if (evtDateTv == null) {
        break missingId;
      }

      id = R.id.evt_desc;
      TextView evtDesc = ViewBindings.findChildViewById(rootView, id);
      if (evtDesc == null) {
        break missingId;
      }

      id = R.id.evt_edit_mode;
      TextView evtEditMode = ViewBindings.findChildViewById(rootView, id);
      if (evtEditMode == null) {
        break missingId;
      }

      id = R.id.evt_title;
      TextView evtTitle = ViewBindings.findChildViewById(rootView, id);
      if (evtTitle == null) {
        break missingId;
      }

      // Reached only after all eleven children are non-null; the cast to LinearLayout then ties
      // the holder to a LinearLayout root.
      return new DialogLvWishDetailBinding((LinearLayout) rootView, dialogIpAddIv,
          dialogIpConfirmBtnLayout, dialogIpConfirmFinishBtn, dialogIpConfirmFinishStatusIv,
          dialogIpConfirmSepBtn, dialogIpConfirmShareBtn, dialogIpContentLayout, evtDateTv, evtDesc,
          evtEditMode, evtTitle);
    }
    // getResourceName turns the retained id into a readable name, for example
    // <package>:id/evt_edit_mode when that label is the first one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
