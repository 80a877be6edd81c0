/*
 * Binds the widget edit color panel layout, whose ConstraintLayout root holds a cancel text, a
 * save image, a ColorPickerView and a ColorModulationPanelView. Callers either inflate through one
 * of the overloads or call bind on a view they already hold. Both paths end in bind, which finds
 * all four children in a fixed order. It either returns a binding with every field set or throws,
 * so no partial binding is ever built.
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
import cn.yq.days.widget.ColorModulationPanelView;
import cn.yq.days.widget.ColorPickerView;

public final class LayoutWidgetEditColorPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView colorPanelCancelTv;

  @NonNull
  public final ImageView colorPanelSaveBtn;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final ColorModulationPanelView psPanelV;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked for null.
   */
  private LayoutWidgetEditColorPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView colorPanelCancelTv, @NonNull ImageView colorPanelSaveBtn,
      @NonNull ColorPickerView colorPickerView, @NonNull ColorModulationPanelView psPanelV) {
    this.rootView = rootView;
    this.colorPanelCancelTv = colorPanelCancelTv;
    this.colorPanelSaveBtn = colorPanelSaveBtn;
    this.colorPickerView = colorPickerView;
    this.psPanelV = psPanelV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetEditColorPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetEditColorPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, so bind
    // always searches the panel's own tree. A given parent still lets the root's layout attributes
    // resolve.
    View root = inflater.inflate(R.layout.layout_widget_edit_color_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetEditColorPanelBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in field order. If both the picker and the save button are absent, the message
    // names color_panel_save_btn because it is checked first.
    missingId: {
      id = R.id.color_panel_cancel_tv;
      TextView colorPanelCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (colorPanelCancelTv == null) {
        break missingId;
      }

      id = R.id.color_panel_save_btn;
      ImageView colorPanelSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (colorPanelSaveBtn == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.ps_panel_v;
      ColorModulationPanelView psPanelV = ViewBindings.findChildViewById(rootView, id);
      if (psPanelV == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new LayoutWidgetEditColorPanelBinding((ConstraintLayout) rootView, colorPanelCancelTv,
          colorPanelSaveBtn, colorPickerView, psPanelV);
    }
    // Control reaches this line only through a break, with id still set to the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
