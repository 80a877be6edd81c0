/*
 * Gives typed access to layout_save_map_template_style4, a FrameLayout root with a RelativeLayout,
 * three TextViews and one ImageView. inflate produces the tree and forwards its root to bind,
 * which is the sole caller of the private constructor. bind checks five children by id in a fixed
 * order and throws on the first absent one. It keeps remindEventLayout but has neither
 * templateLayerIv nor templateStyleCenterBgIv.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutSaveMapTemplateStyle4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout remindEventLayout;

  @NonNull
  public final TextView remindMasterTv;

  @NonNull
  public final TextView remindTargetTv;

  @NonNull
  public final TextView remindTitleTv;

  @NonNull
  public final ImageView templateStyleBgIv;

  private LayoutSaveMapTemplateStyle4Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout remindEventLayout, @NonNull TextView remindMasterTv,
      @NonNull TextView remindTargetTv, @NonNull TextView remindTitleTv,
      @NonNull ImageView templateStyleBgIv) {
    this.rootView = rootView;
    this.remindEventLayout = remindEventLayout;
    this.remindMasterTv = remindMasterTv;
    this.remindTargetTv = remindTargetTv;
    this.remindTitleTv = remindTitleTv;
    this.templateStyleBgIv = templateStyleBgIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaveMapTemplateStyle4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaveMapTemplateStyle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout root passed on to bind;
    // parent contributes layout params only.
    View root = inflater.inflate(R.layout.layout_save_map_template_style4, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaveMapTemplateStyle4Binding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a failure can name the missing view.
    int id;
    missingId: {
      // Lookups search below rootView, not rootView itself, in field order. If remindEventLayout
      // is found but remindMasterTv is not, id holds R.id.remind_master_tv at the break and the
      // three later views are never looked up.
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

      id = R.id.template_style_bg_iv;
      ImageView templateStyleBgIv = ViewBindings.findChildViewById(rootView, id);
      if (templateStyleBgIv == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new LayoutSaveMapTemplateStyle4Binding((FrameLayout) rootView, remindEventLayout,
          remindMasterTv, remindTargetTv, remindTitleTv, templateStyleBgIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
