/*
 * Wraps the dialog_matter_update layout in one object whose final fields point at its root
 * LinearLayout and ten child views, so callers don't have to look up ids again. Callers either
 * call inflate, which builds the view tree and passes it to bind, or call bind directly on a tree
 * they already inflated. bind resolves the children by id in a fixed order. It constructs an
 * instance only when all ten are present; otherwise it throws an exception naming the first id it
 * could not find. Apart from these view references the class holds no state, and none of them
 * change after construction.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogMatterUpdateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogIpAddIv;

  @NonNull
  public final LinearLayout dialogIpConfirmBtnLayout;

  @NonNull
  public final ImageView dialogIpConfirmDelBtn;

  @NonNull
  public final ImageView dialogIpConfirmEditBtn;

  @NonNull
  public final LinearLayout dialogIpContentLayout;

  @NonNull
  public final ImageView dialogIpEditIv;

  @NonNull
  public final EditText evtDesc;

  @NonNull
  public final TextView evtPlanTimeTv;

  @NonNull
  public final TextView evtRemindTimeTv;

  @NonNull
  public final TextView evtTitle;

  /**
   * Private so that the only instances are the ones bind builds, after it has checked each
   * argument for null.
   */
  private DialogMatterUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogIpAddIv, @NonNull LinearLayout dialogIpConfirmBtnLayout,
      @NonNull ImageView dialogIpConfirmDelBtn, @NonNull ImageView dialogIpConfirmEditBtn,
      @NonNull LinearLayout dialogIpContentLayout, @NonNull ImageView dialogIpEditIv,
      @NonNull EditText evtDesc, @NonNull TextView evtPlanTimeTv,
      @NonNull TextView evtRemindTimeTv, @NonNull TextView evtTitle) {
    this.rootView = rootView;
    this.dialogIpAddIv = dialogIpAddIv;
    this.dialogIpConfirmBtnLayout = dialogIpConfirmBtnLayout;
    this.dialogIpConfirmDelBtn = dialogIpConfirmDelBtn;
    this.dialogIpConfirmEditBtn = dialogIpConfirmEditBtn;
    this.dialogIpContentLayout = dialogIpContentLayout;
    this.dialogIpEditIv = dialogIpEditIv;
    this.evtDesc = evtDesc;
    this.evtPlanTimeTv = evtPlanTimeTv;
    this.evtRemindTimeTv = evtRemindTimeTv;
    this.evtTitle = evtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatterUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatterUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so inflate returns the layout's own root rather than the
    // parent; passing parent still lets the inflater build layout params suited to it. When
    // attachToParent is true, parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.dialog_matter_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatterUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit: each step stores the id before its lookup, so
    // after any break, id holds exactly the one that was not found.
    missingId: {
      id = R.id.dialog_ip_add_iv;
      ImageView dialogIpAddIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpAddIv == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_btn_layout;
      LinearLayout dialogIpConfirmBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmBtnLayout == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_del_btn;
      ImageView dialogIpConfirmDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmDelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_edit_btn;
      ImageView dialogIpConfirmEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmEditBtn == null) {
        break missingId;
      }

      id = R.id.dialog_ip_content_layout;
      LinearLayout dialogIpContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpContentLayout == null) {
        break missingId;
      }

      id = R.id.dialog_ip_edit_iv;
      ImageView dialogIpEditIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpEditIv == null) {
        break missingId;
      }

      // For example, if evt_desc is absent, the six lookups before it succeed, the break leaves id
      // equal to R.id.evt_desc, and the three later ids are never checked.
      id = R.id.evt_desc;
      EditText evtDesc = ViewBindings.findChildViewById(rootView, id);
      if (evtDesc == null) {
        break missingId;
      }

      id = R.id.evt_plan_time_tv;
      TextView evtPlanTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (evtPlanTimeTv == null) {
        break missingId;
      }

      id = R.id.evt_remind_time_tv;
      TextView evtRemindTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (evtRemindTimeTv == null) {
        break missingId;
      }

      id = R.id.evt_title;
      TextView evtTitle = ViewBindings.findChildViewById(rootView, id);
      if (evtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a LinearLayout, even if
      // every child was found.
      return new DialogMatterUpdateBinding((LinearLayout) rootView, dialogIpAddIv,
          dialogIpConfirmBtnLayout, dialogIpConfirmDelBtn, dialogIpConfirmEditBtn,
          dialogIpContentLayout, dialogIpEditIv, evtDesc, evtPlanTimeTv, evtRemindTimeTv,
          evtTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message; this fails if the id is unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
