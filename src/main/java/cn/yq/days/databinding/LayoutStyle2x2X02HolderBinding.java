/*
 * Gives typed access to the two children of the tree built from
 * R.layout.layout_style_2x2_x02_holder: an ImageView and a RelativeLayout under a LinearLayout
 * root. The inflate overloads build that tree and hand its root to bind, which can also be used on
 * its own for an existing tree. A binding comes back only when both children are found.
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

public final class LayoutStyle2x2X02HolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tmpIncludeChildIv;

  @NonNull
  public final RelativeLayout tmpIncludeParentLayout;

  private LayoutStyle2x2X02HolderBinding(@NonNull LinearLayout rootView,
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
  public static LayoutStyle2x2X02HolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStyle2x2X02HolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root, while a non-null parent still
    // sets its layout params. The manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_style_2x2_x02_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStyle2x2X02HolderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // tmp_include_child_iv is looked up before tmp_include_parent_layout, so when both are absent
    // the error reports the image view's id.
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
      return new LayoutStyle2x2X02HolderBinding((LinearLayout) rootView, tmpIncludeChildIv,
          tmpIncludeParentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
