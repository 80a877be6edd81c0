/*
 * Binds the fragment_aw_my_widget_middle layout, whose one required child is the SwipeRecyclerView
 * held in middleWidgetRv, under a ConstraintLayout root. With a single view to find, bind checks
 * that lookup directly instead of using a labeled block.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentAwMyWidgetMiddleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRecyclerView middleWidgetRv;

  private FragmentAwMyWidgetMiddleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRecyclerView middleWidgetRv) {
    this.rootView = rootView;
    this.middleWidgetRv = middleWidgetRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAwMyWidgetMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAwMyWidgetMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the parent only shapes layout params. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_aw_my_widget_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAwMyWidgetMiddleBinding bind(@NonNull View rootView) {
    SwipeRecyclerView middleWidgetRv = ViewBindings.findChildViewById(rootView, R.id.middle_widget_rv);
    // A missing middle_widget_rv throws NullPointerException naming the resource, so no binding is
    // returned with a null field.
    if (middleWidgetRv == null) {
        String missingId =
        rootView.getResources().getResourceName(R.id.middle_widget_rv);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new FragmentAwMyWidgetMiddleBinding((ConstraintLayout) rootView, middleWidgetRv);
  }
}
