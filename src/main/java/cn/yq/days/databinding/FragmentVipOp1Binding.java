/*
 * Binds the fragment_vip_op_1 layout to eight LinearLayout children, op_layout_1 through
 * op_layout_8, under a LinearLayout root. inflate produces the tree and hands its root to bind,
 * which resolves each ID in numeric order and builds the binding only if all eight are present;
 * otherwise it throws naming the first missing one.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

/**
 * Fields are public, final and non-null; the private constructor means bind is the sole way to
 * obtain an instance.
 */
public final class FragmentVipOp1Binding implements ViewBinding {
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

  private FragmentVipOp1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout opLayout1,
      @NonNull LinearLayout opLayout2, @NonNull LinearLayout opLayout3,
      @NonNull LinearLayout opLayout4, @NonNull LinearLayout opLayout5,
      @NonNull LinearLayout opLayout6, @NonNull LinearLayout opLayout7,
      @NonNull LinearLayout opLayout8) {
    this.rootView = rootView;
    this.opLayout1 = opLayout1;
    this.opLayout2 = opLayout2;
    this.opLayout3 = opLayout3;
    this.opLayout4 = opLayout4;
    this.opLayout5 = opLayout5;
    this.opLayout6 = opLayout6;
    this.opLayout7 = opLayout7;
    this.opLayout8 = opLayout8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipOp1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is passed to the inflater so the returned view is the inflated root that bind must
   * receive, not parent; with attachToParent true the root is added to parent manually, and a null
   * parent then fails at addView.
   */
  @NonNull
  public static FragmentVipOp1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vip_op_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipOp1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // On the first null lookup control leaves this block with id unchanged, so the message names
    // that ID; if opLayout3 is missing, id equals R.id.op_layout_3 at the throw and op_layout_4 to
    // op_layout_8 are not looked up.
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

      // This cast throws ClassCastException when rootView is not a LinearLayout.
      return new FragmentVipOp1Binding((LinearLayout) rootView, opLayout1, opLayout2, opLayout3,
          opLayout4, opLayout5, opLayout6, opLayout7, opLayout8);
    }
    // The numeric ID is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
