/*
 * Wraps the view tree of the dialog_matter_detail layout and exposes eleven of its child views as
 * final fields, so callers reach them without repeated lookups. An instance comes from one of the
 * two inflate methods, which build the tree from the layout resource and hand it to bind, or from
 * bind called on a tree inflated elsewhere. bind resolves each child by resource ID and passes
 * them to the private constructor, so each field is assigned once and is non-null. A tree lacking
 * any of the IDs, or whose root is not a LinearLayout, never yields an instance.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundRelativeLayout;

/**
 * 事件详情弹窗
 */
public final class DialogMatterDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout before storing it, so a root
   * of another type fails with ClassCastException instead.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogIpAddIv;

  @NonNull
  public final RoundRelativeLayout dialogIpAddIvLayout;

  @NonNull
  public final LinearLayout dialogIpConfirmBtnLayout;

  @NonNull
  public final ImageView dialogIpConfirmDelBtn;

  @NonNull
  public final ImageView dialogIpConfirmShareBtn;

  @NonNull
  public final LinearLayout dialogIpContentLayout;

  @NonNull
  public final ImageView dialogIpEditIv;

  @NonNull
  public final TextView evtDesc;

  @NonNull
  public final TextView evtPlanTimeTv;

  @NonNull
  public final TextView evtRemindTimeTv;

  @NonNull
  public final TextView evtTitle;

  /**
   * Private, so instances exist only through bind, which has already checked every argument for
   * null.
   */
  private DialogMatterDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogIpAddIv, @NonNull RoundRelativeLayout dialogIpAddIvLayout,
      @NonNull LinearLayout dialogIpConfirmBtnLayout, @NonNull ImageView dialogIpConfirmDelBtn,
      @NonNull ImageView dialogIpConfirmShareBtn, @NonNull LinearLayout dialogIpContentLayout,
      @NonNull ImageView dialogIpEditIv, @NonNull TextView evtDesc,
      @NonNull TextView evtPlanTimeTv, @NonNull TextView evtRemindTimeTv,
      @NonNull TextView evtTitle) {
    this.rootView = rootView;
    this.dialogIpAddIv = dialogIpAddIv;
    this.dialogIpAddIvLayout = dialogIpAddIvLayout;
    this.dialogIpConfirmBtnLayout = dialogIpConfirmBtnLayout;
    this.dialogIpConfirmDelBtn = dialogIpConfirmDelBtn;
    this.dialogIpConfirmShareBtn = dialogIpConfirmShareBtn;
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
  public static DialogMatterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates no layout parameters for the root from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build matching layout parameters for the
    // root; attaching is done below so the returned View is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.dialog_matter_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatterDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, and the first miss jumps past the
    // constructor call, leaving id at the failing ID; only that first missing view is reported
    // even if several are absent.
    missingId: {
      id = R.id.dialog_ip_add_iv;
      // findChildViewById searches the views beneath rootView and yields null when none carries
      // the ID or rootView is not a ViewGroup.
      ImageView dialogIpAddIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpAddIv == null) {
        break missingId;
      }

      id = R.id.dialog_ip_add_iv_layout;
      RoundRelativeLayout dialogIpAddIvLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpAddIvLayout == null) {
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

      id = R.id.dialog_ip_confirm_share_btn;
      ImageView dialogIpConfirmShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmShareBtn == null) {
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

      id = R.id.evt_desc;
      TextView evtDesc = ViewBindings.findChildViewById(rootView, id);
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

      return new DialogMatterDetailBinding((LinearLayout) rootView, dialogIpAddIv,
          dialogIpAddIvLayout, dialogIpConfirmBtnLayout, dialogIpConfirmDelBtn,
          dialogIpConfirmShareBtn, dialogIpContentLayout, dialogIpEditIv, evtDesc, evtPlanTimeTv,
          evtRemindTimeTv, evtTitle);
    }
    // Converts the numeric ID to its full resource name: if evt_desc is absent after the seven
    // earlier lookups succeed, the message ends with "<package>:id/evt_desc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
