/*
 * Wraps the inflated static-background settings layout in a typed holder: a ConstraintLayout root
 * with a TabLayout, a ViewPager2 and an included retry layout. Both inflate overloads end in bind.
 * bind resolves the three child views by ID in a fixed order and then builds the instance through
 * the private constructor, so a returned binding never has a null field. A layout lacking any of
 * the three makes bind throw instead of returning.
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
import androidx.viewpager2.widget.ViewPager2;

import cn.yq.days.R;

import com.google.android.material.tabs.TabLayout;

/**
 * 静态背景设置
 */
public final class LayoutEventBgSetStaticBinding implements ViewBinding {

@NonNull
public static LayoutEventBgSetStaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

/**
 * Passing parent with attach false lets the inflater give the root the parent's layout params
 * without adding it. The addView below does the attaching, so attachToParent true needs a non-null
 * parent.
 */
@NonNull
public static LayoutEventBgSetStaticBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_event_bg_set_static, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static LayoutEventBgSetStaticBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so breaking out names the view that was missing. For
    // example, with tab and pager present but no retry_v, the message ends in the resource name of
    // retry_v, of the form package:id/retry_v.
    missingId: {
      id = R.id.layout_event_bg_set_tab;
      TabLayout layoutEventBgSetTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventBgSetTab == null) {
        break missingId;
      }

      id = R.id.layout_event_bg_static_vp;
      ViewPager2 layoutEventBgStaticVp = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventBgStaticVp == null) {
        break missingId;
      }

      id = R.id.retry_v;
      View retryV = ViewBindings.findChildViewById(rootView, id);
      if (retryV == null) {
        break missingId;
      }
      // retry_v is an included layout, so its root is handed to that layout's own binding rather
      // than stored as a plain View.
      EmptyPublicLayoutBinding binding_retryV = EmptyPublicLayoutBinding.bind(retryV);

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutEventBgSetStaticBinding((ConstraintLayout) rootView, layoutEventBgSetTab,
          layoutEventBgStaticVp, binding_retryV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@NonNull
@Override
public ConstraintLayout getRoot() {
    return rootView;
}

private LayoutEventBgSetStaticBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull TabLayout layoutEventBgSetTab,
                                      @NonNull ViewPager2 layoutEventBgStaticVp,
                                      @NonNull EmptyPublicLayoutBinding retryV) {
    this.rootView = rootView;
    this.layoutEventBgSetTab = layoutEventBgSetTab;
    this.layoutEventBgStaticVp = layoutEventBgStaticVp;
    this.retryV = retryV;
}

@NonNull
private final ConstraintLayout rootView;

@NonNull public final TabLayout layoutEventBgSetTab;

@NonNull public final ViewPager2 layoutEventBgStaticVp;

@NonNull public final EmptyPublicLayoutBinding retryV;
}
