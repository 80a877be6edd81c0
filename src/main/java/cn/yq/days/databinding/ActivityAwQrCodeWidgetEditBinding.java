/*
 * Gives typed, non-null access to the views of the activity_aw_qr_code_widget_edit layout. Both
 * inflate overloads inflate the layout and route its root into bind. bind checks ten required ids
 * in a fixed order, wraps the two includes in LayoutActionBarBinding and ItemEmptyViewBinding, and
 * only then calls the private constructor. If any id is missing, no instance is made and the
 * exception names the first absent one, so code holding a binding can use every field without null
 * checks. getRoot returns the LinearLayout root for attaching to a window or container.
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
import cn.yq.days.assembly.editer.AwTypeQrCodeLayout;

public final class ActivityAwQrCodeWidgetEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actAwPubVersionTips;

  @NonNull
  public final LinearLayout actTypeXInd;

  @NonNull
  public final AwTypeQrCodeLayout actTypeXLayout;

  @NonNull
  public final RecyclerView actTypeXRv;

  /**
   * ActivityAwMsWidgetEditBinding binds action_bar through LayoutActionBarAwAudioBinding, while
   * this class uses LayoutActionBarBinding, so the include behind action_bar differs between the
   * two layouts.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  /**
   * Nested binding for the included empty view, so its inner views are reached as fields of this
   * object rather than through further lookups.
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

  /**
   * Private so that bind is the only way in; each of the ten views is assigned once to a final
   * field.
   */
  private ActivityAwQrCodeWidgetEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actAwPubVersionTips, @NonNull LinearLayout actTypeXInd,
      @NonNull AwTypeQrCodeLayout actTypeXLayout, @NonNull RecyclerView actTypeXRv,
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
  public static ActivityAwQrCodeWidgetEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflated root is not attached during inflation; when attachToParent is true it is added
   * with addView afterwards, so parent must then be non-null.
   */
  @NonNull
  public static ActivityAwQrCodeWidgetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_aw_qr_code_widget_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required id is absent below rootView, and
   * ClassCastException if everything is found but rootView is not a LinearLayout.
   */
  @NonNull
  public static ActivityAwQrCodeWidgetEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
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
      AwTypeQrCodeLayout actTypeXLayout = ViewBindings.findChildViewById(rootView, id);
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
      // ItemEmptyViewBinding.bind is called only after dialog_empty_layout was found; an exception
      // from inside it propagates unchanged and skips the message below.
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

      // The argument order must match the constructor exactly, since actTypeXInd, fgToolsEmptyView
      // and fgToolsLoadingLayout are all LinearLayout and a swap would still compile.
      return new ActivityAwQrCodeWidgetEditBinding((LinearLayout) rootView, actAwPubVersionTips,
          actTypeXInd, actTypeXLayout, actTypeXRv, binding_actionBar, binding_dialogEmptyLayout,
          fgToolsEmptyView, fgToolsLoadingLayout, progressBar, progressTv);
    }
    // For example, with only act_type_x_rv absent, the first three lookups succeed, the fourth
    // breaks with id still on act_type_x_rv, and the message is the prefix joined to that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
