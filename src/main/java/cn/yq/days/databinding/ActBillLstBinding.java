/*
 * Holds direct references to the views of the act_bill_lst layout so callers need no per-view
 * lookups. Both inflate overloads lead into bind, which looks up each required view id under the
 * root in a fixed sequence. It either builds the binding or throws, naming the first id it could
 * not find. The dialog_empty_layout child is wrapped in an ItemEmptyViewBinding instead of being
 * stored as a bare view, and the root must be a RelativeLayout because bind casts it. The private
 * constructor makes bind the only way to obtain an instance.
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

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Each public field is set exactly once from a value bind has already null-checked, so no field of
 * a constructed binding is null.
 */
public final class ActBillLstBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as RelativeLayout so callers get the
   * concrete root without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actBillAddTv;

  @NonNull
  public final LinearLayout actBillLstDataPickerLayout;

  @NonNull
  public final View actBillLstMiddleSeparatorVv;

  @NonNull
  public final TextView actMoneyFreeTv;

  @NonNull
  public final TextView actMoneyInTv;

  @NonNull
  public final TextView actMoneyOutTv;

  /**
   * Typed as the com.yanzhenjie.recyclerview SwipeRecyclerView rather than a plain RecyclerView,
   * so callers reach its own API directly.
   */
  @NonNull
  public final SwipeRecyclerView actRv;

  /**
   * Not a view but the nested binding built from the view with id dialog_empty_layout; the views
   * inside it are reached through this object.
   */
  @NonNull
  public final ItemEmptyViewBinding dialogEmptyLayout;

  @NonNull
  public final LinearLayout fgToolsEmptyView;

  @NonNull
  public final LinearLayout fgToolsLoadingLayout;

  @NonNull
  public final LinearLayout fgToolsNoDataLayout;

  @NonNull
  public final ImageView layoutActionBarBackIv;

  @NonNull
  public final ImageView layoutActionBarRightIv;

  @NonNull
  public final TextView layoutActionBarRightTv;

  @NonNull
  public final View layoutActionBarStatusBarView;

  @NonNull
  public final TextView layoutActionBarTitleTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rootContentView;

  @NonNull
  public final ImageView tmpLineDividerIv;

  /**
   * Private, so instances come only from bind, which has null-checked every argument before
   * passing them in this order.
   */
  private ActBillLstBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actBillAddTv,
      @NonNull LinearLayout actBillLstDataPickerLayout, @NonNull View actBillLstMiddleSeparatorVv,
      @NonNull TextView actMoneyFreeTv, @NonNull TextView actMoneyInTv,
      @NonNull TextView actMoneyOutTv, @NonNull SwipeRecyclerView actRv,
      @NonNull ItemEmptyViewBinding dialogEmptyLayout, @NonNull LinearLayout fgToolsEmptyView,
      @NonNull LinearLayout fgToolsLoadingLayout, @NonNull LinearLayout fgToolsNoDataLayout,
      @NonNull ImageView layoutActionBarBackIv, @NonNull ImageView layoutActionBarRightIv,
      @NonNull TextView layoutActionBarRightTv, @NonNull View layoutActionBarStatusBarView,
      @NonNull TextView layoutActionBarTitleTv, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rootContentView, @NonNull ImageView tmpLineDividerIv) {
    this.rootView = rootView;
    this.actBillAddTv = actBillAddTv;
    this.actBillLstDataPickerLayout = actBillLstDataPickerLayout;
    this.actBillLstMiddleSeparatorVv = actBillLstMiddleSeparatorVv;
    this.actMoneyFreeTv = actMoneyFreeTv;
    this.actMoneyInTv = actMoneyInTv;
    this.actMoneyOutTv = actMoneyOutTv;
    this.actRv = actRv;
    this.dialogEmptyLayout = dialogEmptyLayout;
    this.fgToolsEmptyView = fgToolsEmptyView;
    this.fgToolsLoadingLayout = fgToolsLoadingLayout;
    this.fgToolsNoDataLayout = fgToolsNoDataLayout;
    this.layoutActionBarBackIv = layoutActionBarBackIv;
    this.layoutActionBarRightIv = layoutActionBarRightIv;
    this.layoutActionBarRightTv = layoutActionBarRightTv;
    this.layoutActionBarStatusBarView = layoutActionBarStatusBarView;
    this.layoutActionBarTitleTv = layoutActionBarTitleTv;
    this.progressBar = progressBar;
    this.rootContentView = rootContentView;
    this.tmpLineDividerIv = tmpLineDividerIv;
  }

  /**
   * Returns the same RelativeLayout that bind received; after inflate this is the freshly inflated
   * layout root, whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not derived from any container; use
   * the three-argument overload when the view will go into a known parent.
   */
  @NonNull
  public static ActBillLstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBillLstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it;
    // attaching is always deferred to the explicit addView below, keeping attaching and binding as
    // separate steps.
    View root = inflater.inflate(R.layout.act_bill_lst, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly;
    // with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a layout missing a required view still throws even though
    // its root has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every required id, such as a root inflated elsewhere; it
   * inflates nothing itself.
   */
  @NonNull
  public static ActBillLstBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call; id always
    // holds the id of the most recent lookup, so after a break it names the missing view.
    missingId: {
      // Lookups run in this fixed sequence and stop at the first miss, so if both act_bill_add_tv
      // and act_rv are absent, only act_bill_add_tv is reported.
      id = R.id.act_bill_add_tv;
      ImageView actBillAddTv = ViewBindings.findChildViewById(rootView, id);
      if (actBillAddTv == null) {
        break missingId;
      }

      id = R.id.act_bill_lst_data_picker_layout;
      LinearLayout actBillLstDataPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (actBillLstDataPickerLayout == null) {
        break missingId;
      }

      id = R.id.act_bill_lst_middle_separator_vv;
      View actBillLstMiddleSeparatorVv = ViewBindings.findChildViewById(rootView, id);
      if (actBillLstMiddleSeparatorVv == null) {
        break missingId;
      }

      id = R.id.act_money_free_tv;
      TextView actMoneyFreeTv = ViewBindings.findChildViewById(rootView, id);
      if (actMoneyFreeTv == null) {
        break missingId;
      }

      id = R.id.act_money_in_tv;
      TextView actMoneyInTv = ViewBindings.findChildViewById(rootView, id);
      if (actMoneyInTv == null) {
        break missingId;
      }

      id = R.id.act_money_out_tv;
      TextView actMoneyOutTv = ViewBindings.findChildViewById(rootView, id);
      if (actMoneyOutTv == null) {
        break missingId;
      }

      id = R.id.act_rv;
      SwipeRecyclerView actRv = ViewBindings.findChildViewById(rootView, id);
      if (actRv == null) {
        break missingId;
      }

      id = R.id.dialog_empty_layout;
      View dialogEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmptyLayout == null) {
        break missingId;
      }
      // The container view is null-checked first, so the nested binding is only ever built from a
      // view that exists.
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

      id = R.id.layout_action_bar_right_iv;
      ImageView layoutActionBarRightIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarRightIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_right_tv;
      TextView layoutActionBarRightTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarRightTv == null) {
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

      id = R.id.root_content_view;
      LinearLayout rootContentView = ViewBindings.findChildViewById(rootView, id);
      if (rootContentView == null) {
        break missingId;
      }

      id = R.id.tmp_line_divider_iv;
      ImageView tmpLineDividerIv = ViewBindings.findChildViewById(rootView, id);
      if (tmpLineDividerIv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the given
      // root is not a RelativeLayout.
      return new ActBillLstBinding((RelativeLayout) rootView, actBillAddTv,
          actBillLstDataPickerLayout, actBillLstMiddleSeparatorVv, actMoneyFreeTv, actMoneyInTv,
          actMoneyOutTv, actRv, binding_dialogEmptyLayout, fgToolsEmptyView, fgToolsLoadingLayout,
          fgToolsNoDataLayout, layoutActionBarBackIv, layoutActionBarRightIv,
          layoutActionBarRightTv, layoutActionBarStatusBarView, layoutActionBarTitleTv, progressBar,
          rootContentView, tmpLineDividerIv);
    }
    // Only reached through a break, so id here is the missing one; getResourceName turns it into
    // the package:type/entry form, such as a name ending in id/act_money_in_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view produces a NullPointerException carrying the resource name,
    // rather than a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
