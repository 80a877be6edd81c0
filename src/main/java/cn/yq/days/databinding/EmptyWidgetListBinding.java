/*
 * Holds the views of the empty_widget_list layout, a ConstraintLayout root with two ImageViews,
 * one of them empty_add_widget_iv. Callers go through inflate or bind. bind checks that both ids
 * resolve and only then constructs the binding, so getRoot and the public fields are never null
 * afterwards.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class EmptyWidgetListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyAddWidgetIv;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public static EmptyWidgetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyWidgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_widget_list, parent, false);
    // Attachment happens after inflating with attachToRoot false, so the value passed to bind is
    // the layout root; a null parent here throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private EmptyWidgetListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyAddWidgetIv, @NonNull ImageView imageView6) {
    this.rootView = rootView;
    this.emptyAddWidgetIv = emptyAddWidgetIv;
    this.imageView6 = imageView6;
  }

  @NonNull
  public static EmptyWidgetListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if empty_add_widget_iv is absent, the block is left at the first check with id
    // equal to R.id.empty_add_widget_iv, and imageView6 is never looked up.
    missingId: {
      id = R.id.empty_add_widget_iv;
      ImageView emptyAddWidgetIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddWidgetIv == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      return new EmptyWidgetListBinding((ConstraintLayout) rootView, emptyAddWidgetIv, imageView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
