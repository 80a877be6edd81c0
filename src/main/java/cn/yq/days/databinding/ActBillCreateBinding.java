/*
 * Typed holder for the views of the act_bill_create layout. Callers get an instance from inflate,
 * which inflates the layout and hands the tree to bind, or from bind directly on a tree they
 * already have. bind looks up each required child by id, and only when every lookup succeeds does
 * it call the private constructor, so every public field is non-null. A missing id ends the
 * process with a NullPointerException that names it. getRoot returns the ConstraintLayout at the
 * top of the tree.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ViewBinding so generic code can reach the bound tree through getRoot without knowing
 * this class.
 */
public final class ActBillCreateBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed only through getRoot with its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child that bind found under the matching R.id, named in camel case
   * from the id: for example act_bill_create_num_0 becomes actBillCreateNum0.
   */
  @NonNull
  public final LinearLayout actBillCreateBeiZhuLayout;

  @NonNull
  public final LinearLayout actBillCreateCalcLayout;

  @NonNull
  public final RelativeLayout actBillCreateCategoryLayout;

  @NonNull
  public final LinearLayout actBillCreateDotsLayout;

  @NonNull
  public final TextView actBillCreateLineSeparatorTv;

  @NonNull
  public final TextView actBillCreateNum0;

  @NonNull
  public final TextView actBillCreateNum1;

  @NonNull
  public final TextView actBillCreateNum2;

  @NonNull
  public final TextView actBillCreateNum3;

  @NonNull
  public final TextView actBillCreateNum4;

  @NonNull
  public final TextView actBillCreateNum5;

  @NonNull
  public final TextView actBillCreateNum6;

  @NonNull
  public final TextView actBillCreateNum7;

  @NonNull
  public final TextView actBillCreateNum8;

  @NonNull
  public final TextView actBillCreateNum9;

  /**
   * The only EditText among the bindings, so callers can read or set its typed input directly.
   */
  @NonNull
  public final EditText actBillCreateNumBeiZhu;

  /**
   * The layout must declare this view as a RoundLinearLayout or a subclass, or binding fails with
   * a ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout actBillCreateNumClear;

  @NonNull
  public final RoundTextView actBillCreateNumComplete;

  @NonNull
  public final TextView actBillCreateNumDate;

  @NonNull
  public final TextView actBillCreateNumMoney;

  @NonNull
  public final TextView actBillCreateNumPoint;

  @NonNull
  public final TextView actBillCreateNumSymbolPlus;

  @NonNull
  public final TextView actBillCreateNumSymbolReduce;

  /**
   * Typed only as View, so any view class declared under this id satisfies bind.
   */
  @NonNull
  public final View actBillCreatePinkBgVv;

  @NonNull
  public final TextView actBillCreatePopupWindowBg;

  @NonNull
  public final RecyclerView actBillCreateRv;

  @NonNull
  public final TabLayout actBillCreateTabLayout;

  @NonNull
  public final LinearLayout actBillCreateTopLayout;

  /**
   * These two come from ids without the act_bill_create prefix, layout_action_bar_back_iv and
   * layout_action_bar_status_bar_view, but bind still searches for them under the same root.
   */
  @NonNull
  public final ImageView layoutActionBarBackIv;

  @NonNull
  public final View layoutActionBarStatusBarView;

  /**
   * Private, so an instance only comes from bind after all 30 lookups have succeeded; it only
   * stores the views it is given.
   */
  private ActBillCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actBillCreateBeiZhuLayout, @NonNull LinearLayout actBillCreateCalcLayout,
      @NonNull RelativeLayout actBillCreateCategoryLayout,
      @NonNull LinearLayout actBillCreateDotsLayout, @NonNull TextView actBillCreateLineSeparatorTv,
      @NonNull TextView actBillCreateNum0, @NonNull TextView actBillCreateNum1,
      @NonNull TextView actBillCreateNum2, @NonNull TextView actBillCreateNum3,
      @NonNull TextView actBillCreateNum4, @NonNull TextView actBillCreateNum5,
      @NonNull TextView actBillCreateNum6, @NonNull TextView actBillCreateNum7,
      @NonNull TextView actBillCreateNum8, @NonNull TextView actBillCreateNum9,
      @NonNull EditText actBillCreateNumBeiZhu,
      @NonNull RoundLinearLayout actBillCreateNumClear,
      @NonNull RoundTextView actBillCreateNumComplete, @NonNull TextView actBillCreateNumDate,
      @NonNull TextView actBillCreateNumMoney, @NonNull TextView actBillCreateNumPoint,
      @NonNull TextView actBillCreateNumSymbolPlus, @NonNull TextView actBillCreateNumSymbolReduce,
      @NonNull View actBillCreatePinkBgVv, @NonNull TextView actBillCreatePopupWindowBg,
      @NonNull RecyclerView actBillCreateRv, @NonNull TabLayout actBillCreateTabLayout,
      @NonNull LinearLayout actBillCreateTopLayout, @NonNull ImageView layoutActionBarBackIv,
      @NonNull View layoutActionBarStatusBarView) {
    this.rootView = rootView;
    this.actBillCreateBeiZhuLayout = actBillCreateBeiZhuLayout;
    this.actBillCreateCalcLayout = actBillCreateCalcLayout;
    this.actBillCreateCategoryLayout = actBillCreateCategoryLayout;
    this.actBillCreateDotsLayout = actBillCreateDotsLayout;
    this.actBillCreateLineSeparatorTv = actBillCreateLineSeparatorTv;
    this.actBillCreateNum0 = actBillCreateNum0;
    this.actBillCreateNum1 = actBillCreateNum1;
    this.actBillCreateNum2 = actBillCreateNum2;
    this.actBillCreateNum3 = actBillCreateNum3;
    this.actBillCreateNum4 = actBillCreateNum4;
    this.actBillCreateNum5 = actBillCreateNum5;
    this.actBillCreateNum6 = actBillCreateNum6;
    this.actBillCreateNum7 = actBillCreateNum7;
    this.actBillCreateNum8 = actBillCreateNum8;
    this.actBillCreateNum9 = actBillCreateNum9;
    this.actBillCreateNumBeiZhu = actBillCreateNumBeiZhu;
    this.actBillCreateNumClear = actBillCreateNumClear;
    this.actBillCreateNumComplete = actBillCreateNumComplete;
    this.actBillCreateNumDate = actBillCreateNumDate;
    this.actBillCreateNumMoney = actBillCreateNumMoney;
    this.actBillCreateNumPoint = actBillCreateNumPoint;
    this.actBillCreateNumSymbolPlus = actBillCreateNumSymbolPlus;
    this.actBillCreateNumSymbolReduce = actBillCreateNumSymbolReduce;
    this.actBillCreatePinkBgVv = actBillCreatePinkBgVv;
    this.actBillCreatePopupWindowBg = actBillCreatePopupWindowBg;
    this.actBillCreateRv = actBillCreateRv;
    this.actBillCreateTabLayout = actBillCreateTabLayout;
    this.actBillCreateTopLayout = actBillCreateTopLayout;
    this.layoutActionBarBackIv = layoutActionBarBackIv;
    this.layoutActionBarStatusBarView = layoutActionBarStatusBarView;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attach; with a null parent the inflater has no container from
   * which to build layout params for the root.
   */
  @NonNull
  public static ActBillCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build the root's layout params; the root is added to it afterwards
   * when attachToParent is true, and a null parent with attachToParent true throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActBillCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind must search and cast.
    View root = inflater.inflate(R.layout.act_bill_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids one at a time in a fixed order; the first one not found stops the
   * checks, so ids after it are never looked up or reported.
   */
  @NonNull
  public static ActBillCreateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported after the block.
    int id;
    // Labeled block used as a forward jump: break missingId skips straight to the error path with
    // id still holding the failed lookup's id, and the block is only left normally by its final
    // return.
    missingId: {
      // Example: if act_bill_create_calc_layout is absent, this first lookup succeeds, id is then
      // set to the calc id, the next lookup returns null, and the error message names the calc
      // layout.
      id = R.id.act_bill_create_bei_zhu_layout;
      // findChildViewById looks under rootView for the id and returns null when nothing matches,
      // which is the case each null check catches.
      LinearLayout actBillCreateBeiZhuLayout = ViewBindings.findChildViewById(rootView, id);
      if (actBillCreateBeiZhuLayout == null) {
        break missingId;
      }

      id = R.id.act_bill_create_calc_layout;
      LinearLayout actBillCreateCalcLayout = ViewBindings.findChildViewById(rootView, id);
      if (actBillCreateCalcLayout == null) {
        break missingId;
      }

      id = R.id.act_bill_create_category_layout;
      RelativeLayout actBillCreateCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (actBillCreateCategoryLayout == null) {
        break missingId;
      }

      id = R.id.act_bill_create_dots_layout;
      LinearLayout actBillCreateDotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actBillCreateDotsLayout == null) {
        break missingId;
      }

      id = R.id.act_bill_create_line_separator_tv;
      TextView actBillCreateLineSeparatorTv = ViewBindings.findChildViewById(rootView, id);
      if (actBillCreateLineSeparatorTv == null) {
        break missingId;
      }

      // The ten lookups from num_0 to num_9 run in digit order, so a layout missing several of
      // them reports the lowest-numbered one.
      id = R.id.act_bill_create_num_0;
      TextView actBillCreateNum0 = ViewBindings.findChildViewById(rootView, id);
      if (actBillCreateNum0 == null) {
        break missingId;
      }

      id = R.id.act_bill_create_num_1;
      TextView actBillCreateNum1 = ViewBindings.findChildViewById(rootView, id);
      if (actBillCreateNum1 == null) {
        break missingId;
      }

      id = R.id.act_bill_create_num_2;
      TextView actBillCreateNum2 = ViewBindings.findChildViewById(rootView, id);
      if (actBillCreateNum2 == null) {
        break missingId;
      }

      id = R.id.act_bill_create_num_3;
      TextView actBillCreateNum3 = ViewBindings.findChildViewById(rootView, id);
      if (actBillCreateNum3 == null) {
        break missingId;
      }

      id = R.id.act_bill_create_num_4;
      TextView actBillCreateNum4 = ViewBindings.findChildViewById(rootView, id);
      if (actBillCreateNum4 == null) {
        break missingId;
      }

      id = R.id.act_bill_create_num_5;
      TextView actBillCreateNum5 = ViewBindings.findChildViewById(rootView, id);
      if (actBillCreateNum5 == null) {
        break missingId;
      }

      id = R.id.act_bill_create_num_6;
      TextView actBillCreateNum6 = ViewBindings.findChildViewById(rootView, id);
      if (actBillCreateNum6 == null) {
        break missingId;
      }

      id = R.id.act_bill_create_num_7;
      TextView actBillCreateNum7 = ViewBindings.findChildViewById(rootView, id);
      if (actBillCreateNum7 == null) {
        break missingId;
      }

      id = R.id.act_bill_create_num_8;
      TextView actBillCreateNum8 = ViewBindings.findChildViewById(rootView, id);
      if (actBillCreateNum8 == null) {
        break missingId;
      }

      id = R.id.act_bill_create_num_9;
      TextView actBillCreateNum9 = ViewBindings.findChildViewById(rootView, id);
      if (actBillCreateNum9 == null) {
        break missingId;
      }

      id = R.id.act_bill_create_num_bei_zhu;
      EditText actBillCreateNumBeiZhu = ViewBindings.findChildViewById(rootView, id);
      if (actBillCreateNumBeiZhu == null) {
        break missingId;
      }

      id = R.id.act_bill_create_num_clear;
      // Assigning the found view to a RoundLinearLayout variable checks its class, so a view of
      // another class throws ClassCastException here instead of reaching the missing-id path.
      RoundLinearLayout actBillCreateNumClear = ViewBindings.findChildViewById(rootView, id);
      if (actBillCreateNumClear == null) {
        break missingId;
      }

      id = R.id.act_bill_create_num_complete;
      // Same class check as above, here against RoundTextView.
      RoundTextView actBillCreateNumComplete = ViewBindings.findChildViewById(rootView, id);
      if (actBillCreateNumComplete == null) {
        break missingId;
      }

      id = R.id.act_bill_create_num_date;
      TextView actBillCreateNumDate = ViewBindings.findChildViewById(rootView, id);
      if (actBillCreateNumDate == null) {
        break missingId;
      }

      id = R.id.act_bill_create_num_money;
      TextView actBillCreateNumMoney = ViewBindings.findChildViewById(rootView, id);
      if (actBillCreateNumMoney == null) {
        break missingId;
      }

      id = R.id.act_bill_create_num_point;
      TextView actBillCreateNumPoint = ViewBindings.findChildViewById(rootView, id);
      if (actBillCreateNumPoint == null) {
        break missingId;
      }

      id = R.id.act_bill_create_num_symbol_plus;
      TextView actBillCreateNumSymbolPlus = ViewBindings.findChildViewById(rootView, id);
      if (actBillCreateNumSymbolPlus == null) {
        break missingId;
      }

      id = R.id.act_bill_create_num_symbol_reduce;
      TextView actBillCreateNumSymbolReduce = ViewBindings.findChildViewById(rootView, id);
      if (actBillCreateNumSymbolReduce == null) {
        break missingId;
      }

      id = R.id.act_bill_create_pink_bg_vv;
      // Declared as plain View, so only the presence of this id is checked, not its class.
      View actBillCreatePinkBgVv = ViewBindings.findChildViewById(rootView, id);
      if (actBillCreatePinkBgVv == null) {
        break missingId;
      }

      id = R.id.act_bill_create_popup_window_bg;
      TextView actBillCreatePopupWindowBg = ViewBindings.findChildViewById(rootView, id);
      if (actBillCreatePopupWindowBg == null) {
        break missingId;
      }

      id = R.id.act_bill_create_rv;
      RecyclerView actBillCreateRv = ViewBindings.findChildViewById(rootView, id);
      if (actBillCreateRv == null) {
        break missingId;
      }

      id = R.id.act_bill_create_tab_layout;
      TabLayout actBillCreateTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (actBillCreateTabLayout == null) {
        break missingId;
      }

      id = R.id.act_bill_create_top_layout;
      LinearLayout actBillCreateTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (actBillCreateTopLayout == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_back_iv;
      ImageView layoutActionBarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarBackIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_status_bar_view;
      // Last of the 30 lookups; reaching the return below means no field will be null.
      View layoutActionBarStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarStatusBarView == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout and runs only after every
      // lookup has succeeded; any other root class throws ClassCastException instead of the
      // missing-id error.
      return new ActBillCreateBinding((ConstraintLayout) rootView, actBillCreateBeiZhuLayout,
          actBillCreateCalcLayout, actBillCreateCategoryLayout, actBillCreateDotsLayout,
          actBillCreateLineSeparatorTv, actBillCreateNum0, actBillCreateNum1, actBillCreateNum2,
          actBillCreateNum3, actBillCreateNum4, actBillCreateNum5, actBillCreateNum6,
          actBillCreateNum7, actBillCreateNum8, actBillCreateNum9, actBillCreateNumBeiZhu,
          actBillCreateNumClear, actBillCreateNumComplete, actBillCreateNumDate,
          actBillCreateNumMoney, actBillCreateNumPoint, actBillCreateNumSymbolPlus,
          actBillCreateNumSymbolReduce, actBillCreatePinkBgVv, actBillCreatePopupWindowBg,
          actBillCreateRv, actBillCreateTabLayout, actBillCreateTopLayout,
          layoutActionBarBackIv, layoutActionBarStatusBarView);
    }
    // getResourceName turns the int id into its full package:type/entry name, for example one
    // ending in id/act_bill_create_rv, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding is ever built from a partial tree, and the message names the
    // first missing id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
