/*
 * Wraps an inflated activity_aw_rl_widget_edit layout in an object whose final fields hold its ten
 * required views, two of them as nested bindings for included layouts. Callers either use inflate,
 * which inflates the layout and passes the root to bind, or call bind on a view tree they already
 * have. bind looks each view up by id in a fixed order and passes all of them to the private
 * constructor. An instance therefore exists only when every view was found; the first missing id
 * ends the lookup with a NullPointerException naming that resource.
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
import cn.yq.days.assembly.editer.AwTypeRLLayout;

/**
 * Implements ViewBinding so generic code can get the top-level LinearLayout through getRoot;
 * callers read the child views straight from the public fields.
 */
public final class ActivityAwRlWidgetEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actAwPubVersionTips;

  @NonNull
  public final LinearLayout actTypeXInd;

  @NonNull
  public final AwTypeRLLayout actTypeXLayout;

  @NonNull
  public final RecyclerView actTypeXRv;

  /**
   * Holds the binding of the included action bar layout rather than its raw view, so that layout's
   * children are reached through this nested object.
   */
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

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityAwRlWidgetEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actAwPubVersionTips, @NonNull LinearLayout actTypeXInd,
      @NonNull AwTypeRLLayout actTypeXLayout, @NonNull RecyclerView actTypeXRv,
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

  /**
   * Returns the same view that was passed to bind, after the cast to LinearLayout made there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityAwRlWidgetEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by hand, so the inflater returns the layout's
   * own root rather than the parent. A given parent still supplies the layout params, and
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityAwRlWidgetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_aw_rl_widget_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a LinearLayout, because it is cast to one before construction.
   */
  @NonNull
  public static ActivityAwRlWidgetEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block and skips construction; if progress_tv
    // is absent, for example, id still holds R.id.progress_tv when the block exits.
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
      AwTypeRLLayout actTypeXLayout = ViewBindings.findChildViewById(rootView, id);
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
      // Found as a plain View and then bound, because this id marks an included layout whose
      // children belong to LayoutActionBarBinding.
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

      return new ActivityAwRlWidgetEditBinding((LinearLayout) rootView, actAwPubVersionTips,
          actTypeXInd, actTypeXLayout, actTypeXRv, binding_actionBar, binding_dialogEmptyLayout,
          fgToolsEmptyView, fgToolsLoadingLayout, progressBar, progressTv);
    }
    // Turns the last id tried into its full resource name, of the form package:id/entry, so the
    // message shows a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
