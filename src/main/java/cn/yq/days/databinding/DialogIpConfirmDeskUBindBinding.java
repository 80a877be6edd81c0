/*
 * Binds the desk-bind confirm layout, whose ConstraintLayout root exposes only a left button and a
 * title TextView. inflate reads the layout and passes its root to bind. bind resolves both
 * children and constructs the instance, or throws naming the first missing id. The child ids are
 * the same ones used by the other confirm bindings, but each lookup searches only under the root
 * passed in, so those bindings never pick up each other's views.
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

public final class DialogIpConfirmDeskUBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogIpConfirmLeftBtn;

  @NonNull
  public final TextView dialogIpConfirmTitleTv;

  private DialogIpConfirmDeskUBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogIpConfirmLeftBtn, @NonNull TextView dialogIpConfirmTitleTv) {
    this.rootView = rootView;
    this.dialogIpConfirmLeftBtn = dialogIpConfirmLeftBtn;
    this.dialogIpConfirmTitleTv = dialogIpConfirmTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIpConfirmDeskUBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIpConfirmDeskUBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns this layout's root; attachment, when asked for, is a
    // separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ip_confirm_desk_u_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIpConfirmDeskUBindBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The left button is checked before the title, so a layout lacking both reports
    // dialog_ip_confirm_left_btn.
    missingId: {
      id = R.id.dialog_ip_confirm_left_btn;
      TextView dialogIpConfirmLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmLeftBtn == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_title_tv;
      TextView dialogIpConfirmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmTitleTv == null) {
        break missingId;
      }

      // Both lookups must succeed before this cast, so a wrong root type never hides a missing
      // child.
      return new DialogIpConfirmDeskUBindBinding((ConstraintLayout) rootView,
          dialogIpConfirmLeftBtn, dialogIpConfirmTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
