/*
 * Binds the layout_desk_utemplate_xzt_3 layout: a FrameLayout root holding two ImageViews and five
 * numbered TextViews. Either inflate overload loads the layout and calls bind. bind resolves the
 * seven IDs in order, background image, foreground image, then text 1 to 5, and throws at the
 * first absent one. On success the private constructor stores every view in a final field, and the
 * root is exposed through getRoot.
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

public final class LayoutDeskUTemplateXzt3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The background and foreground images are separate views with their own IDs; bind looks up this
   * background one first.
   */
  @NonNull
  public final ImageView templateXzt3BgIv;

  @NonNull
  public final ImageView templateXzt3FgIv;

  /**
   * The five text fields follow the tv1 to tv5 IDs one-to-one, in the same order bind checks them.
   */
  @NonNull
  public final TextView templateXzt3Tv1;

  @NonNull
  public final TextView templateXzt3Tv2;

  @NonNull
  public final TextView templateXzt3Tv3;

  @NonNull
  public final TextView templateXzt3Tv4;

  @NonNull
  public final TextView templateXzt3Tv5;

  private LayoutDeskUTemplateXzt3Binding(@NonNull FrameLayout rootView, @NonNull ImageView templateXzt3BgIv, @NonNull ImageView templateXzt3FgIv, @NonNull TextView templateXzt3Tv1, @NonNull TextView templateXzt3Tv2, @NonNull TextView templateXzt3Tv3, @NonNull TextView templateXzt3Tv4, @NonNull TextView templateXzt3Tv5) {
    this.rootView = rootView;
    this.templateXzt3BgIv = templateXzt3BgIv;
    this.templateXzt3FgIv = templateXzt3FgIv;
    this.templateXzt3Tv1 = templateXzt3Tv1;
    this.templateXzt3Tv2 = templateXzt3Tv2;
    this.templateXzt3Tv3 = templateXzt3Tv3;
    this.templateXzt3Tv4 = templateXzt3Tv4;
    this.templateXzt3Tv5 = templateXzt3Tv5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeskUTemplateXzt3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeskUTemplateXzt3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the layout root rather than parent,
    // so bind receives the FrameLayout it casts.
    View root = inflater.inflate(R.layout.layout_desk_utemplate_xzt_3, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeskUTemplateXzt3Binding bind(@NonNull View rootView) {
    // id always names the lookup in progress, so when tv2 and tv4 are both missing, the error
    // reports tv2.
    int id;
    missingId: {
      id = R.id.template_xzt_3_bg_iv;
      ImageView templateXzt3BgIv = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt3BgIv == null) {
        break missingId;
      }

      id = R.id.template_xzt_3_fg_iv;
      ImageView templateXzt3FgIv = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt3FgIv == null) {
        break missingId;
      }

      id = R.id.template_xzt_3_tv1;
      TextView templateXzt3Tv1 = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt3Tv1 == null) {
        break missingId;
      }

      id = R.id.template_xzt_3_tv2;
      TextView templateXzt3Tv2 = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt3Tv2 == null) {
        break missingId;
      }

      id = R.id.template_xzt_3_tv3;
      TextView templateXzt3Tv3 = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt3Tv3 == null) {
        break missingId;
      }

      id = R.id.template_xzt_3_tv4;
      TextView templateXzt3Tv4 = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt3Tv4 == null) {
        break missingId;
      }

      id = R.id.template_xzt_3_tv5;
      TextView templateXzt3Tv5 = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt3Tv5 == null) {
        break missingId;
      }

      // The FrameLayout cast holds only if the inflated or supplied root is that type.
      return new LayoutDeskUTemplateXzt3Binding((FrameLayout) rootView, templateXzt3BgIv, templateXzt3FgIv, templateXzt3Tv1, templateXzt3Tv2, templateXzt3Tv3, templateXzt3Tv4, templateXzt3Tv5);
    }
    // Only a break reaches here; the message carries the name of the first missing ID, such as
    // cn.yq.days:id/template_xzt_3_fg_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
