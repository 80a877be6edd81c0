/*
 * Gives typed access to the two children of the tree built from
 * R.layout.layout_style_4x2_x01_holder: an ImageView and a RelativeLayout under a LinearLayout
 * root. Either inflate overload builds the tree and passes its root to bind, and bind can also
 * wrap an existing tree. A binding is created only when both required children are present.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutStyle4x2X01HolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tmpIncludeChildIv;

  @NonNull
  public final RelativeLayout tmpIncludeParentLayout;

  private LayoutStyle4x2X01HolderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tmpIncludeChildIv, @NonNull RelativeLayout tmpIncludeParentLayout) {
    this.rootView = rootView;
    this.tmpIncludeChildIv = tmpIncludeChildIv;
    this.tmpIncludeParentLayout = tmpIncludeParentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStyle4x2X01HolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStyle4x2X01HolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root and not the parent, while a non-null parent
    // still supplies layout params. The manual attach below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_style_4x2_x01_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStyle4x2X01HolderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // The image view is looked up first, so if both children are missing the error names
    // tmp_include_child_iv, not the parent layout.
    missingId: {
      id = R.id.tmp_include_child_iv;
      ImageView tmpIncludeChildIv = ViewBindings.findChildViewById(rootView, id);
      if (tmpIncludeChildIv == null) {
        break missingId;
      }

      id = R.id.tmp_include_parent_layout;
      RelativeLayout tmpIncludeParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tmpIncludeParentLayout == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutStyle4x2X01HolderBinding((LinearLayout) rootView, tmpIncludeChildIv,
          tmpIncludeParentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
