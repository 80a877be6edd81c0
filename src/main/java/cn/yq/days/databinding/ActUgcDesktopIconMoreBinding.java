/*
 * Ties the six required children of the act_ugc_desktop_icon_more layout, a RecyclerView, loading
 * and empty layouts, a progress bar and two included layouts, to final fields. Both inflate
 * overloads end in bind, which checks each id in a fixed order and throws on the first one
 * missing, so a binding is only built with every field set. The action bar here is bound with
 * LayoutActionBarBinding, not the recommend-detail action bar binding that
 * ActUgcDesktopIconDetailBinding uses.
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

public final class ActUgcDesktopIconMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actUgcDesktopEmptyLayout;

  @NonNull
  public final RecyclerView actUgcDesktopIconRv;

  @NonNull
  public final LinearLayout actUgcLoadingLayout;

  /**
   * Wraps the action_bar include, bound from the found view so that the include's own children are
   * checked too.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final ItemEmptyViewBinding dialogEmptyLayout;

  @NonNull
  public final ProgressBar progressBar;

  private ActUgcDesktopIconMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actUgcDesktopEmptyLayout, @NonNull RecyclerView actUgcDesktopIconRv,
      @NonNull LinearLayout actUgcLoadingLayout, @NonNull LayoutActionBarBinding actionBar,
      @NonNull ItemEmptyViewBinding dialogEmptyLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actUgcDesktopEmptyLayout = actUgcDesktopEmptyLayout;
    this.actUgcDesktopIconRv = actUgcDesktopIconRv;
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
  public static ActUgcDesktopIconMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUgcDesktopIconMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attachToRoot is false; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.act_ugc_desktop_icon_more, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUgcDesktopIconMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each break leaves this block for the throw below with id set to the view that was not found;
    // for example, an absent RecyclerView leaves id at R.id.act_ugc_desktop_icon_rv, and the views
    // after it go unchecked.
    missingId: {
      id = R.id.act_ugc_desktop_empty_layout;
      LinearLayout actUgcDesktopEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (actUgcDesktopEmptyLayout == null) {
        break missingId;
      }

      id = R.id.act_ugc_desktop_icon_rv;
      RecyclerView actUgcDesktopIconRv = ViewBindings.findChildViewById(rootView, id);
      if (actUgcDesktopIconRv == null) {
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
      // The included layout's bind checks its own children and may throw before this class's
      // remaining lookups run.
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

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ActUgcDesktopIconMoreBinding((RelativeLayout) rootView, actUgcDesktopEmptyLayout,
          actUgcDesktopIconRv, actUgcLoadingLayout, binding_actionBar, binding_dialogEmptyLayout,
          progressBar);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
