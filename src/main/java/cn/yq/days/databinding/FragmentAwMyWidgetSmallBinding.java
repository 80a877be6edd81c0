/*
 * Binds the fragment_aw_my_widget_small layout to its single SwipeRecyclerView, smallWidgetRv,
 * under a ConstraintLayout root. The inflate overloads inflate the layout and pass the root to
 * bind, which does one lookup and throws if it finds nothing.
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

public final class FragmentAwMyWidgetSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRecyclerView smallWidgetRv;

  private FragmentAwMyWidgetSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRecyclerView smallWidgetRv) {
    this.rootView = rootView;
    this.smallWidgetRv = smallWidgetRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAwMyWidgetSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAwMyWidgetSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added by hand, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_aw_my_widget_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAwMyWidgetSmallBinding bind(@NonNull View rootView) {
    SwipeRecyclerView smallWidgetRv = ViewBindings.findChildViewById(rootView, R.id.small_widget_rv);
    // If small_widget_rv is not found, the resource name of that id goes into the
    // NullPointerException message rather than a bare number.
    if (smallWidgetRv == null) {
        String missingId =
        rootView.getResources().getResourceName(R.id.small_widget_rv);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

    // Reached only after the lookup succeeds. The cast fails with ClassCastException unless the
    // inflated root is a ConstraintLayout.
    return new FragmentAwMyWidgetSmallBinding((ConstraintLayout) rootView, smallWidgetRv);
  }
}
