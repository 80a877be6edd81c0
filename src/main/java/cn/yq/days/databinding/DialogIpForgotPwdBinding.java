/*
 * Ties the dialog_ip_forgot_pwd layout, whose root is a LinearLayout, to five TextView references.
 * inflate creates the views and optionally adds them to a parent, then defers to bind. bind
 * resolves each child by id in a fixed order and throws a NullPointerException with the resource
 * name of the first one absent. Only a fully resolved tree yields an instance.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogIpForgotPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogIpForgotBtn;

  @NonNull
  public final TextView dialogIpForgotTv1;

  @NonNull
  public final TextView dialogIpForgotTv1Line;

  @NonNull
  public final TextView dialogIpForgotTv2;

  @NonNull
  public final TextView dialogIpForgotTv2Line;

  /**
   * Reachable only from bind, after every argument was checked for null.
   */
  private DialogIpForgotPwdBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogIpForgotBtn, @NonNull TextView dialogIpForgotTv1,
      @NonNull TextView dialogIpForgotTv1Line, @NonNull TextView dialogIpForgotTv2,
      @NonNull TextView dialogIpForgotTv2Line) {
    this.rootView = rootView;
    this.dialogIpForgotBtn = dialogIpForgotBtn;
    this.dialogIpForgotTv1 = dialogIpForgotTv1;
    this.dialogIpForgotTv1Line = dialogIpForgotTv1Line;
    this.dialogIpForgotTv2 = dialogIpForgotTv2;
    this.dialogIpForgotTv2Line = dialogIpForgotTv2Line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIpForgotPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIpForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; with false here the view is created detached,
    // and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_ip_forgot_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIpForgotPwdBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into a jump past the constructor call to the
    // shared error path, with id naming the failure. For example, a missing dialog_ip_forgot_tv_2
    // skips the tv_2_line lookup entirely.
    missingId: {
      id = R.id.dialog_ip_forgot_btn;
      TextView dialogIpForgotBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpForgotBtn == null) {
        break missingId;
      }

      id = R.id.dialog_ip_forgot_tv_1;
      TextView dialogIpForgotTv1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpForgotTv1 == null) {
        break missingId;
      }

      id = R.id.dialog_ip_forgot_tv_1_line;
      TextView dialogIpForgotTv1Line = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpForgotTv1Line == null) {
        break missingId;
      }

      id = R.id.dialog_ip_forgot_tv_2;
      TextView dialogIpForgotTv2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpForgotTv2 == null) {
        break missingId;
      }

      id = R.id.dialog_ip_forgot_tv_2_line;
      TextView dialogIpForgotTv2Line = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpForgotTv2Line == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; a different root type throws
      // ClassCastException even when all five children were found.
      return new DialogIpForgotPwdBinding((LinearLayout) rootView, dialogIpForgotBtn,
          dialogIpForgotTv1, dialogIpForgotTv1Line, dialogIpForgotTv2, dialogIpForgotTv2Line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
