/*
 * Binds the dialog_lv_thing_category_create layout to typed view fields. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up four required children by id and
 * only then constructs the holder. Callers keep the returned object, reach the views through its
 * public final fields and use getRoot as the content view. A missing child stops binding with a
 * NullPointerException rather than producing a partly filled holder.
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

public final class DialogLvThingCategoryCreateBinding implements ViewBinding {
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
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogLvThingCategoryCreateBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogLvThingCategoryCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent: nothing is attached, and no container supplies layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLvThingCategoryCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than parent.
    // Attaching, when requested, is done by addView below.
    View root = inflater.inflate(R.layout.dialog_lv_thing_category_create, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLvThingCategoryCreateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Any break leaves id holding the lookup that failed. For example, with only evt_title absent,
    // the first three lookups pass, id is R.id.evt_title, and the message names that entry.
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

      id = R.id.evt_title;
      EditText evtTitle = ViewBindings.findChildViewById(rootView, id);
      if (evtTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type fails this cast even after
      // all four children were found.
      return new DialogLvThingCategoryCreateBinding((ConstraintLayout) rootView,
          dialogIpConfirmLeftBtn, dialogIpConfirmRightBtn, dialogIpConfirmTitleTv, evtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
