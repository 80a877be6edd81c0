/*
 * Binds the fg_widget_child layout: a RelativeLayout root with a RecyclerView, a loading
 * LinearLayout with a ProgressBar, an empty-state LinearLayout and an included empty view. The
 * included view is wrapped in its own ItemEmptyViewBinding while binding, so callers reach its
 * children through that nested object. inflate passes the root to bind, and bind either returns a
 * binding with every view present or throws a NullPointerException naming the first id it could
 * not find.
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

public final class FgWidgetChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the other fields, this holds a nested binding, not a raw view. Its views are reached
   * through this field's own members.
   */
  @NonNull
  public final ItemEmptyViewBinding dialogEmptyLayout;

  @NonNull
  public final LinearLayout fgToolsEmptyView;

  @NonNull
  public final LinearLayout fgToolsLoadingLayout;

  @NonNull
  public final RecyclerView fragmentToolRv;

  @NonNull
  public final ProgressBar progressBar;

  private FgWidgetChildBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemEmptyViewBinding dialogEmptyLayout, @NonNull LinearLayout fgToolsEmptyView,
      @NonNull LinearLayout fgToolsLoadingLayout, @NonNull RecyclerView fragmentToolRv,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.dialogEmptyLayout = dialogEmptyLayout;
    this.fgToolsEmptyView = fgToolsEmptyView;
    this.fgToolsLoadingLayout = fgToolsLoadingLayout;
    this.fragmentToolRv = fragmentToolRv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgWidgetChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgWidgetChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the RelativeLayout root; attaching,
    // when asked for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_widget_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgWidgetChildBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be named in the error.
    int id;
    // The first id checked is the included empty view. If it is absent, the error names
    // dialog_empty_layout and none of the later lookups run.
    missingId: {
      id = R.id.dialog_empty_layout;
      View dialogEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmptyLayout == null) {
        break missingId;
      }
      // The nested binding is built straight after its view is found and before the remaining ids
      // are checked. A failure inside that bind call therefore surfaces before any of the later
      // views are looked up.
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

      // The cast needs the fg_widget_child root to be a RelativeLayout; any other root fails here
      // with a ClassCastException.
      return new FgWidgetChildBinding((RelativeLayout) rootView, binding_dialogEmptyLayout,
          fgToolsEmptyView, fgToolsLoadingLayout, fragmentToolRv, progressBar);
    }
    // Only reached by a break, so id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
