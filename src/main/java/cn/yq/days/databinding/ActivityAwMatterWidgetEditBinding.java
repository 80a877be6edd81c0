/*
 * Wraps the views of the activity_aw_matter_widget_edit layout in one object with a typed final
 * field per required view. The inflate overloads create the tree and pass its root to bind. bind
 * resolves every required child by id in a fixed order and turns the two included sub-layouts into
 * their own bindings. The private constructor runs only after all lookups succeed. A single
 * missing view makes bind throw, so callers either get a complete binding or an exception naming
 * the absent id.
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
import cn.yq.days.assembly.editer.AwTypeMatterLayout;

public final class ActivityAwMatterWidgetEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actAwPubVersionTips;

  @NonNull
  public final LinearLayout actTypeXInd;

  @NonNull
  public final AwTypeMatterLayout actTypeXLayout;

  @NonNull
  public final RecyclerView actTypeXRv;

  @NonNull
  public final LayoutActionBarBinding actionBar;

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

  private ActivityAwMatterWidgetEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actAwPubVersionTips, @NonNull LinearLayout actTypeXInd,
      @NonNull AwTypeMatterLayout actTypeXLayout, @NonNull RecyclerView actTypeXRv,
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

  @NonNull
  public static ActivityAwMatterWidgetEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no parent-resolved layout parameters and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAwMatterWidgetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind must receive; a non-null parent still provides layout parameters.
    View root = inflater.inflate(R.layout.activity_aw_matter_widget_edit, parent, false);
    if (attachToParent) {
      // Attaching manually after inflation; a null parent here throws NullPointerException before
      // any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAwMatterWidgetEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so breaking out leaves id naming exactly the view that
    // failed; for example, if progressBar is absent, progress_tv is never searched.
    missingId: {
      id = R.id.act_aw_pub_version_tips;
      // findChildViewById returns null when the root has no descendant with this id, which
      // triggers the break.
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
      AwTypeMatterLayout actTypeXLayout = ViewBindings.findChildViewById(rootView, id);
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
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.dialog_empty_layout;
      View dialogEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmptyLayout == null) {
        break missingId;
      }
      // The empty-view sub-layout is bound whole; a missing inner view makes
      // ItemEmptyViewBinding.bind throw before the remaining checks run.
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

      // Runs only when every lookup succeeded; the cast requires the layout root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new ActivityAwMatterWidgetEditBinding((LinearLayout) rootView, actAwPubVersionTips,
          actTypeXInd, actTypeXLayout, actTypeXRv, binding_actionBar, binding_dialogEmptyLayout,
          fgToolsEmptyView, fgToolsLoadingLayout, progressBar, progressTv);
    }
    // getResourceName turns the id into text of the form package:id/progress_tv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, not a checked exception, so callers are not forced to handle
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
