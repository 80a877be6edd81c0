/*
 * Binds the fg_widget_child_follow layout. It matches the fg_widget_child set of views and adds a
 * separate no-data LinearLayout: a RelativeLayout root, an included empty view wrapped in
 * ItemEmptyViewBinding, empty, loading and no-data containers, a RecyclerView and a ProgressBar.
 * Both inflate overloads end in bind. bind checks the six ids in field order and stops at the
 * first one absent, throwing a NullPointerException with its resource name. Otherwise it builds an
 * immutable binding whose fields all hold found views.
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

public final class FgWidgetChildFollowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ItemEmptyViewBinding dialogEmptyLayout;

  @NonNull
  public final LinearLayout fgToolsEmptyView;

  @NonNull
  public final LinearLayout fgToolsLoadingLayout;

  /**
   * A separate container from fgToolsEmptyView, looked up under its own id,
   * fg_tools_no_data_layout, so the two can be shown or hidden on their own.
   */
  @NonNull
  public final LinearLayout fgToolsNoDataLayout;

  @NonNull
  public final RecyclerView fragmentToolRv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The parameter order has to match the argument order at the construction in bind. Several of
   * these are LinearLayouts, so a swap would still compile but would put one container in
   * another's field.
   */
  private FgWidgetChildFollowBinding(@NonNull RelativeLayout rootView,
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
  public static FgWidgetChildFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgWidgetChildFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, which keeps the returned view the
    // layout root. A caller asking to attach must pass a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fg_widget_child_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgWidgetChildFollowBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be named in the error.
    int id;
    // Each step sets id before the lookup so that a break leaves the failing id behind. For
    // example, with the empty, loading and no-data containers present but fragment_tool_rv
    // missing, the message names fragment_tool_rv and progressBar is never searched for.
    missingId: {
      id = R.id.dialog_empty_layout;
      View dialogEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmptyLayout == null) {
        break missingId;
      }
      // The included layout's view is handed to ItemEmptyViewBinding.bind at once, so the nested
      // binding exists before the remaining lookups run.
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

      // Reached only once all six lookups have succeeded. The RelativeLayout cast then depends on
      // the layout's root element type.
      return new FgWidgetChildFollowBinding((RelativeLayout) rootView, binding_dialogEmptyLayout,
          fgToolsEmptyView, fgToolsLoadingLayout, fgToolsNoDataLayout, fragmentToolRv, progressBar);
    }
    // Resolves the numeric id to its package:type/entry name so the exception text identifies the
    // view, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
