/*
 * Binds the custom_tab_desk_u_hp layout: a ConstraintLayout root with a rounded divider text view
 * and a title TextView, both required. bind looks them up in a fixed order and builds the holder
 * only when both are found. If a view is absent, it throws with that view's resource name.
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

import com.csdn.roundview.RoundTextView;

public final class CustomTabDeskUHpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library RoundTextView, so the layout element with this id must be that class for
   * the lookup's result to be assignable here.
   */
  @NonNull
  public final RoundTextView tabTitleDividerTv;

  @NonNull
  public final TextView tabTitleTv;

  private CustomTabDeskUHpBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView tabTitleDividerTv, @NonNull TextView tabTitleTv) {
    this.rootView = rootView;
    this.tabTitleDividerTv = tabTitleDividerTv;
    this.tabTitleTv = tabTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabDeskUHpBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabDeskUHpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. A separate addView below attaches the root and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_tab_desk_u_hp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabDeskUHpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the title, so if both views are absent the exception names
      // tab_title_divider_tv.
      id = R.id.tab_title_divider_tv;
      RoundTextView tabTitleDividerTv = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleDividerTv == null) {
        break missingId;
      }

      id = R.id.tab_title_tv;
      TextView tabTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleTv == null) {
        break missingId;
      }

      return new CustomTabDeskUHpBinding((ConstraintLayout) rootView, tabTitleDividerTv,
          tabTitleTv);
    }
    // Reached only after a break, when id holds whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
