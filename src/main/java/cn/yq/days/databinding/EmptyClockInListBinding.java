/*
 * Binds the empty_clock_in_list layout, an image view and a text view under a ConstraintLayout
 * root, to final fields. Both inflate overloads hand the new root to bind, which finds the two
 * children by id and builds the binding. If either child is missing, bind throws a
 * NullPointerException naming the first absent id.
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

public final class EmptyClockInListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyClockInListIv;

  @NonNull
  public final TextView emptyClockInListTv;

  private EmptyClockInListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyClockInListIv, @NonNull TextView emptyClockInListTv) {
    this.rootView = rootView;
    this.emptyClockInListIv = emptyClockInListIv;
    this.emptyClockInListTv = emptyClockInListTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyClockInListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyClockInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root, not parent. The addView
    // step then attaches it only when asked, and a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.empty_clock_in_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyClockInListBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // The ids are looked up exactly as spelled, empty_clock_in_List_iv before
    // empty_clock_in_List_tv; if the image view is absent, id still holds its id at the break and
    // the text view is not searched.
    missingId: {
      id = R.id.empty_clock_in_List_iv;
      ImageView emptyClockInListIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyClockInListIv == null) {
        break missingId;
      }

      id = R.id.empty_clock_in_List_tv;
      TextView emptyClockInListTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyClockInListTv == null) {
        break missingId;
      }

      // Both children were found at this point; the root must be a ConstraintLayout, or the cast
      // throws a ClassCastException.
      return new EmptyClockInListBinding((ConstraintLayout) rootView, emptyClockInListIv,
          emptyClockInListTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
