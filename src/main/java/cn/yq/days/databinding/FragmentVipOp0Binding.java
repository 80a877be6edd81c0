/*
 * Maps the fragment_vip_op_0 layout to nine typed child views under a LinearLayout root. inflate
 * creates the view tree and forwards its root to bind, which looks up op_layout_1 through
 * op_layout_8 and then op_layout_8_tv, in that order, before calling the private constructor. A
 * returned binding always has every field filled; otherwise bind throws.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

/**
 * Only bind can construct instances, so each binding reflects exactly one view tree and its
 * references stay fixed afterwards.
 */
public final class FragmentVipOp0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final LinearLayout opLayout8;

  /**
   * Looked up by its own ID, op_layout_8_tv, independently of the opLayout8 lookup.
   */
  @NonNull
  public final TextView opLayout8Tv;

  private FragmentVipOp0Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout opLayout1,
      @NonNull LinearLayout opLayout2, @NonNull LinearLayout opLayout3,
      @NonNull LinearLayout opLayout4, @NonNull LinearLayout opLayout5,
      @NonNull LinearLayout opLayout6, @NonNull LinearLayout opLayout7,
      @NonNull LinearLayout opLayout8, @NonNull TextView opLayout8Tv) {
    this.rootView = rootView;
    this.opLayout1 = opLayout1;
    this.opLayout2 = opLayout2;
    this.opLayout3 = opLayout3;
    this.opLayout4 = opLayout4;
    this.opLayout5 = opLayout5;
    this.opLayout6 = opLayout6;
    this.opLayout7 = opLayout7;
    this.opLayout8 = opLayout8;
    this.opLayout8Tv = opLayout8Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipOp0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating without attaching makes the inflater return the layout root itself for bind, while
   * parent still provides layout parameters; attaching is then done by hand with addView, which
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentVipOp0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vip_op_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipOp0Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each null result breaks out here with id left at the ID that failed, so the lookups stop at
    // the first gap; for example, if op_layout_5 is missing, id is R.id.op_layout_5 when the throw
    // runs, and op_layout_6 onward are never searched.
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

      id = R.id.op_layout_8;
      LinearLayout opLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (opLayout8 == null) {
        break missingId;
      }

      id = R.id.op_layout_8_tv;
      TextView opLayout8Tv = ViewBindings.findChildViewById(rootView, id);
      if (opLayout8Tv == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the root is another view type.
      return new FragmentVipOp0Binding((LinearLayout) rootView, opLayout1, opLayout2, opLayout3,
          opLayout4, opLayout5, opLayout6, opLayout7, opLayout8, opLayout8Tv);
    }
    // getResourceName converts the int ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
