/*
 * Binds the act_setting layout to a typed holder. The holder has an included action bar and empty
 * view, each wrapped in its own binding, plus three LinearLayouts, a RecyclerView and a
 * ProgressBar. inflate creates the tree and defers to bind. bind resolves seven ids in a fixed
 * order and either returns the filled holder or throws naming the first absent id. The holder
 * keeps no state beyond these references.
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

public final class ActSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  /**
   * Comes from the id dialog_empty_layout; the include root is wrapped in an ItemEmptyViewBinding,
   * not stored directly.
   */
  @NonNull
  public final ItemEmptyViewBinding dialogEmptyLayout;

  /**
   * All three LinearLayouts are required, so bind fails if any of them is absent from the layout.
   */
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

  private ActSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutActionBarBinding actionBar,
      @NonNull ItemEmptyViewBinding dialogEmptyLayout, @NonNull LinearLayout fgToolsEmptyView,
      @NonNull LinearLayout fgToolsLoadingLayout, @NonNull LinearLayout fgToolsNoDataLayout,
      @NonNull RecyclerView fragmentToolRv, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actionBar = actionBar;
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
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; the layout root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.act_setting, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar binding is built right after its root is found, so its inner lookups run
      // before any later id here is checked.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.dialog_empty_layout;
      View dialogEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmptyLayout == null) {
        break missingId;
      }
      // The second nested binding is created the same way, before the fg_tools ids are resolved.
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

      // This id is spelled progressBar, unlike the snake-case ids above, and the field name
      // matches it directly.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActSettingBinding((RelativeLayout) rootView, binding_actionBar,
          binding_dialogEmptyLayout, fgToolsEmptyView, fgToolsLoadingLayout, fgToolsNoDataLayout,
          fragmentToolRv, progressBar);
    }
    // For example, if fragment_tool_rv were absent, the message would name that id and progressBar
    // would never be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
