/*
 * Binds the sixteen named children of the lv_invite_code_dialog layout to final, typed fields and
 * keeps the outer ConstraintLayout as the root. Either inflate overload passes the inflated tree
 * to bind, which looks up every child in a fixed order and builds the instance only when all of
 * them are present. Otherwise it throws, naming the first id it could not find. Callers then use
 * the public fields directly and hand getRoot to whatever shows the dialog.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LvInviteCodeDialogBinding implements ViewBinding {
  /**
   * The outer container returned by getRoot; it is a different view from bottomLayout, which is
   * also a ConstraintLayout but is a child looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addTipTv;

  @NonNull
  public final ImageView bindLoverHeaderIv;

  @NonNull
  public final ImageView bindLoverIv;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView copyCodeTv;

  @NonNull
  public final LinearLayoutCompat copyLayout;

  @NonNull
  public final TextView copyTv;

  /**
   * The only EditText among the fields, so any text the user types is read through this reference.
   */
  @NonNull
  public final EditText inputInviteCodeEdi;

  @NonNull
  public final TextView inviteCodeTv;

  /**
   * loading_desc_tv, loading_root_layout and progressBar share R.id constants with the archive tip
   * binding, but each lookup is scoped to its own root, so each binding gets its own view
   * instances.
   */
  @NonNull
  public final TextView loadingDescTv;

  @NonNull
  public final LinearLayout loadingRootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView shareCodeIv;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView uuidTipTv;

  /**
   * Private; bind is the sole caller and passes every reference already null-checked, so the
   * constructor only assigns.
   */
  private LvInviteCodeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addTipTv,
      @NonNull ImageView bindLoverHeaderIv, @NonNull ImageView bindLoverIv,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView copyCodeTv,
      @NonNull LinearLayoutCompat copyLayout, @NonNull TextView copyTv,
      @NonNull EditText inputInviteCodeEdi, @NonNull TextView inviteCodeTv,
      @NonNull TextView loadingDescTv, @NonNull LinearLayout loadingRootLayout,
      @NonNull ProgressBar progressBar, @NonNull ImageView shareCodeIv,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView uuidTipTv) {
    this.rootView = rootView;
    this.addTipTv = addTipTv;
    this.bindLoverHeaderIv = bindLoverHeaderIv;
    this.bindLoverIv = bindLoverIv;
    this.bottomLayout = bottomLayout;
    this.copyCodeTv = copyCodeTv;
    this.copyLayout = copyLayout;
    this.copyTv = copyTv;
    this.inputInviteCodeEdi = inputInviteCodeEdi;
    this.inviteCodeTv = inviteCodeTv;
    this.loadingDescTv = loadingDescTv;
    this.loadingRootLayout = loadingRootLayout;
    this.progressBar = progressBar;
    this.shareCodeIv = shareCodeIv;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.uuidTipTv = uuidTipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvInviteCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvInviteCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so addView below is the only place the root joins parent;
    // this keeps the attach step in one place.
    View root = inflater.inflate(R.layout.lv_invite_code_dialog, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvInviteCodeDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A labelled block stands in for sixteen separate throws: any failed lookup breaks out with id
    // set to that view, and the one throw after the block reports it.
    missingId: {
      id = R.id.add_tip_tv;
      TextView addTipTv = ViewBindings.findChildViewById(rootView, id);
      if (addTipTv == null) {
        break missingId;
      }

      id = R.id.bind_lover_header_iv;
      ImageView bindLoverHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (bindLoverHeaderIv == null) {
        break missingId;
      }

      id = R.id.bind_lover_iv;
      ImageView bindLoverIv = ViewBindings.findChildViewById(rootView, id);
      if (bindLoverIv == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.copy_code_tv;
      TextView copyCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (copyCodeTv == null) {
        break missingId;
      }

      id = R.id.copy_layout;
      LinearLayoutCompat copyLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.copy_tv;
      TextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.input_invite_code_edi;
      EditText inputInviteCodeEdi = ViewBindings.findChildViewById(rootView, id);
      if (inputInviteCodeEdi == null) {
        break missingId;
      }

      id = R.id.invite_code_tv;
      TextView inviteCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeTv == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.share_code_iv;
      ImageView shareCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (shareCodeIv == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.uuid_tip_tv;
      TextView uuidTipTv = ViewBindings.findChildViewById(rootView, id);
      if (uuidTipTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a layout with a different root type fails with
      // ClassCastException instead of the missing-view message.
      return new LvInviteCodeDialogBinding((ConstraintLayout) rootView, addTipTv,
          bindLoverHeaderIv, bindLoverIv, bottomLayout, copyCodeTv, copyLayout, copyTv,
          inputInviteCodeEdi, inviteCodeTv, loadingDescTv, loadingRootLayout, progressBar,
          shareCodeIv, textView11, textView12, uuidTipTv);
    }
    // Only a break from the block above reaches this line; id then holds the first absent view,
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
