/*
 * Binds the root and fourteen required views of the dialog_desk_u_invite_friend layout to public
 * typed fields, including MenuView and DashLineView widgets. inflate creates the layout and hands
 * its top view to bind, and bind can also be called directly on a view that already exists. bind
 * resolves each id in declaration order and stops at the first absent one. Only when all are found
 * does it call the private constructor, so any object has every field set.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.DashLineView;
import cn.yq.days.widget.MenuView;

public final class DialogDeskUInviteFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed MenuView, so the view under bg_iv must be that class or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final MenuView bgIv;

  @NonNull
  public final ImageView bindLoverIv;

  @NonNull
  public final ConstraintLayout contentContainerLayout;

  @NonNull
  public final DashLineView dividerV;

  @NonNull
  public final EditText inputInviteCodeEdi;

  @NonNull
  public final TextView inviteShareTipTv;

  @NonNull
  public final TextView inviteShareTipTv2;

  @NonNull
  public final TextView inviteTitleTv;

  @NonNull
  public final TextView loadingDescTv;

  @NonNull
  public final LinearLayout loadingRootLayout;

  @NonNull
  public final TextView orTv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as TextView, so bind expects a TextView or subclass under share_qq_iv, and the same
   * holds for shareWxIv below.
   */
  @NonNull
  public final TextView shareQqIv;

  @NonNull
  public final TextView shareWxIv;

  private DialogDeskUInviteFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull MenuView bgIv, @NonNull ImageView bindLoverIv,
      @NonNull ConstraintLayout contentContainerLayout, @NonNull DashLineView dividerV,
      @NonNull EditText inputInviteCodeEdi, @NonNull TextView inviteShareTipTv,
      @NonNull TextView inviteShareTipTv2, @NonNull TextView inviteTitleTv,
      @NonNull TextView loadingDescTv, @NonNull LinearLayout loadingRootLayout,
      @NonNull TextView orTv, @NonNull ProgressBar progressBar, @NonNull TextView shareQqIv,
      @NonNull TextView shareWxIv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.bindLoverIv = bindLoverIv;
    this.contentContainerLayout = contentContainerLayout;
    this.dividerV = dividerV;
    this.inputInviteCodeEdi = inputInviteCodeEdi;
    this.inviteShareTipTv = inviteShareTipTv;
    this.inviteShareTipTv2 = inviteShareTipTv2;
    this.inviteTitleTv = inviteTitleTv;
    this.loadingDescTv = loadingDescTv;
    this.loadingRootLayout = loadingRootLayout;
    this.orTv = orTv;
    this.progressBar = progressBar;
    this.shareQqIv = shareQqIv;
    this.shareWxIv = shareWxIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeskUInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place getRoot into a
    // container or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeskUInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_desk_u_invite_friend, parent, false);
    // attachToParent true needs a non-null parent. With null, addView throws NullPointerException
    // after inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeskUInviteFriendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing the exception reports whichever
      // comes first here, for example bg_iv before share_wx_iv.
      id = R.id.bg_iv;
      MenuView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.bind_lover_iv;
      ImageView bindLoverIv = ViewBindings.findChildViewById(rootView, id);
      if (bindLoverIv == null) {
        break missingId;
      }

      id = R.id.content_container_layout;
      ConstraintLayout contentContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerLayout == null) {
        break missingId;
      }

      id = R.id.divider_v;
      DashLineView dividerV = ViewBindings.findChildViewById(rootView, id);
      if (dividerV == null) {
        break missingId;
      }

      id = R.id.input_invite_code_edi;
      EditText inputInviteCodeEdi = ViewBindings.findChildViewById(rootView, id);
      if (inputInviteCodeEdi == null) {
        break missingId;
      }

      id = R.id.invite_share_tip_tv;
      TextView inviteShareTipTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteShareTipTv == null) {
        break missingId;
      }

      id = R.id.invite_share_tip_tv2;
      TextView inviteShareTipTv2 = ViewBindings.findChildViewById(rootView, id);
      if (inviteShareTipTv2 == null) {
        break missingId;
      }

      id = R.id.invite_title_tv;
      TextView inviteTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteTitleTv == null) {
        break missingId;
      }

      id = R.id.loading_desc_tv;
      TextView loadingDescTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingDescTv == null) {
        break missingId;
      }

      id = R.id.loading_root_layout;
      LinearLayout loadingRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingRootLayout == null) {
        break missingId;
      }

      id = R.id.or_tv;
      TextView orTv = ViewBindings.findChildViewById(rootView, id);
      if (orTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.share_qq_iv;
      TextView shareQqIv = ViewBindings.findChildViewById(rootView, id);
      if (shareQqIv == null) {
        break missingId;
      }

      id = R.id.share_wx_iv;
      TextView shareWxIv = ViewBindings.findChildViewById(rootView, id);
      if (shareWxIv == null) {
        break missingId;
      }

      // Every local passed here was checked against null above, which is what makes the @NonNull
      // field annotations hold.
      return new DialogDeskUInviteFriendBinding((ConstraintLayout) rootView, bgIv, bindLoverIv,
          contentContainerLayout, dividerV, inputInviteCodeEdi, inviteShareTipTv, inviteShareTipTv2,
          inviteTitleTv, loadingDescTv, loadingRootLayout, orTv, progressBar, shareQqIv, shareWxIv);
    }
    // The message is the fixed prefix followed by the full resource name from getResourceName, for
    // example one ending in id/or_tv when or_tv was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
