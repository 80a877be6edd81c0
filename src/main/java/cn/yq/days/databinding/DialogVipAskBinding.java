/*
 * Binds the dialog_vip_ask layout to typed fields for eighteen child views: five numbered
 * CheckBoxes, LinearLayouts and TextViews, an EditText numbered 5, a description TextView, and a
 * LinearLayout under dialog_ip_confirm_right_btn. inflate inflates the layout and hands the root
 * to bind, which can also be called on a root the caller already has. bind looks the ids up in a
 * fixed order and constructs the object only when every lookup succeeds; otherwise it throws
 * naming the first missing id. The root view is exposed through getRoot.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogVipAskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox askCbBtn1;

  @NonNull
  public final CheckBox askCbBtn2;

  @NonNull
  public final CheckBox askCbBtn3;

  @NonNull
  public final CheckBox askCbBtn4;

  @NonNull
  public final CheckBox askCbBtn5;

  /**
   * The only editable field in this binding, and only numbered 5; groups 1 to 4 have no matching
   * input.
   */
  @NonNull
  public final EditText askCbInput5;

  @NonNull
  public final LinearLayout askCbLayout1;

  @NonNull
  public final LinearLayout askCbLayout2;

  @NonNull
  public final LinearLayout askCbLayout3;

  @NonNull
  public final LinearLayout askCbLayout4;

  @NonNull
  public final LinearLayout askCbLayout5;

  @NonNull
  public final TextView askCbTv1;

  @NonNull
  public final TextView askCbTv2;

  @NonNull
  public final TextView askCbTv3;

  @NonNull
  public final TextView askCbTv4;

  @NonNull
  public final TextView askCbTv5;

  @NonNull
  public final TextView dialogIpConfirmDescTv;

  /**
   * Declared as a LinearLayout, so the view under this id in this layout must be a LinearLayout; a
   * view of another type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final LinearLayout dialogIpConfirmRightBtn;

  /**
   * Private, so bind is the only way to get an instance, and each of the eighteen views is checked
   * non-null before this runs.
   */
  private DialogVipAskBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox askCbBtn1,
      @NonNull CheckBox askCbBtn2, @NonNull CheckBox askCbBtn3, @NonNull CheckBox askCbBtn4,
      @NonNull CheckBox askCbBtn5, @NonNull EditText askCbInput5, @NonNull LinearLayout askCbLayout1,
      @NonNull LinearLayout askCbLayout2, @NonNull LinearLayout askCbLayout3,
      @NonNull LinearLayout askCbLayout4, @NonNull LinearLayout askCbLayout5,
      @NonNull TextView askCbTv1, @NonNull TextView askCbTv2, @NonNull TextView askCbTv3,
      @NonNull TextView askCbTv4, @NonNull TextView askCbTv5,
      @NonNull TextView dialogIpConfirmDescTv, @NonNull LinearLayout dialogIpConfirmRightBtn) {
    this.rootView = rootView;
    this.askCbBtn1 = askCbBtn1;
    this.askCbBtn2 = askCbBtn2;
    this.askCbBtn3 = askCbBtn3;
    this.askCbBtn4 = askCbBtn4;
    this.askCbBtn5 = askCbBtn5;
    this.askCbInput5 = askCbInput5;
    this.askCbLayout1 = askCbLayout1;
    this.askCbLayout2 = askCbLayout2;
    this.askCbLayout3 = askCbLayout3;
    this.askCbLayout4 = askCbLayout4;
    this.askCbLayout5 = askCbLayout5;
    this.askCbTv1 = askCbTv1;
    this.askCbTv2 = askCbTv2;
    this.askCbTv3 = askCbTv3;
    this.askCbTv4 = askCbTv4;
    this.askCbTv5 = askCbTv5;
    this.dialogIpConfirmDescTv = dialogIpConfirmDescTv;
    this.dialogIpConfirmRightBtn = dialogIpConfirmRightBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipAskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach always false, so the inflater can still build layout params
    // from it while adding the view is left to the next step.
    View root = inflater.inflate(R.layout.dialog_vip_ask, parent, false);
    // attachToParent true requires a non-null parent; with null, this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipAskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups are grouped by kind, not by number: all five CheckBoxes, then the EditText, then all
    // five LinearLayouts, then all five TextViews, then the last two. So the reported id is the
    // first missing one in that order. Example: if ask_cb_layout_1 and ask_cb_btn_2 are both
    // absent, the message names ask_cb_btn_2, because the CheckBoxes are searched first.
    missingId: {
      id = R.id.ask_cb_btn_1;
      CheckBox askCbBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (askCbBtn1 == null) {
        break missingId;
      }

      id = R.id.ask_cb_btn_2;
      CheckBox askCbBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (askCbBtn2 == null) {
        break missingId;
      }

      id = R.id.ask_cb_btn_3;
      CheckBox askCbBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (askCbBtn3 == null) {
        break missingId;
      }

      id = R.id.ask_cb_btn_4;
      CheckBox askCbBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (askCbBtn4 == null) {
        break missingId;
      }

      id = R.id.ask_cb_btn_5;
      CheckBox askCbBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (askCbBtn5 == null) {
        break missingId;
      }

      // Searched after all five CheckBoxes, so a missing CheckBox is reported before a missing
      // input.
      id = R.id.ask_cb_input_5;
      EditText askCbInput5 = ViewBindings.findChildViewById(rootView, id);
      if (askCbInput5 == null) {
        break missingId;
      }

      id = R.id.ask_cb_layout_1;
      LinearLayout askCbLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (askCbLayout1 == null) {
        break missingId;
      }

      id = R.id.ask_cb_layout_2;
      LinearLayout askCbLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (askCbLayout2 == null) {
        break missingId;
      }

      id = R.id.ask_cb_layout_3;
      LinearLayout askCbLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (askCbLayout3 == null) {
        break missingId;
      }

      id = R.id.ask_cb_layout_4;
      LinearLayout askCbLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (askCbLayout4 == null) {
        break missingId;
      }

      id = R.id.ask_cb_layout_5;
      LinearLayout askCbLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (askCbLayout5 == null) {
        break missingId;
      }

      id = R.id.ask_cb_tv_1;
      TextView askCbTv1 = ViewBindings.findChildViewById(rootView, id);
      if (askCbTv1 == null) {
        break missingId;
      }

      id = R.id.ask_cb_tv_2;
      TextView askCbTv2 = ViewBindings.findChildViewById(rootView, id);
      if (askCbTv2 == null) {
        break missingId;
      }

      id = R.id.ask_cb_tv_3;
      TextView askCbTv3 = ViewBindings.findChildViewById(rootView, id);
      if (askCbTv3 == null) {
        break missingId;
      }

      id = R.id.ask_cb_tv_4;
      TextView askCbTv4 = ViewBindings.findChildViewById(rootView, id);
      if (askCbTv4 == null) {
        break missingId;
      }

      id = R.id.ask_cb_tv_5;
      TextView askCbTv5 = ViewBindings.findChildViewById(rootView, id);
      if (askCbTv5 == null) {
        break missingId;
      }

      // These two are searched last, so they are reported only when all sixteen numbered views
      // were found.
      id = R.id.dialog_ip_confirm_desc_tv;
      TextView dialogIpConfirmDescTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmDescTv == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_right_btn;
      LinearLayout dialogIpConfirmRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmRightBtn == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the root is cast to
      // ConstraintLayout here, so a root of another type fails with ClassCastException rather than
      // the missing-view error.
      return new DialogVipAskBinding((ConstraintLayout) rootView, askCbBtn1, askCbBtn2, askCbBtn3,
          askCbBtn4, askCbBtn5, askCbInput5, askCbLayout1, askCbLayout2, askCbLayout3, askCbLayout4,
          askCbLayout5, askCbTv1, askCbTv2, askCbTv3, askCbTv4, askCbTv5, dialogIpConfirmDescTv,
          dialogIpConfirmRightBtn);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the
    // failure is thrown as NullPointerException, so that is what callers must catch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
