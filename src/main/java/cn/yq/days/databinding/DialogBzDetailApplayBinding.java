/*
 * Gives typed access to the children of a dialog's view tree: one TextView and four LinearLayout
 * rows, all under a RelativeLayout root. Both inflate overloads create the tree from
 * R.layout.dialog_bz_detail_applay and pass its root to bind. bind can also wrap a tree built
 * elsewhere. An instance exists only when all five children were found, and its fields are fixed
 * once built.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogBzDetailApplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fgShareByCancel;

  @NonNull
  public final LinearLayout fgShareByQq;

  @NonNull
  public final LinearLayout fgShareByQzone;

  @NonNull
  public final LinearLayout fgShareByWx;

  @NonNull
  public final LinearLayout fgShareByWxTimeline;

  private DialogBzDetailApplayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fgShareByCancel, @NonNull LinearLayout fgShareByQq,
      @NonNull LinearLayout fgShareByQzone, @NonNull LinearLayout fgShareByWx,
      @NonNull LinearLayout fgShareByWxTimeline) {
    this.rootView = rootView;
    this.fgShareByCancel = fgShareByCancel;
    this.fgShareByQq = fgShareByQq;
    this.fgShareByQzone = fgShareByQzone;
    this.fgShareByWx = fgShareByWx;
    this.fgShareByWxTimeline = fgShareByWxTimeline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBzDetailApplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBzDetailApplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the layout's own root and not the parent, while a non-null
    // parent still shapes its layout params. Attaching happens below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bz_detail_applay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBzDetailApplayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Lookups run in a fixed order, and id always holds the id being checked. For example, if the
    // first three children are found but fg_share_by_wx is absent, id is still R.id.fg_share_by_wx
    // at the break. The error then names that entry, and fg_share_by_wx_timeline is never looked
    // up.
    missingId: {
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

      // The cast expects the root to be a RelativeLayout; another root type throws
      // ClassCastException here.
      return new DialogBzDetailApplayBinding((RelativeLayout) rootView, fgShareByCancel,
          fgShareByQq, fgShareByQzone, fgShareByWx, fgShareByWxTimeline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
