/*
 * Gives typed access to the two children of the tree built from
 * R.layout.layout_style_2x2_x01_holder: an ImageView and a RelativeLayout under a LinearLayout
 * root. Both inflate overloads create the tree and pass its root to bind, and bind can also wrap
 * an existing tree. A binding is created only when both children are found.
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

public final class LayoutStyle2x2X01HolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tmpIncludeChildIv;

  @NonNull
  public final RelativeLayout tmpIncludeParentLayout;

  private LayoutStyle2x2X01HolderBinding(@NonNull LinearLayout rootView,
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
  public static LayoutStyle2x2X01HolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStyle2x2X01HolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the root that comes back is the layout's own, while a non-null parent still
    // supplies layout params. Attaching is done by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_style_2x2_x01_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStyle2x2X01HolderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // The image view is checked first, so if both children are missing the error names
    // tmp_include_child_iv.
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
      // ClassCastException.
      return new LayoutStyle2x2X01HolderBinding((LinearLayout) rootView, tmpIncludeChildIv,
          tmpIncludeParentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
