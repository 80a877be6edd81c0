/*
 * Binds layout_widget_edit_template_container_tab_text, a FrameLayout root with one TextView,
 * widget_edit_template_text_tv. Both inflate overloads finish in bind, which finds the text view
 * by ID and returns it with the root, throwing with the ID's resource name if the view is missing.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutWidgetEditTemplateContainerTabTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView widgetEditTemplateTextTv;

  private LayoutWidgetEditTemplateContainerTabTextBinding(@NonNull FrameLayout rootView,
      @NonNull TextView widgetEditTemplateTextTv) {
    this.rootView = rootView;
    this.widgetEditTemplateTextTv = widgetEditTemplateTextTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetEditTemplateContainerTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetEditTemplateContainerTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root, which bind
    // expects; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_widget_edit_template_container_tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetEditTemplateContainerTabTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.widget_edit_template_text_tv;
      TextView widgetEditTemplateTextTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetEditTemplateTextTv == null) {
        break missingId;
      }

      return new LayoutWidgetEditTemplateContainerTabTextBinding((FrameLayout) rootView,
          widgetEditTemplateTextTv);
    }
    // Reached only if the single lookup failed, with id still set to
    // widget_edit_template_text_tv's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
