/*
 * Binds the empty_widget_edit_template layout to typed fields: its ConstraintLayout root, a retry
 * TextView and an ImageView. Inflation and direct binding both end in bind, which looks up each
 * child once and refuses to build a binding with a missing view.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class EmptyWidgetEditTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyWidgetEditTemplateRetryIv;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public static EmptyWidgetEditTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent, the root is inflated without container layout params and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyWidgetEditTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_widget_edit_template, parent, false);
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

  private EmptyWidgetEditTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyWidgetEditTemplateRetryIv, @NonNull ImageView imageView6) {
    this.rootView = rootView;
    this.emptyWidgetEditTemplateRetryIv = emptyWidgetEditTemplateRetryIv;
    this.imageView6 = imageView6;
  }

  @NonNull
  public static EmptyWidgetEditTemplateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step overwrites id before its lookup, so on break it identifies the view that failed;
    // views found earlier are simply dropped.
    missingId: {
      id = R.id.empty_widget_edit_template_retry_iv;
      TextView emptyWidgetEditTemplateRetryIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyWidgetEditTemplateRetryIv == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // The root cast runs only after every child is found; a layout whose root is not a
      // ConstraintLayout fails here with ClassCastException instead.
      return new EmptyWidgetEditTemplateBinding((ConstraintLayout) rootView,
          emptyWidgetEditTemplateRetryIv, imageView6);
    }
    // Converts the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
