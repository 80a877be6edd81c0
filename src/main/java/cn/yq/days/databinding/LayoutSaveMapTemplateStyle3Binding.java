/*
 * Gives typed access to layout_save_map_template_style3, whose root is a LinearLayoutCompat and
 * whose three TextViews and one ImageView are exposed as final fields. It has no
 * remindEventLayout, templateLayerIv or templateStyleCenterBgIv, and bind looks up only four
 * views. inflate creates the tree unattached and passes it to bind, which checks all four before
 * calling the private constructor.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutSaveMapTemplateStyle3Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView remindMasterTv;

  @NonNull
  public final TextView remindTargetTv;

  @NonNull
  public final TextView remindTitleTv;

  @NonNull
  public final ImageView templateStyleBgIv;

  private LayoutSaveMapTemplateStyle3Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView remindMasterTv, @NonNull TextView remindTargetTv,
      @NonNull TextView remindTitleTv, @NonNull ImageView templateStyleBgIv) {
    this.rootView = rootView;
    this.remindMasterTv = remindMasterTv;
    this.remindTargetTv = remindTargetTv;
    this.remindTitleTv = remindTitleTv;
    this.templateStyleBgIv = templateStyleBgIv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaveMapTemplateStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaveMapTemplateStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_save_map_template_style3, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaveMapTemplateStyle3Binding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a failure can name the missing view.
    int id;
    missingId: {
      // The first null among the four lookups ends the block with id naming that view. For
      // example, with remindMasterTv absent, none of the other three is looked up.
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

      // Casts to LinearLayoutCompat, so a root of another type throws ClassCastException.
      return new LayoutSaveMapTemplateStyle3Binding((LinearLayoutCompat) rootView, remindMasterTv,
          remindTargetTv, remindTitleTv, templateStyleBgIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
