/*
 * Holds typed references to the views of the aw_type_base_layout layout so callers can reach them
 * without repeated id lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind resolves eleven required child views, one of which it wraps in a nested
 * LayoutLoadingBinding, then builds the immutable holder through the private constructor. bind
 * stops at the first id it cannot find and names that id in the exception, so a returned instance
 * has every field set.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.MenuView;
import cn.yq.days.widget.WidgetEditColorPanelView;
import cn.yq.days.widget.aw.AwBgTemplateV;

public final class AwTypeBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MenuView awTypeBaseBottomLayer;

  @NonNull
  public final RecyclerView awTypeBaseRv;

  @NonNull
  public final WidgetEditColorPanelView bgColorPanelV;

  @NonNull
  public final AwBgTemplateV bgTemplateV;

  @NonNull
  public final ImageView layerIv;

  /**
   * Holds the included loading view wrapped in its own binding rather than as a plain view, so its
   * inner views are reached through this nested object.
   */
  @NonNull
  public final LayoutLoadingBinding loadingLayout;

  @NonNull
  public final TextView resetBtn;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final RelativeLayout saveLayout;

  @NonNull
  public final ImageView saveVipFlagIv;

  @NonNull
  public final WidgetEditColorPanelView txtColorPanelV;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found and is non-null.
   */
  private AwTypeBaseLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MenuView awTypeBaseBottomLayer, @NonNull RecyclerView awTypeBaseRv,
      @NonNull WidgetEditColorPanelView bgColorPanelV, @NonNull AwBgTemplateV bgTemplateV,
      @NonNull ImageView layerIv, @NonNull LayoutLoadingBinding loadingLayout,
      @NonNull TextView resetBtn, @NonNull TextView saveBtn, @NonNull RelativeLayout saveLayout,
      @NonNull ImageView saveVipFlagIv, @NonNull WidgetEditColorPanelView txtColorPanelV) {
    this.rootView = rootView;
    this.awTypeBaseBottomLayer = awTypeBaseBottomLayer;
    this.awTypeBaseRv = awTypeBaseRv;
    this.bgColorPanelV = bgColorPanelV;
    this.bgTemplateV = bgTemplateV;
    this.layerIv = layerIv;
    this.loadingLayout = loadingLayout;
    this.resetBtn = resetBtn;
    this.saveBtn = saveBtn;
    this.saveLayout = saveLayout;
    this.saveVipFlagIv = saveVipFlagIv;
    this.txtColorPanelV = txtColorPanelV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwTypeBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwTypeBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment so that the parent only supplies layout params here. The root is
    // added by hand below when attachToParent is true, which needs a non-null parent or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.aw_type_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwTypeBaseLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the first id that failed, and the
    // message below reports that id.
    int id;
    // Labeled block: any failed lookup breaks out to the throw after it, while full success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.aw_type_base_bottom_layer;
      MenuView awTypeBaseBottomLayer = ViewBindings.findChildViewById(rootView, id);
      if (awTypeBaseBottomLayer == null) {
        break missingId;
      }

      id = R.id.aw_type_base_rv;
      RecyclerView awTypeBaseRv = ViewBindings.findChildViewById(rootView, id);
      if (awTypeBaseRv == null) {
        break missingId;
      }

      id = R.id.bg_color_panel_v;
      WidgetEditColorPanelView bgColorPanelV = ViewBindings.findChildViewById(rootView, id);
      if (bgColorPanelV == null) {
        break missingId;
      }

      id = R.id.bg_template_v;
      AwBgTemplateV bgTemplateV = ViewBindings.findChildViewById(rootView, id);
      if (bgTemplateV == null) {
        break missingId;
      }

      id = R.id.layer_iv;
      ImageView layerIv = ViewBindings.findChildViewById(rootView, id);
      if (layerIv == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // Fetched as a plain View because it is handed to LayoutLoadingBinding.bind instead of being
      // stored directly.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, before reset_btn and the later
      // ids are checked.
      LayoutLoadingBinding binding_loadingLayout = LayoutLoadingBinding.bind(loadingLayout);

      id = R.id.reset_btn;
      TextView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.save_layout;
      RelativeLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.save_vip_flag_iv;
      ImageView saveVipFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (saveVipFlagIv == null) {
        break missingId;
      }

      id = R.id.txt_color_panel_v;
      WidgetEditColorPanelView txtColorPanelV = ViewBindings.findChildViewById(rootView, id);
      if (txtColorPanelV == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new AwTypeBaseLayoutBinding((FrameLayout) rootView, awTypeBaseBottomLayer,
          awTypeBaseRv, bgColorPanelV, bgTemplateV, layerIv, binding_loadingLayout, resetBtn,
          saveBtn, saveLayout, saveVipFlagIv, txtColorPanelV);
    }
    // Turns the numeric id into its full resource name, for example cn.yq.days:id/save_btn, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
