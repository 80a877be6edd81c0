/*
 * Binds the fragment_menu layout, a LinearLayout root holding one RecyclerView found by id.
 * inflate builds the view tree and passes its root to bind, which is the only place an instance is
 * made.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentMenuRv;

  private FragmentMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentMenuRv) {
    this.rootView = rootView;
    this.fragmentMenuRv = fragmentMenuRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens below, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If fragment_menu_rv is missing, the code breaks out with id still holding its value, so the
    // exception below names that resource.
    missingId: {
      id = R.id.fragment_menu_rv;
      RecyclerView fragmentMenuRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMenuRv == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the bound root is not a LinearLayout.
      return new FragmentMenuBinding((LinearLayout) rootView, fragmentMenuRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
