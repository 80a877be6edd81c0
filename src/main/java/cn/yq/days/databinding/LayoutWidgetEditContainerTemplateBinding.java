/*
 * Binds the template editing layout: a TabLayout, a ViewPager and an included empty-state layout
 * under a ConstraintLayout root. bind finds the tab strip and the pager directly. It then finds
 * the include's root view by empty_v and passes it to EmptyWidgetEditTemplateBinding.bind, which
 * produces the nested binding stored in emptyV. The nested bind runs only after all three ids have
 * resolved.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.yq.days.R;

import com.google.android.material.tabs.TabLayout;

public final class LayoutWidgetEditContainerTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout containerTemplateTab;

  @NonNull
  public final ViewPager containerTemplateVp;

  /**
   * This field is a binding object, not a view, and callers reach the included layout's views
   * through it.
   */
  @NonNull
  public final EmptyWidgetEditTemplateBinding emptyV;

  private LayoutWidgetEditContainerTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout containerTemplateTab, @NonNull ViewPager containerTemplateVp,
      @NonNull EmptyWidgetEditTemplateBinding emptyV) {
    this.rootView = rootView;
    this.containerTemplateTab = containerTemplateTab;
    this.containerTemplateVp = containerTemplateVp;
    this.emptyV = emptyV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetEditContainerTemplateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetEditContainerTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the layout root. A given parent only shapes the root's
    // layout params until addView runs.
    View root = inflater.inflate(R.layout.layout_widget_edit_container_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetEditContainerTemplateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.container_template_tab;
      TabLayout containerTemplateTab = ViewBindings.findChildViewById(rootView, id);
      if (containerTemplateTab == null) {
        break missingId;
      }

      id = R.id.container_template_vp;
      ViewPager containerTemplateVp = ViewBindings.findChildViewById(rootView, id);
      if (containerTemplateVp == null) {
        break missingId;
      }

      id = R.id.empty_v;
      // The include is looked up as a plain View because its typed access comes from the nested
      // binding built next.
      View emptyV = ViewBindings.findChildViewById(rootView, id);
      if (emptyV == null) {
        break missingId;
      }
      // If this call throws, the outer binding is never built. The error then comes from the
      // nested bind, not from the message below.
      EmptyWidgetEditTemplateBinding binding_emptyV = EmptyWidgetEditTemplateBinding.bind(emptyV);

      return new LayoutWidgetEditContainerTemplateBinding((ConstraintLayout) rootView,
          containerTemplateTab, containerTemplateVp, binding_emptyV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names container_template_tab, container_template_vp or empty_v, whichever was
    // checked first and found absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
