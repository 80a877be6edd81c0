/*
 * Binds the custom_aw_tab_bg_template layout, whose ConstraintLayout root holds one required title
 * TextView. Both inflate overloads hand the new root to bind, which returns a holder or throws
 * naming the absent id.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class CustomAwTabBgTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tabTitleTv;

  private CustomAwTabBgTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tabTitleTv) {
    this.rootView = rootView;
    this.tabTitleTv = tabTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAwTabBgTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAwTabBgTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_aw_tab_bg_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAwTabBgTemplateBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, control breaks to the throw below with id still holding the missing
    // view's id.
    missingId: {
      id = R.id.tab_title_tv;
      TextView tabTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleTv == null) {
        break missingId;
      }

      return new CustomAwTabBgTemplateBinding((ConstraintLayout) rootView, tabTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
