/*
 * Binds the fragment_matter_plan layout, rooted in a LinearLayout, to a TabLayout, a
 * CustomViewPager and two TextViews. inflate creates the tree, and bind looks up the four ids in
 * order. bind returns a binding or throws with the resource name of the first absent id.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

public final class FragmentMatterPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout actTabLayout;

  /**
   * CustomViewPager comes from the app's widget package; bind only requires that the view under
   * act_view_pager can be assigned to that type.
   */
  @NonNull
  public final CustomViewPager actViewPager;

  @NonNull
  public final TextView fgMatterPlanClear;

  @NonNull
  public final TextView fgMatterPlanOk;

  @NonNull
  public static FragmentMatterPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatterPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater never attaches. The manual addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_matter_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private FragmentMatterPlanBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout actTabLayout, @NonNull CustomViewPager actViewPager,
      @NonNull TextView fgMatterPlanClear, @NonNull TextView fgMatterPlanOk) {
    this.rootView = rootView;
    this.actTabLayout = actTabLayout;
    this.actViewPager = actViewPager;
    this.fgMatterPlanClear = fgMatterPlanClear;
    this.fgMatterPlanOk = fgMatterPlanOk;
  }

  @NonNull
  public static FragmentMatterPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Suppose act_tab_layout is present but act_view_pager is missing. Then id holds
    // R.id.act_view_pager at the break, and the two text views are never searched.
    missingId: {
      id = R.id.act_tab_layout;
      TabLayout actTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (actTabLayout == null) {
        break missingId;
      }

      id = R.id.act_view_pager;
      CustomViewPager actViewPager = ViewBindings.findChildViewById(rootView, id);
      if (actViewPager == null) {
        break missingId;
      }

      id = R.id.fg_matter_plan_clear;
      TextView fgMatterPlanClear = ViewBindings.findChildViewById(rootView, id);
      if (fgMatterPlanClear == null) {
        break missingId;
      }

      id = R.id.fg_matter_plan_ok;
      TextView fgMatterPlanOk = ViewBindings.findChildViewById(rootView, id);
      if (fgMatterPlanOk == null) {
        break missingId;
      }

      // fgMatterPlanClear and fgMatterPlanOk share the TextView type, so swapping these arguments
      // would compile but cross the two fields.
      return new FragmentMatterPlanBinding((LinearLayout) rootView, actTabLayout, actViewPager,
          fgMatterPlanClear, fgMatterPlanOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
