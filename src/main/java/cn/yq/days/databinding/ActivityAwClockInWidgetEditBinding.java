/*
 * Binds the activity_aw_clock_in_widget_edit layout: besides plain views it holds an
 * AwTypeClockInLayout, a RecyclerView, a progress bar with its text, empty and loading containers,
 * and nested bindings for the action bar and an empty-state item. Inflation always goes through
 * bind, which resolves every child in a fixed order and passes them all to the private
 * constructor, so an instance never has a missing view. If a lookup fails, bind throws and no
 * binding is created.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.assembly.editer.AwTypeClockInLayout;

public final class ActivityAwClockInWidgetEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actAwPubVersionTips;

  @NonNull
  public final LinearLayout actTypeXInd;

  /**
   * Typed as the custom AwTypeClockInLayout, so the layout must declare that class under
   * act_type_x_layout or the lookup fails with ClassCastException.
   */
  @NonNull
  public final AwTypeClockInLayout actTypeXLayout;

  @NonNull
  public final RecyclerView actTypeXRv;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  /**
   * A nested binding rather than a view, built by ItemEmptyViewBinding.bind from the child with id
   * dialog_empty_layout.
   */
  @NonNull
  public final ItemEmptyViewBinding dialogEmptyLayout;

  @NonNull
  public final LinearLayout fgToolsEmptyView;

  @NonNull
  public final LinearLayout fgToolsLoadingLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  private ActivityAwClockInWidgetEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actAwPubVersionTips, @NonNull LinearLayout actTypeXInd,
      @NonNull AwTypeClockInLayout actTypeXLayout, @NonNull RecyclerView actTypeXRv,
      @NonNull LayoutActionBarBinding actionBar, @NonNull ItemEmptyViewBinding dialogEmptyLayout,
      @NonNull LinearLayout fgToolsEmptyView, @NonNull LinearLayout fgToolsLoadingLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView progressTv) {
    this.rootView = rootView;
    this.actAwPubVersionTips = actAwPubVersionTips;
    this.actTypeXInd = actTypeXInd;
    this.actTypeXLayout = actTypeXLayout;
    this.actTypeXRv = actTypeXRv;
    this.actionBar = actionBar;
    this.dialogEmptyLayout = dialogEmptyLayout;
    this.fgToolsEmptyView = fgToolsEmptyView;
    this.fgToolsLoadingLayout = fgToolsLoadingLayout;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and gets no layout params from a container.
   */
  @NonNull
  public static ActivityAwClockInWidgetEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAwClockInWidgetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; with true, LayoutInflater
    // would return parent instead.
    View root = inflater.inflate(R.layout.activity_aw_clock_in_widget_edit, parent, false);
    // A true attachToParent with a null parent reaches addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top-level LinearLayout of this layout, since it is cast when the binding
   * is built.
   */
  @NonNull
  public static ActivityAwClockInWidgetEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.act_aw_pub_version_tips;
      TextView actAwPubVersionTips = ViewBindings.findChildViewById(rootView, id);
      if (actAwPubVersionTips == null) {
        break missingId;
      }

      id = R.id.act_type_x_ind;
      LinearLayout actTypeXInd = ViewBindings.findChildViewById(rootView, id);
      if (actTypeXInd == null) {
        break missingId;
      }

      id = R.id.act_type_x_layout;
      AwTypeClockInLayout actTypeXLayout = ViewBindings.findChildViewById(rootView, id);
      if (actTypeXLayout == null) {
        break missingId;
      }

      id = R.id.act_type_x_rv;
      RecyclerView actTypeXRv = ViewBindings.findChildViewById(rootView, id);
      if (actTypeXRv == null) {
        break missingId;
      }

      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Nested bindings are created right after their lookup, so an exception from
      // LayoutActionBarBinding.bind surfaces before the later children are checked.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.dialog_empty_layout;
      View dialogEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmptyLayout == null) {
        break missingId;
      }
      // Same pattern for the empty-state child: it is fetched as a plain View and wrapped in its
      // own binding.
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      return new ActivityAwClockInWidgetEditBinding((LinearLayout) rootView, actAwPubVersionTips,
          actTypeXInd, actTypeXLayout, actTypeXRv, binding_actionBar, binding_dialogEmptyLayout,
          fgToolsEmptyView, fgToolsLoadingLayout, progressBar, progressTv);
    }
    // Example: if only progress_tv is absent, the first nine lookups pass, id is left at
    // R.id.progress_tv and the message ends in id/progress_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
