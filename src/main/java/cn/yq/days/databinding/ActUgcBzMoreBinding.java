/*
 * Binds the act_ugc_bz_more layout, whose RelativeLayout root holds a RecyclerView, an empty-state
 * layout, a loading layout, a progress bar and two included subtrees. inflate builds the view tree
 * and hands its root to bind. bind resolves six ids in order and stops at the first one absent.
 * The action bar and the empty view are wrapped in LayoutActionBarBinding and
 * ItemEmptyViewBinding; the other fields hold the views themselves.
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

public final class ActUgcBzMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actUgcBzEmptyLayout;

  @NonNull
  public final RecyclerView actUgcBzRv;

  @NonNull
  public final LinearLayout actUgcLoadingLayout;

  /**
   * Typed as LayoutActionBarBinding, not the LayoutActionBarUgcRecommendDetailBinding used by
   * ActUgcBzDetailBinding, so its fields come from a different binding class.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final ItemEmptyViewBinding dialogEmptyLayout;

  @NonNull
  public final ProgressBar progressBar;

  private ActUgcBzMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actUgcBzEmptyLayout, @NonNull RecyclerView actUgcBzRv,
      @NonNull LinearLayout actUgcLoadingLayout, @NonNull LayoutActionBarBinding actionBar,
      @NonNull ItemEmptyViewBinding dialogEmptyLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actUgcBzEmptyLayout = actUgcBzEmptyLayout;
    this.actUgcBzRv = actUgcBzRv;
    this.actUgcLoadingLayout = actUgcLoadingLayout;
    this.actionBar = actionBar;
    this.dialogEmptyLayout = dialogEmptyLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUgcBzMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUgcBzMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is passed as false so the inflater returns the layout root itself; when the
    // caller asks to attach, addView below does it separately.
    View root = inflater.inflate(R.layout.act_ugc_bz_more, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUgcBzMoreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the exception below.
    int id;
    // id tracks the lookup under way, so a break reports the first missing id. If act_ugc_bz_rv is
    // absent, for example, only the empty layout has been found and the message names
    // act_ugc_bz_rv.
    missingId: {
      id = R.id.act_ugc_bz_empty_layout;
      LinearLayout actUgcBzEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (actUgcBzEmptyLayout == null) {
        break missingId;
      }

      id = R.id.act_ugc_bz_rv;
      RecyclerView actUgcBzRv = ViewBindings.findChildViewById(rootView, id);
      if (actUgcBzRv == null) {
        break missingId;
      }

      id = R.id.act_ugc_loading_layout;
      LinearLayout actUgcLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (actUgcLoadingLayout == null) {
        break missingId;
      }

      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar subtree found above becomes the search root for LayoutActionBarBinding.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.dialog_empty_layout;
      View dialogEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmptyLayout == null) {
        break missingId;
      }
      ItemEmptyViewBinding binding_dialogEmptyLayout = ItemEmptyViewBinding.bind(dialogEmptyLayout);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All six lookups passed; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ActUgcBzMoreBinding((RelativeLayout) rootView, actUgcBzEmptyLayout, actUgcBzRv,
          actUgcLoadingLayout, binding_actionBar, binding_dialogEmptyLayout, progressBar);
    }
    // Converts the failing int id to its resource name so the exception shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
