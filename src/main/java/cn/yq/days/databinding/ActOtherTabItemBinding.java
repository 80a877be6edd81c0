/*
 * Wraps the act_other_tab_item layout in a typed holder with a TabLayout, a CustomViewPager, a
 * LinearLayout and two nested bindings for included layouts. inflate passes the new tree to bind.
 * bind finds each view by id and wraps the two include roots in their own binding classes. It
 * throws on the first id it cannot find.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

public final class ActOtherTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding built over the included layout rather than the include's root view.
   */
  @NonNull
  public final ItemEmptyViewBinding actEmptyViewInclude;

  @NonNull
  public final LinearLayout actEmptyViewLayout;

  @NonNull
  public final TabLayout actTabLayout;

  @NonNull
  public final CustomViewPager actViewPager;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  private ActOtherTabItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemEmptyViewBinding actEmptyViewInclude,
      @NonNull LinearLayout actEmptyViewLayout, @NonNull TabLayout actTabLayout,
      @NonNull CustomViewPager actViewPager, @NonNull LayoutActionBarBinding actionBar) {
    this.rootView = rootView;
    this.actEmptyViewInclude = actEmptyViewInclude;
    this.actEmptyViewLayout = actEmptyViewLayout;
    this.actTabLayout = actTabLayout;
    this.actViewPager = actViewPager;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOtherTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOtherTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. Attaching happens below, so bind receives the layout
    // root and not parent.
    View root = inflater.inflate(R.layout.act_other_tab_item, parent, false);
    // attachToParent true with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOtherTabItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.act_empty_view_include;
      View actEmptyViewInclude = ViewBindings.findChildViewById(rootView, id);
      if (actEmptyViewInclude == null) {
        break missingId;
      }
      // The inner binding is built as soon as its root is found, so its own lookups run before the
      // remaining ids here are checked.
      ItemEmptyViewBinding binding_actEmptyViewInclude = ItemEmptyViewBinding.bind(actEmptyViewInclude);

      id = R.id.act_empty_view_layout;
      LinearLayout actEmptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (actEmptyViewLayout == null) {
        break missingId;
      }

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

      id = R.id.action_bar;
      // Looked up as a plain View because only the include root is needed; the typed children come
      // from LayoutActionBarBinding.bind.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActOtherTabItemBinding((RelativeLayout) rootView, binding_actEmptyViewInclude,
          actEmptyViewLayout, actTabLayout, actViewPager, binding_actionBar);
    }
    // Reached only through a break, with id naming the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
