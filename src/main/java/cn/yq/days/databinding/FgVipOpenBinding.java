/*
 * Wraps the view tree inflated from R.layout.fg_vip_open in one object that holds a typed,
 * non-null reference for each of its 45 required ids plus the root ConstraintLayout. Instances are
 * built only through bind, either directly on an existing root view or through the inflate
 * overloads, which inflate the layout and then call bind. bind looks the ids up one after another
 * in a fixed order. The first id that cannot be found stops the lookups and ends in an exception
 * naming that id, so a partly filled binding is never returned. After construction the object only
 * hands out the stored references, with getRoot returning the root.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.yq.days.R;
import cn.yq.days.widget.CountDownTimeView;
import cn.yq.days.widget.CustomTabLayout;
import cn.yq.days.widget.RoundImageView;

import com.csdn.roundview.RoundLinearLayout;

public final class FgVipOpenBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set once in the constructor from a lookup in bind that
   * found a view, so none is null on a built instance and each points into the tree under
   * rootView.
   */
  @NonNull
  public final CustomTabLayout actTabLayout;

  @NonNull
  public final ConstraintLayout actVipOpenBtnDjsLayout;

  /**
   * actVipOpenBtnDjsTv and actVipOpenOpDjsTv are two distinct CountDownTimeView instances, each
   * found by its own id, so changing one leaves the other as it was.
   */
  @NonNull
  public final CountDownTimeView actVipOpenBtnDjsTv;

  @NonNull
  public final ConstraintLayout actVipOpenBtnPayLayout;

  /**
   * Typed as plain View, so callers get only View methods here; the same holds for
   * actVipOpenTicketGuideVv, actionBarStatusView and tmpDjsGuideVv.
   */
  @NonNull
  public final View actVipOpenHeaderBg;

  @NonNull
  public final TextView actVipOpenLoginTv;

  @NonNull
  public final LinearLayout actVipOpenOpDjsLayout;

  @NonNull
  public final CountDownTimeView actVipOpenOpDjsTv;

  /**
   * RoundLinearLayout comes from the com.csdn.roundview library and is stored with that concrete
   * type, so its own methods are reachable without a cast.
   */
  @NonNull
  public final RoundLinearLayout actVipOpenOpLocLayout;

  @NonNull
  public final TextView actVipOpenOpLocTitle;

  @NonNull
  public final TextView actVipOpenRechargeBtn;

  @NonNull
  public final RecyclerView actVipOpenRechargeRv;

  @NonNull
  public final TextView actVipOpenServiceAgreementA;

  @NonNull
  public final TextView actVipOpenStatusTv;

  @NonNull
  public final TextView actVipOpenStatusTv2;

  @NonNull
  public final TextView actVipOpenStatusTv3;

  @NonNull
  public final LinearLayout actVipOpenTicketBodyCbLayout;

  @NonNull
  public final CheckBox actVipOpenTicketBodyCbVv;

  @NonNull
  public final ConstraintLayout actVipOpenTicketBodyLayout;

  @NonNull
  public final TextView actVipOpenTicketBodyMoneyTv;

  @NonNull
  public final TextView actVipOpenTicketBodyTitleTv;

  @NonNull
  public final View actVipOpenTicketGuideVv;

  @NonNull
  public final ConstraintLayout actVipOpenTicketIdsGroup;

  @NonNull
  public final RoundImageView actVipOpenUserIv;

  @NonNull
  public final LinearLayout actVipOpenUserLayout;

  @NonNull
  public final TextView actVipOpenUserTv;

  @NonNull
  public final ViewPager actVipOpenViewPager;

  @NonNull
  public final CheckBox actVipOpenVipXyCbVv;

  @NonNull
  public final ConstraintLayout actVipOpenVipXyLayout;

  @NonNull
  public final TextView actVipOpenVipXyTmp1Tv;

  @NonNull
  public final TextView actVipOpenVipXyTv;

  @NonNull
  public final LinearLayout actVipOpenVpParent;

  @NonNull
  public final View actionBarStatusView;

  @NonNull
  public final TextView actionBarTitleTv;

  @NonNull
  public final LinearLayout ctVipOpenRechargeLayout;

  /**
   * The three RadioButtons and dialogPayTypeRadioGroup are kept as separate references; the
   * binding does not tie them together, so which button is checked must be read from the views
   * themselves.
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
  public final View tmpDjsGuideVv;

  @NonNull
  public final TextView tmpDjsTipsTv;

  /**
   * Both Guideline fields are ConstraintLayout helper views and are found by id like every other
   * entry.
   */
  @NonNull
  public final Guideline tmpGuideLineLeftVv;

  @NonNull
  public final Guideline tmpGuideLineRightVv;

  @NonNull
  public final TextView tmpPayTypeLabelTv;

  /**
   * Private, so the only way to obtain an instance is through bind; it stores its arguments
   * without checks and relies on bind having already rejected every missing view.
   */
  private FgVipOpenBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTabLayout actTabLayout,
      @NonNull ConstraintLayout actVipOpenBtnDjsLayout,
      @NonNull CountDownTimeView actVipOpenBtnDjsTv,
      @NonNull ConstraintLayout actVipOpenBtnPayLayout, @NonNull View actVipOpenHeaderBg,
      @NonNull TextView actVipOpenLoginTv, @NonNull LinearLayout actVipOpenOpDjsLayout,
      @NonNull CountDownTimeView actVipOpenOpDjsTv,
      @NonNull RoundLinearLayout actVipOpenOpLocLayout, @NonNull TextView actVipOpenOpLocTitle,
      @NonNull TextView actVipOpenRechargeBtn, @NonNull RecyclerView actVipOpenRechargeRv,
      @NonNull TextView actVipOpenServiceAgreementA, @NonNull TextView actVipOpenStatusTv,
      @NonNull TextView actVipOpenStatusTv2, @NonNull TextView actVipOpenStatusTv3,
      @NonNull LinearLayout actVipOpenTicketBodyCbLayout,
      @NonNull CheckBox actVipOpenTicketBodyCbVv,
      @NonNull ConstraintLayout actVipOpenTicketBodyLayout,
      @NonNull TextView actVipOpenTicketBodyMoneyTv, @NonNull TextView actVipOpenTicketBodyTitleTv,
      @NonNull View actVipOpenTicketGuideVv, @NonNull ConstraintLayout actVipOpenTicketIdsGroup,
      @NonNull RoundImageView actVipOpenUserIv, @NonNull LinearLayout actVipOpenUserLayout,
      @NonNull TextView actVipOpenUserTv, @NonNull ViewPager actVipOpenViewPager,
      @NonNull CheckBox actVipOpenVipXyCbVv, @NonNull ConstraintLayout actVipOpenVipXyLayout,
      @NonNull TextView actVipOpenVipXyTmp1Tv, @NonNull TextView actVipOpenVipXyTv,
      @NonNull LinearLayout actVipOpenVpParent, @NonNull View actionBarStatusView,
      @NonNull TextView actionBarTitleTv, @NonNull LinearLayout ctVipOpenRechargeLayout,
      @NonNull RadioButton dialogPayTypeByQq, @NonNull RadioButton dialogPayTypeByWx,
      @NonNull RadioButton dialogPayTypeByZfb, @NonNull RadioGroup dialogPayTypeRadioGroup,
      @NonNull LinearLayout dialogPayTypeRadioGroupParent, @NonNull View tmpDjsGuideVv,
      @NonNull TextView tmpDjsTipsTv, @NonNull Guideline tmpGuideLineLeftVv,
      @NonNull Guideline tmpGuideLineRightVv, @NonNull TextView tmpPayTypeLabelTv) {
    this.rootView = rootView;
    this.actTabLayout = actTabLayout;
    this.actVipOpenBtnDjsLayout = actVipOpenBtnDjsLayout;
    this.actVipOpenBtnDjsTv = actVipOpenBtnDjsTv;
    this.actVipOpenBtnPayLayout = actVipOpenBtnPayLayout;
    this.actVipOpenHeaderBg = actVipOpenHeaderBg;
    this.actVipOpenLoginTv = actVipOpenLoginTv;
    this.actVipOpenOpDjsLayout = actVipOpenOpDjsLayout;
    this.actVipOpenOpDjsTv = actVipOpenOpDjsTv;
    this.actVipOpenOpLocLayout = actVipOpenOpLocLayout;
    this.actVipOpenOpLocTitle = actVipOpenOpLocTitle;
    this.actVipOpenRechargeBtn = actVipOpenRechargeBtn;
    this.actVipOpenRechargeRv = actVipOpenRechargeRv;
    this.actVipOpenServiceAgreementA = actVipOpenServiceAgreementA;
    this.actVipOpenStatusTv = actVipOpenStatusTv;
    this.actVipOpenStatusTv2 = actVipOpenStatusTv2;
    this.actVipOpenStatusTv3 = actVipOpenStatusTv3;
    this.actVipOpenTicketBodyCbLayout = actVipOpenTicketBodyCbLayout;
    this.actVipOpenTicketBodyCbVv = actVipOpenTicketBodyCbVv;
    this.actVipOpenTicketBodyLayout = actVipOpenTicketBodyLayout;
    this.actVipOpenTicketBodyMoneyTv = actVipOpenTicketBodyMoneyTv;
    this.actVipOpenTicketBodyTitleTv = actVipOpenTicketBodyTitleTv;
    this.actVipOpenTicketGuideVv = actVipOpenTicketGuideVv;
    this.actVipOpenTicketIdsGroup = actVipOpenTicketIdsGroup;
    this.actVipOpenUserIv = actVipOpenUserIv;
    this.actVipOpenUserLayout = actVipOpenUserLayout;
    this.actVipOpenUserTv = actVipOpenUserTv;
    this.actVipOpenViewPager = actVipOpenViewPager;
    this.actVipOpenVipXyCbVv = actVipOpenVipXyCbVv;
    this.actVipOpenVipXyLayout = actVipOpenVipXyLayout;
    this.actVipOpenVipXyTmp1Tv = actVipOpenVipXyTmp1Tv;
    this.actVipOpenVipXyTv = actVipOpenVipXyTv;
    this.actVipOpenVpParent = actVipOpenVpParent;
    this.actionBarStatusView = actionBarStatusView;
    this.actionBarTitleTv = actionBarTitleTv;
    this.ctVipOpenRechargeLayout = ctVipOpenRechargeLayout;
    this.dialogPayTypeByQq = dialogPayTypeByQq;
    this.dialogPayTypeByWx = dialogPayTypeByWx;
    this.dialogPayTypeByZfb = dialogPayTypeByZfb;
    this.dialogPayTypeRadioGroup = dialogPayTypeRadioGroup;
    this.dialogPayTypeRadioGroupParent = dialogPayTypeRadioGroupParent;
    this.tmpDjsGuideVv = tmpDjsGuideVv;
    this.tmpDjsTipsTv = tmpDjsTipsTv;
    this.tmpGuideLineLeftVv = tmpGuideLineLeftVv;
    this.tmpGuideLineRightVv = tmpGuideLineRightVv;
    this.tmpPayTypeLabelTv = tmpPayTypeLabelTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind, which is the freshly inflated layout root when
    // reached through inflate.
    return rootView;
  }

  @NonNull
  public static FgVipOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; with a null parent LayoutInflater builds no
    // LayoutParams for the root, so the root's layout_ attributes take effect only once it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgVipOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true: passing parent
    // still lets LayoutInflater build the root's LayoutParams from it, while attaching here would
    // make inflate return parent instead of the new root, and bind would then search the wrong
    // view.
    View root = inflater.inflate(R.layout.fg_vip_open, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the ids are looked up in the newly inflated tree whether or
    // not it was attached.
    return bind(root);
  }

  @NonNull
  public static FgVipOpenBinding bind(@NonNull View rootView) {
    // id always holds the last resource id tried, so when a lookup fails the code after the
    // labeled block can name exactly that id.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw. The 45 lookups
    // run in a fixed order and stop at the first missing view. For example, if both
    // act_vip_open_login_tv and tmp_pay_type_label_tv were absent, only act_vip_open_login_tv
    // would be reported.
    missingId: {
      id = R.id.act_tab_layout;
      // findChildViewById searches below rootView and its result is cast to the declared local
      // type, so a view that has this id but a different class fails with ClassCastException
      // instead of yielding null.
      CustomTabLayout actTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (actTabLayout == null) {
        break missingId;
      }

      id = R.id.act_vip_open_btn_djs_layout;
      ConstraintLayout actVipOpenBtnDjsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenBtnDjsLayout == null) {
        break missingId;
      }

      id = R.id.act_vip_open_btn_djs_tv;
      CountDownTimeView actVipOpenBtnDjsTv = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenBtnDjsTv == null) {
        break missingId;
      }

      id = R.id.act_vip_open_btn_pay_layout;
      ConstraintLayout actVipOpenBtnPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenBtnPayLayout == null) {
        break missingId;
      }

      id = R.id.act_vip_open_header_bg;
      View actVipOpenHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenHeaderBg == null) {
        break missingId;
      }

      id = R.id.act_vip_open_login_tv;
      TextView actVipOpenLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenLoginTv == null) {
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
      // The RecyclerView is stored exactly as found; bind sets no adapter or layout manager on it.
      RecyclerView actVipOpenRechargeRv = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenRechargeRv == null) {
        break missingId;
      }

      id = R.id.act_vip_open_service_agreement_a;
      TextView actVipOpenServiceAgreementA = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenServiceAgreementA == null) {
        break missingId;
      }

      id = R.id.act_vip_open_status_tv;
      TextView actVipOpenStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenStatusTv == null) {
        break missingId;
      }

      id = R.id.act_vip_open_status_tv_2;
      TextView actVipOpenStatusTv2 = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenStatusTv2 == null) {
        break missingId;
      }

      id = R.id.act_vip_open_status_tv_3;
      TextView actVipOpenStatusTv3 = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenStatusTv3 == null) {
        break missingId;
      }

      id = R.id.act_vip_open_ticket_body_cb_layout;
      LinearLayout actVipOpenTicketBodyCbLayout = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenTicketBodyCbLayout == null) {
        break missingId;
      }

      id = R.id.act_vip_open_ticket_body_cb_vv;
      CheckBox actVipOpenTicketBodyCbVv = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenTicketBodyCbVv == null) {
        break missingId;
      }

      id = R.id.act_vip_open_ticket_body_layout;
      ConstraintLayout actVipOpenTicketBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenTicketBodyLayout == null) {
        break missingId;
      }

      id = R.id.act_vip_open_ticket_body_money_tv;
      TextView actVipOpenTicketBodyMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenTicketBodyMoneyTv == null) {
        break missingId;
      }

      id = R.id.act_vip_open_ticket_body_title_tv;
      TextView actVipOpenTicketBodyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenTicketBodyTitleTv == null) {
        break missingId;
      }

      id = R.id.act_vip_open_ticket_guide_vv;
      View actVipOpenTicketGuideVv = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenTicketGuideVv == null) {
        break missingId;
      }

      id = R.id.act_vip_open_ticket_ids_group;
      ConstraintLayout actVipOpenTicketIdsGroup = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenTicketIdsGroup == null) {
        break missingId;
      }

      id = R.id.act_vip_open_user_iv;
      // RoundImageView is kept with its concrete type, like CustomTabLayout and CountDownTimeView,
      // so their own methods need no cast.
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
      // No adapter is attached to the ViewPager here, and the binding does not connect it to
      // actTabLayout; the two are independent references.
      ViewPager actVipOpenViewPager = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenViewPager == null) {
        break missingId;
      }

      id = R.id.act_vip_open_vip_xy_cb_vv;
      CheckBox actVipOpenVipXyCbVv = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenVipXyCbVv == null) {
        break missingId;
      }

      id = R.id.act_vip_open_vip_xy_layout;
      ConstraintLayout actVipOpenVipXyLayout = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenVipXyLayout == null) {
        break missingId;
      }

      id = R.id.act_vip_open_vip_xy_tmp_1_tv;
      TextView actVipOpenVipXyTmp1Tv = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenVipXyTmp1Tv == null) {
        break missingId;
      }

      id = R.id.act_vip_open_vip_xy_tv;
      TextView actVipOpenVipXyTv = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenVipXyTv == null) {
        break missingId;
      }

      id = R.id.act_vip_open_vp_parent;
      LinearLayout actVipOpenVpParent = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenVpParent == null) {
        break missingId;
      }

      id = R.id.action_bar_status_view;
      View actionBarStatusView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarStatusView == null) {
        break missingId;
      }

      id = R.id.action_bar_title_tv;
      TextView actionBarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitleTv == null) {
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
      // The group is looked up after its three RadioButtons; the order only decides which missing
      // id is reported and has no effect on the result when all of them exist.
      RadioGroup dialogPayTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogPayTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.dialog_pay_type_radio_group_parent;
      LinearLayout dialogPayTypeRadioGroupParent = ViewBindings.findChildViewById(rootView, id);
      if (dialogPayTypeRadioGroupParent == null) {
        break missingId;
      }

      id = R.id.tmp_djs_guide_vv;
      View tmpDjsGuideVv = ViewBindings.findChildViewById(rootView, id);
      if (tmpDjsGuideVv == null) {
        break missingId;
      }

      id = R.id.tmp_djs_tips_tv;
      TextView tmpDjsTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tmpDjsTipsTv == null) {
        break missingId;
      }

      id = R.id.tmp_guide_line_left_vv;
      // A Guideline found here still counts as required, so removing it from the layout makes bind
      // throw even though it draws nothing.
      Guideline tmpGuideLineLeftVv = ViewBindings.findChildViewById(rootView, id);
      if (tmpGuideLineLeftVv == null) {
        break missingId;
      }

      id = R.id.tmp_guide_line_right_vv;
      Guideline tmpGuideLineRightVv = ViewBindings.findChildViewById(rootView, id);
      if (tmpGuideLineRightVv == null) {
        break missingId;
      }

      id = R.id.tmp_pay_type_label_tv;
      TextView tmpPayTypeLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (tmpPayTypeLabelTv == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root type fails here
      // with ClassCastException, even after all 45 lookups have succeeded.
      return new FgVipOpenBinding((ConstraintLayout) rootView, actTabLayout,
          actVipOpenBtnDjsLayout, actVipOpenBtnDjsTv, actVipOpenBtnPayLayout, actVipOpenHeaderBg,
          actVipOpenLoginTv, actVipOpenOpDjsLayout, actVipOpenOpDjsTv, actVipOpenOpLocLayout,
          actVipOpenOpLocTitle, actVipOpenRechargeBtn, actVipOpenRechargeRv,
          actVipOpenServiceAgreementA, actVipOpenStatusTv, actVipOpenStatusTv2,
          actVipOpenStatusTv3, actVipOpenTicketBodyCbLayout, actVipOpenTicketBodyCbVv,
          actVipOpenTicketBodyLayout, actVipOpenTicketBodyMoneyTv, actVipOpenTicketBodyTitleTv,
          actVipOpenTicketGuideVv, actVipOpenTicketIdsGroup, actVipOpenUserIv, actVipOpenUserLayout,
          actVipOpenUserTv, actVipOpenViewPager, actVipOpenVipXyCbVv, actVipOpenVipXyLayout,
          actVipOpenVipXyTmp1Tv, actVipOpenVipXyTv, actVipOpenVpParent, actionBarStatusView,
          actionBarTitleTv, ctVipOpenRechargeLayout, dialogPayTypeByQq, dialogPayTypeByWx,
          dialogPayTypeByZfb, dialogPayTypeRadioGroup, dialogPayTypeRadioGroupParent, tmpDjsGuideVv,
          tmpDjsTipsTv, tmpGuideLineLeftVv, tmpGuideLineRightVv, tmpPayTypeLabelTv);
    }
    // Reached only through a break. getResourceName turns the int id into its full name of the
    // form package:id/entry, for example ending in id/act_tab_layout when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every caller of bind or inflate gets either a fully
    // populated binding or an exception; getResourceName itself throws Resources.NotFoundException
    // if rootView's resources do not know the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
