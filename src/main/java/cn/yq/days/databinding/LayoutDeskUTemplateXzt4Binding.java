/*
 * Binds the FrameLayout root of layout_desk_utemplate_xzt_4 with its background ImageView and its
 * TextView. inflate loads the layout, attaches it to parent only on request, and calls bind. bind
 * looks up the image, then the text, and throws naming the first that is absent. Otherwise it
 * returns an instance whose final fields reference both views.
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

public final class LayoutDeskUTemplateXzt4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView templateXzt4BgIv;

  @NonNull
  public final TextView templateXzt4Tv;

  private LayoutDeskUTemplateXzt4Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView templateXzt4BgIv, @NonNull TextView templateXzt4Tv) {
    this.rootView = rootView;
    this.templateXzt4BgIv = templateXzt4BgIv;
    this.templateXzt4Tv = templateXzt4Tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeskUTemplateXzt4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeskUTemplateXzt4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.layout_desk_utemplate_xzt_4, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeskUTemplateXzt4Binding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the labelled block knows which ID failed.
    int id;
    missingId: {
      id = R.id.template_xzt_4_bg_iv;
      ImageView templateXzt4BgIv = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt4BgIv == null) {
        break missingId;
      }

      id = R.id.template_xzt_4_tv;
      TextView templateXzt4Tv = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt4Tv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutDeskUTemplateXzt4Binding((FrameLayout) rootView, templateXzt4BgIv,
          templateXzt4Tv);
    }
    // Example: without template_xzt_4_bg_iv, bind stops at the first lookup and the message ends
    // in cn.yq.days:id/template_xzt_4_bg_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
