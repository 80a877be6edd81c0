/*
 * Binds the dialog_lv_thing_detail layout, rooted at a LinearLayout, to eleven typed child views.
 * These are five ImageViews, two nested LinearLayouts, three TextViews and the moveToOtherCategory
 * RoundTextView. inflate creates the tree, and bind resolves every child by id in field order
 * before building the holder. The holder's fields are final, and callers work with the views
 * through them. Binding fails as a whole with a NullPointerException naming the first missing id,
 * so no caller sees a partial set.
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

import com.csdn.roundview.RoundTextView;

public final class DialogLvThingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogIpAddIv;

  /**
   * Looked up as LinearLayout, so a view of another class under dialog_ip_confirm_btn_layout fails
   * the assignment in bind with ClassCastException rather than yielding null.
   */
  @NonNull
  public final LinearLayout dialogIpConfirmBtnLayout;

  @NonNull
  public final ImageView dialogIpConfirmDelBtn;

  @NonNull
  public final ImageView dialogIpConfirmEditBtn;

  @NonNull
  public final ImageView dialogIpConfirmShareBtn;

  @NonNull
  public final LinearLayout dialogIpContentLayout;

  @NonNull
  public final TextView dialogIpDateTv;

  @NonNull
  public final ImageView dialogIpEditTitleIv;

  /**
   * evtDesc and evtTitle are typed as TextView here, so any TextView subclass in the layout
   * satisfies the lookup.
   */
  @NonNull
  public final TextView evtDesc;

  @NonNull
  public final TextView evtTitle;

  @NonNull
  public final RoundTextView moveToOtherCategory;

  /**
   * Private; bind is its only caller and passes views it has already checked for null.
   */
  private DialogLvThingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogIpAddIv, @NonNull LinearLayout dialogIpConfirmBtnLayout,
      @NonNull ImageView dialogIpConfirmDelBtn, @NonNull ImageView dialogIpConfirmEditBtn,
      @NonNull ImageView dialogIpConfirmShareBtn, @NonNull LinearLayout dialogIpContentLayout,
      @NonNull TextView dialogIpDateTv, @NonNull ImageView dialogIpEditTitleIv,
      @NonNull TextView evtDesc, @NonNull TextView evtTitle,
      @NonNull RoundTextView moveToOtherCategory) {
    this.rootView = rootView;
    this.dialogIpAddIv = dialogIpAddIv;
    this.dialogIpConfirmBtnLayout = dialogIpConfirmBtnLayout;
    this.dialogIpConfirmDelBtn = dialogIpConfirmDelBtn;
    this.dialogIpConfirmEditBtn = dialogIpConfirmEditBtn;
    this.dialogIpConfirmShareBtn = dialogIpConfirmShareBtn;
    this.dialogIpContentLayout = dialogIpContentLayout;
    this.dialogIpDateTv = dialogIpDateTv;
    this.dialogIpEditTitleIv = dialogIpEditTitleIv;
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
  public static DialogLvThingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLvThingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the inflater's attach flag false so the returned view is always the layout root.
    // Otherwise bind would be given parent itself.
    View root = inflater.inflate(R.layout.dialog_lv_thing_detail, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLvThingDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Eleven lookups run in field order, and a break exits at the first null. For example, with
    // both dialog_ip_date_tv and evt_desc absent, id is R.id.dialog_ip_date_tv and only that name
    // is reported.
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

      id = R.id.dialog_ip_date_tv;
      TextView dialogIpDateTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpDateTv == null) {
        break missingId;
      }

      id = R.id.dialog_ip_edit_title_iv;
      ImageView dialogIpEditTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpEditTitleIv == null) {
        break missingId;
      }

      id = R.id.evt_desc;
      TextView evtDesc = ViewBindings.findChildViewById(rootView, id);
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

      // The root cast runs only after all eleven children were found; a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new DialogLvThingDetailBinding((LinearLayout) rootView, dialogIpAddIv,
          dialogIpConfirmBtnLayout, dialogIpConfirmDelBtn, dialogIpConfirmEditBtn,
          dialogIpConfirmShareBtn, dialogIpContentLayout, dialogIpDateTv, dialogIpEditTitleIv,
          evtDesc, evtTitle, moveToOtherCategory);
    }
    // Reached only by a break, with id still set to the failed lookup. getResourceName gives the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
