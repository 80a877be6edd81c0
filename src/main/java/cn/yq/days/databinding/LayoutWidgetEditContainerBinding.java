/*
 * Binds the widget edit container layout, a ConstraintLayout root holding five setting panels:
 * background, picture text, sticker, template and text. Each panel is a custom view type found by
 * its id. bind looks them up in that order and throws on the first one that is absent, so a built
 * binding always carries all five. getRoot returns the same root that was passed to bind. Callers
 * attach that root themselves unless the inflate overload is called with attachToParent true.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.WidgetEditContainerBgView;
import cn.yq.days.widget.WidgetEditContainerPictureTxtView;
import cn.yq.days.widget.WidgetEditContainerStickerView;
import cn.yq.days.widget.WidgetEditContainerTemplateView;
import cn.yq.days.widget.WidgetEditContainerTxtView;

public final class LayoutWidgetEditContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetEditContainerBgView bgSettingV;

  @NonNull
  public final WidgetEditContainerPictureTxtView picTxtSettingV;

  @NonNull
  public final WidgetEditContainerStickerView stickerSettingV;

  @NonNull
  public final WidgetEditContainerTemplateView templateSettingV;

  @NonNull
  public final WidgetEditContainerTxtView txtSettingV;

  /**
   * The fields are public and final, so callers read the panels directly. Nothing in this class
   * decides which panel is visible or keeps the panels in step.
   */
  private LayoutWidgetEditContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetEditContainerBgView bgSettingV,
      @NonNull WidgetEditContainerPictureTxtView picTxtSettingV,
      @NonNull WidgetEditContainerStickerView stickerSettingV,
      @NonNull WidgetEditContainerTemplateView templateSettingV,
      @NonNull WidgetEditContainerTxtView txtSettingV) {
    this.rootView = rootView;
    this.bgSettingV = bgSettingV;
    this.picTxtSettingV = picTxtSettingV;
    this.stickerSettingV = stickerSettingV;
    this.templateSettingV = templateSettingV;
    this.txtSettingV = txtSettingV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetEditContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetEditContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so the returned view is the layout root
    // itself. Passing true would return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.layout_widget_edit_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetEditContainerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // findChildViewById searches the root's children and their descendants but not the root
    // itself, so a root that carried one of these ids would not match.
    missingId: {
      id = R.id.bg_setting_v;
      WidgetEditContainerBgView bgSettingV = ViewBindings.findChildViewById(rootView, id);
      if (bgSettingV == null) {
        break missingId;
      }

      id = R.id.pic_txt_setting_v;
      WidgetEditContainerPictureTxtView picTxtSettingV = ViewBindings.findChildViewById(rootView, id);
      if (picTxtSettingV == null) {
        break missingId;
      }

      id = R.id.sticker_setting_v;
      WidgetEditContainerStickerView stickerSettingV = ViewBindings.findChildViewById(rootView, id);
      if (stickerSettingV == null) {
        break missingId;
      }

      id = R.id.template_setting_v;
      WidgetEditContainerTemplateView templateSettingV = ViewBindings.findChildViewById(rootView, id);
      if (templateSettingV == null) {
        break missingId;
      }

      id = R.id.txt_setting_v;
      WidgetEditContainerTxtView txtSettingV = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingV == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeeded. The root cast throws
      // ClassCastException if the layout root is another type.
      return new LayoutWidgetEditContainerBinding((ConstraintLayout) rootView, bgSettingV,
          picTxtSettingV, stickerSettingV, templateSettingV, txtSettingV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
