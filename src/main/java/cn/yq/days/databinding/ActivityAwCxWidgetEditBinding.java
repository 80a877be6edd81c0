/*
 * Gives typed access to the views of the activity_aw_cx_widget_edit layout, including an
 * AwTypeCXLayout editor, a RecyclerView list, loading and empty containers, and nested bindings
 * for the action bar and an empty-state item. Callers inflate through either overload or bind an
 * existing tree; bind collects all ten children in a fixed order and only then constructs the
 * instance, so no field can be null. A missing child stops binding with an exception naming its
 * resource id.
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
import cn.yq.days.assembly.editer.AwTypeCXLayout;

public final class ActivityAwCxWidgetEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actAwPubVersionTips;

  @NonNull
  public final LinearLayout actTypeXInd;

  /**
   * The layout must declare an AwTypeCXLayout with id act_type_x_layout, since the generic lookup
   * casts to this type at the assignment.
   */
  @NonNull
  public final AwTypeCXLayout actTypeXLayout;

  @NonNull
  public final RecyclerView actTypeXRv;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  /**
   * Holds the empty-state child as its own binding; its views are reached through this object, not
   * through fields here.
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

  private ActivityAwCxWidgetEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actAwPubVersionTips, @NonNull LinearLayout actTypeXInd,
      @NonNull AwTypeCXLayout actTypeXLayout, @NonNull RecyclerView actTypeXRv,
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
   * Delegates with a null parent and no attaching; the caller is left to place getRoot() in the
   * hierarchy.
   */
  @NonNull
  public static ActivityAwCxWidgetEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAwCxWidgetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // attaching it, and returns the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_aw_cx_widget_edit, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAwCxWidgetEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // id is overwritten just before each lookup; the code after the labelled block relies on it
      // to name the failed view.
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
      AwTypeCXLayout actTypeXLayout = ViewBindings.findChildViewById(rootView, id);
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
      // The action bar child is wrapped right after it is found; any exception from
      // LayoutActionBarBinding.bind leaves this method directly, bypassing the missing-view
      // message.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.dialog_empty_layout;
      View dialogEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmptyLayout == null) {
        break missingId;
      }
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

      // Runs only when all lookups above succeeded; the cast needs rootView to be a LinearLayout.
      return new ActivityAwCxWidgetEditBinding((LinearLayout) rootView, actAwPubVersionTips,
          actTypeXInd, actTypeXLayout, actTypeXRv, binding_actionBar, binding_dialogEmptyLayout,
          fgToolsEmptyView, fgToolsLoadingLayout, progressBar, progressTv);
    }
    // Example: with act_type_x_rv absent, the first three lookups pass, the fourth breaks, and the
    // message ends in id/act_type_x_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
