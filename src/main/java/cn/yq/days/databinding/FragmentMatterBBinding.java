/*
 * Binds the fragment_matter_b layout to a ConstraintLayout root that holds four FrameLayout slots
 * and three Guideline views. inflate builds the tree, and bind resolves the seven ids in
 * declaration order. It returns a binding only when every id is found, and otherwise throws with
 * the resource name of the first absent one. Every field is final and is set once in the private
 * constructor, so an instance keeps referring to the view tree it was built from.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class FragmentMatterBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Four FrameLayout containers reached by id; nothing in this class places content inside them.
   */
  @NonNull
  public final FrameLayout fgMatterFragment1;

  @NonNull
  public final FrameLayout fgMatterFragment2;

  @NonNull
  public final FrameLayout fgMatterFragment3;

  @NonNull
  public final FrameLayout fgMatterFragment4;

  /**
   * The Guideline fields are constraint helpers inside the root ConstraintLayout. They are
   * required like any other view, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline fgMatterLineBottom;

  @NonNull
  public final Guideline fgMatterLineHor;

  @NonNull
  public final Guideline fgMatterLineVer;

  @NonNull
  public static FragmentMatterBBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; use the three-argument
    // overload when a parent should supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatterBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView below does it, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_matter_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentMatterBBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fgMatterFragment1, @NonNull FrameLayout fgMatterFragment2,
      @NonNull FrameLayout fgMatterFragment3, @NonNull FrameLayout fgMatterFragment4,
      @NonNull Guideline fgMatterLineBottom, @NonNull Guideline fgMatterLineHor,
      @NonNull Guideline fgMatterLineVer) {
    this.rootView = rootView;
    this.fgMatterFragment1 = fgMatterFragment1;
    this.fgMatterFragment2 = fgMatterFragment2;
    this.fgMatterFragment3 = fgMatterFragment3;
    this.fgMatterFragment4 = fgMatterFragment4;
    this.fgMatterLineBottom = fgMatterLineBottom;
    this.fgMatterLineHor = fgMatterLineHor;
    this.fgMatterLineVer = fgMatterLineVer;
  }

  @NonNull
  public static FragmentMatterBBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves the most recently assigned id in id. For example, if fg_matter_fragment_3 and
    // fg_matter_line_ver are both missing, the lookups stop at fg_matter_fragment_3, and that is
    // the name in the exception.
    missingId: {
      id = R.id.fg_matter_fragment_1;
      FrameLayout fgMatterFragment1 = ViewBindings.findChildViewById(rootView, id);
      if (fgMatterFragment1 == null) {
        break missingId;
      }

      id = R.id.fg_matter_fragment_2;
      FrameLayout fgMatterFragment2 = ViewBindings.findChildViewById(rootView, id);
      if (fgMatterFragment2 == null) {
        break missingId;
      }

      id = R.id.fg_matter_fragment_3;
      FrameLayout fgMatterFragment3 = ViewBindings.findChildViewById(rootView, id);
      if (fgMatterFragment3 == null) {
        break missingId;
      }

      id = R.id.fg_matter_fragment_4;
      FrameLayout fgMatterFragment4 = ViewBindings.findChildViewById(rootView, id);
      if (fgMatterFragment4 == null) {
        break missingId;
      }

      id = R.id.fg_matter_line_bottom;
      Guideline fgMatterLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (fgMatterLineBottom == null) {
        break missingId;
      }

      id = R.id.fg_matter_line_hor;
      Guideline fgMatterLineHor = ViewBindings.findChildViewById(rootView, id);
      if (fgMatterLineHor == null) {
        break missingId;
      }

      id = R.id.fg_matter_line_ver;
      Guideline fgMatterLineVer = ViewBindings.findChildViewById(rootView, id);
      if (fgMatterLineVer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here.
      return new FragmentMatterBBinding((ConstraintLayout) rootView, fgMatterFragment1,
          fgMatterFragment2, fgMatterFragment3, fgMatterFragment4, fgMatterLineBottom,
          fgMatterLineHor, fgMatterLineVer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
