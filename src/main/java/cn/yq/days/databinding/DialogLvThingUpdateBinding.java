/*
 * Gives typed access to the fourteen named children of the dialog_lv_thing_update layout, whose
 * root is a LinearLayout. Both inflate methods produce the view tree and hand it to bind, which
 * checks every required id in a fixed order and builds the binding only when all are found. A
 * missing id ends bind with a NullPointerException carrying that id's resource name, and a root
 * that is not a LinearLayout fails at the final cast. The fields are public and final, so callers
 * read views straight from them once the binding exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;

public final class DialogLvThingUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogIpAddIv;

  @NonNull
  public final RoundRelativeLayout dialogIpAddIvLayout;

  @NonNull
  public final RoundLinearLayout dialogIpChangeIconTipsLayout;

  @NonNull
  public final ImageView dialogIpConfirmDelBtn;

  @NonNull
  public final ImageView dialogIpConfirmSaveBtn;

  @NonNull
  public final ConstraintLayout dialogIpDateLayout;

  @NonNull
  public final TextView dialogIpDateTv;

  @NonNull
  public final ImageView dialogIpEditIcon;

  @NonNull
  public final ImageView dialogIpEditTitleIv;

  @NonNull
  public final ImageView dialogIpTmp1;

  @NonNull
  public final TextView dialogPicDescTv;

  /**
   * The only field declared as EditText. evtTitle below is declared as a TextView, so it exposes
   * no EditText-specific methods without a cast.
   */
  @NonNull
  public final EditText evtDesc;

  @NonNull
  public final TextView evtTitle;

  @NonNull
  public final RoundTextView moveToOtherCategory;

  /**
   * Private: reached only from bind after all fourteen lookups succeed, and it assigns each
   * argument unchanged.
   */
  private DialogLvThingUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogIpAddIv, @NonNull RoundRelativeLayout dialogIpAddIvLayout,
      @NonNull RoundLinearLayout dialogIpChangeIconTipsLayout,
      @NonNull ImageView dialogIpConfirmDelBtn, @NonNull ImageView dialogIpConfirmSaveBtn,
      @NonNull ConstraintLayout dialogIpDateLayout, @NonNull TextView dialogIpDateTv,
      @NonNull ImageView dialogIpEditIcon, @NonNull ImageView dialogIpEditTitleIv,
      @NonNull ImageView dialogIpTmp1, @NonNull TextView dialogPicDescTv,
      @NonNull EditText evtDesc, @NonNull TextView evtTitle,
      @NonNull RoundTextView moveToOtherCategory) {
    this.rootView = rootView;
    this.dialogIpAddIv = dialogIpAddIv;
    this.dialogIpAddIvLayout = dialogIpAddIvLayout;
    this.dialogIpChangeIconTipsLayout = dialogIpChangeIconTipsLayout;
    this.dialogIpConfirmDelBtn = dialogIpConfirmDelBtn;
    this.dialogIpConfirmSaveBtn = dialogIpConfirmSaveBtn;
    this.dialogIpDateLayout = dialogIpDateLayout;
    this.dialogIpDateTv = dialogIpDateTv;
    this.dialogIpEditIcon = dialogIpEditIcon;
    this.dialogIpEditTitleIv = dialogIpEditTitleIv;
    this.dialogIpTmp1 = dialogIpTmp1;
    this.dialogPicDescTv = dialogPicDescTv;
    this.evtDesc = evtDesc;
    this.evtTitle = evtTitle;
    this.moveToOtherCategory = moveToOtherCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLvThingUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root has no layout parameters taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLvThingUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from returning the parent, which bind would otherwise
    // receive as its root. When attachToParent is true, the root is added through addView below
    // instead.
    View root = inflater.inflate(R.layout.dialog_lv_thing_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLvThingUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order, and breaking out leaves id at the failing lookup. So the message
    // names the first missing view: for example, dialog_ip_date_tv when both it and evt_desc are
    // absent.
    missingId: {
      id = R.id.dialog_ip_add_iv;
      ImageView dialogIpAddIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpAddIv == null) {
        break missingId;
      }

      id = R.id.dialog_ip_add_iv_layout;
      RoundRelativeLayout dialogIpAddIvLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpAddIvLayout == null) {
        break missingId;
      }

      id = R.id.dialog_ip_change_icon_tips_layout;
      // Custom view types are checked only by this assignment; a child with this id but a
      // different class causes ClassCastException instead of the missing-view message.
      RoundLinearLayout dialogIpChangeIconTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpChangeIconTipsLayout == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_del_btn;
      ImageView dialogIpConfirmDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmDelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_save_btn;
      ImageView dialogIpConfirmSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmSaveBtn == null) {
        break missingId;
      }

      id = R.id.dialog_ip_date_layout;
      ConstraintLayout dialogIpDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpDateLayout == null) {
        break missingId;
      }

      id = R.id.dialog_ip_date_tv;
      TextView dialogIpDateTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpDateTv == null) {
        break missingId;
      }

      id = R.id.dialog_ip_edit_icon;
      ImageView dialogIpEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpEditIcon == null) {
        break missingId;
      }

      id = R.id.dialog_ip_edit_title_iv;
      ImageView dialogIpEditTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpEditTitleIv == null) {
        break missingId;
      }

      id = R.id.dialog_ip_tmp_1;
      ImageView dialogIpTmp1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpTmp1 == null) {
        break missingId;
      }

      id = R.id.dialog_pic_desc_tv;
      TextView dialogPicDescTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPicDescTv == null) {
        break missingId;
      }

      id = R.id.evt_desc;
      EditText evtDesc = ViewBindings.findChildViewById(rootView, id);
      if (evtDesc == null) {
        break missingId;
      }

      id = R.id.evt_title;
      TextView evtTitle = ViewBindings.findChildViewById(rootView, id);
      if (evtTitle == null) {
        break missingId;
      }

      id = R.id.move_to_other_category;
      RoundTextView moveToOtherCategory = ViewBindings.findChildViewById(rootView, id);
      if (moveToOtherCategory == null) {
        break missingId;
      }

      // The root is cast only here, after the child lookups, so a missing child is reported before
      // a wrong root type.
      return new DialogLvThingUpdateBinding((LinearLayout) rootView, dialogIpAddIv,
          dialogIpAddIvLayout, dialogIpChangeIconTipsLayout, dialogIpConfirmDelBtn,
          dialogIpConfirmSaveBtn, dialogIpDateLayout, dialogIpDateTv, dialogIpEditIcon,
          dialogIpEditTitleIv, dialogIpTmp1, dialogPicDescTv, evtDesc, evtTitle,
          moveToOtherCategory);
    }
    // Resolves the numeric id kept from the failed lookup into its name; if only
    // move_to_other_category is missing, the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
