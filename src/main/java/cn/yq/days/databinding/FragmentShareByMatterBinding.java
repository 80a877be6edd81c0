/*
 * Gives typed, non-null access to the views of the fragment_share_by_matter layout: the
 * RelativeLayout root and 15 descendants found by id. The inflate overloads inflate the layout and
 * pass it to bind, and bind can also be called on a view inflated elsewhere. bind looks up every
 * id below the root in a fixed order before the private constructor stores them in final fields.
 * If any id cannot be found, bind throws a NullPointerException naming it and no binding is
 * created.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundRelativeLayout;

/**
 * A view binding for the fragment_share_by_matter layout resource file.
 */
public final class FragmentShareByMatterBinding implements ViewBinding {
  /**
   * Outer RelativeLayout of the layout, returned by getRoot; it comes from the cast in bind rather
   * than from an id lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogIpAddIv;

  @NonNull
  public final RoundRelativeLayout dialogIpAddIvLayout;

  @NonNull
  public final LinearLayout dialogIpConfirmBtnLayout;

  @NonNull
  public final RoundLinearLayout dialogIpContentLayout;

  @NonNull
  public final TextView evtDesc;

  @NonNull
  public final TextView evtPlanTimeTv;

  @NonNull
  public final TextView evtRemindTimeTv;

  @NonNull
  public final TextView evtTitle;

  @NonNull
  public final TextView fgShareByCancel;

  @NonNull
  public final LinearLayout fgShareByQq;

  @NonNull
  public final LinearLayout fgShareByQzone;

  @NonNull
  public final LinearLayout fgShareBySinaWb;

  @NonNull
  public final LinearLayout fgShareByWx;

  @NonNull
  public final LinearLayout fgShareByWxTimeline;

  /**
   * Descendant with id relativeLayout; because lookups search below the root, it is a separate
   * view from rootView.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Only bind calls this, after checking that every argument is non-null, so the public fields can
   * be read without null checks.
   */
  private FragmentShareByMatterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogIpAddIv, @NonNull RoundRelativeLayout dialogIpAddIvLayout,
      @NonNull LinearLayout dialogIpConfirmBtnLayout,
      @NonNull RoundLinearLayout dialogIpContentLayout, @NonNull TextView evtDesc,
      @NonNull TextView evtPlanTimeTv, @NonNull TextView evtRemindTimeTv,
      @NonNull TextView evtTitle, @NonNull TextView fgShareByCancel,
      @NonNull LinearLayout fgShareByQq, @NonNull LinearLayout fgShareByQzone,
      @NonNull LinearLayout fgShareBySinaWb, @NonNull LinearLayout fgShareByWx,
      @NonNull LinearLayout fgShareByWxTimeline, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.dialogIpAddIv = dialogIpAddIv;
    this.dialogIpAddIvLayout = dialogIpAddIvLayout;
    this.dialogIpConfirmBtnLayout = dialogIpConfirmBtnLayout;
    this.dialogIpContentLayout = dialogIpContentLayout;
    this.evtDesc = evtDesc;
    this.evtPlanTimeTv = evtPlanTimeTv;
    this.evtRemindTimeTv = evtRemindTimeTv;
    this.evtTitle = evtTitle;
    this.fgShareByCancel = fgShareByCancel;
    this.fgShareByQq = fgShareByQq;
    this.fgShareByQzone = fgShareByQzone;
    this.fgShareBySinaWb = fgShareBySinaWb;
    this.fgShareByWx = fgShareByWx;
    this.fgShareByWxTimeline = fgShareByWxTimeline;
    this.relativeLayout = relativeLayout;
  }

  /**
   * Returns the stored root unchanged, so each call gives the same object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is inflated without container layout params and is not attached anywhere.
   */
  @NonNull
  public static FragmentShareByMatterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareByMatterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater does not attach the view; a given parent still
    // supplies layout params, and the addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.fragment_share_by_matter, parent, false);
    // parent must not be null when attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires an already inflated view whose type is RelativeLayout and under which all the ids
   * below exist; the checks run from dialog_ip_add_iv to relativeLayout and stop at the first
   * absent id.
   */
  @NonNull
  public static FragmentShareByMatterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // The return statement sits inside this labeled block, so control reaches the code after it
    // only through a break from a failed lookup.
    missingId: {
      id = R.id.dialog_ip_add_iv;
      // Returns null rather than throwing when no descendant of rootView carries the id, which the
      // following check turns into a break.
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

      id = R.id.dialog_ip_content_layout;
      RoundLinearLayout dialogIpContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpContentLayout == null) {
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

      id = R.id.fg_share_by_cancel;
      TextView fgShareByCancel = ViewBindings.findChildViewById(rootView, id);
      if (fgShareByCancel == null) {
        break missingId;
      }

      id = R.id.fg_share_by_qq;
      LinearLayout fgShareByQq = ViewBindings.findChildViewById(rootView, id);
      if (fgShareByQq == null) {
        break missingId;
      }

      id = R.id.fg_share_by_qzone;
      LinearLayout fgShareByQzone = ViewBindings.findChildViewById(rootView, id);
      if (fgShareByQzone == null) {
        break missingId;
      }

      id = R.id.fg_share_by_sina_wb;
      LinearLayout fgShareBySinaWb = ViewBindings.findChildViewById(rootView, id);
      if (fgShareBySinaWb == null) {
        break missingId;
      }

      id = R.id.fg_share_by_wx;
      LinearLayout fgShareByWx = ViewBindings.findChildViewById(rootView, id);
      if (fgShareByWx == null) {
        break missingId;
      }

      id = R.id.fg_share_by_wx_timeline;
      LinearLayout fgShareByWxTimeline = ViewBindings.findChildViewById(rootView, id);
      if (fgShareByWxTimeline == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The cast can still fail with ClassCastException when the root is not a RelativeLayout,
      // even after every child lookup has succeeded.
      return new FragmentShareByMatterBinding((RelativeLayout) rootView, dialogIpAddIv,
          dialogIpAddIvLayout, dialogIpConfirmBtnLayout, dialogIpContentLayout, evtDesc,
          evtPlanTimeTv, evtRemindTimeTv, evtTitle, fgShareByCancel, fgShareByQq, fgShareByQzone,
          fgShareBySinaWb, fgShareByWx, fgShareByWxTimeline, relativeLayout);
    }
    // id holds the lookup that failed: if the first four views resolve and evt_desc is missing, id
    // equals R.id.evt_desc and the message ends with a resource name of the form
    // package:id/evt_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
