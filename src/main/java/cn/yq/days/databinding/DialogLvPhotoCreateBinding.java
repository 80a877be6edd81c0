/*
 * Binds the dialog_lv_photo_create layout: a ConstraintLayout root with three TextViews and one
 * EditText, evtTitle. inflate creates the views and passes the root to bind, which finds each
 * child by id in field order. bind builds the instance only when all four are present, and
 * otherwise throws a NullPointerException naming the first missing id. Fields are final and set
 * only through the private constructor that bind calls.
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

public final class DialogLvPhotoCreateBinding implements ViewBinding {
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

  private DialogLvPhotoCreateBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogLvPhotoCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no container layout parameters at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLvPhotoCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take parameters from the
    // parent while inflate still returns the layout root for bind. attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_lv_photo_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLvPhotoCreateBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the exception names the view that is missing.
    int id;
    missingId: {
      // The id is stored before each lookup so the shared error path after the block knows which
      // view was absent. For example, if only dialog_ip_confirm_right_btn is missing, id holds
      // that value when the block is left.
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

      id = R.id.evt_title;
      // A view under evt_title that is not an EditText or subclass fails here with
      // ClassCastException instead of being reported as missing.
      EditText evtTitle = ViewBindings.findChildViewById(rootView, id);
      if (evtTitle == null) {
        break missingId;
      }

      // Runs only after every lookup has returned a view. The cast needs the layout root to be a
      // ConstraintLayout.
      return new DialogLvPhotoCreateBinding((ConstraintLayout) rootView, dialogIpConfirmLeftBtn,
          dialogIpConfirmRightBtn, dialogIpConfirmTitleTv, evtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the id's full resource name, not its numeric value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
