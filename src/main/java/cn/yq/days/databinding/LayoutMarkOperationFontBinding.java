/*
 * Wraps the layout R.layout.layout_mark_operation_font, which has a FrameLayout root, in an object
 * whose public final fields point at ten of its child views. Both inflate methods build the view
 * tree and hand it to bind, the only place where children are found by id. bind either returns a
 * binding with every field filled or throws, so callers never see a binding with a missing field.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.WidgetEditColorPanelView;

import com.warkiz.widget.IndicatorSeekBar;

/**
 * Instances come only from bind, so each field is set once and holds a non-null view from the same
 * tree.
 */
public final class LayoutMarkOperationFontBinding implements ViewBinding {
  /**
   * The cast in bind fixes this to FrameLayout, so a layout whose top-level view is another class
   * fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final LinearLayout markOperationBasePanelLl;

  @NonNull
  public final WidgetEditColorPanelView markOperationBgColorPanelV;

  @NonNull
  public final WidgetEditColorPanelView markOperationColorPanelV;

  @NonNull
  public final RecyclerView operationFontAlignRv;

  @NonNull
  public final RecyclerView operationFontBaseRv;

  @NonNull
  public final RecyclerView operationFontBgColorRv;

  @NonNull
  public final RecyclerView operationFontTxtColorRv;

  @NonNull
  public final IndicatorSeekBar txtSizePro;

  /**
   * Private, so the only path to an instance is bind, which checks every view before calling it.
   */
  private LayoutMarkOperationFontBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView19, @NonNull ImageView imageView20,
      @NonNull LinearLayout markOperationBasePanelLl,
      @NonNull WidgetEditColorPanelView markOperationBgColorPanelV,
      @NonNull WidgetEditColorPanelView markOperationColorPanelV,
      @NonNull RecyclerView operationFontAlignRv, @NonNull RecyclerView operationFontBaseRv,
      @NonNull RecyclerView operationFontBgColorRv,
      @NonNull RecyclerView operationFontTxtColorRv, @NonNull IndicatorSeekBar txtSizePro) {
    this.rootView = rootView;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.markOperationBasePanelLl = markOperationBasePanelLl;
    this.markOperationBgColorPanelV = markOperationBgColorPanelV;
    this.markOperationColorPanelV = markOperationColorPanelV;
    this.operationFontAlignRv = operationFontAlignRv;
    this.operationFontBaseRv = operationFontBaseRv;
    this.operationFontBgColorRv = operationFontBgColorRv;
    this.operationFontTxtColorRv = operationFontTxtColorRv;
    this.txtSizePro = txtSizePro;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows the ViewBinding return type to FrameLayout, so callers get the concrete class
    // without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutMarkOperationFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is built without parent layout parameters and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkOperationFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true, so the parent can supply
    // layout parameters while the addView below alone decides attachment; a null parent with
    // attachToParent true makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_mark_operation_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkOperationFontBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code after it,
    // skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.imageView19;
      // findChildViewById is generic, so the assignment casts the found view to ImageView; a view
      // of an unrelated class under this id throws ClassCastException here instead of reaching the
      // null check.
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.mark_operation_base_panel_ll;
      LinearLayout markOperationBasePanelLl = ViewBindings.findChildViewById(rootView, id);
      if (markOperationBasePanelLl == null) {
        break missingId;
      }

      id = R.id.mark_operation_bg_color_panel_v;
      WidgetEditColorPanelView markOperationBgColorPanelV = ViewBindings.findChildViewById(rootView, id);
      if (markOperationBgColorPanelV == null) {
        break missingId;
      }

      id = R.id.mark_operation_color_panel_v;
      WidgetEditColorPanelView markOperationColorPanelV = ViewBindings.findChildViewById(rootView, id);
      if (markOperationColorPanelV == null) {
        break missingId;
      }

      id = R.id.operation_font_align_rv;
      RecyclerView operationFontAlignRv = ViewBindings.findChildViewById(rootView, id);
      if (operationFontAlignRv == null) {
        break missingId;
      }

      id = R.id.operation_font_base_rv;
      RecyclerView operationFontBaseRv = ViewBindings.findChildViewById(rootView, id);
      if (operationFontBaseRv == null) {
        break missingId;
      }

      id = R.id.operation_font_bg_color_rv;
      RecyclerView operationFontBgColorRv = ViewBindings.findChildViewById(rootView, id);
      if (operationFontBgColorRv == null) {
        break missingId;
      }

      id = R.id.operation_font_txt_color_rv;
      RecyclerView operationFontTxtColorRv = ViewBindings.findChildViewById(rootView, id);
      if (operationFontTxtColorRv == null) {
        break missingId;
      }

      id = R.id.txt_size_pro;
      IndicatorSeekBar txtSizePro = ViewBindings.findChildViewById(rootView, id);
      if (txtSizePro == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new LayoutMarkOperationFontBinding((FrameLayout) rootView, imageView19, imageView20,
          markOperationBasePanelLl, markOperationBgColorPanelV, markOperationColorPanelV,
          operationFontAlignRv, operationFontBaseRv, operationFontBgColorRv, operationFontTxtColorRv,
          txtSizePro);
    }
    // id still holds the value set just before the failed lookup: if imageView19 is found but
    // imageView20 is not, the message names R.id.imageView20 and the other eight lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
