/*
 * Gives typed access to the views of the dialog_vip_by_xy layout: a LinearLayout root holding an
 * OK text view, a close image and a second text view. inflate hands the inflated root to bind,
 * which finds the three children in order and throws on the first one that is absent.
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

public final class DialogVipByXyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dgVipOpenBtnOkTv;

  @NonNull
  public final ImageView dgVipOpenCloseIv;

  @NonNull
  public final TextView dgVipOpenXyTv;

  private DialogVipByXyBinding(@NonNull LinearLayout rootView, @NonNull TextView dgVipOpenBtnOkTv,
      @NonNull ImageView dgVipOpenCloseIv, @NonNull TextView dgVipOpenXyTv) {
    this.rootView = rootView;
    this.dgVipOpenBtnOkTv = dgVipOpenBtnOkTv;
    this.dgVipOpenCloseIv = dgVipOpenCloseIv;
    this.dgVipOpenXyTv = dgVipOpenXyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipByXyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipByXyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Passing true for
    // attachToParent requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_vip_by_xy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipByXyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // id is set before each search, so breaking out on a null result leaves id naming the missing
    // view. With dg_vip_open_btn_ok_tv absent, its name is reported and the other two are never
    // searched.
    missingId: {
      id = R.id.dg_vip_open_btn_ok_tv;
      TextView dgVipOpenBtnOkTv = ViewBindings.findChildViewById(rootView, id);
      if (dgVipOpenBtnOkTv == null) {
        break missingId;
      }

      id = R.id.dg_vip_open_close_iv;
      ImageView dgVipOpenCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dgVipOpenCloseIv == null) {
        break missingId;
      }

      id = R.id.dg_vip_open_xy_tv;
      TextView dgVipOpenXyTv = ViewBindings.findChildViewById(rootView, id);
      if (dgVipOpenXyTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException before the binding
      // exists.
      return new DialogVipByXyBinding((LinearLayout) rootView, dgVipOpenBtnOkTv, dgVipOpenCloseIv,
          dgVipOpenXyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
