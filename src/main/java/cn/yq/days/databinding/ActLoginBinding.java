/*
 * Binds the act_login layout, whose root is a FrameLayout, to final typed fields. These cover the
 * phone and code inputs, several login buttons and text views, the agreement check box with its
 * layout, and an included action bar. Both inflate overloads inflate the layout and pass the root
 * to bind, which can also be used on its own for an already inflated view. bind checks every
 * required id in a fixed order and stops at the first missing one with a NullPointerException that
 * names it. Only when all ids are found does it call the private constructor, with the action bar
 * wrapped in its own LayoutActionBarBinding.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ActLoginBinding implements ViewBinding {
  /**
   * The inflated root, typed as FrameLayout because bind casts the passed view to it; getRoot
   * returns this field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actLoginAgreementTv;

  /**
   * Typed as TextView, not Button, as are the other two social login entries below, so only
   * TextView members are reachable without a cast.
   */
  @NonNull
  public final TextView actLoginBtnQq;

  @NonNull
  public final TextView actLoginBtnSina;

  @NonNull
  public final TextView actLoginBtnWx;

  @NonNull
  public final ImageView actLoginCenterImg;

  @NonNull
  public final EditText actLoginCodeEt;

  @NonNull
  public final TextView actLoginDescriptionTv;

  /**
   * Declared as a TextView even though it is used as a button, so Button-specific members need a
   * cast.
   */
  @NonNull
  public final TextView actLoginGetCodeBtn;

  @NonNull
  public final TextView actLoginNumberTv;

  @NonNull
  public final Button actLoginOneClickBtn;

  @NonNull
  public final LinearLayout actLoginOneClickLayout;

  @NonNull
  public final TextView actLoginOperatorTv;

  @NonNull
  public final Button actLoginOtherPhoneBtn;

  @NonNull
  public final EditText actLoginPhoneEt;

  @NonNull
  public final Button actLoginPhoneLoginBtn;

  @NonNull
  public final LinearLayout actLoginSmsLayout;

  @NonNull
  public final LinearLayout actLoginUserAgreementLayout;

  /**
   * Declared as CheckBox, so its checked state is read and set through the CompoundButton methods.
   */
  @NonNull
  public final CheckBox actLoginUserAgreementSwitch;

  /**
   * A nested binding over the included action bar, so its inner views are reached through this
   * object rather than through a plain View.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  /**
   * Only bind calls this, and only after every argument has passed its null check, so each field
   * is non-null.
   */
  private ActLoginBinding(@NonNull FrameLayout rootView, @NonNull TextView actLoginAgreementTv,
      @NonNull TextView actLoginBtnQq, @NonNull TextView actLoginBtnSina,
      @NonNull TextView actLoginBtnWx, @NonNull ImageView actLoginCenterImg,
      @NonNull EditText actLoginCodeEt, @NonNull TextView actLoginDescriptionTv,
      @NonNull TextView actLoginGetCodeBtn, @NonNull TextView actLoginNumberTv,
      @NonNull Button actLoginOneClickBtn, @NonNull LinearLayout actLoginOneClickLayout,
      @NonNull TextView actLoginOperatorTv, @NonNull Button actLoginOtherPhoneBtn,
      @NonNull EditText actLoginPhoneEt, @NonNull Button actLoginPhoneLoginBtn,
      @NonNull LinearLayout actLoginSmsLayout,
      @NonNull LinearLayout actLoginUserAgreementLayout,
      @NonNull CheckBox actLoginUserAgreementSwitch, @NonNull LayoutActionBarBinding actionBar) {
    this.rootView = rootView;
    this.actLoginAgreementTv = actLoginAgreementTv;
    this.actLoginBtnQq = actLoginBtnQq;
    this.actLoginBtnSina = actLoginBtnSina;
    this.actLoginBtnWx = actLoginBtnWx;
    this.actLoginCenterImg = actLoginCenterImg;
    this.actLoginCodeEt = actLoginCodeEt;
    this.actLoginDescriptionTv = actLoginDescriptionTv;
    this.actLoginGetCodeBtn = actLoginGetCodeBtn;
    this.actLoginNumberTv = actLoginNumberTv;
    this.actLoginOneClickBtn = actLoginOneClickBtn;
    this.actLoginOneClickLayout = actLoginOneClickLayout;
    this.actLoginOperatorTv = actLoginOperatorTv;
    this.actLoginOtherPhoneBtn = actLoginOtherPhoneBtn;
    this.actLoginPhoneEt = actLoginPhoneEt;
    this.actLoginPhoneLoginBtn = actLoginPhoneLoginBtn;
    this.actLoginSmsLayout = actLoginSmsLayout;
    this.actLoginUserAgreementLayout = actLoginUserAgreementLayout;
    this.actLoginUserAgreementSwitch = actLoginUserAgreementSwitch;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the FrameLayout root itself is returned. It is added to
    // parent only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the missing view. Views
    // are checked in the order written here, starting with the agreement text and ending with the
    // action bar, and only the first absent one is reported.
    missingId: {
      id = R.id.act_login_agreement_tv;
      TextView actLoginAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (actLoginAgreementTv == null) {
        break missingId;
      }

      id = R.id.act_login_btn_qq;
      TextView actLoginBtnQq = ViewBindings.findChildViewById(rootView, id);
      if (actLoginBtnQq == null) {
        break missingId;
      }

      id = R.id.act_login_btn_sina;
      TextView actLoginBtnSina = ViewBindings.findChildViewById(rootView, id);
      if (actLoginBtnSina == null) {
        break missingId;
      }

      id = R.id.act_login_btn_wx;
      TextView actLoginBtnWx = ViewBindings.findChildViewById(rootView, id);
      if (actLoginBtnWx == null) {
        break missingId;
      }

      id = R.id.act_login_center_img;
      ImageView actLoginCenterImg = ViewBindings.findChildViewById(rootView, id);
      if (actLoginCenterImg == null) {
        break missingId;
      }

      id = R.id.act_login_code_et;
      EditText actLoginCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (actLoginCodeEt == null) {
        break missingId;
      }

      id = R.id.act_login_description_tv;
      TextView actLoginDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (actLoginDescriptionTv == null) {
        break missingId;
      }

      id = R.id.act_login_get_code_btn;
      TextView actLoginGetCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (actLoginGetCodeBtn == null) {
        break missingId;
      }

      id = R.id.act_login_number_tv;
      TextView actLoginNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (actLoginNumberTv == null) {
        break missingId;
      }

      id = R.id.act_login_one_click_btn;
      // The result is cast to Button on assignment, so a view with this id that is not a Button
      // fails with ClassCastException rather than breaking out.
      Button actLoginOneClickBtn = ViewBindings.findChildViewById(rootView, id);
      if (actLoginOneClickBtn == null) {
        break missingId;
      }

      id = R.id.act_login_one_click_layout;
      LinearLayout actLoginOneClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (actLoginOneClickLayout == null) {
        break missingId;
      }

      id = R.id.act_login_operator_tv;
      TextView actLoginOperatorTv = ViewBindings.findChildViewById(rootView, id);
      if (actLoginOperatorTv == null) {
        break missingId;
      }

      id = R.id.act_login_other_phone_btn;
      Button actLoginOtherPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (actLoginOtherPhoneBtn == null) {
        break missingId;
      }

      id = R.id.act_login_phone_et;
      EditText actLoginPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (actLoginPhoneEt == null) {
        break missingId;
      }

      id = R.id.act_login_phone_login_btn;
      Button actLoginPhoneLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (actLoginPhoneLoginBtn == null) {
        break missingId;
      }

      id = R.id.act_login_sms_layout;
      LinearLayout actLoginSmsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actLoginSmsLayout == null) {
        break missingId;
      }

      id = R.id.act_login_user_agreement_layout;
      LinearLayout actLoginUserAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (actLoginUserAgreementLayout == null) {
        break missingId;
      }

      id = R.id.act_login_user_agreement_switch;
      // The same typed lookup applies here: a view with this id that is not a CheckBox fails on
      // assignment.
      CheckBox actLoginUserAgreementSwitch = ViewBindings.findChildViewById(rootView, id);
      if (actLoginUserAgreementSwitch == null) {
        break missingId;
      }

      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The include is found as a plain View and then bound separately; this step runs only after
      // every other id in this method was found.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      // Casting fails with ClassCastException if the layout's root is not a FrameLayout.
      return new ActLoginBinding((FrameLayout) rootView, actLoginAgreementTv, actLoginBtnQq,
          actLoginBtnSina, actLoginBtnWx, actLoginCenterImg, actLoginCodeEt, actLoginDescriptionTv,
          actLoginGetCodeBtn, actLoginNumberTv, actLoginOneClickBtn, actLoginOneClickLayout,
          actLoginOperatorTv, actLoginOtherPhoneBtn, actLoginPhoneEt, actLoginPhoneLoginBtn,
          actLoginSmsLayout, actLoginUserAgreementLayout, actLoginUserAgreementSwitch,
          binding_actionBar);
    }
    // Reached only through a break. For example, if only the phone input is absent, id still holds
    // act_login_phone_et, and the message ends in :id/act_login_phone_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
