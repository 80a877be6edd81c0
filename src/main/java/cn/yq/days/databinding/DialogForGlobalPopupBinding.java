/*
 * Wraps the inflated global popup layout and holds typed references to its fourteen child views:
 * the button image, text and container, a close icon, a content image, and the views whose ids
 * name day, hour, minute and second time fields with their containers. Callers either use one of
 * the two inflate methods, which end in bind, or pass an already inflated root to bind directly.
 * bind looks up every child by id and only then calls the private constructor, so a binding exists
 * only when all fourteen views were found. The root must be a ConstraintLayout, and no field
 * changes after construction.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete layout type.
 */
public final class DialogForGlobalPopupBinding implements ViewBinding {
  /**
   * The layout's top view as handed to bind; it is private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogGlobalPopupBtnIv;

  @NonNull
  public final RelativeLayout dialogGlobalPopupBtnLayout;

  @NonNull
  public final TextView dialogGlobalPopupBtnTv;

  @NonNull
  public final ImageView dialogGlobalPopupCloseIv;

  @NonNull
  public final ImageView dialogGlobalPopupContentImg;

  @NonNull
  public final RelativeLayout dialogGlobalPopupLayout;

  @NonNull
  public final LinearLayout dialogGlobalPopupTimeDayLayout;

  @NonNull
  public final TextView dialogGlobalPopupTimeDayTv;

  @NonNull
  public final LinearLayout dialogGlobalPopupTimeGlobalLayout;

  @NonNull
  public final TextView dialogGlobalPopupTimeHourTv;

  @NonNull
  public final LinearLayout dialogGlobalPopupTimeLayout;

  @NonNull
  public final TextView dialogGlobalPopupTimeMinuteTv;

  @NonNull
  public final TextView dialogGlobalPopupTimeSecondTv;

  @NonNull
  public final ImageView dialogGlobalPopupTimeSepTv1;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no field of a
   * constructed binding is null.
   */
  private DialogForGlobalPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogGlobalPopupBtnIv, @NonNull RelativeLayout dialogGlobalPopupBtnLayout,
      @NonNull TextView dialogGlobalPopupBtnTv, @NonNull ImageView dialogGlobalPopupCloseIv,
      @NonNull ImageView dialogGlobalPopupContentImg,
      @NonNull RelativeLayout dialogGlobalPopupLayout,
      @NonNull LinearLayout dialogGlobalPopupTimeDayLayout,
      @NonNull TextView dialogGlobalPopupTimeDayTv,
      @NonNull LinearLayout dialogGlobalPopupTimeGlobalLayout,
      @NonNull TextView dialogGlobalPopupTimeHourTv,
      @NonNull LinearLayout dialogGlobalPopupTimeLayout,
      @NonNull TextView dialogGlobalPopupTimeMinuteTv,
      @NonNull TextView dialogGlobalPopupTimeSecondTv,
      @NonNull ImageView dialogGlobalPopupTimeSepTv1) {
    this.rootView = rootView;
    this.dialogGlobalPopupBtnIv = dialogGlobalPopupBtnIv;
    this.dialogGlobalPopupBtnLayout = dialogGlobalPopupBtnLayout;
    this.dialogGlobalPopupBtnTv = dialogGlobalPopupBtnTv;
    this.dialogGlobalPopupCloseIv = dialogGlobalPopupCloseIv;
    this.dialogGlobalPopupContentImg = dialogGlobalPopupContentImg;
    this.dialogGlobalPopupLayout = dialogGlobalPopupLayout;
    this.dialogGlobalPopupTimeDayLayout = dialogGlobalPopupTimeDayLayout;
    this.dialogGlobalPopupTimeDayTv = dialogGlobalPopupTimeDayTv;
    this.dialogGlobalPopupTimeGlobalLayout = dialogGlobalPopupTimeGlobalLayout;
    this.dialogGlobalPopupTimeHourTv = dialogGlobalPopupTimeHourTv;
    this.dialogGlobalPopupTimeLayout = dialogGlobalPopupTimeLayout;
    this.dialogGlobalPopupTimeMinuteTv = dialogGlobalPopupTimeMinuteTv;
    this.dialogGlobalPopupTimeSecondTv = dialogGlobalPopupTimeSecondTv;
    this.dialogGlobalPopupTimeSepTv1 = dialogGlobalPopupTimeSepTv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForGlobalPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForGlobalPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root rather than the parent,
    // while the parent still lets it create matching layout params for that root.
    View root = inflater.inflate(R.layout.dialog_for_global_popup, parent, false);
    // Attaching happens here instead, so a null parent combined with attachToParent true throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForGlobalPopupBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block, skipping the constructor and falling through
    // to the error below; reaching the return means all fourteen views exist.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only the earliest missing
      // id is reported. For example, if the close icon is absent, the three button lookups
      // succeed, id is left at dialog_global_popup_close_iv, and the remaining nine views are
      // never searched.
      id = R.id.dialog_global_popup_btn_iv;
      // findChildViewById searches the views beneath rootView, so a match on the root's own id
      // does not count. Its generic result is cast on assignment, so a view of another type under
      // this id throws ClassCastException.
      ImageView dialogGlobalPopupBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogGlobalPopupBtnIv == null) {
        break missingId;
      }

      id = R.id.dialog_global_popup_btn_layout;
      RelativeLayout dialogGlobalPopupBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogGlobalPopupBtnLayout == null) {
        break missingId;
      }

      id = R.id.dialog_global_popup_btn_tv;
      TextView dialogGlobalPopupBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogGlobalPopupBtnTv == null) {
        break missingId;
      }

      id = R.id.dialog_global_popup_close_iv;
      ImageView dialogGlobalPopupCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogGlobalPopupCloseIv == null) {
        break missingId;
      }

      id = R.id.dialog_global_popup_content_img;
      ImageView dialogGlobalPopupContentImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogGlobalPopupContentImg == null) {
        break missingId;
      }

      id = R.id.dialog_global_popup_layout;
      RelativeLayout dialogGlobalPopupLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogGlobalPopupLayout == null) {
        break missingId;
      }

      id = R.id.dialog_global_popup_time_day_layout;
      LinearLayout dialogGlobalPopupTimeDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogGlobalPopupTimeDayLayout == null) {
        break missingId;
      }

      id = R.id.dialog_global_popup_time_day_tv;
      TextView dialogGlobalPopupTimeDayTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogGlobalPopupTimeDayTv == null) {
        break missingId;
      }

      id = R.id.dialog_global_popup_time_global_layout;
      LinearLayout dialogGlobalPopupTimeGlobalLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogGlobalPopupTimeGlobalLayout == null) {
        break missingId;
      }

      id = R.id.dialog_global_popup_time_hour_tv;
      TextView dialogGlobalPopupTimeHourTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogGlobalPopupTimeHourTv == null) {
        break missingId;
      }

      id = R.id.dialog_global_popup_time_layout;
      LinearLayout dialogGlobalPopupTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogGlobalPopupTimeLayout == null) {
        break missingId;
      }

      id = R.id.dialog_global_popup_time_minute_tv;
      TextView dialogGlobalPopupTimeMinuteTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogGlobalPopupTimeMinuteTv == null) {
        break missingId;
      }

      id = R.id.dialog_global_popup_time_second_tv;
      TextView dialogGlobalPopupTimeSecondTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogGlobalPopupTimeSecondTv == null) {
        break missingId;
      }

      id = R.id.dialog_global_popup_time_sep_tv1;
      ImageView dialogGlobalPopupTimeSepTv1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogGlobalPopupTimeSepTv1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type fails here with
      // ClassCastException, and only after every child lookup has passed.
      return new DialogForGlobalPopupBinding((ConstraintLayout) rootView, dialogGlobalPopupBtnIv,
          dialogGlobalPopupBtnLayout, dialogGlobalPopupBtnTv, dialogGlobalPopupCloseIv,
          dialogGlobalPopupContentImg, dialogGlobalPopupLayout, dialogGlobalPopupTimeDayLayout,
          dialogGlobalPopupTimeDayTv, dialogGlobalPopupTimeGlobalLayout, dialogGlobalPopupTimeHourTv,
          dialogGlobalPopupTimeLayout, dialogGlobalPopupTimeMinuteTv, dialogGlobalPopupTimeSecondTv,
          dialogGlobalPopupTimeSepTv1);
    }
    // Runs only after a break, turning the numeric id still held in id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // With the close icon missing, the message ends in id/dialog_global_popup_close_iv, which
    // points straight at the view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
