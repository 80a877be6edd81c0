/*
 * Wraps the widget list menu layout: a LinearLayout root holding four ImageViews, a normal and a
 * selected image for the middle widget and for the small widget. Either inflate overload builds
 * the view tree and hands it to bind. bind looks up each child by ID and either returns a binding
 * holding all four views or throws. The fields are final, so one binding keeps pointing at the
 * same views for its whole life.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutWidgetListMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuMiddleWidgetNormalIv;

  @NonNull
  public final ImageView menuMiddleWidgetSelectIv;

  @NonNull
  public final ImageView menuSmallWidgetNormalIv;

  @NonNull
  public final ImageView menuSmallWidgetSelectIv;

  private LayoutWidgetListMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView menuMiddleWidgetNormalIv, @NonNull ImageView menuMiddleWidgetSelectIv,
      @NonNull ImageView menuSmallWidgetNormalIv, @NonNull ImageView menuSmallWidgetSelectIv) {
    this.rootView = rootView;
    this.menuMiddleWidgetNormalIv = menuMiddleWidgetNormalIv;
    this.menuMiddleWidgetSelectIv = menuMiddleWidgetSelectIv;
    this.menuSmallWidgetNormalIv = menuSmallWidgetNormalIv;
    this.menuSmallWidgetSelectIv = menuSmallWidgetSelectIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and its layout_* attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view itself afterwards, so the return value
    // is always the layout's own root and never the parent; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_widget_list_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetListMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id naming the
    // first view that was not found; the views are checked in field order.
    missingId: {
      id = R.id.menu_middle_widget_normal_iv;
      ImageView menuMiddleWidgetNormalIv = ViewBindings.findChildViewById(rootView, id);
      if (menuMiddleWidgetNormalIv == null) {
        break missingId;
      }

      id = R.id.menu_middle_widget_select_iv;
      ImageView menuMiddleWidgetSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (menuMiddleWidgetSelectIv == null) {
        break missingId;
      }

      id = R.id.menu_small_widget_normal_iv;
      ImageView menuSmallWidgetNormalIv = ViewBindings.findChildViewById(rootView, id);
      if (menuSmallWidgetNormalIv == null) {
        break missingId;
      }

      id = R.id.menu_small_widget_select_iv;
      ImageView menuSmallWidgetSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (menuSmallWidgetSelectIv == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast fails.
      return new LayoutWidgetListMenuBinding((LinearLayout) rootView, menuMiddleWidgetNormalIv,
          menuMiddleWidgetSelectIv, menuSmallWidgetNormalIv, menuSmallWidgetSelectIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
