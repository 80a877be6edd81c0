/*
 * Binds the fg_tj_child layout to typed fields: an included empty-view block, two LinearLayouts, a
 * RecyclerView, a RoundImageView and a ProgressBar under a RelativeLayout root. The inflate
 * overloads inflate the layout and then call bind. bind resolves six ids in order and throws for
 * the first unresolved one.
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

import com.csdn.roundview.RoundImageView;

public final class FgTjChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built by ItemEmptyViewBinding.bind on the include's root view, found before any other id is
   * checked.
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
  public final RoundImageView fragmentTopBannerIv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private; bind is the only caller and supplies non-null arguments, so all six view fields stay
   * non-null.
   */
  private FgTjChildBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemEmptyViewBinding dialogEmptyLayout, @NonNull LinearLayout fgToolsEmptyView,
      @NonNull LinearLayout fgToolsLoadingLayout, @NonNull RecyclerView fragmentToolRv,
      @NonNull RoundImageView fragmentTopBannerIv, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.dialogEmptyLayout = dialogEmptyLayout;
    this.fgToolsEmptyView = fgToolsEmptyView;
    this.fgToolsLoadingLayout = fgToolsLoadingLayout;
    this.fragmentToolRv = fragmentToolRv;
    this.fragmentTopBannerIv = fragmentTopBannerIv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgTjChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgTjChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed; attaching depends only on attachToParent and the addView that
    // follows, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fg_tj_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgTjChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out skips the return and reaches the throw, with id naming the view whose lookup
    // just returned null.
    missingId: {
      id = R.id.dialog_empty_layout;
      View dialogEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmptyLayout != null) {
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

        // For example, a layout lacking fragment_top_banner_iv passes the first four checks and
        // breaks here, so the message names fragment_top_banner_iv.
        id = R.id.fragment_top_banner_iv;
        RoundImageView fragmentTopBannerIv = ViewBindings.findChildViewById(rootView, id);
        if (fragmentTopBannerIv == null) {
          break missingId;
        }

        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        // The root must be a RelativeLayout or this cast throws ClassCastException.
        return new FgTjChildBinding((RelativeLayout) rootView, binding_dialogEmptyLayout,
            fgToolsEmptyView, fgToolsLoadingLayout, fragmentToolRv, fragmentTopBannerIv,
            progressBar);
      }
    }
    // The id is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
