/*
 * Binds the fg_custom_splash layout: a RelativeLayout root holding a RecyclerView, an empty-state
 * LinearLayout with an included sub-layout, a loading LinearLayout and a ProgressBar. bind checks
 * five ids in order. For the include it wraps the found view in an ItemEmptyViewBinding, so that
 * part of the tree is reached through a nested binding rather than a plain view. A binding exists
 * only when all five are present.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class FgCustomSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ItemEmptyViewBinding actEmptyViewInclude;

  @NonNull
  public final LinearLayout actEmptyViewLayout;

  @NonNull
  public final RecyclerView actSplashRv;

  @NonNull
  public final LinearLayout fgToolsLoadingLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public static FgCustomSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgCustomSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fg_custom_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private FgCustomSplashBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemEmptyViewBinding actEmptyViewInclude,
      @NonNull LinearLayout actEmptyViewLayout, @NonNull RecyclerView actSplashRv,
      @NonNull LinearLayout fgToolsLoadingLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actEmptyViewInclude = actEmptyViewInclude;
    this.actEmptyViewLayout = actEmptyViewLayout;
    this.actSplashRv = actSplashRv;
    this.fgToolsLoadingLayout = fgToolsLoadingLayout;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FgCustomSplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Worked case: with the include, act_empty_view_layout and act_splash_rv present but
    // fg_tools_loading_layout absent, the block is left on the fourth check with id holding that
    // view's id, and progressBar is never looked up.
    missingId: {
      id = R.id.act_empty_view_include;
      View actEmptyViewInclude = ViewBindings.findChildViewById(rootView, id);
      if (actEmptyViewInclude == null) {
        break missingId;
      }
      // The nested binding is built immediately, before the remaining four ids are checked, so any
      // exception from it surfaces ahead of a missing later view.
      ItemEmptyViewBinding binding_actEmptyViewInclude = ItemEmptyViewBinding.bind(actEmptyViewInclude);

      id = R.id.act_empty_view_layout;
      LinearLayout actEmptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (actEmptyViewLayout == null) {
        break missingId;
      }

      id = R.id.act_splash_rv;
      RecyclerView actSplashRv = ViewBindings.findChildViewById(rootView, id);
      if (actSplashRv == null) {
        break missingId;
      }

      id = R.id.fg_tools_loading_layout;
      LinearLayout fgToolsLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgToolsLoadingLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException.
      return new FgCustomSplashBinding((RelativeLayout) rootView, binding_actEmptyViewInclude,
          actEmptyViewLayout, actSplashRv, fgToolsLoadingLayout, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
