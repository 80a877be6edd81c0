/*
 * Binds the tool list layout to typed references: a content area, an included empty view wrapped
 * in ItemEmptyViewBinding, a loading layout, a progress bar, a RecyclerView, a rounded banner
 * image and a status bar view. Both inflate methods end in bind, which checks seven ids in order.
 * It either builds the binding from the found views or throws, naming the first id that was not
 * present.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundImageView;

public final class FragmentToolPolyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Wraps the included layout found under dialog_empty_layout, so callers reach its views through
   * ItemEmptyViewBinding rather than through a plain View.
   */
  @NonNull
  public final ItemEmptyViewBinding dialogEmptyLayout;

  @NonNull
  public final LinearLayout fgToolsLoadingLayout;

  @NonNull
  public final RecyclerView fragmentToolRv;

  @NonNull
  public final RoundImageView fragmentTopBannerIv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusBarZwV;

  private FragmentToolPolyBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ItemEmptyViewBinding dialogEmptyLayout,
      @NonNull LinearLayout fgToolsLoadingLayout, @NonNull RecyclerView fragmentToolRv,
      @NonNull RoundImageView fragmentTopBannerIv, @NonNull ProgressBar progressBar,
      @NonNull TextView statusBarZwV) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dialogEmptyLayout = dialogEmptyLayout;
    this.fgToolsLoadingLayout = fgToolsLoadingLayout;
    this.fragmentToolRv = fragmentToolRv;
    this.fragmentTopBannerIv = fragmentTopBannerIv;
    this.progressBar = progressBar;
    this.statusBarZwV = statusBarZwV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolPolyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolPolyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent only for layout params and makes inflate
    // return the layout root; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_tool_poly, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolPolyBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Each assignment to id comes before its lookup, so a break out of this block leaves id naming
    // the missing view.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dialog_empty_layout;
      // Found as a plain View because it is an included layout; ItemEmptyViewBinding.bind runs at
      // once, before fragment_tool_rv and the later ids are checked.
      View dialogEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmptyLayout == null) {
        break missingId;
      }
      ItemEmptyViewBinding binding_dialogEmptyLayout = ItemEmptyViewBinding.bind(dialogEmptyLayout);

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

      id = R.id.status_bar_zw_v;
      TextView statusBarZwV = ViewBindings.findChildViewById(rootView, id);
      if (statusBarZwV == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed; the root must be a RelativeLayout for the
      // cast to hold.
      return new FragmentToolPolyBinding((RelativeLayout) rootView, contentLayout,
          binding_dialogEmptyLayout, fgToolsLoadingLayout, fragmentToolRv, fragmentTopBannerIv,
          progressBar, statusBarZwV);
    }
    // Converts the failed id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
