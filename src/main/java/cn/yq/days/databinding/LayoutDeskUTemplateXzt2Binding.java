/*
 * Holds the FrameLayout root of layout_desk_utemplate_xzt_2 together with an ImageView and a
 * TextView found by ID. inflate loads the layout and passes it to bind. bind looks up the image
 * first and the text second and throws, naming whichever is missing first. Both fields are final
 * and set only through the private constructor, so a returned instance always has both views.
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

public final class LayoutDeskUTemplateXzt2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView templateXzt2BgIv;

  @NonNull
  public final TextView templateXzt2Tv;

  private LayoutDeskUTemplateXzt2Binding(@NonNull FrameLayout rootView, @NonNull ImageView templateXzt2BgIv, @NonNull TextView templateXzt2Tv) {
    this.rootView = rootView;
    this.templateXzt2BgIv = templateXzt2BgIv;
    this.templateXzt2Tv = templateXzt2Tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeskUTemplateXzt2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeskUTemplateXzt2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the layout root; any attaching is done by
    // addView afterwards.
    View root = inflater.inflate(R.layout.layout_desk_utemplate_xzt_2, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeskUTemplateXzt2Binding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here so a failed lookup can be named after the block.
    int id;
    missingId: {
      id = R.id.template_xzt_2_bg_iv;
      ImageView templateXzt2BgIv = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt2BgIv == null) {
        break missingId;
      }

      id = R.id.template_xzt_2_tv;
      TextView templateXzt2Tv = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt2Tv == null) {
        break missingId;
      }

      // This binding expects a FrameLayout root; a root of another type makes the cast throw
      // ClassCastException.
      return new LayoutDeskUTemplateXzt2Binding((FrameLayout) rootView, templateXzt2BgIv, templateXzt2Tv);
    }
    // A missing template_xzt_2_tv produces a message ending in cn.yq.days:id/template_xzt_2_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
