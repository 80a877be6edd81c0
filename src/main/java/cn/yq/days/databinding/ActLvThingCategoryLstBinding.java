/*
 * Binds the views of the act_lv_thing_category_lst layout to typed, final, non-null fields,
 * including a RoundRelativeLayout from the roundview library. inflate builds the layout and
 * forwards its root to bind. bind searches that tree for each required id in turn and wraps the
 * action bar and empty-view includes in their own binding classes. If every search succeeds, it
 * builds the instance through the private constructor. The first failed search stops everything
 * and throws with that id's resource name, so no partly filled binding ever exists.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundRelativeLayout;

/**
 * No instance can be made except by bind, so holding one means every listed view was found.
 */
public final class ActLvThingCategoryLstBinding implements ViewBinding {
  /**
   * The root view bind received; cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actLvCategoryBgLayout;

  /**
   * Typed as RoundRelativeLayout, so the view under this id must be that class or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final RoundRelativeLayout actLvCategoryBodyLayout;

  @NonNull
  public final LinearLayout actLvCategoryLeftLayout;

  @NonNull
  public final LinearLayout actLvCategoryRightLayout;

  @NonNull
  public final RecyclerView actLvCategoryRv;

  /**
   * A nested binding for the included action bar rather than the included View itself.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  /**
   * A nested binding for the included empty view, built the same way as actionBar.
   */
  @NonNull
  public final ItemEmptyViewBinding dialogEmptyLayout;

  @NonNull
  public final LinearLayout fgToolsEmptyView;

  @NonNull
  public final LinearLayout fgToolsLoadingLayout;

  @NonNull
  public final ImageView fgToolsNoDataIv;

  @NonNull
  public final LinearLayout fgToolsNoDataLayout;

  @NonNull
  public final ProgressBar progressBar;

  private ActLvThingCategoryLstBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actLvCategoryBgLayout,
      @NonNull RoundRelativeLayout actLvCategoryBodyLayout,
      @NonNull LinearLayout actLvCategoryLeftLayout, @NonNull LinearLayout actLvCategoryRightLayout,
      @NonNull RecyclerView actLvCategoryRv, @NonNull LayoutActionBarBinding actionBar,
      @NonNull ItemEmptyViewBinding dialogEmptyLayout, @NonNull LinearLayout fgToolsEmptyView,
      @NonNull LinearLayout fgToolsLoadingLayout, @NonNull ImageView fgToolsNoDataIv,
      @NonNull LinearLayout fgToolsNoDataLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actLvCategoryBgLayout = actLvCategoryBgLayout;
    this.actLvCategoryBodyLayout = actLvCategoryBodyLayout;
    this.actLvCategoryLeftLayout = actLvCategoryLeftLayout;
    this.actLvCategoryRightLayout = actLvCategoryRightLayout;
    this.actLvCategoryRv = actLvCategoryRv;
    this.actionBar = actionBar;
    this.dialogEmptyLayout = dialogEmptyLayout;
    this.fgToolsEmptyView = fgToolsEmptyView;
    this.fgToolsLoadingLayout = fgToolsLoadingLayout;
    this.fgToolsNoDataIv = fgToolsNoDataIv;
    this.fgToolsNoDataLayout = fgToolsNoDataLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLvThingCategoryLstBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is created unattached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLvThingCategoryLstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the layout's own root. A non-null parent still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.act_lv_thing_category_lst, parent, false);
    // attachToParent true with a null parent fails here, as addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whatever the attach choice, the views are found through bind on the fresh root.
    return bind(root);
  }

  @NonNull
  public static ActLvThingCategoryLstBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every null result breaks out of this block to the throw below. Only when all lookups succeed
    // does the return inside run.
    missingId: {
      id = R.id.act_lv_category_bg_layout;
      RelativeLayout actLvCategoryBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (actLvCategoryBgLayout == null) {
        break missingId;
      }

      id = R.id.act_lv_category_body_layout;
      // The found view is assigned to RoundRelativeLayout, so a view of another class under this
      // id fails the assignment rather than returning null.
      RoundRelativeLayout actLvCategoryBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (actLvCategoryBodyLayout == null) {
        break missingId;
      }

      id = R.id.act_lv_category_left_layout;
      LinearLayout actLvCategoryLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (actLvCategoryLeftLayout == null) {
        break missingId;
      }

      id = R.id.act_lv_category_right_layout;
      LinearLayout actLvCategoryRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (actLvCategoryRightLayout == null) {
        break missingId;
      }

      id = R.id.act_lv_category_rv;
      RecyclerView actLvCategoryRv = ViewBindings.findChildViewById(rootView, id);
      if (actLvCategoryRv == null) {
        break missingId;
      }

      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Included layouts are found as plain Views and then bound by their own binding class, which
      // handles the views inside them.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.dialog_empty_layout;
      View dialogEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmptyLayout == null) {
        break missingId;
      }
      // Same pattern as the action bar, for the included empty-view layout.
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

      id = R.id.fg_tools_no_data_iv;
      ImageView fgToolsNoDataIv = ViewBindings.findChildViewById(rootView, id);
      if (fgToolsNoDataIv == null) {
        break missingId;
      }

      id = R.id.fg_tools_no_data_layout;
      LinearLayout fgToolsNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgToolsNoDataLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView is cast only here; a root that is not a RelativeLayout throws ClassCastException
      // despite every child being present.
      return new ActLvThingCategoryLstBinding((RelativeLayout) rootView, actLvCategoryBgLayout,
          actLvCategoryBodyLayout, actLvCategoryLeftLayout, actLvCategoryRightLayout,
          actLvCategoryRv, binding_actionBar, binding_dialogEmptyLayout, fgToolsEmptyView,
          fgToolsLoadingLayout, fgToolsNoDataIv, fgToolsNoDataLayout, progressBar);
    }
    // Only a break reaches this point, so id holds the missing view's id; its resource name makes
    // the message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
