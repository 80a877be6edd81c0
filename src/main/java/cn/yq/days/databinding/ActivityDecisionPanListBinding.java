/*
 * Holds typed references to the widgets of the activity_decision_pan_list layout, whose root is a
 * ConstraintLayout. inflate creates the view tree and delegates to bind. bind finds eight children
 * by ID under the root, wraps the included action bar in its own binding, and only then calls the
 * private constructor. A failed lookup stops the sequence at that view and raises an exception
 * naming its resource ID, so a returned binding has every field set.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundRelativeLayout;

public final class ActivityDecisionPanListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout actLvCategoryBgLayout;

  @NonNull
  public final RoundRelativeLayout actLvCategoryBodyLayout;

  @NonNull
  public final LinearLayout actLvCategoryLeftLayout;

  @NonNull
  public final LinearLayout actLvCategoryRightLayout;

  /**
   * The binding of the included action-bar layout, not its root view; that layout's children are
   * fields of this object.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final ImageView fgToolsNoDataIv;

  @NonNull
  public final LinearLayout fgToolsNoDataLayout;

  @NonNull
  public final RecyclerView panListRv;

  private ActivityDecisionPanListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actLvCategoryBgLayout,
      @NonNull RoundRelativeLayout actLvCategoryBodyLayout,
      @NonNull LinearLayout actLvCategoryLeftLayout,
      @NonNull LinearLayout actLvCategoryRightLayout, @NonNull LayoutActionBarBinding actionBar,
      @NonNull ImageView fgToolsNoDataIv, @NonNull LinearLayout fgToolsNoDataLayout,
      @NonNull RecyclerView panListRv) {
    this.rootView = rootView;
    this.actLvCategoryBgLayout = actLvCategoryBgLayout;
    this.actLvCategoryBodyLayout = actLvCategoryBodyLayout;
    this.actLvCategoryLeftLayout = actLvCategoryLeftLayout;
    this.actLvCategoryRightLayout = actLvCategoryRightLayout;
    this.actionBar = actionBar;
    this.fgToolsNoDataIv = fgToolsNoDataIv;
    this.fgToolsNoDataLayout = fgToolsNoDataLayout;
    this.panListRv = panListRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecisionPanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecisionPanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so inflation can create layout params that match it. Attachment is
    // left to addView so the inflater returns this layout's root, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_decision_pan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecisionPanListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null. Because id is assigned before each
    // search, it identifies the failed view after the break.
    missingId: {
      id = R.id.act_lv_category_bg_layout;
      RelativeLayout actLvCategoryBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (actLvCategoryBgLayout == null) {
        break missingId;
      }

      id = R.id.act_lv_category_body_layout;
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

      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // LayoutActionBarBinding.bind checks the include's own children. A broken action-bar layout
      // therefore fails here even when every ID of this layout is present.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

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

      id = R.id.pan_list_rv;
      RecyclerView panListRv = ViewBindings.findChildViewById(rootView, id);
      if (panListRv == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. The ConstraintLayout cast throws
      // ClassCastException if the layout root is of another type.
      return new ActivityDecisionPanListBinding((ConstraintLayout) rootView, actLvCategoryBgLayout,
          actLvCategoryBodyLayout, actLvCategoryLeftLayout, actLvCategoryRightLayout,
          binding_actionBar, fgToolsNoDataIv, fgToolsNoDataLayout, panListRv);
    }
    // Example: if fg_tools_no_data_iv is missing, the first five lookups succeeded and the break
    // leaves id at R.id.fg_tools_no_data_iv. The message then ends with that name in
    // package:type/entry form. The exception type is NullPointerException whichever view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
