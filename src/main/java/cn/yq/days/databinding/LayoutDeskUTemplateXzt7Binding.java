/*
 * Inflates the layout_desk_utemplate_xzt_7 layout and binds its two child views, an ImageView and
 * a TextView, to final fields next to the FrameLayout root. Both inflate overloads end in bind,
 * which looks each child up by ID and fails fast with the missing ID's name, so a returned object
 * always holds non-null views.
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

public final class LayoutDeskUTemplateXzt7Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView templateXzt7BgIv;

  @NonNull
  public final TextView templateXzt7Tv;

  private LayoutDeskUTemplateXzt7Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView templateXzt7BgIv, @NonNull TextView templateXzt7Tv) {
    this.rootView = rootView;
    this.templateXzt7BgIv = templateXzt7BgIv;
    this.templateXzt7Tv = templateXzt7Tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeskUTemplateXzt7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeskUTemplateXzt7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. parent only supplies layout params, and attaching
    // happens below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_desk_utemplate_xzt_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeskUTemplateXzt7Binding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so breaking out of this block leaves it naming the first child
    // that was not found.
    missingId: {
      id = R.id.template_xzt_7_bg_iv;
      ImageView templateXzt7BgIv = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt7BgIv == null) {
        break missingId;
      }

      id = R.id.template_xzt_7_tv;
      TextView templateXzt7Tv = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt7Tv == null) {
        break missingId;
      }

      return new LayoutDeskUTemplateXzt7Binding((FrameLayout) rootView, templateXzt7BgIv,
          templateXzt7Tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
