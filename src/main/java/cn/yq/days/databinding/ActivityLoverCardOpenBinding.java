/*
 * Exposes the views of the activity_lover_card_open layout, whose root is a RelativeLayout, as
 * typed final fields. inflate(inflater) forwards to the three-argument inflate, which inflates the
 * layout detached, optionally adds it to parent, and passes the root to bind. bind resolves
 * sixteen required children plus the included action bar, then builds the instance through the
 * private constructor. An instance exists only when every lookup succeeded, so no field is null.
 * Among the children are a ViewPager, a ViewPagerIndicator, a RecyclerView, and a RadioGroup whose
 * three RadioButtons are also exposed as separate fields.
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

public final class ActivityLoverCardOpenBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actLoverCardExpireDateTv;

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

  /**
   * A nested binding for the included action bar, built in bind from the view with id action_bar.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final ViewPagerIndicator contentVpIndicator;

  /**
   * The three pay-type buttons are looked up from the root independently of
   * dialogPayTypeRadioGroup, so each is found wherever it sits below the root.
   */
  @NonNull
  public final RadioButton dialogPayTypeByQq;

  @NonNull
  public final RadioButton dialogPayTypeByWx;

  @NonNull
  public final RadioButton dialogPayTypeByZfb;

  @NonNull
  public final RadioGroup dialogPayTypeRadioGroup;

  /**
   * Kept as a plain View, so the lookup accepts a view of any class for tmp_view.
   */
  @NonNull
  public final View tmpView;

  /**
   * Only bind calls this, after every lookup returned a view, so each stored reference is
   * non-null.
   */
  private ActivityLoverCardOpenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actLoverCardExpireDateTv, @NonNull RoundImageView actLoverCardIv1,
      @NonNull RoundImageView actLoverCardIv2, @NonNull ImageView actVipOpenHeaderBg,
      @NonNull RelativeLayout actVipOpenIconLayout, @NonNull TextView actVipOpenRechargeBtn,
      @NonNull RecyclerView actVipOpenRechargeRv, @NonNull TextView actVipOpenServiceAgreement,
      @NonNull ViewPager actVipOpenViewPager, @NonNull LinearLayout actVipOpenVpParent,
      @NonNull LayoutActionBarBinding actionBar, @NonNull ViewPagerIndicator contentVpIndicator,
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
    this.actionBar = actionBar;
    this.contentVpIndicator = contentVpIndicator;
    this.dialogPayTypeByQq = dialogPayTypeByQq;
    this.dialogPayTypeByWx = dialogPayTypeByWx;
    this.dialogPayTypeByZfb = dialogPayTypeByZfb;
    this.dialogPayTypeRadioGroup = dialogPayTypeRadioGroup;
    this.tmpView = tmpView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoverCardOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoverCardOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself; parent, if
    // given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_lover_card_open, parent, false);
    // Attaching requires a non-null parent; addView is called on it with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in alphabetical order of their names, which need not match their order in the
   * layout; with both tmp_view and act_vip_open_header_bg absent, the error names
   * act_vip_open_header_bg.
   */
  @NonNull
  public static ActivityLoverCardOpenBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Setting id before the lookup is what lets the shared error path report the exact view that
      // was not found.
      id = R.id.act_lover_card_expire_date_tv;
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

      // action_bar sorts after the act_ ids because the underscore precedes the letter i, so it is
      // checked eleventh here.
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The raw include view is wrapped right away; only the resulting LayoutActionBarBinding is
      // kept.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.content_vp_indicator;
      // ViewPagerIndicator comes from an external library; the generic lookup casts to it,
      // throwing ClassCastException if content_vp_indicator is another class.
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

      // Needs the root to be a RelativeLayout; any other root type fails here with
      // ClassCastException even though every child was found.
      return new ActivityLoverCardOpenBinding((RelativeLayout) rootView, actLoverCardExpireDateTv,
          actLoverCardIv1, actLoverCardIv2, actVipOpenHeaderBg, actVipOpenIconLayout,
          actVipOpenRechargeBtn, actVipOpenRechargeRv, actVipOpenServiceAgreement,
          actVipOpenViewPager, actVipOpenVpParent, binding_actionBar, contentVpIndicator,
          dialogPayTypeByQq, dialogPayTypeByWx, dialogPayTypeByZfb, dialogPayTypeRadioGroup,
          tmpView);
    }
    // Runs only after a break; getResourceName turns the failing id into a package:type/entry
    // string, such as one ending in id/tmp_view, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
