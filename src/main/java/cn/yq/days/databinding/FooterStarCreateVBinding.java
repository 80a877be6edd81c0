/*
 * Exposes the footer_star_create_v layout's ConstraintLayout root and two TextViews, createTv and
 * textView8. Both inflate forms end in bind, which resolves create_tv and then textView8 in that
 * order and returns the holder only when both are found.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class FooterStarCreateVBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createTv;

  @NonNull
  public final TextView textView8;

  private FooterStarCreateVBinding(@NonNull ConstraintLayout rootView, @NonNull TextView createTv,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.createTv = createTv;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterStarCreateVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterStarCreateVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, and attaching waits for the check below. A null parent
    // with attachToParent true therefore fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.footer_star_create_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterStarCreateVBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.create_tv;
      TextView createTv = ViewBindings.findChildViewById(rootView, id);
      if (createTv == null) {
        break missingId;
      }

      // If create_tv was missing this line is never reached, so only the first absent id is ever
      // reported.
      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Views are passed in lookup order, matching the constructor's parameter order.
      return new FooterStarCreateVBinding((ConstraintLayout) rootView, createTv, textView8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
