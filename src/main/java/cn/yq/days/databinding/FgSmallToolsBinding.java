/*
 * Binds the fg_small_tools layout: a RelativeLayout root holding a CustomTabLayout, a
 * CustomViewPager, two ImageViews, two LinearLayouts, a plain View and an included empty-view
 * block. Both inflate overloads hand the root to bind. bind checks eight ids in a fixed order,
 * starting with the include. It either builds the object or throws for the first id not found.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.CustomTabLayout;
import cn.yq.days.widget.CustomViewPager;

public final class FgSmallToolsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding, not a View: bind passes the include's root to ItemEmptyViewBinding.bind as
   * soon as it is found, before checking the remaining seven ids.
   */
  @NonNull
  public final ItemEmptyViewBinding actEmptyViewInclude;

  @NonNull
  public final LinearLayout actEmptyViewLayout;

  @NonNull
  public final CustomTabLayout actTabLayout;

  @NonNull
  public final ImageView actTopASearchIv;

  @NonNull
  public final ImageView actTopBMyFavIv;

  @NonNull
  public final LinearLayout actTopLayoutA;

  @NonNull
  public final CustomViewPager actViewPager;

  /**
   * Typed only as View, so callers get no widget-specific API from this field.
   */
  @NonNull
  public final View fgSmallToolsZanWeiView;

  /**
   * Reached only from bind after all eight lookups succeeded, so every field is non-null.
   */
  private FgSmallToolsBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemEmptyViewBinding actEmptyViewInclude, @NonNull LinearLayout actEmptyViewLayout,
      @NonNull CustomTabLayout actTabLayout, @NonNull ImageView actTopASearchIv,
      @NonNull ImageView actTopBMyFavIv, @NonNull LinearLayout actTopLayoutA,
      @NonNull CustomViewPager actViewPager, @NonNull View fgSmallToolsZanWeiView) {
    this.rootView = rootView;
    this.actEmptyViewInclude = actEmptyViewInclude;
    this.actEmptyViewLayout = actEmptyViewLayout;
    this.actTabLayout = actTabLayout;
    this.actTopASearchIv = actTopASearchIv;
    this.actTopBMyFavIv = actTopBMyFavIv;
    this.actTopLayoutA = actTopLayoutA;
    this.actViewPager = actViewPager;
    this.fgSmallToolsZanWeiView = fgSmallToolsZanWeiView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgSmallToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgSmallToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false lets parent supply LayoutParams while
    // leaving the add to the explicit addView below.
    View root = inflater.inflate(R.layout.fg_small_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgSmallToolsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break lands on the throw with id set to the last id tried; if act_tab_layout were
    // missing, the message would name act_tab_layout even if later views were missing too.
    missingId: {
      id = R.id.act_empty_view_include;
      View actEmptyViewInclude = ViewBindings.findChildViewById(rootView, id);
      // A null include skips this whole branch, leaving id at act_empty_view_include when the
      // throw runs.
      if (actEmptyViewInclude != null) {
        ItemEmptyViewBinding binding_actEmptyViewInclude = ItemEmptyViewBinding.bind(actEmptyViewInclude);
        id = R.id.act_empty_view_layout;
        LinearLayout actEmptyViewLayout = ViewBindings.findChildViewById(rootView, id);
        if (actEmptyViewLayout == null) {
          break missingId;
        }

        id = R.id.act_tab_layout;
        CustomTabLayout actTabLayout = ViewBindings.findChildViewById(rootView, id);
        if (actTabLayout == null) {
          break missingId;
        }

        id = R.id.act_top_a_search_iv;
        ImageView actTopASearchIv = ViewBindings.findChildViewById(rootView, id);
        if (actTopASearchIv == null) {
          break missingId;
        }

        id = R.id.act_top_b_my_fav_iv;
        ImageView actTopBMyFavIv = ViewBindings.findChildViewById(rootView, id);
        if (actTopBMyFavIv == null) {
          break missingId;
        }

        id = R.id.act_top_layout_a;
        LinearLayout actTopLayoutA = ViewBindings.findChildViewById(rootView, id);
        if (actTopLayoutA == null) {
          break missingId;
        }

        id = R.id.act_view_pager;
        CustomViewPager actViewPager = ViewBindings.findChildViewById(rootView, id);
        if (actViewPager == null) {
          break missingId;
        }

        id = R.id.fg_small_tools_zan_wei_view;
        View fgSmallToolsZanWeiView = ViewBindings.findChildViewById(rootView, id);
        if (fgSmallToolsZanWeiView == null) {
          break missingId;
        }

        // Fails with ClassCastException for a root that is not a RelativeLayout.
        return new FgSmallToolsBinding((RelativeLayout) rootView, binding_actEmptyViewInclude,
            actEmptyViewLayout, actTabLayout, actTopASearchIv, actTopBMyFavIv, actTopLayoutA,
            actViewPager, fgSmallToolsZanWeiView);
      }
    }
    // getResourceName returns the package:type/entry form of the id, which becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
