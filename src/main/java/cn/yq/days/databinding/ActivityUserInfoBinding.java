/*
 * Binds the activity_user_info layout, giving typed access to its ConstraintLayout root and
 * sixteen required children: round layouts, round text buttons, a round image, plain text and
 * image views, and a nested action bar binding. inflate produces the view tree and hands it to
 * bind. Alternatively, bind wraps an existing tree. bind resolves the ids in order, alphabetical
 * by id, so the action bar comes near the end rather than first. The first id that cannot be found
 * stops the process with a NullPointerException naming that id. The private constructor copies
 * every found view into a final field, so a binding never changes after it is made.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Two RoundLinearLayout fields exist, actUserBindLayout and actUserInfoLayout, each tied to its
   * own id; code that needs one must not use the other.
   */
  @NonNull
  public final RoundLinearLayout actUserBindLayout;

  /**
   * actUserInfoChangeAccount and actUserInfoDestroyUser share the type RoundTextView and differ
   * only by id, act_user_info_change_account versus act_user_info_destroy_user.
   */
  @NonNull
  public final RoundTextView actUserInfoChangeAccount;

  @NonNull
  public final TextView actUserInfoDescTv;

  @NonNull
  public final RoundTextView actUserInfoDestroyUser;

  @NonNull
  public final RoundImageView actUserInfoHeadImg;

  @NonNull
  public final RoundLinearLayout actUserInfoLayout;

  @NonNull
  public final TextView actUserInfoNickName;

  /**
   * The QQ, Sina and Wx status fields are three separate TextViews found by three distinct ids;
   * the layout must define all of them or bind fails.
   */
  @NonNull
  public final TextView actUserInfoQqBindStatus;

  @NonNull
  public final TextView actUserInfoSinaBindStatus;

  /**
   * The three arrow ImageViews are found by the ids act_user_info_tmp_arrow_1, _2 and _3, in that
   * order, each required.
   */
  @NonNull
  public final ImageView actUserInfoTmpArrow1;

  @NonNull
  public final ImageView actUserInfoTmpArrow2;

  @NonNull
  public final ImageView actUserInfoTmpArrow3;

  @NonNull
  public final TextView actUserInfoUid;

  @NonNull
  public final TextView actUserInfoWxBindStatus;

  /**
   * The action bar is declared after the act_user fields, mirroring the order of the lookups in
   * bind, where it is checked fourteenth.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  /**
   * The last lookup in bind; it is checked only once every other id has resolved.
   */
  @NonNull
  public final RoundRelativeLayout roundRelativeLayout;

  /**
   * Seventeen parameters in a fixed order: eight are TextView or ImageView, so a call that puts
   * two of the same type in the wrong place compiles and silently swaps the fields.
   */
  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundLinearLayout actUserBindLayout,
      @NonNull RoundTextView actUserInfoChangeAccount, @NonNull TextView actUserInfoDescTv,
      @NonNull RoundTextView actUserInfoDestroyUser, @NonNull RoundImageView actUserInfoHeadImg,
      @NonNull RoundLinearLayout actUserInfoLayout, @NonNull TextView actUserInfoNickName,
      @NonNull TextView actUserInfoQqBindStatus, @NonNull TextView actUserInfoSinaBindStatus,
      @NonNull ImageView actUserInfoTmpArrow1, @NonNull ImageView actUserInfoTmpArrow2,
      @NonNull ImageView actUserInfoTmpArrow3, @NonNull TextView actUserInfoUid,
      @NonNull TextView actUserInfoWxBindStatus, @NonNull LayoutActionBarBinding actionBar,
      @NonNull RoundRelativeLayout roundRelativeLayout) {
    this.rootView = rootView;
    this.actUserBindLayout = actUserBindLayout;
    this.actUserInfoChangeAccount = actUserInfoChangeAccount;
    this.actUserInfoDescTv = actUserInfoDescTv;
    this.actUserInfoDestroyUser = actUserInfoDestroyUser;
    this.actUserInfoHeadImg = actUserInfoHeadImg;
    this.actUserInfoLayout = actUserInfoLayout;
    this.actUserInfoNickName = actUserInfoNickName;
    this.actUserInfoQqBindStatus = actUserInfoQqBindStatus;
    this.actUserInfoSinaBindStatus = actUserInfoSinaBindStatus;
    this.actUserInfoTmpArrow1 = actUserInfoTmpArrow1;
    this.actUserInfoTmpArrow2 = actUserInfoTmpArrow2;
    this.actUserInfoTmpArrow3 = actUserInfoTmpArrow3;
    this.actUserInfoUid = actUserInfoUid;
    this.actUserInfoWxBindStatus = actUserInfoWxBindStatus;
    this.actionBar = actionBar;
    this.roundRelativeLayout = roundRelativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the tree is created standalone and its root's XML layout params are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so attaching is done explicitly below; attachToParent
    // true needs a non-null parent to add to.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called on the just-inflated root, so inflate fails with the same missing-view
    // exception as a direct bind.
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any of the sixteen null checks jump to one shared error path; only
    // the full sequence reaches the constructor call.
    missingId: {
      // This layout's first lookup is act_user_bind_layout, not the action bar, so a missing bind
      // layout is reported ahead of a missing action bar.
      id = R.id.act_user_bind_layout;
      RoundLinearLayout actUserBindLayout = ViewBindings.findChildViewById(rootView, id);
      if (actUserBindLayout == null) {
        break missingId;
      }

      id = R.id.act_user_info_change_account;
      RoundTextView actUserInfoChangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (actUserInfoChangeAccount == null) {
        break missingId;
      }

      id = R.id.act_user_info_desc_tv;
      TextView actUserInfoDescTv = ViewBindings.findChildViewById(rootView, id);
      if (actUserInfoDescTv == null) {
        break missingId;
      }

      id = R.id.act_user_info_destroy_user;
      RoundTextView actUserInfoDestroyUser = ViewBindings.findChildViewById(rootView, id);
      if (actUserInfoDestroyUser == null) {
        break missingId;
      }

      id = R.id.act_user_info_head_img;
      RoundImageView actUserInfoHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (actUserInfoHeadImg == null) {
        break missingId;
      }

      id = R.id.act_user_info_layout;
      RoundLinearLayout actUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (actUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.act_user_info_nick_name;
      TextView actUserInfoNickName = ViewBindings.findChildViewById(rootView, id);
      if (actUserInfoNickName == null) {
        break missingId;
      }

      id = R.id.act_user_info_qq_bind_status;
      TextView actUserInfoQqBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (actUserInfoQqBindStatus == null) {
        break missingId;
      }

      id = R.id.act_user_info_sina_bind_status;
      TextView actUserInfoSinaBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (actUserInfoSinaBindStatus == null) {
        break missingId;
      }

      id = R.id.act_user_info_tmp_arrow_1;
      ImageView actUserInfoTmpArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (actUserInfoTmpArrow1 == null) {
        break missingId;
      }

      id = R.id.act_user_info_tmp_arrow_2;
      ImageView actUserInfoTmpArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (actUserInfoTmpArrow2 == null) {
        break missingId;
      }

      id = R.id.act_user_info_tmp_arrow_3;
      ImageView actUserInfoTmpArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (actUserInfoTmpArrow3 == null) {
        break missingId;
      }

      id = R.id.act_user_info_uid;
      TextView actUserInfoUid = ViewBindings.findChildViewById(rootView, id);
      if (actUserInfoUid == null) {
        break missingId;
      }

      id = R.id.act_user_info_wx_bind_status;
      TextView actUserInfoWxBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (actUserInfoWxBindStatus == null) {
        break missingId;
      }

      // If both act_user_info_uid and action_bar are absent, the uid lookup fails first at the
      // earlier check, and only act_user_info_uid is named in the message.
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested binding is built only after the thirteen act_user lookups have passed, and
      // before roundRelativeLayout is checked.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.roundRelativeLayout;
      RoundRelativeLayout roundRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundRelativeLayout == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly; the root is cast to
      // ConstraintLayout, so a root of another type throws ClassCastException here.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, actUserBindLayout,
          actUserInfoChangeAccount, actUserInfoDescTv, actUserInfoDestroyUser, actUserInfoHeadImg,
          actUserInfoLayout, actUserInfoNickName, actUserInfoQqBindStatus, actUserInfoSinaBindStatus,
          actUserInfoTmpArrow1, actUserInfoTmpArrow2, actUserInfoTmpArrow3, actUserInfoUid,
          actUserInfoWxBindStatus, binding_actionBar, roundRelativeLayout);
    }
    // id was last set by the lookup that failed, so exactly one missing view is reported even if
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
