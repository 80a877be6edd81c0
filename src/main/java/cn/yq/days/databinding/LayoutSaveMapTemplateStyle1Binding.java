/*
 * Gives typed access to layout_save_map_template_style1, a ConstraintLayout root with a
 * RelativeLayout, three TextViews and three ImageViews. inflate creates the tree without attaching
 * and forwards the root to bind, or bind runs on an existing tree. bind resolves the seven
 * children by id and throws on the first absent one; otherwise it passes them all to the private
 * constructor. Each field is final and set once, so the views stay fixed for the binding's
 * lifetime.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutSaveMapTemplateStyle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout remindEventLayout;

  @NonNull
  public final TextView remindMasterTv;

  @NonNull
  public final TextView remindTargetTv;

  @NonNull
  public final TextView remindTitleTv;

  @NonNull
  public final ImageView templateLayerIv;

  @NonNull
  public final ImageView templateStyleBgIv;

  @NonNull
  public final ImageView templateStyleCenterBgIv;

  private LayoutSaveMapTemplateStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout remindEventLayout, @NonNull TextView remindMasterTv,
      @NonNull TextView remindTargetTv, @NonNull TextView remindTitleTv,
      @NonNull ImageView templateLayerIv, @NonNull ImageView templateStyleBgIv,
      @NonNull ImageView templateStyleCenterBgIv) {
    this.rootView = rootView;
    this.remindEventLayout = remindEventLayout;
    this.remindMasterTv = remindMasterTv;
    this.remindTargetTv = remindTargetTv;
    this.remindTitleTv = remindTitleTv;
    this.templateLayerIv = templateLayerIv;
    this.templateStyleBgIv = templateStyleBgIv;
    this.templateStyleCenterBgIv = templateStyleCenterBgIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaveMapTemplateStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaveMapTemplateStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, and a
    // non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.layout_save_map_template_style1, parent, false);
    // Attaching by hand needs a non-null parent; a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaveMapTemplateStyle1Binding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a failure can name the missing view.
    int id;
    missingId: {
      // remindEventLayout is resolved like the text and image views: any match below rootView
      // counts, wherever it sits in the tree. Order matters only for the error. With the first
      // three found and remindTitleTv missing, id is R.id.remind_title_tv when the block exits.
      id = R.id.remind_event_layout;
      RelativeLayout remindEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (remindEventLayout == null) {
        break missingId;
      }

      id = R.id.remind_master_tv;
      TextView remindMasterTv = ViewBindings.findChildViewById(rootView, id);
      if (remindMasterTv == null) {
        break missingId;
      }

      id = R.id.remind_target_tv;
      TextView remindTargetTv = ViewBindings.findChildViewById(rootView, id);
      if (remindTargetTv == null) {
        break missingId;
      }

      id = R.id.remind_title_tv;
      TextView remindTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (remindTitleTv == null) {
        break missingId;
      }

      id = R.id.template_layer_iv;
      ImageView templateLayerIv = ViewBindings.findChildViewById(rootView, id);
      if (templateLayerIv == null) {
        break missingId;
      }

      id = R.id.template_style_bg_iv;
      ImageView templateStyleBgIv = ViewBindings.findChildViewById(rootView, id);
      if (templateStyleBgIv == null) {
        break missingId;
      }

      id = R.id.template_style_center_bg_iv;
      ImageView templateStyleCenterBgIv = ViewBindings.findChildViewById(rootView, id);
      if (templateStyleCenterBgIv == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException here.
      return new LayoutSaveMapTemplateStyle1Binding((ConstraintLayout) rootView, remindEventLayout,
          remindMasterTv, remindTargetTv, remindTitleTv, templateLayerIv, templateStyleBgIv,
          templateStyleCenterBgIv);
    }
    // id is set before each lookup, so it is definitely assigned whenever this line runs and names
    // the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
