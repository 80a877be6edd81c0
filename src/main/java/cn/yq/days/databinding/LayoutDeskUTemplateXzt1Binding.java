/*
 * Binds the xzt 1 desk template layout, exposing a background ImageView and a text view under a
 * ConstraintLayout root. Both inflate overloads end in bind, which finds the background first,
 * then the text. It throws a NullPointerException naming the first missing ID, so a returned
 * binding always has both fields set.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutDeskUTemplateXzt1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView templateXzt1BgIv;

  @NonNull
  public final TextView templateXzt1Tv;

  private LayoutDeskUTemplateXzt1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView templateXzt1BgIv, @NonNull TextView templateXzt1Tv) {
    this.rootView = rootView;
    this.templateXzt1BgIv = templateXzt1BgIv;
    this.templateXzt1Tv = templateXzt1Tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeskUTemplateXzt1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeskUTemplateXzt1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params;
    // attachToParent then adds it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_desk_u_template_xzt_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeskUTemplateXzt1Binding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.template_xzt_1_bg_iv;
      ImageView templateXzt1BgIv = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt1BgIv == null) {
        break missingId;
      }

      id = R.id.template_xzt_1_tv;
      TextView templateXzt1Tv = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt1Tv == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root cast fails with ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new LayoutDeskUTemplateXzt1Binding((ConstraintLayout) rootView, templateXzt1BgIv,
          templateXzt1Tv);
    }
    // id still holds the ID of the lookup that broke out; for a missing text view that is
    // R.id.template_xzt_1_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
