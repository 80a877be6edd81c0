/*
 * Binds the dialog_lv_thing_create layout, under a ConstraintLayout root, to a holder of three
 * TextViews and the evtTitle EditText. The static inflate overloads create the view tree and pass
 * its root to bind. bind resolves every child before constructing the holder. Callers therefore
 * either get all four views non-null or an exception naming the first absent id.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogLvThingCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogIpConfirmLeftBtn;

  @NonNull
  public final TextView dialogIpConfirmRightBtn;

  @NonNull
  public final TextView dialogIpConfirmTitleTv;

  @NonNull
  public final EditText evtTitle;

  /**
   * Reachable only through bind, so the non-null contract on each field rests on bind's checks.
   */
  private DialogLvThingCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogIpConfirmLeftBtn, @NonNull TextView dialogIpConfirmRightBtn,
      @NonNull TextView dialogIpConfirmTitleTv, @NonNull EditText evtTitle) {
    this.rootView = rootView;
    this.dialogIpConfirmLeftBtn = dialogIpConfirmLeftBtn;
    this.dialogIpConfirmRightBtn = dialogIpConfirmRightBtn;
    this.dialogIpConfirmTitleTv = dialogIpConfirmTitleTv;
    this.evtTitle = evtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLvThingCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLvThingCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, because with true it would return parent
    // instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_lv_thing_create, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLvThingCreateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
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

      id = R.id.dialog_ip_confirm_title_tv;
      TextView dialogIpConfirmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmTitleTv == null) {
        break missingId;
      }

      // If this lookup alone fails, id is R.id.evt_title at the break. getResourceName below then
      // yields a name ending in id/evt_title for the message.
      id = R.id.evt_title;
      EditText evtTitle = ViewBindings.findChildViewById(rootView, id);
      if (evtTitle == null) {
        break missingId;
      }

      return new DialogLvThingCreateBinding((ConstraintLayout) rootView, dialogIpConfirmLeftBtn,
          dialogIpConfirmRightBtn, dialogIpConfirmTitleTv, evtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
