/*
 * Binds the activity_tools_by_widget layout, whose root must be a LinearLayout, to two required
 * children: a RelativeLayout container and an included action bar wrapped in
 * LayoutActionBarBinding. inflate builds the tree and passes it to bind. bind finds the children
 * by id and throws a NullPointerException naming the first one that is missing.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

/**
 * A view binding class for the {@code activity_tools_by_widget.xml} layout file.
 * <p>
 * This class provides direct references to views with non-empty {@code android:id} attributes.
 */
public final class ActivityToolsByWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with the identifier {@code act_tools_by_widget_container}.
   */
  @NonNull
  public final RelativeLayout actToolsByWidgetContainer;

  /**
   * The view with the identifier {@code action_bar}.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  private ActivityToolsByWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actToolsByWidgetContainer, @NonNull LayoutActionBarBinding actionBar) {
    this.rootView = rootView;
    this.actToolsByWidgetContainer = actToolsByWidgetContainer;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolsByWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolsByWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. When attachToParent is true the root is added
    // here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_tools_by_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolsByWidgetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // The container is checked first, so if both children are absent the error names
      // act_tools_by_widget_container.
      id = R.id.act_tools_by_widget_container;
      RelativeLayout actToolsByWidgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (actToolsByWidgetContainer == null) {
        break missingId;
      }

      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested binding is made only after the include's root is found, and the field keeps
      // this binding, not the raw view.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      // The root is cast to LinearLayout; a root of another type throws ClassCastException here.
      return new ActivityToolsByWidgetBinding((LinearLayout) rootView, actToolsByWidgetContainer,
          binding_actionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
