/*
 * Binds the fg_mei_tu_child layout. The inflate methods build the tree and call bind. bind finds
 * five views by id in a fixed order, wraps the one at dialog_empty_layout in an
 * ItemEmptyViewBinding, and passes the results with the root to the private constructor. The first
 * missing id stops the search and is reported in a thrown exception.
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

public final class FgMeiTuChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the result of ItemEmptyViewBinding.bind on the view found at dialog_empty_layout, not
   * that view itself.
   */
  @NonNull
  public final ItemEmptyViewBinding dialogEmptyLayout;

  @NonNull
  public final LinearLayout fgToolsEmptyView;

  @NonNull
  public final LinearLayout fgToolsLoadingLayout;

  /**
   * RecyclerView at fragment_tool_rv. As with every field here, it is final and set only by the
   * constructor.
   */
  @NonNull
  public final RecyclerView fragmentToolRv;

  @NonNull
  public final ProgressBar progressBar;

  private FgMeiTuChildBinding(@NonNull RelativeLayout rootView,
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
  public static FgMeiTuChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgMeiTuChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent, while the attach happens in the next step.
    View root = inflater.inflate(R.layout.fg_mei_tu_child, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgMeiTuChildBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dialog_empty_layout;
      View dialogEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmptyLayout == null) {
        break missingId;
      }
      // Runs before fg_tools_empty_view and the later ids are searched, and while id still holds
      // dialog_empty_layout.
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

      // Uses the same progressBar id resource that FgLvThingLstBinding looks up, so a missing view
      // gives the same name in either error message.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast needs the root itself to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new FgMeiTuChildBinding((RelativeLayout) rootView, binding_dialogEmptyLayout,
          fgToolsEmptyView, fgToolsLoadingLayout, fragmentToolRv, progressBar);
    }
    // id holds only the lookup that returned null, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
