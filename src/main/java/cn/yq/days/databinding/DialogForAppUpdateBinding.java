/*
 * Gives typed access to the six views of the dialog_for_app_update layout, among them a
 * RoundLinearLayout border and a RoundTextView button. Inflating goes through bind, which finds
 * each view by id beneath the root and fails with a NullPointerException naming the first one
 * absent. On success bind builds the object through its private constructor, and getRoot returns
 * the top ConstraintLayout that holds them all.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundTextView;

public final class DialogForAppUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed RoundLinearLayout, so bind requires the view under dialog_app_update_border_layout to be
   * that class or a subclass.
   */
  @NonNull
  public final RoundLinearLayout dialogAppUpdateBorderLayout;

  @NonNull
  public final RoundTextView dialogAppUpdateBtn;

  @NonNull
  public final ImageView dialogAppUpdateCloseIv;

  @NonNull
  public final TextView dialogAppUpdateDescTv;

  @NonNull
  public final TextView dialogAppUpdateProgressTv;

  @NonNull
  public final TextView dialogAppUpdateTitleTv;

  private DialogForAppUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundLinearLayout dialogAppUpdateBorderLayout,
      @NonNull RoundTextView dialogAppUpdateBtn, @NonNull ImageView dialogAppUpdateCloseIv,
      @NonNull TextView dialogAppUpdateDescTv, @NonNull TextView dialogAppUpdateProgressTv,
      @NonNull TextView dialogAppUpdateTitleTv) {
    this.rootView = rootView;
    this.dialogAppUpdateBorderLayout = dialogAppUpdateBorderLayout;
    this.dialogAppUpdateBtn = dialogAppUpdateBtn;
    this.dialogAppUpdateCloseIv = dialogAppUpdateCloseIv;
    this.dialogAppUpdateDescTv = dialogAppUpdateDescTv;
    this.dialogAppUpdateProgressTv = dialogAppUpdateProgressTv;
    this.dialogAppUpdateTitleTv = dialogAppUpdateTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which bind needs, rather
    // than parent.
    View root = inflater.inflate(R.layout.dialog_for_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForAppUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_app_update_border_layout;
      // Each lookup searches beneath rootView for the id. A null result jumps straight to building
      // the error and skips all later lookups.
      RoundLinearLayout dialogAppUpdateBorderLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppUpdateBorderLayout == null) {
        break missingId;
      }

      id = R.id.dialog_app_update_btn;
      RoundTextView dialogAppUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppUpdateBtn == null) {
        break missingId;
      }

      id = R.id.dialog_app_update_close_iv;
      ImageView dialogAppUpdateCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppUpdateCloseIv == null) {
        break missingId;
      }

      id = R.id.dialog_app_update_desc_tv;
      TextView dialogAppUpdateDescTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppUpdateDescTv == null) {
        break missingId;
      }

      id = R.id.dialog_app_update_progress_tv;
      TextView dialogAppUpdateProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppUpdateProgressTv == null) {
        break missingId;
      }

      id = R.id.dialog_app_update_title_tv;
      TextView dialogAppUpdateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppUpdateTitleTv == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout. The cast fails with ClassCastException
      // otherwise, even when every child was found.
      return new DialogForAppUpdateBinding((ConstraintLayout) rootView,
          dialogAppUpdateBorderLayout, dialogAppUpdateBtn, dialogAppUpdateCloseIv,
          dialogAppUpdateDescTv, dialogAppUpdateProgressTv, dialogAppUpdateTitleTv);
    }
    // id holds the id that failed, for example dialog_app_update_desc_tv when the border, button
    // and close icon were found but the description was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
