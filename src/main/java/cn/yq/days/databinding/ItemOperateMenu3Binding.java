/*
 * Binds the item_operate_menu_3 layout, whose root is a LinearLayout, exposing a FrameLayout
 * container and a title TextView. bind checks the container first and then the title, so when both
 * are absent only the container's id appears in the exception.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ItemOperateMenu3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout itemMenu3RootLayout;

  @NonNull
  public final TextView itemMenuTitleTv;

  private ItemOperateMenu3Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout itemMenu3RootLayout, @NonNull TextView itemMenuTitleTv) {
    this.rootView = rootView;
    this.itemMenu3RootLayout = itemMenu3RootLayout;
    this.itemMenuTitleTv = itemMenuTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperateMenu3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload reaches here with a null parent, so the root gets no layout
   * parameters from a parent; with a parent given they are resolved, but the view is attached only
   * through addView below.
   */
  @NonNull
  public static ItemOperateMenu3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_operate_menu_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperateMenu3Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.item_menu_3_root_layout;
      FrameLayout itemMenu3RootLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMenu3RootLayout == null) {
        break missingId;
      }

      id = R.id.item_menu_title_tv;
      TextView itemMenuTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuTitleTv == null) {
        break missingId;
      }

      return new ItemOperateMenu3Binding((LinearLayout) rootView, itemMenu3RootLayout,
          itemMenuTitleTv);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; it runs
    // only after a lookup failed, so a successful bind never reads resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
