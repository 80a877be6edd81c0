/*
 * Gives typed, final references to the views of the act_ugc_search layout, whose root is a
 * LinearLayout, for code that drives a search screen. inflate builds the view tree and passes its
 * root to bind, which resolves each id in turn and throws on the first one that is absent. The
 * view at dialog_empty_layout is not stored as a plain view: bind wraps it in an
 * ItemEmptyViewBinding, so callers reach its children through that nested binding. Every field is
 * set once, in the private constructor, from the views bind found.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ActUgcSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText actSearchEditText;

  /**
   * Nested binding built by ItemEmptyViewBinding.bind from the view found at dialog_empty_layout,
   * not the view itself.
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
  public final LinearLayout fgToolsNoInputLayout;

  @NonNull
  public final RecyclerView fragmentToolRv;

  @NonNull
  public final ImageView layoutActionBarBackIv;

  @NonNull
  public final View layoutActionBarStatusBarView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rootContentView;

  /**
   * Private; only bind calls it, after each view has passed its null check.
   */
  private ActUgcSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText actSearchEditText, @NonNull ItemEmptyViewBinding dialogEmptyLayout,
      @NonNull LinearLayout fgToolsEmptyView, @NonNull LinearLayout fgToolsLoadingLayout,
      @NonNull LinearLayout fgToolsNoDataLayout, @NonNull LinearLayout fgToolsNoInputLayout,
      @NonNull RecyclerView fragmentToolRv, @NonNull ImageView layoutActionBarBackIv,
      @NonNull View layoutActionBarStatusBarView, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rootContentView) {
    this.rootView = rootView;
    this.actSearchEditText = actSearchEditText;
    this.dialogEmptyLayout = dialogEmptyLayout;
    this.fgToolsEmptyView = fgToolsEmptyView;
    this.fgToolsLoadingLayout = fgToolsLoadingLayout;
    this.fgToolsNoDataLayout = fgToolsNoDataLayout;
    this.fgToolsNoInputLayout = fgToolsNoInputLayout;
    this.fragmentToolRv = fragmentToolRv;
    this.layoutActionBarBackIv = layoutActionBarBackIv;
    this.layoutActionBarStatusBarView = layoutActionBarStatusBarView;
    this.progressBar = progressBar;
    this.rootContentView = rootContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUgcSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUgcSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the inflater returns the layout root for bind;
    // attaching is then done by hand when asked.
    View root = inflater.inflate(R.layout.act_ugc_search, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUgcSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.act_search_edit_text;
      EditText actSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (actSearchEditText == null) {
        break missingId;
      }

      id = R.id.dialog_empty_layout;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved by the nested bind below.
      View dialogEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmptyLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a failure inside ItemEmptyViewBinding.bind surfaces
      // ahead of any later missing id in this method.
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

      id = R.id.fg_tools_no_input_layout;
      LinearLayout fgToolsNoInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgToolsNoInputLayout == null) {
        break missingId;
      }

      id = R.id.fragment_tool_rv;
      RecyclerView fragmentToolRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentToolRv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_back_iv;
      ImageView layoutActionBarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarBackIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_status_bar_view;
      View layoutActionBarStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarStatusBarView == null) {
        break missingId;
      }

      // This id is written progressBar, not in snake case like the others, and must match the
      // layout's id exactly for the lookup to succeed.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.root_content_view;
      LinearLayout rootContentView = ViewBindings.findChildViewById(rootView, id);
      if (rootContentView == null) {
        break missingId;
      }

      // Reached only when every id resolved; the cast assumes the layout's root is a LinearLayout.
      return new ActUgcSearchBinding((LinearLayout) rootView, actSearchEditText,
          binding_dialogEmptyLayout, fgToolsEmptyView, fgToolsLoadingLayout, fgToolsNoDataLayout,
          fgToolsNoInputLayout, fragmentToolRv, layoutActionBarBackIv, layoutActionBarStatusBarView,
          progressBar, rootContentView);
    }
    // Resolves the id from the failed step to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
