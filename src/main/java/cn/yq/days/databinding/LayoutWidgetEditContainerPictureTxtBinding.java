/*
 * Binds the picture-text editing layout under a ConstraintLayout root. It holds an alignment list
 * and a text-color list, a color panel, seven plain image views, an AppCompatEditText for the text
 * and an IndicatorSeekBar for size. bind walks twelve ids in field order, each with the same null
 * check, and only a full set of twelve non-null views reaches the constructor. Callers normally
 * use an inflate overload, which inflates the layout and calls bind, then read the public fields
 * to wire listeners.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.WidgetEditColorPanelView;

import com.warkiz.widget.IndicatorSeekBar;

public final class LayoutWidgetEditContainerPictureTxtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView alignmentRv;

  @NonNull
  public final WidgetEditColorPanelView colorSelV;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final AppCompatEditText textEdi;

  @NonNull
  public final RecyclerView txtColorRv;

  @NonNull
  public final IndicatorSeekBar txtSizePro;

  /**
   * The constructor takes twelve child views plus the root. Argument order matches both the field
   * order and the lookup order in bind, so adding a view means changing all three together.
   */
  private LayoutWidgetEditContainerPictureTxtBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView alignmentRv, @NonNull WidgetEditColorPanelView colorSelV,
      @NonNull ImageView imageView15, @NonNull ImageView imageView16, @NonNull ImageView imageView17,
      @NonNull ImageView imageView18, @NonNull ImageView imageView19, @NonNull ImageView imageView20,
      @NonNull ImageView imageView31, @NonNull AppCompatEditText textEdi,
      @NonNull RecyclerView txtColorRv, @NonNull IndicatorSeekBar txtSizePro) {
    this.rootView = rootView;
    this.alignmentRv = alignmentRv;
    this.colorSelV = colorSelV;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.imageView31 = imageView31;
    this.textEdi = textEdi;
    this.txtColorRv = txtColorRv;
    this.txtSizePro = txtSizePro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetEditContainerPictureTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetEditContainerPictureTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the XML root's size and margin attributes become
    // layout params for the parent, while the returned view stays the layout root.
    View root = inflater.inflate(R.layout.layout_widget_edit_container_picture_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetEditContainerPictureTxtBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // Example: if imageView18 and txt_size_pro are both absent, the first five lookups succeed and
    // the sixth breaks with id set to imageView18. The later absence is never reported.
    missingId: {
      id = R.id.alignment_rv;
      RecyclerView alignmentRv = ViewBindings.findChildViewById(rootView, id);
      if (alignmentRv == null) {
        break missingId;
      }

      id = R.id.color_sel_v;
      WidgetEditColorPanelView colorSelV = ViewBindings.findChildViewById(rootView, id);
      if (colorSelV == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      // The text field is typed as AppCompatEditText. A view of another class at this id fails
      // with ClassCastException at this assignment, not with the missing-view message.
      id = R.id.text_edi;
      AppCompatEditText textEdi = ViewBindings.findChildViewById(rootView, id);
      if (textEdi == null) {
        break missingId;
      }

      id = R.id.txt_color_rv;
      RecyclerView txtColorRv = ViewBindings.findChildViewById(rootView, id);
      if (txtColorRv == null) {
        break missingId;
      }

      id = R.id.txt_size_pro;
      // The seek bar comes from the com.warkiz.widget library. Like every other view here, it is
      // only located in bind, not configured.
      IndicatorSeekBar txtSizePro = ViewBindings.findChildViewById(rootView, id);
      if (txtSizePro == null) {
        break missingId;
      }

      return new LayoutWidgetEditContainerPictureTxtBinding((ConstraintLayout) rootView, alignmentRv,
          colorSelV, imageView15, imageView16, imageView17, imageView18, imageView19, imageView20,
          imageView31, textEdi, txtColorRv, txtSizePro);
    }
    // Only a break lands here, so id is always the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
