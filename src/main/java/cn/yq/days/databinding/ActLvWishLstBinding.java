/*
 * Wraps the act_lv_wish_lst layout, giving callers typed, final references to its sixteen required
 * children, two of which are nested bindings for included layouts. Both inflate overloads inflate
 * the tree and pass its root to bind, which can also be called directly. bind checks each ID in a
 * fixed order, builds the binding only when every lookup succeeds, and otherwise throws with the
 * name of the first missing ID.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundRelativeLayout;

/**
 * Only bind can create instances because the constructor is private, so all public fields are
 * non-null for any caller.
 */
public final class ActLvWishLstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView actLvPhotoAlbumRv;

  @NonNull
  public final ImageView actLvPhotoTopBg;

  @NonNull
  public final ImageView actLvPhotoTopTips;

  @NonNull
  public final LinearLayout actLvWishAddBtn;

  @NonNull
  public final RoundRelativeLayout actLvWishBodyLayout;

  @NonNull
  public final RadioButton actLvWishRadioBtnComplete;

  @NonNull
  public final RadioButton actLvWishRadioBtnLst;

  @NonNull
  public final RadioGroup actLvWishRadioGroup;

  @NonNull
  public final RelativeLayout actLvWishTmp1Layout;

  /**
   * Unlike a flat lookup, the action bar is held as its own nested binding, so its title, back
   * icon and other children are reached through this field.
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
  public final ImageView fgToolsNoDataIv;

  @NonNull
  public final LinearLayout fgToolsNoDataLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Assigns the arguments as given, relying on bind to have rejected nulls before the call.
   */
  private ActLvWishLstBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView actLvPhotoAlbumRv, @NonNull ImageView actLvPhotoTopBg,
      @NonNull ImageView actLvPhotoTopTips, @NonNull LinearLayout actLvWishAddBtn,
      @NonNull RoundRelativeLayout actLvWishBodyLayout,
      @NonNull RadioButton actLvWishRadioBtnComplete, @NonNull RadioButton actLvWishRadioBtnLst,
      @NonNull RadioGroup actLvWishRadioGroup, @NonNull RelativeLayout actLvWishTmp1Layout,
      @NonNull LayoutActionBarBinding actionBar, @NonNull ItemEmptyViewBinding dialogEmptyLayout,
      @NonNull LinearLayout fgToolsEmptyView, @NonNull LinearLayout fgToolsLoadingLayout,
      @NonNull ImageView fgToolsNoDataIv, @NonNull LinearLayout fgToolsNoDataLayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actLvPhotoAlbumRv = actLvPhotoAlbumRv;
    this.actLvPhotoTopBg = actLvPhotoTopBg;
    this.actLvPhotoTopTips = actLvPhotoTopTips;
    this.actLvWishAddBtn = actLvWishAddBtn;
    this.actLvWishBodyLayout = actLvWishBodyLayout;
    this.actLvWishRadioBtnComplete = actLvWishRadioBtnComplete;
    this.actLvWishRadioBtnLst = actLvWishRadioBtnLst;
    this.actLvWishRadioGroup = actLvWishRadioGroup;
    this.actLvWishTmp1Layout = actLvWishTmp1Layout;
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
  public static ActLvWishLstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLvWishLstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching is deferred to the next step, so the value
    // returned is always the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.act_lv_wish_lst, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLvWishLstBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the ID that could not be found.
    int id;
    // A break from any lookup skips the return and reaches the throw after the block.
    missingId: {
      id = R.id.act_lv_photo_album_rv;
      RecyclerView actLvPhotoAlbumRv = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoAlbumRv == null) {
        break missingId;
      }

      id = R.id.act_lv_photo_top_bg;
      ImageView actLvPhotoTopBg = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoTopBg == null) {
        break missingId;
      }

      id = R.id.act_lv_photo_top_tips;
      ImageView actLvPhotoTopTips = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoTopTips == null) {
        break missingId;
      }

      id = R.id.act_lv_wish_add_btn;
      LinearLayout actLvWishAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (actLvWishAddBtn == null) {
        break missingId;
      }

      id = R.id.act_lv_wish_body_layout;
      RoundRelativeLayout actLvWishBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (actLvWishBodyLayout == null) {
        break missingId;
      }

      id = R.id.act_lv_wish_radio_btn_complete;
      RadioButton actLvWishRadioBtnComplete = ViewBindings.findChildViewById(rootView, id);
      if (actLvWishRadioBtnComplete == null) {
        break missingId;
      }

      id = R.id.act_lv_wish_radio_btn_lst;
      RadioButton actLvWishRadioBtnLst = ViewBindings.findChildViewById(rootView, id);
      if (actLvWishRadioBtnLst == null) {
        break missingId;
      }

      id = R.id.act_lv_wish_radio_group;
      RadioGroup actLvWishRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (actLvWishRadioGroup == null) {
        break missingId;
      }

      id = R.id.act_lv_wish_tmp_1_layout;
      RelativeLayout actLvWishTmp1Layout = ViewBindings.findChildViewById(rootView, id);
      if (actLvWishTmp1Layout == null) {
        break missingId;
      }

      id = R.id.action_bar;
      // Fetched as a plain View because it is the root of an included layout;
      // LayoutActionBarBinding.bind then resolves that layout's own children.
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
      // Same pattern as the action bar: the included empty-state root is wrapped in its own
      // binding before being stored.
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

      // The root is cast to RelativeLayout only after all sixteen lookups pass; any other root
      // type fails here with a ClassCastException.
      return new ActLvWishLstBinding((RelativeLayout) rootView, actLvPhotoAlbumRv, actLvPhotoTopBg,
          actLvPhotoTopTips, actLvWishAddBtn, actLvWishBodyLayout, actLvWishRadioBtnComplete,
          actLvWishRadioBtnLst, actLvWishRadioGroup, actLvWishTmp1Layout, binding_actionBar,
          binding_dialogEmptyLayout, fgToolsEmptyView, fgToolsLoadingLayout, fgToolsNoDataIv,
          fgToolsNoDataLayout, progressBar);
    }
    // Converts the failing numeric ID into a readable resource name such as
    // cn.yq.days:id/act_lv_wish_add_btn for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partial binding: a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
