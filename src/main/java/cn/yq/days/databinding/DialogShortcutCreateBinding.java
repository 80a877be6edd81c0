/*
 * Wraps the dialog_shortcut_create layout, a ConstraintLayout root holding three TextViews, in one
 * object with a direct field for each view. inflate builds the tree and passes it to bind. bind
 * looks up the three children in a fixed order and either returns a fully populated instance or
 * throws an exception naming the first id it could not find.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogShortcutCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogIpConfirmDescTv;

  @NonNull
  public final TextView dialogIpConfirmOkBtn;

  @NonNull
  public final TextView dialogIpConfirmTitleTv;

  private DialogShortcutCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogIpConfirmDescTv, @NonNull TextView dialogIpConfirmOkBtn,
      @NonNull TextView dialogIpConfirmTitleTv) {
    this.rootView = rootView;
    this.dialogIpConfirmDescTv = dialogIpConfirmDescTv;
    this.dialogIpConfirmOkBtn = dialogIpConfirmOkBtn;
    this.dialogIpConfirmTitleTv = dialogIpConfirmTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortcutCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortcutCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false and done by hand below, so inflate returns the layout
    // root itself; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_shortcut_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortcutCreateBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the exception reports the exact missing child; for
    // example, if only the ok button is missing, the description lookup succeeds and id stays at
    // R.id.dialog_ip_confirm_ok_btn.
    missingId: {
      id = R.id.dialog_ip_confirm_desc_tv;
      TextView dialogIpConfirmDescTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmDescTv == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_ok_btn;
      TextView dialogIpConfirmOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmOkBtn == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_title_tv;
      TextView dialogIpConfirmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmTitleTv == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new DialogShortcutCreateBinding((ConstraintLayout) rootView, dialogIpConfirmDescTv,
          dialogIpConfirmOkBtn, dialogIpConfirmTitleTv);
    }
    // Converts the numeric id left by the failed step into its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
