/*
 * Binds the views of R.layout.activity_pwd_set to typed final fields. inflate inflates the layout,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each required id under
 * that root in a fixed order; when all are found, it builds the nested LayoutActionBarBinding and
 * passes everything to the private constructor. The first id that cannot be found ends the lookups
 * and is named in a NullPointerException, so an instance never has a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

/**
 * Instances are created only by bind, through the private constructor, and the fields are final.
 */
public final class ActivityPwdSetBinding implements ViewBinding {
  /**
   * The root of the inflated layout. It must be a ConstraintLayout, since bind casts the root view
   * to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The act_pwd_no_vip views 1, 2 and 4 are ImageViews and 3 is a LinearLayout; bind checks each
   * under the type declared here.
   */
  @NonNull
  public final ImageView actPwdNoVip1Iv;

  @NonNull
  public final ImageView actPwdNoVip2Iv;

  @NonNull
  public final LinearLayout actPwdNoVip3Layout;

  @NonNull
  public final ImageView actPwdNoVip4Iv;

  @NonNull
  public final LinearLayout actPwdSetActionBar;

  /**
   * Bound as a plain View, so any view type under that id is accepted.
   */
  @NonNull
  public final View actPwdSetActionBarStatusView;

  @NonNull
  public final TextView actPwdSetForgotPwd;

  @NonNull
  public final TextView actPwdSetInputItem0;

  @NonNull
  public final TextView actPwdSetInputItem1;

  @NonNull
  public final TextView actPwdSetInputItem2;

  @NonNull
  public final TextView actPwdSetInputItem3;

  @NonNull
  public final TextView actPwdSetInputItem4;

  @NonNull
  public final TextView actPwdSetInputItem5;

  @NonNull
  public final TextView actPwdSetInputItem6;

  @NonNull
  public final TextView actPwdSetInputItem7;

  @NonNull
  public final TextView actPwdSetInputItem8;

  @NonNull
  public final TextView actPwdSetInputItem9;

  @NonNull
  public final TextView actPwdSetInputItemOk;

  /**
   * The only LinearLayout among the input fields; the items and Tv fields around it are TextViews.
   */
  @NonNull
  public final LinearLayout actPwdSetInputResultLayout;

  @NonNull
  public final TextView actPwdSetInputTv1;

  @NonNull
  public final TextView actPwdSetInputTv2;

  @NonNull
  public final TextView actPwdSetInputTv3;

  @NonNull
  public final TextView actPwdSetInputTv4;

  @NonNull
  public final ImageView actPwdSetTipsIv;

