/*
 * Binds the activity_vip_open layout to 23 typed public fields plus a private root, so callers
 * reach its views without their own lookups and casts. inflate builds the tree and passes it to
 * bind. bind looks up each required id from the root in a fixed order, wraps the action_bar view
 * in LayoutActionBarBinding, and passes everything to the private constructor. Lookups stop at the
 * first id not found, and the NullPointerException names that id, so any binding that is returned
 * has every field set.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.yq.days.R;
import cn.yq.days.widget.CountDownTimeView;
import cn.yq.days.widget.RoundImageView;

import com.csdn.roundview.RoundLinearLayout;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;

public final class ActivityVipOpenBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actVipOpenHeaderBg;

  @NonNull
  public final LinearLayout actVipOpenOpDjsLayout;

  @NonNull
  public final CountDownTimeView actVipOpenOpDjsTv;

  @NonNull
  public final RoundLinearLayout actVipOpenOpLocLayout;

  @NonNull
  public final TextView actVipOpenOpLocTitle;

  @NonNull
  public final TextView actVipOpenRechargeBtn;

  @NonNull
  public final RecyclerView actVipOpenRechargeRv;

  @NonNull
  public final TextView actVipOpenServiceAgreement;

  @NonNull
  public final TextView actVipOpenStatusTv;

  @NonNull
  public final RoundImageView actVipOpenUserIv;

  @NonNull
  public final LinearLayout actVipOpenUserLayout;

  @NonNull
  public final TextView actVipOpenUserTv;

  @NonNull
  public final ViewPager actVipOpenViewPager;

  @NonNull
  public final LinearLayout actVipOpenVpParent;

  /**
   * A nested binding rather than a View: bind wraps the view found at action_bar with
   * LayoutActionBarBinding.bind.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  /**
   * Found independently of actVipOpenViewPager; bind does not link the indicator to the pager.
   */
  @NonNull
  public final ViewPagerIndicator contentVpIndicator;

  @NonNull
  public final LinearLayout ctVipOpenRechargeLayout;

  /**
   * These three buttons and the RadioGroup are each found from the root, not from the group, so
   * bind never checks that the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton dialogPayTypeByQq;

  @NonNull
  public final RadioButton dialogPayTypeByWx;

  @NonNull
  public final RadioButton dialogPayTypeByZfb;

  @NonNull
  public final RadioGroup dialogPayTypeRadioGroup;

  @NonNull
  public final LinearLayout dialogPayTypeRadioGroupParent;

  @NonNull
  public final TextView tmpPayTypeLabelTv;

  /**
   * Passes a null parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityVipOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets the parent generate layout params for
    // the root while attaching it only on request. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_vip_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind after every view has been found; it stores
   * references and performs no checks of its own.
   */
  private ActivityVipOpenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actVipOpenHeaderBg, @NonNull LinearLayout actVipOpenOpDjsLayout,
      @NonNull CountDownTimeView actVipOpenOpDjsTv,
      @NonNull RoundLinearLayout actVipOpenOpLocLayout, @NonNull TextView actVipOpenOpLocTitle,
      @NonNull TextView actVipOpenRechargeBtn, @NonNull RecyclerView actVipOpenRechargeRv,
      @NonNull TextView actVipOpenServiceAgreement, @NonNull TextView actVipOpenStatusTv,
      @NonNull RoundImageView actVipOpenUserIv, @NonNull LinearLayout actVipOpenUserLayout,
      @NonNull TextView actVipOpenUserTv, @NonNull ViewPager actVipOpenViewPager,
      @NonNull LinearLayout actVipOpenVpParent, @NonNull LayoutActionBarBinding actionBar,
      @NonNull ViewPagerIndicator contentVpIndicator, @NonNull LinearLayout ctVipOpenRechargeLayout,
      @NonNull RadioButton dialogPayTypeByQq, @NonNull RadioButton dialogPayTypeByWx,
      @NonNull RadioButton dialogPayTypeByZfb, @NonNull RadioGroup dialogPayTypeRadioGroup,
      @NonNull LinearLayout dialogPayTypeRadioGroupParent, @NonNull TextView tmpPayTypeLabelTv) {
    this.rootView = rootView;
    this.actVipOpenHeaderBg = actVipOpenHeaderBg;
    this.actVipOpenOpDjsLayout = actVipOpenOpDjsLayout;
    this.actVipOpenOpDjsTv = actVipOpenOpDjsTv;
    this.actVipOpenOpLocLayout = actVipOpenOpLocLayout;
    this.actVipOpenOpLocTitle = actVipOpenOpLocTitle;
    this.actVipOpenRechargeBtn = actVipOpenRechargeBtn;
    this.actVipOpenRechargeRv = actVipOpenRechargeRv;
    this.actVipOpenServiceAgreement = actVipOpenServiceAgreement;
    this.actVipOpenStatusTv = actVipOpenStatusTv;
    this.actVipOpenUserIv = actVipOpenUserIv;
    this.actVipOpenUserLayout = actVipOpenUserLayout;
    this.actVipOpenUserTv = actVipOpenUserTv;
    this.actVipOpenViewPager = actVipOpenViewPager;
    this.actVipOpenVpParent = actVipOpenVpParent;
    this.actionBar = actionBar;
    this.contentVpIndicator = contentVpIndicator;
    this.ctVipOpenRechargeLayout = ctVipOpenRechargeLayout;
    this.dialogPayTypeByQq = dialogPayTypeByQq;
    this.dialogPayTypeByWx = dialogPayTypeByWx;
    this.dialogPayTypeByZfb = dialogPayTypeByZfb;
    this.dialogPayTypeRadioGroup = dialogPayTypeRadioGroup;
    this.dialogPayTypeRadioGroupParent = dialogPayTypeRadioGroupParent;
    this.tmpPayTypeLabelTv = tmpPayTypeLabelTv;
  }

  @NonNull
  public static ActivityVipOpenBinding bind(@NonNull View rootView) {
    // "id" tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the missing view. For
    // example, if act_vip_open_recharge_rv is absent, the first six lookups succeed, the rest are
    // skipped, and the message names recharge_rv.
    missingId: {
      id = R.id.act_vip_open_header_bg;
      // findChildViewById is generic, so its result is cast to the declared type at the
      // assignment. A view of another class under this id fails here with ClassCastException.
      ImageView actVipOpenHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenHeaderBg == null) {
        break missingId;
      }

      id = R.id.act_vip_open_op_djs_layout;
      LinearLayout actVipOpenOpDjsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenOpDjsLayout == null) {
        break missingId;
      }

      id = R.id.act_vip_open_op_djs_tv;
      CountDownTimeView actVipOpenOpDjsTv = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenOpDjsTv == null) {
        break missingId;
      }

      id = R.id.act_vip_open_op_loc_layout;
      RoundLinearLayout actVipOpenOpLocLayout = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenOpLocLayout == null) {
        break missingId;
      }

      id = R.id.act_vip_open_op_loc_title;
      TextView actVipOpenOpLocTitle = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenOpLocTitle == null) {
        break missingId;
      }

      id = R.id.act_vip_open_recharge_btn;
      TextView actVipOpenRechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenRechargeBtn == null) {
        break missingId;
      }

      id = R.id.act_vip_open_recharge_rv;
      RecyclerView actVipOpenRechargeRv = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenRechargeRv == null) {
        break missingId;
      }

      id = R.id.act_vip_open_service_agreement;
      TextView actVipOpenServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenServiceAgreement == null) {
        break missingId;
      }

      id = R.id.act_vip_open_status_tv;
      TextView actVipOpenStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenStatusTv == null) {
        break missingId;
      }

      id = R.id.act_vip_open_user_iv;
      RoundImageView actVipOpenUserIv = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenUserIv == null) {
        break missingId;
      }

      id = R.id.act_vip_open_user_layout;
      LinearLayout actVipOpenUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenUserLayout == null) {
        break missingId;
      }

      id = R.id.act_vip_open_user_tv;
      TextView actVipOpenUserTv = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenUserTv == null) {
        break missingId;
      }

      id = R.id.act_vip_open_view_pager;
      ViewPager actVipOpenViewPager = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenViewPager == null) {
        break missingId;
      }

      id = R.id.act_vip_open_vp_parent;
      LinearLayout actVipOpenVpParent = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenVpParent == null) {
        break missingId;
      }

      id = R.id.action_bar;
      // Looked up as a plain View because it is only handed to LayoutActionBarBinding.bind, which
      // builds the nested binding from it.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.content_vp_indicator;
      ViewPagerIndicator contentVpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (contentVpIndicator == null) {
        break missingId;
      }

      id = R.id.ct_vip_open_recharge_layout;
      LinearLayout ctVipOpenRechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctVipOpenRechargeLayout == null) {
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

      id = R.id.dialog_pay_type_radio_group_parent;
      LinearLayout dialogPayTypeRadioGroupParent = ViewBindings.findChildViewById(rootView, id);
      if (dialogPayTypeRadioGroupParent == null) {
        break missingId;
      }

      // This is the final lookup, and the binding is constructed only once it succeeds. Adding a
      // view means adding a lookup here, a constructor parameter and an assignment.
      id = R.id.tmp_pay_type_label_tv;
      TextView tmpPayTypeLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (tmpPayTypeLabelTv == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException, even when every id is found.
      return new ActivityVipOpenBinding((RelativeLayout) rootView, actVipOpenHeaderBg,
          actVipOpenOpDjsLayout, actVipOpenOpDjsTv, actVipOpenOpLocLayout, actVipOpenOpLocTitle,
          actVipOpenRechargeBtn, actVipOpenRechargeRv, actVipOpenServiceAgreement,
          actVipOpenStatusTv, actVipOpenUserIv, actVipOpenUserLayout, actVipOpenUserTv,
          actVipOpenViewPager, actVipOpenVpParent, binding_actionBar, contentVpIndicator,
          ctVipOpenRechargeLayout, dialogPayTypeByQq, dialogPayTypeByWx, dialogPayTypeByZfb,
          dialogPayTypeRadioGroup, dialogPayTypeRadioGroupParent, tmpPayTypeLabelTv);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/entry. The
    // message therefore ends in something like id/act_vip_open_header_bg, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
