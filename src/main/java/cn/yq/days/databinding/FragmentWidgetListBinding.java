/*
 * Binds the fragment_widget_list layout to a RecyclerView and a nested loading binding under a
 * ConstraintLayout root. inflate builds the tree and forwards its root to bind, which finds
 * loading_v, wraps it with LayoutLoadingBinding.bind, finds ugc_widget_list_rv, and returns the
 * binding or throws naming the missing ID.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class FragmentWidgetListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutLoadingBinding loadingV;

  @NonNull
  public final RecyclerView ugcWidgetListRv;

  private FragmentWidgetListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLoadingBinding loadingV, @NonNull RecyclerView ugcWidgetListRv) {
    this.rootView = rootView;
    this.loadingV = loadingV;
    this.ugcWidgetListRv = ugcWidgetListRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false lets the inflater return the inflated root rather than parent; if attachToParent
   * is true the root is added afterwards, so parent must then be non-null.
   */
  @NonNull
  public static FragmentWidgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_widget_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // With two lookups, a missing loading_v is reported even when ugc_widget_list_rv is missing
    // too, because its break comes first.
    missingId: {
      id = R.id.loading_v;
      View loadingV = ViewBindings.findChildViewById(rootView, id);
      if (loadingV == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loadingV = LayoutLoadingBinding.bind(loadingV);

      id = R.id.ugc_widget_list_rv;
      RecyclerView ugcWidgetListRv = ViewBindings.findChildViewById(rootView, id);
      if (ugcWidgetListRv == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a ConstraintLayout.
      return new FragmentWidgetListBinding((ConstraintLayout) rootView, binding_loadingV,
          ugcWidgetListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
