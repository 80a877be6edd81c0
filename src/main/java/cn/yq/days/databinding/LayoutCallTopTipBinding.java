/*
 * Inflates or wraps the layout_call_top_tip tree, whose LinearLayout root must contain a
 * LinearLayout with id layout_call_top_layout. Both inflate overloads end in bind. bind returns
 * the holder only when that child is found and otherwise throws NullPointerException with the id's
 * resource name.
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

public final class LayoutCallTopTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root; non-null on every built instance because bind throws when it is
   * absent.
   */
  @NonNull
  public final LinearLayout layoutCallTopLayout;

  @NonNull
  public static LayoutCallTopTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallTopTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root. That root is then attached
    // manually when requested and passed to bind.
    View root = inflater.inflate(R.layout.layout_call_top_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutCallTopTipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCallTopLayout) {
    this.rootView = rootView;
    this.layoutCallTopLayout = layoutCallTopLayout;
  }

  @NonNull
  public static LayoutCallTopTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.layout_call_top_layout;
      LinearLayout layoutCallTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallTopLayout == null) {
        break missingId;
      }

      // The bound root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutCallTopTipBinding((LinearLayout) rootView, layoutCallTopLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
