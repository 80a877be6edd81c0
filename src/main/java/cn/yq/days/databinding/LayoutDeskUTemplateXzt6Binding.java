/*
 * Keeps typed references to the FrameLayout root of layout_desk_utemplate_xzt_6 and to its
 * ImageView and TextView. inflate loads the layout, adds it to parent if asked, and hands the root
 * to bind. bind resolves the image first and the text second, and throws with the name of the
 * first missing one. On success it returns an instance holding both views and the root.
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

public final class LayoutDeskUTemplateXzt6Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView templateXzt6BgIv;

  @NonNull
  public final TextView templateXzt6Tv;

  private LayoutDeskUTemplateXzt6Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView templateXzt6BgIv, @NonNull TextView templateXzt6Tv) {
    this.rootView = rootView;
    this.templateXzt6BgIv = templateXzt6BgIv;
    this.templateXzt6Tv = templateXzt6Tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeskUTemplateXzt6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeskUTemplateXzt6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach off, the call returns the layout's root instead of parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.layout_desk_utemplate_xzt_6, parent, false);
    // parent must be non-null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeskUTemplateXzt6Binding bind(@NonNull View rootView) {
    // Written before each lookup, so it still names the failing ID when a break leaves the block.
    int id;
    missingId: {
      id = R.id.template_xzt_6_bg_iv;
      ImageView templateXzt6BgIv = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt6BgIv == null) {
        break missingId;
      }

      id = R.id.template_xzt_6_tv;
      TextView templateXzt6Tv = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt6Tv == null) {
        break missingId;
      }

      // The supplied root must be a FrameLayout for this cast to succeed.
      return new LayoutDeskUTemplateXzt6Binding((FrameLayout) rootView, templateXzt6BgIv,
          templateXzt6Tv);
    }
    // For example, if template_xzt_6_bg_iv is absent, the message ends in
    // cn.yq.days:id/template_xzt_6_bg_iv, and the text view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
