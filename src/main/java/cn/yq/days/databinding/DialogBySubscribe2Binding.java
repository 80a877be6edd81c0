/*
 * Binds the dialog_by_subscribe_2 layout to fields for its four child views, two TextViews and two
 * RoundTextViews, plus the root. inflate inflates the layout and passes the root to bind; bind
 * looks each id up in a fixed order and either builds the object or throws naming the first id it
 * did not find.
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

import com.csdn.roundview.RoundTextView;

public final class DialogBySubscribe2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogIpConfirmDescTv;

  @NonNull
  public final RoundTextView dialogIpConfirmLeftBtn;

  @NonNull
  public final RoundTextView dialogIpConfirmRightBtn;

  @NonNull
  public final TextView dialogIpConfirmTitleTv;

  /**
   * Private, so bind is the only way to build an instance, and only after all four lookups return
   * non-null.
   */
  private DialogBySubscribe2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogIpConfirmDescTv, @NonNull RoundTextView dialogIpConfirmLeftBtn,
      @NonNull RoundTextView dialogIpConfirmRightBtn, @NonNull TextView dialogIpConfirmTitleTv) {
    this.rootView = rootView;
    this.dialogIpConfirmDescTv = dialogIpConfirmDescTv;
    this.dialogIpConfirmLeftBtn = dialogIpConfirmLeftBtn;
    this.dialogIpConfirmRightBtn = dialogIpConfirmRightBtn;
    this.dialogIpConfirmTitleTv = dialogIpConfirmTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBySubscribe2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBySubscribe2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so parent is used only for layout params and adding the view
    // happens below.
    View root = inflater.inflate(R.layout.dialog_by_subscribe_2, parent, false);
    // attachToParent true requires a non-null parent, or this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBySubscribe2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: if dialog_ip_confirm_desc_tv is absent, the block is left on the first lookup with
    // id still set to it, and the message names that id; the two buttons and the title are never
    // searched.
    missingId: {
      id = R.id.dialog_ip_confirm_desc_tv;
      TextView dialogIpConfirmDescTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmDescTv == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_left_btn;
      RoundTextView dialogIpConfirmLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmLeftBtn == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_right_btn;
      RoundTextView dialogIpConfirmRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmRightBtn == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_title_tv;
      TextView dialogIpConfirmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmTitleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type fails with ClassCastException.
      return new DialogBySubscribe2Binding((ConstraintLayout) rootView, dialogIpConfirmDescTv,
          dialogIpConfirmLeftBtn, dialogIpConfirmRightBtn, dialogIpConfirmTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