  /**
   * A nested binding for the included action bar layout rather than a single view; its own views
   * are reached through it.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  /**
   * Only stores its arguments; every lookup and check happens in bind before this runs.
   */
  private ActivityPwdSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actPwdNoVip1Iv, @NonNull ImageView actPwdNoVip2Iv,
      @NonNull LinearLayout actPwdNoVip3Layout, @NonNull ImageView actPwdNoVip4Iv,
      @NonNull LinearLayout actPwdSetActionBar, @NonNull View actPwdSetActionBarStatusView,
      @NonNull TextView actPwdSetForgotPwd, @NonNull TextView actPwdSetInputItem0,
      @NonNull TextView actPwdSetInputItem1, @NonNull TextView actPwdSetInputItem2,
      @NonNull TextView actPwdSetInputItem3, @NonNull TextView actPwdSetInputItem4,
      @NonNull TextView actPwdSetInputItem5, @NonNull TextView actPwdSetInputItem6,
      @NonNull TextView actPwdSetInputItem7, @NonNull TextView actPwdSetInputItem8,
      @NonNull TextView actPwdSetInputItem9, @NonNull TextView actPwdSetInputItemOk,
      @NonNull LinearLayout actPwdSetInputResultLayout, @NonNull TextView actPwdSetInputTv1,
      @NonNull TextView actPwdSetInputTv2, @NonNull TextView actPwdSetInputTv3,
      @NonNull TextView actPwdSetInputTv4, @NonNull ImageView actPwdSetTipsIv,
      @NonNull LayoutActionBarBinding actionBar) {
    this.rootView = rootView;
    this.actPwdNoVip1Iv = actPwdNoVip1Iv;
    this.actPwdNoVip2Iv = actPwdNoVip2Iv;
    this.actPwdNoVip3Layout = actPwdNoVip3Layout;
    this.actPwdNoVip4Iv = actPwdNoVip4Iv;
    this.actPwdSetActionBar = actPwdSetActionBar;
    this.actPwdSetActionBarStatusView = actPwdSetActionBarStatusView;
    this.actPwdSetForgotPwd = actPwdSetForgotPwd;
    this.actPwdSetInputItem0 = actPwdSetInputItem0;
    this.actPwdSetInputItem1 = actPwdSetInputItem1;
    this.actPwdSetInputItem2 = actPwdSetInputItem2;
    this.actPwdSetInputItem3 = actPwdSetInputItem3;
    this.actPwdSetInputItem4 = actPwdSetInputItem4;
    this.actPwdSetInputItem5 = actPwdSetInputItem5;
    this.actPwdSetInputItem6 = actPwdSetInputItem6;
    this.actPwdSetInputItem7 = actPwdSetInputItem7;
    this.actPwdSetInputItem8 = actPwdSetInputItem8;
    this.actPwdSetInputItem9 = actPwdSetInputItem9;
    this.actPwdSetInputItemOk = actPwdSetInputItemOk;
    this.actPwdSetInputResultLayout = actPwdSetInputResultLayout;
    this.actPwdSetInputTv1 = actPwdSetInputTv1;
    this.actPwdSetInputTv2 = actPwdSetInputTv2;
    this.actPwdSetInputTv3 = actPwdSetInputTv3;
    this.actPwdSetInputTv4 = actPwdSetInputTv4;
    this.actPwdSetTipsIv = actPwdSetTipsIv;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityPwdSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is returned without a parent, for the caller to
    // place, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When a parent is given, the root still gets layout params
    // from it, and adding it to the parent is left to the step below.
    View root = inflater.inflate(R.layout.activity_pwd_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPwdSetBinding bind(@NonNull View rootView) {
    // id is declared outside the block, so after a break it still holds the id of the view that
    // was not found.
    int id;
    // Each break leaves this labeled block and falls through to the throw below; the path where
    // every view is found returns from inside the block.
    missingId: {
      id = R.id.act_pwd_no_vip_1_iv;
      // findChildViewById yields null when no view with this id exists under rootView. The checks
      // run in this fixed order, so only the first missing id is reported.
      ImageView actPwdNoVip1Iv = ViewBindings.findChildViewById(rootView, id);
      if (actPwdNoVip1Iv == null) {
        break missingId;
      }

      id = R.id.act_pwd_no_vip_2_iv;
      ImageView actPwdNoVip2Iv = ViewBindings.findChildViewById(rootView, id);
      if (actPwdNoVip2Iv == null) {
        break missingId;
      }

      id = R.id.act_pwd_no_vip_3_layout;
      LinearLayout actPwdNoVip3Layout = ViewBindings.findChildViewById(rootView, id);
      if (actPwdNoVip3Layout == null) {
        break missingId;
      }

      id = R.id.act_pwd_no_vip_4_iv;
      ImageView actPwdNoVip4Iv = ViewBindings.findChildViewById(rootView, id);
      if (actPwdNoVip4Iv == null) {
        break missingId;
      }

      id = R.id.act_pwd_set_action_bar;
      LinearLayout actPwdSetActionBar = ViewBindings.findChildViewById(rootView, id);
      if (actPwdSetActionBar == null) {
        break missingId;
      }

      id = R.id.act_pwd_set_action_bar_status_view;
      View actPwdSetActionBarStatusView = ViewBindings.findChildViewById(rootView, id);
      if (actPwdSetActionBarStatusView == null) {
        break missingId;
      }

      id = R.id.act_pwd_set_forgot_pwd;
      TextView actPwdSetForgotPwd = ViewBindings.findChildViewById(rootView, id);
      if (actPwdSetForgotPwd == null) {
        break missingId;
      }

      id = R.id.act_pwd_set_input_item_0;
      TextView actPwdSetInputItem0 = ViewBindings.findChildViewById(rootView, id);
      if (actPwdSetInputItem0 == null) {
        break missingId;
      }

      id = R.id.act_pwd_set_input_item_1;
      TextView actPwdSetInputItem1 = ViewBindings.findChildViewById(rootView, id);
      if (actPwdSetInputItem1 == null) {
        break missingId;
      }

      id = R.id.act_pwd_set_input_item_2;
      TextView actPwdSetInputItem2 = ViewBindings.findChildViewById(rootView, id);
      if (actPwdSetInputItem2 == null) {
        break missingId;
      }

      id = R.id.act_pwd_set_input_item_3;
      TextView actPwdSetInputItem3 = ViewBindings.findChildViewById(rootView, id);
      if (actPwdSetInputItem3 == null) {
        break missingId;
      }

      id = R.id.act_pwd_set_input_item_4;
      TextView actPwdSetInputItem4 = ViewBindings.findChildViewById(rootView, id);
      if (actPwdSetInputItem4 == null) {
        break missingId;
      }

      id = R.id.act_pwd_set_input_item_5;
      TextView actPwdSetInputItem5 = ViewBindings.findChildViewById(rootView, id);
      if (actPwdSetInputItem5 == null) {
        break missingId;
      }

      id = R.id.act_pwd_set_input_item_6;
      TextView actPwdSetInputItem6 = ViewBindings.findChildViewById(rootView, id);
      if (actPwdSetInputItem6 == null) {
        break missingId;
      }

      id = R.id.act_pwd_set_input_item_7;
      TextView actPwdSetInputItem7 = ViewBindings.findChildViewById(rootView, id);
      if (actPwdSetInputItem7 == null) {
        break missingId;
      }

      id = R.id.act_pwd_set_input_item_8;
      TextView actPwdSetInputItem8 = ViewBindings.findChildViewById(rootView, id);
      if (actPwdSetInputItem8 == null) {
        break missingId;
      }

      id = R.id.act_pwd_set_input_item_9;
      TextView actPwdSetInputItem9 = ViewBindings.findChildViewById(rootView, id);
      if (actPwdSetInputItem9 == null) {
        break missingId;
      }

      id = R.id.act_pwd_set_input_item_ok;
      TextView actPwdSetInputItemOk = ViewBindings.findChildViewById(rootView, id);
      if (actPwdSetInputItemOk == null) {
        break missingId;
      }

      id = R.id.act_pwd_set_input_result_layout;
      LinearLayout actPwdSetInputResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPwdSetInputResultLayout == null) {
        break missingId;
      }

      id = R.id.act_pwd_set_input_tv_1;
      TextView actPwdSetInputTv1 = ViewBindings.findChildViewById(rootView, id);
      if (actPwdSetInputTv1 == null) {
        break missingId;
      }

      id = R.id.act_pwd_set_input_tv_2;
      TextView actPwdSetInputTv2 = ViewBindings.findChildViewById(rootView, id);
      if (actPwdSetInputTv2 == null) {
        break missingId;
      }

      id = R.id.act_pwd_set_input_tv_3;
      TextView actPwdSetInputTv3 = ViewBindings.findChildViewById(rootView, id);
      if (actPwdSetInputTv3 == null) {
        break missingId;
      }

      id = R.id.act_pwd_set_input_tv_4;
      TextView actPwdSetInputTv4 = ViewBindings.findChildViewById(rootView, id);
      if (actPwdSetInputTv4 == null) {
        break missingId;
      }

      id = R.id.act_pwd_set_tips_iv;
      ImageView actPwdSetTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (actPwdSetTipsIv == null) {
        break missingId;
      }

      id = R.id.action_bar;
      // Looked up as a View and only then wrapped, so a missing include is reported here with this
      // binding's own message.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // LayoutActionBarBinding.bind runs its own lookups on the included view and can throw for
      // ids inside it.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      // Reached only when all ids were found. The cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new ActivityPwdSetBinding((ConstraintLayout) rootView, actPwdNoVip1Iv, actPwdNoVip2Iv,
          actPwdNoVip3Layout, actPwdNoVip4Iv, actPwdSetActionBar, actPwdSetActionBarStatusView,
          actPwdSetForgotPwd, actPwdSetInputItem0, actPwdSetInputItem1, actPwdSetInputItem2,
          actPwdSetInputItem3, actPwdSetInputItem4, actPwdSetInputItem5, actPwdSetInputItem6,
          actPwdSetInputItem7, actPwdSetInputItem8, actPwdSetInputItem9, actPwdSetInputItemOk,
          actPwdSetInputResultLayout, actPwdSetInputTv1, actPwdSetInputTv2, actPwdSetInputTv3,
          actPwdSetInputTv4, actPwdSetTipsIv, binding_actionBar);
    }
    // getResourceName gives the full package:type/entry name of the missing id, for example one
    // ending in id/act_pwd_set_tips_iv, and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
