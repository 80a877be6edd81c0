/*
 * Binds the layout R.layout.layout_menu_header_view, rooted in a ConstraintLayout, to 29 child
 * views held in public final fields: text, image and layout views plus a RecyclerView, a
 * CountDownTimeView and RoundLinearLayouts. Both inflate methods build the tree and pass it to
 * bind. bind looks the children up by id in field order and then calls the private constructor. A
 * binding therefore exists only when each of the 29 ids resolves to a view of its declared type;
 * otherwise bind throws before any object is built.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.yq.days.widget.CountDownTimeView;

import com.csdn.roundview.RoundLinearLayout;

/**
 * Holds view references only and sets no text, listeners or visibility on them.
 */
public final class LayoutMenuHeaderViewBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, the same class as headerVipLayout, but they are separate
   * views: getRoot returns this one, while headerVipLayout is a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerDescView;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final RoundLinearLayout headerMiddleLayout;

  @NonNull
  public final TextView headerQuKanKanView;

  @NonNull
  public final TextView headerTitleView;

  @NonNull
  public final RelativeLayout headerTopLayout;

  @NonNull
  public final RoundLinearLayout headerTopTmp1;

  @NonNull
  public final ImageView headerTopVipFlagView;

  /**
   * Declared as plain View, so bind accepts any view class under header_top_zan_wei_view, and
   * callers get only View methods without a cast.
   */
  @NonNull
  public final View headerTopZanWeiView;

  @NonNull
  public final TextView headerVipEndTime;

  @NonNull
  public final TextView headerVipFreeCountDay;

  @NonNull
  public final ConstraintLayout headerVipLayout;

  @NonNull
  public final LinearLayout headerVipNoLayout;

  @NonNull
  public final LinearLayout headerVipOpDjsLayout;

  /**
   * Typed as CountDownTimeView, so the view under header_vip_op_djs_tv must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CountDownTimeView headerVipOpDjsTv;

  @NonNull
  public final LinearLayout headerVipOpLayout;

  @NonNull
  public final TextView headerVipOpTitleTv;

  @NonNull
  public final LinearLayout headerVipYesLayout;

  @NonNull
  public final ImageView itemMenuArrowRightIv;

  @NonNull
  public final TextView itemMenuDividerBTv;

  @NonNull
  public final RecyclerView layoutMenuVip1Rv;

  @NonNull
  public final TextView layoutMenuVipIpNameTv;

  @NonNull
  public final LinearLayout layoutMenuVipItem1;

  @NonNull
  public final LinearLayout layoutMenuVipItem2;

  /**
   * Unlike the other numbered items this one is a RelativeLayout; the desk_u and normal layouts
   * after it are separate fields found by their own ids.
   */
  @NonNull
  public final RelativeLayout layoutMenuVipItem3;

  @NonNull
  public final LinearLayout layoutMenuVipItem3DeskU;

  @NonNull
  public final LinearLayout layoutMenuVipItem3Normal;

  @NonNull
  public final LinearLayout layoutMenuVipItem4;

  @NonNull
  public final TextView layoutMenuVipPwdStatusTv;

  /**
   * Private and called only from bind after all 29 lookups succeed, so each field is assigned
   * exactly once with a non-null view.
   */
  private LayoutMenuHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerDescView, @NonNull ImageView headerImageView,
      @NonNull RoundLinearLayout headerMiddleLayout, @NonNull TextView headerQuKanKanView,
      @NonNull TextView headerTitleView, @NonNull RelativeLayout headerTopLayout,
      @NonNull RoundLinearLayout headerTopTmp1, @NonNull ImageView headerTopVipFlagView,
      @NonNull View headerTopZanWeiView, @NonNull TextView headerVipEndTime,
      @NonNull TextView headerVipFreeCountDay, @NonNull ConstraintLayout headerVipLayout,
      @NonNull LinearLayout headerVipNoLayout, @NonNull LinearLayout headerVipOpDjsLayout,
      @NonNull CountDownTimeView headerVipOpDjsTv, @NonNull LinearLayout headerVipOpLayout,
      @NonNull TextView headerVipOpTitleTv, @NonNull LinearLayout headerVipYesLayout,
      @NonNull ImageView itemMenuArrowRightIv, @NonNull TextView itemMenuDividerBTv,
      @NonNull RecyclerView layoutMenuVip1Rv, @NonNull TextView layoutMenuVipIpNameTv,
      @NonNull LinearLayout layoutMenuVipItem1, @NonNull LinearLayout layoutMenuVipItem2,
      @NonNull RelativeLayout layoutMenuVipItem3, @NonNull LinearLayout layoutMenuVipItem3DeskU,
      @NonNull LinearLayout layoutMenuVipItem3Normal, @NonNull LinearLayout layoutMenuVipItem4,
      @NonNull TextView layoutMenuVipPwdStatusTv) {
    this.rootView = rootView;
    this.headerDescView = headerDescView;
    this.headerImageView = headerImageView;
    this.headerMiddleLayout = headerMiddleLayout;
    this.headerQuKanKanView = headerQuKanKanView;
    this.headerTitleView = headerTitleView;
    this.headerTopLayout = headerTopLayout;
    this.headerTopTmp1 = headerTopTmp1;
    this.headerTopVipFlagView = headerTopVipFlagView;
    this.headerTopZanWeiView = headerTopZanWeiView;
    this.headerVipEndTime = headerVipEndTime;
    this.headerVipFreeCountDay = headerVipFreeCountDay;
    this.headerVipLayout = headerVipLayout;
    this.headerVipNoLayout = headerVipNoLayout;
    this.headerVipOpDjsLayout = headerVipOpDjsLayout;
    this.headerVipOpDjsTv = headerVipOpDjsTv;
    this.headerVipOpLayout = headerVipOpLayout;
    this.headerVipOpTitleTv = headerVipOpTitleTv;
    this.headerVipYesLayout = headerVipYesLayout;
    this.itemMenuArrowRightIv = itemMenuArrowRightIv;
    this.itemMenuDividerBTv = itemMenuDividerBTv;
    this.layoutMenuVip1Rv = layoutMenuVip1Rv;
    this.layoutMenuVipIpNameTv = layoutMenuVipIpNameTv;
    this.layoutMenuVipItem1 = layoutMenuVipItem1;
    this.layoutMenuVipItem2 = layoutMenuVipItem2;
    this.layoutMenuVipItem3 = layoutMenuVipItem3;
    this.layoutMenuVipItem3DeskU = layoutMenuVipItem3DeskU;
    this.layoutMenuVipItem3Normal = layoutMenuVipItem3Normal;
    this.layoutMenuVipItem4 = layoutMenuVipItem4;
    this.layoutMenuVipPwdStatusTv = layoutMenuVipPwdStatusTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, narrowed from the ViewBinding return type.
    return rootView;
  }

  @NonNull
  public static LayoutMenuHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the tree is built without parent layout
    // parameters and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent can supply layout parameters while addView below
    // alone decides attachment; attachToParent true with a null parent makes parent.addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_menu_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown with the root
    // already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutMenuHeaderViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The lookups below run in field order, and the first null result breaks out of this block to
    // the exception code, so only one missing id is ever reported.
    missingId: {
      id = R.id.header_desc_view;
      // findChildViewById searches the views below rootView for this id; the assignment casts its
      // generic result to TextView, so a view of an unrelated class under this id throws
      // ClassCastException instead of reaching the null check.
      TextView headerDescView = ViewBindings.findChildViewById(rootView, id);
      if (headerDescView == null) {
        break missingId;
      }

      id = R.id.header_image_view;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.header_middle_layout;
      RoundLinearLayout headerMiddleLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerMiddleLayout == null) {
        break missingId;
      }

      id = R.id.header_qu_kan_kan_view;
      TextView headerQuKanKanView = ViewBindings.findChildViewById(rootView, id);
      if (headerQuKanKanView == null) {
        break missingId;
      }

      id = R.id.header_title_view;
      TextView headerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleView == null) {
        break missingId;
      }

      id = R.id.header_top_layout;
      RelativeLayout headerTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerTopLayout == null) {
        break missingId;
      }

      id = R.id.header_top_tmp_1;
      RoundLinearLayout headerTopTmp1 = ViewBindings.findChildViewById(rootView, id);
      if (headerTopTmp1 == null) {
        break missingId;
      }

      id = R.id.header_top_vip_flag_view;
      ImageView headerTopVipFlagView = ViewBindings.findChildViewById(rootView, id);
      if (headerTopVipFlagView == null) {
        break missingId;
      }

      id = R.id.header_top_zan_wei_view;
      // The target type is View, so this lookup can fail only by returning null, never by a class
      // mismatch.
      View headerTopZanWeiView = ViewBindings.findChildViewById(rootView, id);
      if (headerTopZanWeiView == null) {
        break missingId;
      }

      id = R.id.header_vip_end_time;
      TextView headerVipEndTime = ViewBindings.findChildViewById(rootView, id);
      if (headerVipEndTime == null) {
        break missingId;
      }

      id = R.id.header_vip_free_count_day;
      TextView headerVipFreeCountDay = ViewBindings.findChildViewById(rootView, id);
      if (headerVipFreeCountDay == null) {
        break missingId;
      }

      id = R.id.header_vip_layout;
      // Finds a ConstraintLayout child by id; the lookup checks the views beneath the root, so the
      // root's own ConstraintLayout type does not satisfy it.
      ConstraintLayout headerVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerVipLayout == null) {
        break missingId;
      }

      id = R.id.header_vip_no_layout;
      LinearLayout headerVipNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerVipNoLayout == null) {
        break missingId;
      }

      id = R.id.header_vip_op_djs_layout;
      LinearLayout headerVipOpDjsLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerVipOpDjsLayout == null) {
        break missingId;
      }

      id = R.id.header_vip_op_djs_tv;
      CountDownTimeView headerVipOpDjsTv = ViewBindings.findChildViewById(rootView, id);
      if (headerVipOpDjsTv == null) {
        break missingId;
      }

      id = R.id.header_vip_op_layout;
      LinearLayout headerVipOpLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerVipOpLayout == null) {
        break missingId;
      }

      id = R.id.header_vip_op_title_tv;
      TextView headerVipOpTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (headerVipOpTitleTv == null) {
        break missingId;
      }

      id = R.id.header_vip_yes_layout;
      LinearLayout headerVipYesLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerVipYesLayout == null) {
        break missingId;
      }

      id = R.id.item_menu_arrow_right_iv;
      ImageView itemMenuArrowRightIv = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuArrowRightIv == null) {
        break missingId;
      }

      id = R.id.item_menu_divider_b_tv;
      TextView itemMenuDividerBTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuDividerBTv == null) {
        break missingId;
      }

      id = R.id.layout_menu_vip_1_rv;
      // Only looked up here; bind sets no adapter, so the list shows nothing until other code
      // gives it one.
      RecyclerView layoutMenuVip1Rv = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuVip1Rv == null) {
        break missingId;
      }

      id = R.id.layout_menu_vip_ip_name_tv;
      TextView layoutMenuVipIpNameTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuVipIpNameTv == null) {
        break missingId;
      }

      id = R.id.layout_menu_vip_item1;
      LinearLayout layoutMenuVipItem1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuVipItem1 == null) {
        break missingId;
      }

      id = R.id.layout_menu_vip_item2;
      LinearLayout layoutMenuVipItem2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuVipItem2 == null) {
        break missingId;
      }

      id = R.id.layout_menu_vip_item3;
      RelativeLayout layoutMenuVipItem3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuVipItem3 == null) {
        break missingId;
      }

      id = R.id.layout_menu_vip_item3_desk_u;
      LinearLayout layoutMenuVipItem3DeskU = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuVipItem3DeskU == null) {
        break missingId;
      }

      id = R.id.layout_menu_vip_item3_normal;
      // If every earlier lookup succeeds but layout_menu_vip_item3_normal is absent, id holds
      // R.id.layout_menu_vip_item3_normal when the break runs, the message names it, and the item4
      // and pwd_status lookups are skipped.
      LinearLayout layoutMenuVipItem3Normal = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuVipItem3Normal == null) {
        break missingId;
      }

      id = R.id.layout_menu_vip_item4;
      LinearLayout layoutMenuVipItem4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuVipItem4 == null) {
        break missingId;
      }

      id = R.id.layout_menu_vip_pwd_status_tv;
      // This is the 29th and last lookup; passing it is the only way to reach the constructor
      // call.
      TextView layoutMenuVipPwdStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuVipPwdStatusTv == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after the lookups, so a root of another class
      // throws ClassCastException only once all 29 children have been found.
      return new LayoutMenuHeaderViewBinding((ConstraintLayout) rootView, headerDescView,
          headerImageView, headerMiddleLayout, headerQuKanKanView, headerTitleView, headerTopLayout,
          headerTopTmp1, headerTopVipFlagView, headerTopZanWeiView, headerVipEndTime,
          headerVipFreeCountDay, headerVipLayout, headerVipNoLayout, headerVipOpDjsLayout,
          headerVipOpDjsTv, headerVipOpLayout, headerVipOpTitleTv, headerVipYesLayout,
          itemMenuArrowRightIv, itemMenuDividerBTv, layoutMenuVip1Rv, layoutMenuVipIpNameTv,
          layoutMenuVipItem1, layoutMenuVipItem2, layoutMenuVipItem3, layoutMenuVipItem3DeskU,
          layoutMenuVipItem3Normal, layoutMenuVipItem4, layoutMenuVipPwdStatusTv);
    }
    // getResourceName turns the failed id into its full resource name in package:type/entry form,
    // so the message shows the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Any of the 29 missing ids ends here with NullPointerException; no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
