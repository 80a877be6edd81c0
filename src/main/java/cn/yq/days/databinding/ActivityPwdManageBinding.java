/*
 * Inflates or attaches the activity_pwd_manage layout and exposes two image views plus the
 * included action bar, which is wrapped in its own binding. Both inflate overloads reach bind.
 * Bind builds the object through the private constructor only when every required view exists.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ActivityPwdManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actPwdManageCloseIv;

  @NonNull
  public final ImageView actPwdManageResetIv;

  /**
   * The included action bar's binding; its inner views are reached through this object, not
   * directly from this class.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  private ActivityPwdManageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actPwdManageCloseIv, @NonNull ImageView actPwdManageResetIv,
      @NonNull LayoutActionBarBinding actionBar) {
    this.rootView = rootView;
    this.actPwdManageCloseIv = actPwdManageCloseIv;
    this.actPwdManageResetIv = actPwdManageResetIv;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwdManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller positions the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pwd_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwdManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if both image views are absent, the error names act_pwd_manage_close_iv.
      id = R.id.act_pwd_manage_close_iv;
      ImageView actPwdManageCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (actPwdManageCloseIv == null) {
        break missingId;
      }

      id = R.id.act_pwd_manage_reset_iv;
      ImageView actPwdManageResetIv = ViewBindings.findChildViewById(rootView, id);
      if (actPwdManageResetIv == null) {
        break missingId;
      }

      id = R.id.action_bar;
      // Found as a plain View because it is an included layout. It is wrapped only after the null
      // check, so LayoutActionBarBinding.bind never receives null.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      // The cast expects the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityPwdManageBinding((LinearLayout) rootView, actPwdManageCloseIv,
          actPwdManageResetIv, binding_actionBar);
    }
    // Converts the remaining id into a resource name so the error identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
