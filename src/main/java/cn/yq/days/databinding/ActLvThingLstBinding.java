/*
 * Wraps the act_lv_thing_lst layout so callers get each required child view as a typed, final
 * field instead of looking it up by ID. Both inflate overloads build the view tree and hand its
 * root to bind, which can also be called directly on a root that was inflated elsewhere. bind
 * resolves the IDs one by one in a fixed order and either passes all of them to the private
 * constructor or throws on the first one it cannot find. The resulting object only holds the view
 * references it was given.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.CustomTabLayout;
import cn.yq.days.widget.CustomViewPager;

import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundRelativeLayout;

/**
 * The constructor is private, so instances come only from bind, and every public field is
 * therefore non-null once a caller holds one.
 */
public final class ActLvThingLstBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout; bind casts the root to that type, so the layout's
   * root element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actLvPhotoTopBg;

  @NonNull
  public final RoundRelativeLayout actLvThingBodyLayout;

  @NonNull
  public final ImageView actLvThingCategoryIv;

  @NonNull
  public final ImageView actLvThingChoiceIv;

  @NonNull
  public final RoundLinearLayout actLvThingChoiceLayout;

  @NonNull
  public final TextView actLvThingChoiceTv;

  @NonNull
  public final LinearLayout actLvThingTmp1Layout;

  @NonNull
  public final CustomTabLayout actTabLayout;

  @NonNull
  public final CustomViewPager actViewPager;

  /**
   * Here the action bar is a plain LinearLayout; the layoutActionBar views inside it are resolved
   * directly from the root and kept as separate fields.
   */
  @NonNull
  public final LinearLayout actionBar;

  /**
   * Holds a nested binding for the included empty-state layout rather than the raw view, so its
   * children are reached through this object.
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
  public final ImageView layoutActionBarBackIv;

  @NonNull
  public final LinearLayout layoutActionBarRightLayout1;

  @NonNull
  public final LinearLayout layoutActionBarRightLayout2;

  @NonNull
  public final View layoutActionBarStatusBarView;

  @NonNull
  public final TextView layoutActionBarTitleTv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Stores the arguments unchanged with no checks of its own, relying on bind to have rejected
   * every null lookup first.
   */
  private ActLvThingLstBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actLvPhotoTopBg, @NonNull RoundRelativeLayout actLvThingBodyLayout,
      @NonNull ImageView actLvThingCategoryIv, @NonNull ImageView actLvThingChoiceIv,
      @NonNull RoundLinearLayout actLvThingChoiceLayout, @NonNull TextView actLvThingChoiceTv,
      @NonNull LinearLayout actLvThingTmp1Layout, @NonNull CustomTabLayout actTabLayout,
      @NonNull CustomViewPager actViewPager, @NonNull LinearLayout actionBar,
      @NonNull ItemEmptyViewBinding dialogEmptyLayout, @NonNull LinearLayout fgToolsEmptyView,
      @NonNull LinearLayout fgToolsLoadingLayout, @NonNull ImageView fgToolsNoDataIv,
      @NonNull LinearLayout fgToolsNoDataLayout, @NonNull ImageView layoutActionBarBackIv,
      @NonNull LinearLayout layoutActionBarRightLayout1,
      @NonNull LinearLayout layoutActionBarRightLayout2, @NonNull View layoutActionBarStatusBarView,
      @NonNull TextView layoutActionBarTitleTv, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actLvPhotoTopBg = actLvPhotoTopBg;
    this.actLvThingBodyLayout = actLvThingBodyLayout;
    this.actLvThingCategoryIv = actLvThingCategoryIv;
    this.actLvThingChoiceIv = actLvThingChoiceIv;
    this.actLvThingChoiceLayout = actLvThingChoiceLayout;
    this.actLvThingChoiceTv = actLvThingChoiceTv;
    this.actLvThingTmp1Layout = actLvThingTmp1Layout;
    this.actTabLayout = actTabLayout;
    this.actViewPager = actViewPager;
    this.actionBar = actionBar;
    this.dialogEmptyLayout = dialogEmptyLayout;
    this.fgToolsEmptyView = fgToolsEmptyView;
    this.fgToolsLoadingLayout = fgToolsLoadingLayout;
    this.fgToolsNoDataIv = fgToolsNoDataIv;
    this.fgToolsNoDataLayout = fgToolsNoDataLayout;
    this.layoutActionBarBackIv = layoutActionBarBackIv;
    this.layoutActionBarRightLayout1 = layoutActionBarRightLayout1;
    this.layoutActionBarRightLayout2 = layoutActionBarRightLayout2;
    this.layoutActionBarStatusBarView = layoutActionBarStatusBarView;
    this.layoutActionBarTitleTv = layoutActionBarTitleTv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLvThingLstBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLvThingLstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater build layout params from the parent while
    // still returning the inflated root itself; with true, LayoutInflater.inflate would return the
    // parent instead.
    View root = inflater.inflate(R.layout.act_lv_thing_lst, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLvThingLstBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it still holds the ID that failed, which
    // is what the error message reports.
    int id;
    // Any break leaves this labeled block and falls through to the throw below; only when every
    // lookup succeeds does the return inside the block run.
    missingId: {
      // The lookup order decides which ID is reported when several are absent: the first missing
      // one in this sequence wins.
      id = R.id.act_lv_photo_top_bg;
      ImageView actLvPhotoTopBg = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoTopBg == null) {
        break missingId;
      }

      id = R.id.act_lv_thing_body_layout;
      RoundRelativeLayout actLvThingBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (actLvThingBodyLayout == null) {
        break missingId;
      }

      id = R.id.act_lv_thing_category_iv;
      ImageView actLvThingCategoryIv = ViewBindings.findChildViewById(rootView, id);
      if (actLvThingCategoryIv == null) {
        break missingId;
      }

      id = R.id.act_lv_thing_choice_iv;
      ImageView actLvThingChoiceIv = ViewBindings.findChildViewById(rootView, id);
      if (actLvThingChoiceIv == null) {
        break missingId;
      }

      id = R.id.act_lv_thing_choice_layout;
      RoundLinearLayout actLvThingChoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (actLvThingChoiceLayout == null) {
        break missingId;
      }

      id = R.id.act_lv_thing_choice_tv;
      TextView actLvThingChoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (actLvThingChoiceTv == null) {
        break missingId;
      }

      id = R.id.act_lv_thing_tmp_1_layout;
      LinearLayout actLvThingTmp1Layout = ViewBindings.findChildViewById(rootView, id);
      if (actLvThingTmp1Layout == null) {
        break missingId;
      }

      id = R.id.act_tab_layout;
      CustomTabLayout actTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (actTabLayout == null) {
        break missingId;
      }

      id = R.id.act_view_pager;
      CustomViewPager actViewPager = ViewBindings.findChildViewById(rootView, id);
      if (actViewPager == null) {
        break missingId;
      }

      id = R.id.action_bar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.dialog_empty_layout;
      // Looked up as a plain View and then handed to the nested binding's bind, which resolves the
      // included layout's own children.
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

      id = R.id.layout_action_bar_back_iv;
      ImageView layoutActionBarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarBackIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_right_layout_1;
      LinearLayout layoutActionBarRightLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarRightLayout1 == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_right_layout_2;
      LinearLayout layoutActionBarRightLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarRightLayout2 == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_status_bar_view;
      View layoutActionBarStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarStatusBarView == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_title_tv;
      TextView layoutActionBarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarTitleTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast runs only after all lookups have succeeded; a root that is not a RelativeLayout
      // fails here with a ClassCastException instead of the missing-ID error.
      return new ActLvThingLstBinding((RelativeLayout) rootView, actLvPhotoTopBg,
          actLvThingBodyLayout, actLvThingCategoryIv, actLvThingChoiceIv, actLvThingChoiceLayout,
          actLvThingChoiceTv, actLvThingTmp1Layout, actTabLayout, actViewPager, actionBar,
          binding_dialogEmptyLayout, fgToolsEmptyView, fgToolsLoadingLayout, fgToolsNoDataIv,
          fgToolsNoDataLayout, layoutActionBarBackIv, layoutActionBarRightLayout1,
          layoutActionBarRightLayout2, layoutActionBarStatusBarView, layoutActionBarTitleTv,
          progressBar);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, for example
    // cn.yq.days:id/progressBar when the progress bar is the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on bind's return value, since no partially filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
