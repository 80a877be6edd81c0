/*
 * Turns the fragment_tools_follow layout into an object of typed view references. inflate builds
 * the view tree and passes its root to bind, which finds six required children by ID and hands
 * them to the private constructor. bind either returns a binding with every field set or throws,
 * naming the first missing view.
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

public final class FragmentToolsFollowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the dialog_empty_layout child wrapped by ItemEmptyViewBinding.bind rather than the raw
   * view.
   */
  @NonNull
  public final ItemEmptyViewBinding dialogEmptyLayout;

  @NonNull
  public final LinearLayout fgToolsEmptyView;

  @NonNull
  public final LinearLayout fgToolsLoadingLayout;

  @NonNull
  public final LinearLayout fgToolsNoDataLayout;

  @NonNull
  public final RecyclerView fragmentToolRv;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentToolsFollowBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemEmptyViewBinding dialogEmptyLayout, @NonNull LinearLayout fgToolsEmptyView,
      @NonNull LinearLayout fgToolsLoadingLayout, @NonNull LinearLayout fgToolsNoDataLayout,
      @NonNull RecyclerView fragmentToolRv, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.dialogEmptyLayout = dialogEmptyLayout;
    this.fgToolsEmptyView = fgToolsEmptyView;
    this.fgToolsLoadingLayout = fgToolsLoadingLayout;
    this.fgToolsNoDataLayout = fgToolsNoDataLayout;
    this.fragmentToolRv = fragmentToolRv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so it returns the layout's own root, not parent, which bind
   * needs; parent still supplies layout parameters. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static FragmentToolsFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tools_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsFollowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below with id still set to that lookup's ID, so later
    // lookups are skipped and only the first absent view is named; if both fg_tools_loading_layout
    // and progressBar are absent, the message names fg_tools_loading_layout.
    missingId: {
      id = R.id.dialog_empty_layout;
      View dialogEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmptyLayout == null) {
        break missingId;
      }
      ItemEmptyViewBinding binding_dialogEmptyLayout = ItemEmptyViewBinding.bind(dialogEmptyLayout);

      id = R.id.fg_tools_empty_view;
      LinearLayout fgToolsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (fgToolsEmptyView == null) {
        break missingId;
      }

      id = R.id.fg_tools_loading_layout;
      LinearLayout fgToolsLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgToolsLoadingLayout == null) {
        break missingId;
      }

      id = R.id.fg_tools_no_data_layout;
      LinearLayout fgToolsNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgToolsNoDataLayout == null) {
        break missingId;
      }

      id = R.id.fragment_tool_rv;
      RecyclerView fragmentToolRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentToolRv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentToolsFollowBinding((RelativeLayout) rootView, binding_dialogEmptyLayout,
          fgToolsEmptyView, fgToolsLoadingLayout, fgToolsNoDataLayout, fragmentToolRv, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
