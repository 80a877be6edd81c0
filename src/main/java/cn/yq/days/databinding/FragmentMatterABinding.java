/*
 * Binds the fragment_matter_a layout, whose root is a ConstraintLayout, to typed fields: a
 * swipeable list, three LinearLayout containers, an image, a progress bar and a nested binding for
 * an included empty view. The inflate overloads build the view tree and hand it to bind. bind
 * resolves the seven ids in a fixed order and stops at the first one that is absent. The nested
 * ItemEmptyViewBinding is built from the view found under dialog_empty_layout, so that layout's
 * own required children must also be present.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentMatterABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object rather than a view; its own fields reach into the layout found under
   * dialog_empty_layout.
   */
  @NonNull
  public final ItemEmptyViewBinding dialogEmptyLayout;

  @NonNull
  public final SwipeRecyclerView fgMatterSrv;

  @NonNull
  public final LinearLayout fgToolsEmptyView;

  @NonNull
  public final LinearLayout fgToolsLoadingLayout;

  @NonNull
  public final LinearLayout fgToolsNoDataLayout;

  @NonNull
  public final ImageView fgToolsNoDataTipsIv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public static FragmentMatterABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatterABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching is done by hand below. A
    // true attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.fragment_matter_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentMatterABinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemEmptyViewBinding dialogEmptyLayout, @NonNull SwipeRecyclerView fgMatterSrv,
      @NonNull LinearLayout fgToolsEmptyView, @NonNull LinearLayout fgToolsLoadingLayout,
      @NonNull LinearLayout fgToolsNoDataLayout, @NonNull ImageView fgToolsNoDataTipsIv,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.dialogEmptyLayout = dialogEmptyLayout;
    this.fgMatterSrv = fgMatterSrv;
    this.fgToolsEmptyView = fgToolsEmptyView;
    this.fgToolsLoadingLayout = fgToolsLoadingLayout;
    this.fgToolsNoDataLayout = fgToolsNoDataLayout;
    this.fgToolsNoDataTipsIv = fgToolsNoDataTipsIv;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentMatterABinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the missing view, and the
    // code after the block reports that name. Checks run top to bottom, so when two views are
    // missing only the earlier one is reported: fg_matter_srv is named rather than progressBar.
    missingId: {
      id = R.id.dialog_empty_layout;
      View dialogEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmptyLayout == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind, which can throw for a child missing from that
      // layout before any later id here is checked.
      ItemEmptyViewBinding binding_dialogEmptyLayout = ItemEmptyViewBinding.bind(dialogEmptyLayout);

      id = R.id.fg_matter_srv;
      SwipeRecyclerView fgMatterSrv = ViewBindings.findChildViewById(rootView, id);
      if (fgMatterSrv == null) {
        break missingId;
      }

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

      id = R.id.fg_tools_no_data_tips_iv;
      ImageView fgToolsNoDataTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (fgToolsNoDataTipsIv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root has another type fails with
      // ClassCastException instead of the missing-view message.
      return new FragmentMatterABinding((ConstraintLayout) rootView, binding_dialogEmptyLayout,
          fgMatterSrv, fgToolsEmptyView, fgToolsLoadingLayout, fgToolsNoDataLayout,
          fgToolsNoDataTipsIv, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
