/*
 * Binds the pay-success dialog layout: a LinearLayout root holding two ImageViews and one
 * TextView. The inflate overloads read the layout and hand its root to bind. bind looks up the
 * three children by id and passes them to the private constructor, which stores them in final
 * fields. A missing child makes bind throw with that child's resource name, so callers never get a
 * binding with null fields.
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

public final class DialogFragmentForPaySucBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogFgRewardSucBigIv;

  @NonNull
  public final ImageView dialogFgRewardSucShareIv;

  @NonNull
  public final TextView dialogFgRewardTv;

  private DialogFragmentForPaySucBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogFgRewardSucBigIv, @NonNull ImageView dialogFgRewardSucShareIv,
      @NonNull TextView dialogFgRewardTv) {
    this.rootView = rootView;
    this.dialogFgRewardSucBigIv = dialogFgRewardSucBigIv;
    this.dialogFgRewardSucShareIv = dialogFgRewardSucShareIv;
    this.dialogFgRewardTv = dialogFgRewardTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentForPaySucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentForPaySucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself; when
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_for_pay_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentForPaySucBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Tried first, so if this view and a later one are both missing, the error names
      // dialog_fg_reward_suc_big_iv.
      id = R.id.dialog_fg_reward_suc_big_iv;
      ImageView dialogFgRewardSucBigIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogFgRewardSucBigIv == null) {
        break missingId;
      }

      id = R.id.dialog_fg_reward_suc_share_iv;
      ImageView dialogFgRewardSucShareIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogFgRewardSucShareIv == null) {
        break missingId;
      }

      id = R.id.dialog_fg_reward_tv;
      TextView dialogFgRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogFgRewardTv == null) {
        break missingId;
      }

      // If a layout whose root is not a LinearLayout holds all three children, this cast throws
      // ClassCastException rather than the missing-view error.
      return new DialogFragmentForPaySucBinding((LinearLayout) rootView, dialogFgRewardSucBigIv,
          dialogFgRewardSucShareIv, dialogFgRewardTv);
    }
    // id still holds the lookup that failed, because each step assigns id before searching and
    // breaks out right after a miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
