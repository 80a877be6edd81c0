/*
 * Binds the desk-icon prompt layout, whose LinearLayout root holds a button and four TextViews,
 * paired as text and line. Either inflate call produces the root and passes it to bind. bind
 * resolves the five children by id in declaration order and hands them to the private constructor.
 * A missing child ends the lookup with an exception that names it, so no binding is built with an
 * absent view.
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

public final class DialogIpDeskiconAskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogIpForgotBtn;

  @NonNull
  public final TextView dialogIpForgotTv1;

  /**
   * Typed as TextView like its neighbours; the lookup result is cast to this type, so a view of an
   * unrelated class under this id throws ClassCastException in bind.
   */
  @NonNull
  public final TextView dialogIpForgotTv1Line;

  @NonNull
  public final TextView dialogIpForgotTv2;

  @NonNull
  public final TextView dialogIpForgotTv2Line;

  private DialogIpDeskiconAskBinding(@NonNull LinearLayout rootView,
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
  public static DialogIpDeskiconAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIpDeskiconAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return the layout root itself, not parent; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_ip_deskicon_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIpDeskiconAskBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each text view is checked before its line view. For example, if dialog_ip_forgot_tv_1_line
    // and dialog_ip_forgot_tv_2 were both missing, the error would name the first, since it is
    // tried earlier.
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

      // All five lookups succeed before the root is cast; a non-LinearLayout root then fails with
      // ClassCastException rather than the missing-view message.
      return new DialogIpDeskiconAskBinding((LinearLayout) rootView, dialogIpForgotBtn,
          dialogIpForgotTv1, dialogIpForgotTv1Line, dialogIpForgotTv2, dialogIpForgotTv2Line);
    }
    // id is the lookup that came back null; getResourceName turns it into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
