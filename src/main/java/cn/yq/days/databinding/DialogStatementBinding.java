/*
 * Wraps the dialog_statement layout, a LinearLayout root with three TextViews, in an object that
 * exposes each view as a final field. inflate builds the tree and passes it to bind, while callers
 * holding an existing tree can call bind directly. bind checks the children in a fixed order and
 * returns an instance only when all three are present; otherwise it throws an exception naming the
 * first missing id.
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

public final class DialogStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogIpConfirmLeftBtn;

  @NonNull
  public final TextView dialogIpConfirmRightBtn;

  @NonNull
  public final TextView dialogStatementTv;

  private DialogStatementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogIpConfirmLeftBtn, @NonNull TextView dialogIpConfirmRightBtn,
      @NonNull TextView dialogStatementTv) {
    this.rootView = rootView;
    this.dialogIpConfirmLeftBtn = dialogIpConfirmLeftBtn;
    this.dialogIpConfirmRightBtn = dialogIpConfirmRightBtn;
    this.dialogStatementTv = dialogStatementTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in the inflater call so the returned view is the layout's root;
    // when attachToParent is true, the manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatementBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves id holding the missing view's id; for
    // example, if only dialog_statement_tv is absent, the two button lookups pass and id ends at
    // R.id.dialog_statement_tv.
    missingId: {
      id = R.id.dialog_ip_confirm_left_btn;
      TextView dialogIpConfirmLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmLeftBtn == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_right_btn;
      TextView dialogIpConfirmRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmRightBtn == null) {
        break missingId;
      }

      id = R.id.dialog_statement_tv;
      TextView dialogStatementTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogStatementTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogStatementBinding((LinearLayout) rootView, dialogIpConfirmLeftBtn,
          dialogIpConfirmRightBtn, dialogStatementTv);
    }
    // The failing numeric id is turned into its resource name so the exception message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
