/*
 * Holds typed references to the views of the dialog_lv_thing_luck_pan layout, whose root is a
 * RelativeLayout, so callers reach them through fields instead of repeated lookups. Callers either
 * inflate the layout through one of the two inflate methods or pass an already built view tree to
 * bind. Both routes end in bind, which looks up every required child by id and only then calls the
 * private constructor. All references are final and set once, so a binding stays tied to the view
 * tree it was built from. A layout lacking any of the ids makes bind throw instead of returning a
 * partly filled binding.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.DashLineView;
import cn.yq.days.widget.VerticalTextView;

import com.cretin.view.WheelSurfView;

public final class DialogLvThingLuckPanBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which declares the narrower RelativeLayout type
   * so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WheelSurfView actPanWsv;

  @NonNull
  public final TextView btnChange;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnClose1;

  @NonNull
  public final ImageView btnStart;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view: bind finds the child
   * view and passes it to ItemEmptyViewBinding.bind, and its inner views are then reached through
   * this object.
   */
  @NonNull
  public final ItemEmptyViewBinding dialogEmptyLayout;

  @NonNull
  public final LinearLayout fgToolsEmptyView;

  @NonNull
  public final LinearLayout itemLvCouponCardBgIv;

  @NonNull
  public final ConstraintLayout itemLvCouponCardLayout;

  @NonNull
  public final DashLineView itemLvCouponDashV;

  @NonNull
  public final FrameLayout itemLvCouponDescLayout;

  @NonNull
  public final VerticalTextView itemLvCouponDescTv;

  @NonNull
  public final ImageView itemLvCouponPicIv;

  @NonNull
  public final TextView itemLvCouponTitleTv;

  @NonNull
  public final ImageView juanChuKou;

  @NonNull
  public final TextView ticketTitle;

  @NonNull
  public final ImageView tmpB1;

  @NonNull
  public final RelativeLayout tmpB2;

  @NonNull
  public final ImageView tmpB3;

  @NonNull
  public final ImageView tmpB4;

  @NonNull
  public final LinearLayout tmpLayout1;

  @NonNull
  public final LinearLayout tmpLayout2;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null; it stores
   * each argument unchanged.
   */
  private DialogLvThingLuckPanBinding(@NonNull RelativeLayout rootView,
      @NonNull WheelSurfView actPanWsv, @NonNull TextView btnChange, @NonNull ImageView btnClose,
      @NonNull ImageView btnClose1, @NonNull ImageView btnStart,
      @NonNull ItemEmptyViewBinding dialogEmptyLayout, @NonNull LinearLayout fgToolsEmptyView,
      @NonNull LinearLayout itemLvCouponCardBgIv, @NonNull ConstraintLayout itemLvCouponCardLayout,
      @NonNull DashLineView itemLvCouponDashV, @NonNull FrameLayout itemLvCouponDescLayout,
      @NonNull VerticalTextView itemLvCouponDescTv, @NonNull ImageView itemLvCouponPicIv,
      @NonNull TextView itemLvCouponTitleTv, @NonNull ImageView juanChuKou,
      @NonNull TextView ticketTitle, @NonNull ImageView tmpB1, @NonNull RelativeLayout tmpB2,
      @NonNull ImageView tmpB3, @NonNull ImageView tmpB4, @NonNull LinearLayout tmpLayout1,
      @NonNull LinearLayout tmpLayout2) {
    this.rootView = rootView;
    this.actPanWsv = actPanWsv;
    this.btnChange = btnChange;
    this.btnClose = btnClose;
    this.btnClose1 = btnClose1;
    this.btnStart = btnStart;
    this.dialogEmptyLayout = dialogEmptyLayout;
    this.fgToolsEmptyView = fgToolsEmptyView;
    this.itemLvCouponCardBgIv = itemLvCouponCardBgIv;
    this.itemLvCouponCardLayout = itemLvCouponCardLayout;
    this.itemLvCouponDashV = itemLvCouponDashV;
    this.itemLvCouponDescLayout = itemLvCouponDescLayout;
    this.itemLvCouponDescTv = itemLvCouponDescTv;
    this.itemLvCouponPicIv = itemLvCouponPicIv;
    this.itemLvCouponTitleTv = itemLvCouponTitleTv;
    this.juanChuKou = juanChuKou;
    this.ticketTitle = ticketTitle;
    this.tmpB1 = tmpB1;
    this.tmpB2 = tmpB2;
    this.tmpB3 = tmpB3;
    this.tmpB4 = tmpB4;
    this.tmpLayout1 = tmpLayout1;
    this.tmpLayout2 = tmpLayout2;
  }

  /**
   * Returns the same view that bind received, cast once to RelativeLayout, which is the top of the
   * bound tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container and is left detached.
   */
  @NonNull
  public static DialogLvThingLuckPanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLvThingLuckPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root from it, but
    // attachment is always false here. When attachToParent is true, the addView below adds the
    // view instead. That way bind still receives the layout root: inflating with attachment would
    // return the parent.
    View root = inflater.inflate(R.layout.dialog_lv_thing_luck_pan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * After the last child check, the root is cast to RelativeLayout, so a root of another type
   * fails with ClassCastException even when every child exists.
   */
  @NonNull
  public static DialogLvThingLuckPanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just
    // searched, so the code after the block reports the first missing view in declaration order.
    // For example, if btn_change is absent, the lookups stop there and the message names
    // btn_change even when later ids are also missing.
    missingId: {
      id = R.id.act_pan_wsv;
      // findChildViewById searches the views below rootView and returns null when nothing matches.
      // The result type comes from the variable, so a view with this id but an unrelated class
      // fails with ClassCastException rather than taking the missing-view path.
      WheelSurfView actPanWsv = ViewBindings.findChildViewById(rootView, id);
      if (actPanWsv == null) {
        break missingId;
      }

      id = R.id.btn_change;
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_close_1;
      ImageView btnClose1 = ViewBindings.findChildViewById(rootView, id);
      if (btnClose1 == null) {
        break missingId;
      }

      id = R.id.btn_start;
      ImageView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.dialog_empty_layout;
      // Looked up as a plain View and wrapped only after the null check, so the nested bind never
      // receives null.
      View dialogEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmptyLayout == null) {
        break missingId;
      }
      // Checking the views inside this child is left to ItemEmptyViewBinding.bind; anything it
      // throws passes straight out of this method without reaching the message below.
      ItemEmptyViewBinding binding_dialogEmptyLayout = ItemEmptyViewBinding.bind(dialogEmptyLayout);

      id = R.id.fg_tools_empty_view;
      LinearLayout fgToolsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (fgToolsEmptyView == null) {
        break missingId;
      }

      id = R.id.item_lv_coupon_card_bg_iv;
      LinearLayout itemLvCouponCardBgIv = ViewBindings.findChildViewById(rootView, id);
      if (itemLvCouponCardBgIv == null) {
        break missingId;
      }

      id = R.id.item_lv_coupon_card_layout;
      ConstraintLayout itemLvCouponCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLvCouponCardLayout == null) {
        break missingId;
      }

      id = R.id.item_lv_coupon_dash_v;
      DashLineView itemLvCouponDashV = ViewBindings.findChildViewById(rootView, id);
      if (itemLvCouponDashV == null) {
        break missingId;
      }

      id = R.id.item_lv_coupon_desc_layout;
      FrameLayout itemLvCouponDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLvCouponDescLayout == null) {
        break missingId;
      }

      id = R.id.item_lv_coupon_desc_tv;
      VerticalTextView itemLvCouponDescTv = ViewBindings.findChildViewById(rootView, id);
      if (itemLvCouponDescTv == null) {
        break missingId;
      }

      id = R.id.item_lv_coupon_pic_iv;
      ImageView itemLvCouponPicIv = ViewBindings.findChildViewById(rootView, id);
      if (itemLvCouponPicIv == null) {
        break missingId;
      }

      id = R.id.item_lv_coupon_title_tv;
      TextView itemLvCouponTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemLvCouponTitleTv == null) {
        break missingId;
      }

      id = R.id.juan_chu_kou;
      ImageView juanChuKou = ViewBindings.findChildViewById(rootView, id);
      if (juanChuKou == null) {
        break missingId;
      }

      id = R.id.ticket_title;
      TextView ticketTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketTitle == null) {
        break missingId;
      }

      id = R.id.tmp_b_1;
      ImageView tmpB1 = ViewBindings.findChildViewById(rootView, id);
      if (tmpB1 == null) {
        break missingId;
      }

      id = R.id.tmp_b_2;
      RelativeLayout tmpB2 = ViewBindings.findChildViewById(rootView, id);
      if (tmpB2 == null) {
        break missingId;
      }

      id = R.id.tmp_b_3;
      ImageView tmpB3 = ViewBindings.findChildViewById(rootView, id);
      if (tmpB3 == null) {
        break missingId;
      }

      id = R.id.tmp_b_4;
      ImageView tmpB4 = ViewBindings.findChildViewById(rootView, id);
      if (tmpB4 == null) {
        break missingId;
      }

      id = R.id.tmp_layout_1;
      LinearLayout tmpLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tmpLayout1 == null) {
        break missingId;
      }

      id = R.id.tmp_layout_2;
      LinearLayout tmpLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tmpLayout2 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The arguments follow the constructor's order, so
      // adding a view means keeping the fields, the constructor and this call aligned.
      return new DialogLvThingLuckPanBinding((RelativeLayout) rootView, actPanWsv, btnChange,
          btnClose, btnClose1, btnStart, binding_dialogEmptyLayout, fgToolsEmptyView,
          itemLvCouponCardBgIv, itemLvCouponCardLayout, itemLvCouponDashV, itemLvCouponDescLayout,
          itemLvCouponDescTv, itemLvCouponPicIv, itemLvCouponTitleTv, juanChuKou, ticketTitle,
          tmpB1, tmpB2, tmpB3, tmpB4, tmpLayout1, tmpLayout2);
    }
    // getResourceName turns the numeric id kept from the failed lookup into its full resource
    // name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
