/*
 * Wraps the inflated activity_star_lover_home_page layout and exposes only its root, which must be
 * a ConstraintLayout; no child views are referenced. Both inflate overloads end in bind.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.yq.days.R;

/**
 * A view binding class for the {@code activity_star_lover_home_page.xml} layout file.
 * <p>
 * This class provides direct references to views with non-empty {@code android:id} attributes.
 */
public final class ActivityStarLoverHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityStarLoverHomePageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarLoverHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarLoverHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attaching under this method's control;
    // with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_star_lover_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarLoverHomePageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails this cast with ClassCastException.
    return new ActivityStarLoverHomePageBinding((ConstraintLayout) rootView);
  }
}
