/*
 * Wraps the pay dialog's root LinearLayout and its eight child views in one object, so callers
 * reach them as typed final fields instead of repeated view lookups. Either inflate overload reads
 * the layout and passes the new root to bind. bind resolves every child by id and builds the
 * instance through the private constructor. Callers that already hold an inflated view can call
 * bind directly. All fields are set once and never reassigned, so a binding stays tied to the one
 * view tree it was built from. A layout that lacks any child, or whose root is not a LinearLayout,
 * fails inside bind instead of yielding a partial binding.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogFragmentForPayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the interface's View
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dialogPayBottomEmptyView;

  @NonNull
  public final TextView dialogPayConfirmBtn;

  @NonNull
  public final TextView dialogPayPriceTv;

  @NonNull
  public final TextView dialogPayTitleTv;

  @NonNull
  public final RadioButton dialogPayTypeByQq;

  @NonNull
  public final RadioButton dialogPayTypeByWx;

  @NonNull
  public final RadioButton dialogPayTypeByZfb;

  @NonNull
  public final RadioGroup dialogPayTypeRadioGroup;

  /**
   * Private so that bind is the only caller, which means every argument has already been checked
   * non-null before it is stored.
   */
  private DialogFragmentForPayBinding(@NonNull LinearLayout rootView,
      @NonNull View dialogPayBottomEmptyView, @NonNull TextView dialogPayConfirmBtn,
      @NonNull TextView dialogPayPriceTv, @NonNull TextView dialogPayTitleTv,
      @NonNull RadioButton dialogPayTypeByQq, @NonNull RadioButton dialogPayTypeByWx,
      @NonNull RadioButton dialogPayTypeByZfb, @NonNull RadioGroup dialogPayTypeRadioGroup) {
    this.rootView = rootView;
    this.dialogPayBottomEmptyView = dialogPayBottomEmptyView;
    this.dialogPayConfirmBtn = dialogPayConfirmBtn;
    this.dialogPayPriceTv = dialogPayPriceTv;
    this.dialogPayTitleTv = dialogPayTitleTv;
    this.dialogPayTypeByQq = dialogPayTypeByQq;
    this.dialogPayTypeByWx = dialogPayTypeByWx;
    this.dialogPayTypeByZfb = dialogPayTypeByZfb;
    this.dialogPayTypeRadioGroup = dialogPayTypeRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static DialogFragmentForPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentForPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent;
    // parent is still handed over so the root's layout params are built from it.
    View root = inflater.inflate(R.layout.dialog_fragment_for_pay, parent, false);
    // Attaching is done by hand, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a child throws only after its root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogFragmentForPayBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in field order and stop at the first miss, leaving id set to that miss. If both
    // the price and title views were absent, the error would name dialog_pay_price_tv, because it
    // is tried first.
    missingId: {
      id = R.id.dialog_pay_bottom_empty_view;
      View dialogPayBottomEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (dialogPayBottomEmptyView == null) {
        break missingId;
      }

      id = R.id.dialog_pay_confirm_btn;
      TextView dialogPayConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogPayConfirmBtn == null) {
        break missingId;
      }

      id = R.id.dialog_pay_price_tv;
      TextView dialogPayPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPayPriceTv == null) {
        break missingId;
      }

      id = R.id.dialog_pay_title_tv;
      TextView dialogPayTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPayTitleTv == null) {
        break missingId;
      }

      id = R.id.dialog_pay_type_by_qq;
      RadioButton dialogPayTypeByQq = ViewBindings.findChildViewById(rootView, id);
      if (dialogPayTypeByQq == null) {
        break missingId;
      }

      id = R.id.dialog_pay_type_by_wx;
      RadioButton dialogPayTypeByWx = ViewBindings.findChildViewById(rootView, id);
      if (dialogPayTypeByWx == null) {
        break missingId;
      }

      id = R.id.dialog_pay_type_by_zfb;
      RadioButton dialogPayTypeByZfb = ViewBindings.findChildViewById(rootView, id);
      if (dialogPayTypeByZfb == null) {
        break missingId;
      }

      id = R.id.dialog_pay_type_radio_group;
      RadioGroup dialogPayTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogPayTypeRadioGroup == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a wrong root type shows up as
      // ClassCastException, never as the missing-view error.
      return new DialogFragmentForPayBinding((LinearLayout) rootView, dialogPayBottomEmptyView,
          dialogPayConfirmBtn, dialogPayPriceTv, dialogPayTitleTv, dialogPayTypeByQq,
          dialogPayTypeByWx, dialogPayTypeByZfb, dialogPayTypeRadioGroup);
    }
    // Only reached through a break, and every break follows an assignment to id. getResourceName
    // turns the int into its package:type/entry name, so the message names the view rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
