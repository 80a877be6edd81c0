/*
 * Binds layout_widget_edit_container_txt, a ConstraintLayout holding two RecyclerViews, a
 * WidgetEditColorPanelView and five IndicatorSeekBar views: txt_alpha_pro, txt_hor_pro,
 * txt_padding_pro, txt_size_pro and txt_ver_pro. inflate builds the tree and calls bind, which
 * resolves all eight children by ID and checks each against null before moving to the next. bind
 * returns them as final public fields for direct use.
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

import com.warkiz.widget.IndicatorSeekBar;

public final class LayoutWidgetEditContainerTxtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView alignmentRv;

  @NonNull
  public final WidgetEditColorPanelView colorSelV;

  @NonNull
  public final IndicatorSeekBar txtAlphaPro;

  @NonNull
  public final RecyclerView txtColorRv;

  @NonNull
  public final IndicatorSeekBar txtHorPro;

  @NonNull
  public final IndicatorSeekBar txtPaddingPro;

  @NonNull
  public final IndicatorSeekBar txtSizePro;

  @NonNull
  public final IndicatorSeekBar txtVerPro;

  /**
   * Private, because bind is the sole caller and calls it only after all eight children are found,
   * so none of these fields can be null.
   */
  private LayoutWidgetEditContainerTxtBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView alignmentRv, @NonNull WidgetEditColorPanelView colorSelV,
      @NonNull IndicatorSeekBar txtAlphaPro, @NonNull RecyclerView txtColorRv,
      @NonNull IndicatorSeekBar txtHorPro, @NonNull IndicatorSeekBar txtPaddingPro,
      @NonNull IndicatorSeekBar txtSizePro, @NonNull IndicatorSeekBar txtVerPro) {
    this.rootView = rootView;
    this.alignmentRv = alignmentRv;
    this.colorSelV = colorSelV;
    this.txtAlphaPro = txtAlphaPro;
    this.txtColorRv = txtColorRv;
    this.txtHorPro = txtHorPro;
    this.txtPaddingPro = txtPaddingPro;
    this.txtSizePro = txtSizePro;
    this.txtVerPro = txtVerPro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetEditContainerTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetEditContainerTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when parent is given, the inflater uses it only to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.layout_widget_edit_container_txt, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation; attachToParent true with a null parent throws a
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetEditContainerTxtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order alignment_rv, color_sel_v, txt_alpha_pro, txt_color_rv,
      // txt_hor_pro, txt_padding_pro, txt_size_pro, txt_ver_pro. If both txt_hor_pro and
      // txt_ver_pro are missing, the block breaks at txt_hor_pro and only that ID is reported.
      id = R.id.alignment_rv;
      RecyclerView alignmentRv = ViewBindings.findChildViewById(rootView, id);
      if (alignmentRv == null) {
        break missingId;
      }

      id = R.id.color_sel_v;
      // The found view is cast to WidgetEditColorPanelView through the generic return type; a view
      // of another class under this ID would throw ClassCastException here.
      WidgetEditColorPanelView colorSelV = ViewBindings.findChildViewById(rootView, id);
      if (colorSelV == null) {
        break missingId;
      }

      id = R.id.txt_alpha_pro;
      IndicatorSeekBar txtAlphaPro = ViewBindings.findChildViewById(rootView, id);
      if (txtAlphaPro == null) {
        break missingId;
      }

      id = R.id.txt_color_rv;
      RecyclerView txtColorRv = ViewBindings.findChildViewById(rootView, id);
      if (txtColorRv == null) {
        break missingId;
      }

      id = R.id.txt_hor_pro;
      IndicatorSeekBar txtHorPro = ViewBindings.findChildViewById(rootView, id);
      if (txtHorPro == null) {
        break missingId;
      }

      id = R.id.txt_padding_pro;
      IndicatorSeekBar txtPaddingPro = ViewBindings.findChildViewById(rootView, id);
      if (txtPaddingPro == null) {
        break missingId;
      }

      id = R.id.txt_size_pro;
      IndicatorSeekBar txtSizePro = ViewBindings.findChildViewById(rootView, id);
      if (txtSizePro == null) {
        break missingId;
      }

      id = R.id.txt_ver_pro;
      IndicatorSeekBar txtVerPro = ViewBindings.findChildViewById(rootView, id);
      if (txtVerPro == null) {
        break missingId;
      }

      // Runs only when every lookup has succeeded; the root is cast to ConstraintLayout, the type
      // that getRoot returns.
      return new LayoutWidgetEditContainerTxtBinding((ConstraintLayout) rootView, alignmentRv,
          colorSelV, txtAlphaPro, txtColorRv, txtHorPro, txtPaddingPro, txtSizePro, txtVerPro);
    }
    // id names the failed child, and getResourceName converts it to its package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
