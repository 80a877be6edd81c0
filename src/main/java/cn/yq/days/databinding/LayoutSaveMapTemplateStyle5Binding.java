/*
 * Binds the views of the save-map template style 5 layout. inflate builds the layout's view tree
 * and hands it to bind, and a tree built elsewhere can go straight to bind. bind looks up three
 * text views and a background image by id and wraps them, with the root frame layout, in one
 * holder. If any of the four ids is absent, bind throws instead of returning a partly filled
 * holder, so every public field is set once an instance exists.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutSaveMapTemplateStyle5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView remindMasterTv;

  @NonNull
  public final TextView remindTargetTv;

  @NonNull
  public final TextView remindTitleTv;

  @NonNull
  public final ImageView templateStyleBgIv;

  private LayoutSaveMapTemplateStyle5Binding(@NonNull FrameLayout rootView,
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaveMapTemplateStyle5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaveMapTemplateStyle5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself, while a given parent still
    // lets it build layout params for the root. Attaching happens only through the addView below,
    // when asked.
    View root = inflater.inflate(R.layout.layout_save_map_template_style5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaveMapTemplateStyle5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      // The root is cast, not looked up, so a root that is not a FrameLayout fails here with a
      // ClassCastException even after all four children were found.
      return new LayoutSaveMapTemplateStyle5Binding((FrameLayout) rootView, remindMasterTv,
          remindTargetTv, remindTitleTv, templateStyleBgIv);
    }
    // id still holds the last id tried, so if remind_target_tv is absent, the message names that
    // entry by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
