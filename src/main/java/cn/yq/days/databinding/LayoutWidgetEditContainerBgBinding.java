/*
 * Binds the edit-container background layout: a ConstraintLayout holding a
 * WidgetEditColorPanelView and a RecyclerView of options. bind checks the color panel first, then
 * the list, and builds the binding only once both are found. The inflate overloads just produce a
 * root view and hand it to bind.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.WidgetEditColorPanelView;

public final class LayoutWidgetEditContainerBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetEditColorPanelView colorSelV;

  @NonNull
  public final RecyclerView optionRv;

  private LayoutWidgetEditContainerBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetEditColorPanelView colorSelV, @NonNull RecyclerView optionRv) {
    this.rootView = rootView;
    this.colorSelV = colorSelV;
    this.optionRv = optionRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetEditContainerBgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout params on the XML root have nothing to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetEditContainerBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_widget_edit_container_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetEditContainerBgBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // With two lookups, the error names color_sel_v if both views are absent, and names option_rv
    // only if the panel was found.
    missingId: {
      id = R.id.color_sel_v;
      WidgetEditColorPanelView colorSelV = ViewBindings.findChildViewById(rootView, id);
      if (colorSelV == null) {
        break missingId;
      }

      id = R.id.option_rv;
      RecyclerView optionRv = ViewBindings.findChildViewById(rootView, id);
      if (optionRv == null) {
        break missingId;
      }

      return new LayoutWidgetEditContainerBgBinding((ConstraintLayout) rootView, colorSelV,
          optionRv);
    }
    // Resolves the failing int id back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
