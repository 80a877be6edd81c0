/*
 * Wraps the item_menu_3 layout, whose only bound view is the root LinearLayout itself. bind does
 * no child lookups: it checks for null, then stores the same view in both rootView and
 * itemMenu3RootLayout.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.yq.days.R;

public final class ItemMenu3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemMenu3RootLayout;

  private ItemMenu3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemMenu3RootLayout) {
    this.rootView = rootView;
    this.itemMenu3RootLayout = itemMenu3RootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenu3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenu3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenu3Binding bind(@NonNull View rootView) {
    // An explicit null check is needed because the cast below would let a null through without
    // error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object that getRoot returns; the cast throws ClassCastException if the root
    // is not a LinearLayout.
    LinearLayout itemMenu3RootLayout = (LinearLayout) rootView;

    return new ItemMenu3Binding((LinearLayout) rootView, itemMenu3RootLayout);
  }
}
