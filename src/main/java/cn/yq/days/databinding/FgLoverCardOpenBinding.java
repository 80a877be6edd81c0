/*
 * Binds the fg_lover_card_open layout to typed fields so callers can reach its views without doing
 * their own lookups. The two inflate methods build the view tree and pass it to bind, which finds
 * seventeen views by id in a fixed order. It then hands them, with the root, to the private
 * constructor. Callers may also call bind directly on a tree they already hold. Every public field
 * is final and set once, so a binding stays tied to one inflated tree. If any required view is
 * absent, bind throws instead of returning a partly filled binding.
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
import cn.yq.days.widget.RoundImageView;

import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;

public final class FgLoverCardOpenBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout rather than View, so getRoot can return that type without a cast at
   * the call site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actLoverCardExpireDateTv;

  /**
   * Typed as the app's RoundImageView. The view found at act_lover_card_iv_1 must be that class or
   * a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundImageView actLoverCardIv1;

  @NonNull
  public final RoundImageView actLoverCardIv2;

  @NonNull
  public final ImageView actVipOpenHeaderBg;

  @NonNull
  public final RelativeLayout actVipOpenIconLayout;

  @NonNull
  public final TextView actVipOpenRechargeBtn;

  @NonNull
  public final RecyclerView actVipOpenRechargeRv;

  @NonNull
  public final TextView actVipOpenServiceAgreement;

  @NonNull
  public final ViewPager actVipOpenViewPager;

  @NonNull
  public final LinearLayout actVipOpenVpParent;

  @NonNull
  public final View actionBarStatusView;

  /**
   * Typed as the library's ViewPagerIndicator. The same cast rule applies: a view of another class
   * at content_vp_indicator makes bind throw ClassCastException rather than report it as missing.
   */
  @NonNull
  public final ViewPagerIndicator contentVpIndicator;

  /**
   * The three radio buttons are bound as their own fields, separately from
   * dialogPayTypeRadioGroup, so each can be reached directly.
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
  public final View tmpView;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null. The constructor only stores the references.
   */
  private FgLoverCardOpenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actLoverCardExpireDateTv, @NonNull RoundImageView actLoverCardIv1,
      @NonNull RoundImageView actLoverCardIv2, @NonNull ImageView actVipOpenHeaderBg,
      @NonNull RelativeLayout actVipOpenIconLayout, @NonNull TextView actVipOpenRechargeBtn,
      @NonNull RecyclerView actVipOpenRechargeRv, @NonNull TextView actVipOpenServiceAgreement,
      @NonNull ViewPager actVipOpenViewPager, @NonNull LinearLayout actVipOpenVpParent,
      @NonNull View actionBarStatusView, @NonNull ViewPagerIndicator contentVpIndicator,
      @NonNull RadioButton dialogPayTypeByQq, @NonNull RadioButton dialogPayTypeByWx,
      @NonNull RadioButton dialogPayTypeByZfb, @NonNull RadioGroup dialogPayTypeRadioGroup,
      @NonNull View tmpView) {
    this.rootView = rootView;
    this.actLoverCardExpireDateTv = actLoverCardExpireDateTv;
    this.actLoverCardIv1 = actLoverCardIv1;
    this.actLoverCardIv2 = actLoverCardIv2;
    this.actVipOpenHeaderBg = actVipOpenHeaderBg;
    this.actVipOpenIconLayout = actVipOpenIconLayout;
    this.actVipOpenRechargeBtn = actVipOpenRechargeBtn;
    this.actVipOpenRechargeRv = actVipOpenRechargeRv;
    this.actVipOpenServiceAgreement = actVipOpenServiceAgreement;
    this.actVipOpenViewPager = actVipOpenViewPager;
    this.actVipOpenVpParent = actVipOpenVpParent;
    this.actionBarStatusView = actionBarStatusView;
    this.contentVpIndicator = contentVpIndicator;
    this.dialogPayTypeByQq = dialogPayTypeByQq;
    this.dialogPayTypeByWx = dialogPayTypeByWx;
    this.dialogPayTypeByZfb = dialogPayTypeByZfb;
    this.dialogPayTypeRadioGroup = dialogPayTypeRadioGroup;
    this.tmpView = tmpView;
  }

  /**
   * Returns the same root object that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater has no container from
   * which to derive layout params for the root.
   */
  @NonNull
  public static FgLoverCardOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgLoverCardOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent, while leaving the actual attach to the next step.
    View root = inflater.inflate(R.layout.fg_lover_card_open, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The root is added after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach. If a required view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Requires a root that is a RelativeLayout and holds every listed id inside it. Each successful
   * call returns a new binding, so binding the same tree twice gives two objects that share the
   * same views.
   */
  @NonNull
  public static FgLoverCardOpenBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error message.
    int id;
    // Each step writes id before searching, so after a break id holds exactly the lookup that
    // failed. Example: if act_vip_open_header_bg is absent, the first three lookups succeed, id is
    // set to that id, the fourth search returns null, and control skips to the code after the
    // block, which reports that id.
    missingId: {
      id = R.id.act_lover_card_expire_date_tv;
      // findChildViewById searches inside the root rather than matching the root itself. The
      // result is cast to the variable's type on assignment.
      TextView actLoverCardExpireDateTv = ViewBindings.findChildViewById(rootView, id);
      if (actLoverCardExpireDateTv == null) {
        break missingId;
      }

      id = R.id.act_lover_card_iv_1;
      RoundImageView actLoverCardIv1 = ViewBindings.findChildViewById(rootView, id);
      if (actLoverCardIv1 == null) {
        break missingId;
      }

      id = R.id.act_lover_card_iv_2;
      RoundImageView actLoverCardIv2 = ViewBindings.findChildViewById(rootView, id);
      if (actLoverCardIv2 == null) {
        break missingId;
      }

      id = R.id.act_vip_open_header_bg;
      ImageView actVipOpenHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenHeaderBg == null) {
        break missingId;
      }

      id = R.id.act_vip_open_icon_layout;
      RelativeLayout actVipOpenIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (actVipOpenIconLayout == null) {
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

      id = R.id.action_bar_status_view;
      // Typed as plain View, so any view class at action_bar_status_view is accepted.
      View actionBarStatusView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarStatusView == null) {
        break missingId;
      }

      id = R.id.content_vp_indicator;
      ViewPagerIndicator contentVpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (contentVpIndicator == null) {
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

      id = R.id.tmp_view;
      View tmpView = ViewBindings.findChildViewById(rootView, id);
      if (tmpView == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all lookups have already passed.
      return new FgLoverCardOpenBinding((RelativeLayout) rootView, actLoverCardExpireDateTv,
          actLoverCardIv1, actLoverCardIv2, actVipOpenHeaderBg, actVipOpenIconLayout,
          actVipOpenRechargeBtn, actVipOpenRechargeRv, actVipOpenServiceAgreement,
          actVipOpenViewPager, actVipOpenVpParent, actionBarStatusView, contentVpIndicator,
          dialogPayTypeByQq, dialogPayTypeByWx, dialogPayTypeByZfb, dialogPayTypeRadioGroup,
          tmpView);
    }
    // Converts the numeric id into its full resource name, so the message names the view. Only the
    // first missing view is reported, because the block stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
