/*
 * Exposes the seven child views of the dialog_lv_cer_input layout: two image views, a container
 * ConstraintLayout, a count text view, a FrameLayout, an edit text and a title text view. It also
 * exposes the root ConstraintLayout. Inflation passes through bind, which resolves every id under
 * the root and builds the binding only when none is missing.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogLvCerInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final FrameLayout ediLayout;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final EditText syEdi;

  @NonNull
  public final TextView syTitleTv;

  private DialogLvCerInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView countTv,
      @NonNull FrameLayout ediLayout, @NonNull ImageView saveBtn, @NonNull EditText syEdi,
      @NonNull TextView syTitleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentLayout = contentLayout;
    this.countTv = countTv;
    this.ediLayout = ediLayout;
    this.saveBtn = saveBtn;
    this.syEdi = syEdi;
    this.syTitleTv = syTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLvCerInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is unattached
    // and must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLvCerInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only shapes the root's layout params, and the
    // explicit addView below does the attaching, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_lv_cer_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLvCerInputBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    // Order of checks: close_iv, content_layout, count_tv, edi_layout, save_btn, sy_edi,
    // sy_title_tv. The first absent one stops the search, and later ones are never looked up.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.edi_layout;
      FrameLayout ediLayout = ViewBindings.findChildViewById(rootView, id);
      if (ediLayout == null) {
        break missingId;
      }

      id = R.id.save_btn;
      ImageView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // Each id is searched from rootView, not from ediLayout or contentLayout. The edit text is
      // therefore found by its own id wherever it sits beneath the root.
      id = R.id.sy_edi;
      EditText syEdi = ViewBindings.findChildViewById(rootView, id);
      if (syEdi == null) {
        break missingId;
      }

      id = R.id.sy_title_tv;
      TextView syTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (syTitleTv == null) {
        break missingId;
      }

      // The root is cast only after every child exists. A layout whose top view is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new DialogLvCerInputBinding((ConstraintLayout) rootView, closeIv, contentLayout,
          countTv, ediLayout, saveBtn, syEdi, syTitleTv);
    }
    // Example: with count_tv absent, id holds R.id.count_tv. The thrown message reads "Missing
    // required view with ID: " plus its resource name in the form package:id/count_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
