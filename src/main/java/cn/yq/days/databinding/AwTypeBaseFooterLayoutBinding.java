/*
 * Wraps the aw_type_base_footer_layout layout, whose FrameLayout root is the only view the binding
 * holds; no child views are referenced.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.yq.days.R;

/**
  功能描述: aw_type_base_footer_layout.xml 的视图绑定类
 **/
public final class AwTypeBaseFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public static AwTypeBaseFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwTypeBaseFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the FrameLayout itself. A request to attach with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.aw_type_base_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private AwTypeBaseFooterLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static AwTypeBaseFooterLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check and the FrameLayout cast are the only validation. A
    // root that is not a FrameLayout throws a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AwTypeBaseFooterLayoutBinding((FrameLayout) rootView);
  }
}
