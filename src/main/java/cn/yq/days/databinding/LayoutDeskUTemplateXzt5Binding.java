/*
 * Collects the FrameLayout root of layout_desk_utemplate_xzt_5 and its ImageView and TextView into
 * final fields. The inflate methods load the layout and pass its root to bind. bind fetches the
 * image and then the text by ID and throws for the first one missing. It never builds a partly
 * filled instance.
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

public final class LayoutDeskUTemplateXzt5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView templateXzt5BgIv;

  @NonNull
  public final TextView templateXzt5Tv;

  private LayoutDeskUTemplateXzt5Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView templateXzt5BgIv, @NonNull TextView templateXzt5Tv) {
    this.rootView = rootView;
    this.templateXzt5BgIv = templateXzt5BgIv;
    this.templateXzt5Tv = templateXzt5Tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeskUTemplateXzt5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeskUTemplateXzt5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.layout_desk_utemplate_xzt_5, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeskUTemplateXzt5Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.template_xzt_5_bg_iv;
      ImageView templateXzt5BgIv = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt5BgIv == null) {
        break missingId;
      }

      id = R.id.template_xzt_5_tv;
      TextView templateXzt5Tv = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt5Tv == null) {
        break missingId;
      }

      // Needs a FrameLayout root; another root type makes this cast throw.
      return new LayoutDeskUTemplateXzt5Binding((FrameLayout) rootView, templateXzt5BgIv,
          templateXzt5Tv);
    }
    // A missing template_xzt_5_tv, for instance, gives a message ending in
    // cn.yq.days:id/template_xzt_5_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
