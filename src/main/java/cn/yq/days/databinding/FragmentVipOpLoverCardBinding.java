/*
 * Resolves the seven LinearLayout children op_layout_1 through op_layout_7 of the
 * fragment_vip_op_lover_card layout into numbered fields. inflate loads the layout, optionally
 * adds it to a parent, and calls bind. bind checks the seven IDs in ascending order and stops at
 * the first one not found. The resulting instance keeps the ConstraintLayout root for getRoot
 * alongside the seven containers.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class FragmentVipOpLoverCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The numbered fields map one-to-one onto op_layout_1 to op_layout_7. Each is non-null once
   * built, because bind reaches the constructor only after all seven lookups succeed.
   */
  @NonNull
  public final LinearLayout opLayout1;

  @NonNull
  public final LinearLayout opLayout2;

  @NonNull
  public final LinearLayout opLayout3;

  @NonNull
  public final LinearLayout opLayout4;

  @NonNull
  public final LinearLayout opLayout5;

  @NonNull
  public final LinearLayout opLayout6;

  @NonNull
  public final LinearLayout opLayout7;

  private FragmentVipOpLoverCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout opLayout1, @NonNull LinearLayout opLayout2,
      @NonNull LinearLayout opLayout3, @NonNull LinearLayout opLayout4,
      @NonNull LinearLayout opLayout5, @NonNull LinearLayout opLayout6,
      @NonNull LinearLayout opLayout7) {
    this.rootView = rootView;
    this.opLayout1 = opLayout1;
    this.opLayout2 = opLayout2;
    this.opLayout3 = opLayout3;
    this.opLayout4 = opLayout4;
    this.opLayout5 = opLayout5;
    this.opLayout6 = opLayout6;
    this.opLayout7 = opLayout7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipOpLoverCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipOpLoverCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; attaching, if
    // requested, is done by addView just below.
    View root = inflater.inflate(R.layout.fragment_vip_op_lover_card, parent, false);
    // Calling this with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipOpLoverCardBinding bind(@NonNull View rootView) {
    // Because id is overwritten before each lookup, a layout missing both op_layout_3 and
    // op_layout_5 reports only op_layout_3, the first one checked.
    int id;
    missingId: {
      id = R.id.op_layout_1;
      LinearLayout opLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (opLayout1 == null) {
        break missingId;
      }

      id = R.id.op_layout_2;
      LinearLayout opLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (opLayout2 == null) {
        break missingId;
      }

      id = R.id.op_layout_3;
      LinearLayout opLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (opLayout3 == null) {
        break missingId;
      }

      id = R.id.op_layout_4;
      LinearLayout opLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (opLayout4 == null) {
        break missingId;
      }

      id = R.id.op_layout_5;
      LinearLayout opLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (opLayout5 == null) {
        break missingId;
      }

      id = R.id.op_layout_6;
      LinearLayout opLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (opLayout6 == null) {
        break missingId;
      }

      id = R.id.op_layout_7;
      LinearLayout opLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (opLayout7 == null) {
        break missingId;
      }

      // Casting requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentVipOpLoverCardBinding((ConstraintLayout) rootView, opLayout1, opLayout2,
          opLayout3, opLayout4, opLayout5, opLayout6, opLayout7);
    }
    // Reached only by a break; the message ends with the resource name of the first missing
    // layout, such as cn.yq.days:id/op_layout_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
