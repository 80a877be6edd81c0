/*
 * Binds the dialog_by_subscribe_1 layout to typed fields for eleven child views plus the root.
 * inflate inflates the layout and passes the root to bind, which can also be called on a root
 * already on hand. bind searches the children in a fixed order, stops at the first absent one and
 * throws naming its id, and constructs the object only when every lookup succeeds. The root is
 * exposed twice, through getRoot and through dgSubRootLayout, and both hold the same
 * ConstraintLayout.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogBySubscribe1Binding implements ViewBinding {
  /**
   * Same object as dgSubRootLayout; both come from casting the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actVipSubSepDateLeftTv;

  @NonNull
  public final TextView actVipSubSepDateRightTv;

  @NonNull
  public final TextView actVipSubSepManageLeftTv;

  @NonNull
  public final TextView actVipSubSepManageRightTv;

  @NonNull
  public final TextView actVipSubSepPriceLeftTv;

  @NonNull
  public final TextView actVipSubSepPriceRightTv;

  @NonNull
  public final TextView actVipSubSepPtLeftTv;

  @NonNull
  public final TextView actVipSubSepPtRightTv;

  @NonNull
  public final TextView actVipSubTitleTv;

  @NonNull
  public final TextView actVipSubVipNameVv;

  @NonNull
  public final ConstraintLayout dgSubBodyLayout;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout dgSubRootLayout;

  /**
   * Private, so only bind constructs an instance, after checking each looked-up view is non-null.
   */
  private DialogBySubscribe1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actVipSubSepDateLeftTv, @NonNull TextView actVipSubSepDateRightTv,
      @NonNull TextView actVipSubSepManageLeftTv, @NonNull TextView actVipSubSepManageRightTv,
      @NonNull TextView actVipSubSepPriceLeftTv, @NonNull TextView actVipSubSepPriceRightTv,
      @NonNull TextView actVipSubSepPtLeftTv, @NonNull TextView actVipSubSepPtRightTv,
      @NonNull TextView actVipSubTitleTv, @NonNull TextView actVipSubVipNameVv,
      @NonNull ConstraintLayout dgSubBodyLayout, @NonNull ConstraintLayout dgSubRootLayout) {
    this.rootView = rootView;
    this.actVipSubSepDateLeftTv = actVipSubSepDateLeftTv;
    this.actVipSubSepDateRightTv = actVipSubSepDateRightTv;
    this.actVipSubSepManageLeftTv = actVipSubSepManageLeftTv;
    this.actVipSubSepManageRightTv = actVipSubSepManageRightTv;
    this.actVipSubSepPriceLeftTv = actVipSubSepPriceLeftTv;
    this.actVipSubSepPriceRightTv = actVipSubSepPriceRightTv;
    this.actVipSubSepPtLeftTv = actVipSubSepPtLeftTv;
    this.actVipSubSepPtRightTv = actVipSubSepPtRightTv;
    this.actVipSubTitleTv = actVipSubTitleTv;
    this.actVipSubVipNameVv = actVipSubVipNameVv;
    this.dgSubBodyLayout = dgSubBodyLayout;
    this.dgSubRootLayout = dgSubRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params from a parent.
   */
  @NonNull
  public static DialogBySubscribe1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBySubscribe1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here even when a parent is passed, so the inflater can still use
    // parent for layout params while adding the view is done below.
    View root = inflater.inflate(R.layout.dialog_by_subscribe_1, parent, false);
    // attachToParent true requires a non-null parent; with null this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBySubscribe1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in the order below, and the first null ends the block with id still holding that
    // view's id. Example: if the date and manage text views are found but
    // act_vip_sub_sep_price_left_tv is not, the message names that id and the six later views are
    // never searched.
    missingId: {
      id = R.id.act_vip_sub_sep_date_left_tv;
      TextView actVipSubSepDateLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (actVipSubSepDateLeftTv == null) {
        break missingId;
      }

      id = R.id.act_vip_sub_sep_date_right_tv;
      TextView actVipSubSepDateRightTv = ViewBindings.findChildViewById(rootView, id);
      if (actVipSubSepDateRightTv == null) {
        break missingId;
      }

      id = R.id.act_vip_sub_sep_manage_left_tv;
      TextView actVipSubSepManageLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (actVipSubSepManageLeftTv == null) {
        break missingId;
      }

      id = R.id.act_vip_sub_sep_manage_right_tv;
      TextView actVipSubSepManageRightTv = ViewBindings.findChildViewById(rootView, id);
      if (actVipSubSepManageRightTv == null) {
        break missingId;
      }

      id = R.id.act_vip_sub_sep_price_left_tv;
      TextView actVipSubSepPriceLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (actVipSubSepPriceLeftTv == null) {
        break missingId;
      }

      id = R.id.act_vip_sub_sep_price_right_tv;
      TextView actVipSubSepPriceRightTv = ViewBindings.findChildViewById(rootView, id);
      if (actVipSubSepPriceRightTv == null) {
        break missingId;
      }

      id = R.id.act_vip_sub_sep_pt_left_tv;
      TextView actVipSubSepPtLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (actVipSubSepPtLeftTv == null) {
        break missingId;
      }

      id = R.id.act_vip_sub_sep_pt_right_tv;
      TextView actVipSubSepPtRightTv = ViewBindings.findChildViewById(rootView, id);
      if (actVipSubSepPtRightTv == null) {
        break missingId;
      }

      id = R.id.act_vip_sub_title_tv;
      TextView actVipSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (actVipSubTitleTv == null) {
        break missingId;
      }

      id = R.id.act_vip_sub_vip_name_vv;
      TextView actVipSubVipNameVv = ViewBindings.findChildViewById(rootView, id);
      if (actVipSubVipNameVv == null) {
        break missingId;
      }

      id = R.id.dg_sub_body_layout;
      ConstraintLayout dgSubBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dgSubBodyLayout == null) {
        break missingId;
      }

      // No search here: the root itself is used, so this step cannot leave the block; if rootView
      // is not a ConstraintLayout the cast throws ClassCastException instead of the missing-view
      // error.
      ConstraintLayout dgSubRootLayout = (ConstraintLayout) rootView;

      // The root is cast again for rootView, so the first and last arguments are the same
      // reference.
      return new DialogBySubscribe1Binding((ConstraintLayout) rootView, actVipSubSepDateLeftTv,
          actVipSubSepDateRightTv, actVipSubSepManageLeftTv, actVipSubSepManageRightTv,
          actVipSubSepPriceLeftTv, actVipSubSepPriceRightTv, actVipSubSepPtLeftTv,
          actVipSubSepPtRightTv, actVipSubTitleTv, actVipSubVipNameVv, dgSubBodyLayout,
          dgSubRootLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the
    // failure surfaces as NullPointerException, so that is what callers must catch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
