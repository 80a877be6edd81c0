/*
 * Exposes the FrameLayout child of the item_widget_list layout alongside its ConstraintLayout
 * root. inflate produces the tree and hands it to bind, which finds the child or throws, naming
 * its ID.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ItemWidgetListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID below the root, so it is a separate view from rootView despite its name.
   */
  @NonNull
  public final FrameLayout itemWidgetListRootLayout;

  private ItemWidgetListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout itemWidgetListRootLayout) {
    this.rootView = rootView;
    this.itemWidgetListRootLayout = itemWidgetListRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; addView attaches afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_widget_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetListBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // A break from this block leaves id as item_widget_list_root_layout, the only view searched
    // for.
    missingId: {
      id = R.id.item_widget_list_root_layout;
      FrameLayout itemWidgetListRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemWidgetListRootLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated or supplied root is not a
      // ConstraintLayout.
      return new ItemWidgetListBinding((ConstraintLayout) rootView, itemWidgetListRootLayout);
    }
    // Turns the ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
