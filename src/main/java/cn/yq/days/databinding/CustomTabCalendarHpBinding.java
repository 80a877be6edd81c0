/*
 * Binds the custom_tab_calendar_hp layout and exposes its root ConstraintLayout and its title
 * TextView. Each inflate path ends in bind, which looks up the one required view and throws with
 * its resource name when it is absent.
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

public final class CustomTabCalendarHpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tabTitleTv;

  private CustomTabCalendarHpBinding(@NonNull ConstraintLayout rootView,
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
  public static CustomTabCalendarHpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabCalendarHpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; adding the view to parent, if asked for, happens in the
    // next step.
    View root = inflater.inflate(R.layout.custom_tab_calendar_hp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabCalendarHpBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the end of this block means tab_title_tv was not found. The id variable then tells
    // getResourceName which view to name.
    missingId: {
      id = R.id.tab_title_tv;
      TextView tabTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleTv == null) {
        break missingId;
      }

      return new CustomTabCalendarHpBinding((ConstraintLayout) rootView, tabTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
