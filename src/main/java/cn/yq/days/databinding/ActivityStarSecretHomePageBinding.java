/*
 * Holds the inflated activity_star_secret_home_page layout. It declares no child references, so
 * bind only checks the root for null and casts it to ConstraintLayout. Both inflate overloads end
 * in bind.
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
 * A view binding class for the {@code activity_star_secret_home_page.xml} layout file.
 * <p>
 * This class provides direct references to views with non-empty {@code android:id} attributes.
 */
public final class ActivityStarSecretHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityStarSecretHomePageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarSecretHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarSecretHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater. The parent only adds layout params, and the
    // root is attached by hand when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_star_secret_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarSecretHomePageBinding bind(@NonNull View rootView) {
    // This guard rejects a null root with the message rootView, because the cast below would let
    // null through without failing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityStarSecretHomePageBinding((ConstraintLayout) rootView);
  }
}
