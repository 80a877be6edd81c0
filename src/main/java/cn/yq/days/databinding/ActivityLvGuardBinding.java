/*
 * Binds the activity_lv_guard layout under a ConstraintLayout root. Its views are an included
 * action bar with its own binding type, three address TextViews, a custom LvUserIconChangeV, a
 * nested location card, an AMap MapView, and several ImageViews and layouts. inflate creates the
 * tree and bind checks all fourteen ids in a fixed order. The instance is only built when every
 * one of them is present; otherwise bind throws, naming the first absent id. The binding only
 * stores references and calls nothing on the views it exposes.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.LvUserIconChangeV;

import com.amap.api.maps.MapView;

public final class ActivityLvGuardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarLvGuardBinding actionBar;

  @NonNull
  public final TextView addressTimeTv;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView addressUserTv;

  /**
   * A custom view class; bind casts the found view to LvUserIconChangeV, so change_location_v in
   * the layout must be that class or a subclass.
   */
  @NonNull
  public final LvUserIconChangeV changeLocationV;

  /**
   * A nested ConstraintLayout, separate from the root ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout locationCard;

  @NonNull
  public final LinearLayoutCompat lvHandRevisedLayout;

  @NonNull
  public final ImageView lvRefreshIv;

  @NonNull
  public final LinearLayout lvRevisedClickLayout;

  @NonNull
  public final TextView lvRevisedDescTv;

  @NonNull
  public final ImageView lvRevisedIconIv;

  /**
   * The binding only holds this MapView reference and calls none of its lifecycle methods; the
   * owner of the binding has to drive them.
   */
  @NonNull
  public final MapView mapV;

  @NonNull
  public final ImageView safeRangeIv;

  @NonNull
  public final ImageView travelIv;

  @NonNull
  public static ActivityLvGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLvGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. Attachment happens below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_lv_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind after every view was found. The argument order must
   * match the call in bind: several parameters share a type (TextView, ImageView), so a swap would
   * still compile but wire the wrong views.
   */
  private ActivityLvGuardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarLvGuardBinding actionBar, @NonNull TextView addressTimeTv,
      @NonNull TextView addressTv, @NonNull TextView addressUserTv,
      @NonNull LvUserIconChangeV changeLocationV, @NonNull ConstraintLayout locationCard,
      @NonNull LinearLayoutCompat lvHandRevisedLayout, @NonNull ImageView lvRefreshIv,
      @NonNull LinearLayout lvRevisedClickLayout, @NonNull TextView lvRevisedDescTv,
      @NonNull ImageView lvRevisedIconIv, @NonNull MapView mapV, @NonNull ImageView safeRangeIv,
      @NonNull ImageView travelIv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.addressTimeTv = addressTimeTv;
    this.addressTv = addressTv;
    this.addressUserTv = addressUserTv;
    this.changeLocationV = changeLocationV;
    this.locationCard = locationCard;
    this.lvHandRevisedLayout = lvHandRevisedLayout;
    this.lvRefreshIv = lvRefreshIv;
    this.lvRevisedClickLayout = lvRevisedClickLayout;
    this.lvRevisedDescTv = lvRevisedDescTv;
    this.lvRevisedIconIv = lvRevisedIconIv;
    this.mapV = mapV;
    this.safeRangeIv = safeRangeIv;
    this.travelIv = travelIv;
  }

  @NonNull
  public static ActivityLvGuardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of these checks decides which id the exception names when several are missing. For
    // example, with both map_v and travel_iv absent, map_v is reported because it is checked
    // first.
    missingId: {
      View actionBar;
      id = R.id.action_bar;
      actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarLvGuardBinding binding_actionBar = LayoutActionBarLvGuardBinding.bind(actionBar);

      id = R.id.address_time_tv;
      TextView addressTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTimeTv == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.address_user_tv;
      TextView addressUserTv = ViewBindings.findChildViewById(rootView, id);
      if (addressUserTv == null) {
        break missingId;
      }

      id = R.id.change_location_v;
      LvUserIconChangeV changeLocationV = ViewBindings.findChildViewById(rootView, id);
      if (changeLocationV == null) {
        break missingId;
      }

      id = R.id.location_card;
      ConstraintLayout locationCard = ViewBindings.findChildViewById(rootView, id);
      if (locationCard == null) {
        break missingId;
      }

      id = R.id.lv_hand_revised_layout;
      LinearLayoutCompat lvHandRevisedLayout = ViewBindings.findChildViewById(rootView, id);
      if (lvHandRevisedLayout == null) {
        break missingId;
      }

      id = R.id.lv_refresh_iv;
      ImageView lvRefreshIv = ViewBindings.findChildViewById(rootView, id);
      if (lvRefreshIv == null) {
        break missingId;
      }

      id = R.id.lv_revised_click_layout;
      LinearLayout lvRevisedClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (lvRevisedClickLayout == null) {
        break missingId;
      }

      id = R.id.lv_revised_desc_tv;
      TextView lvRevisedDescTv = ViewBindings.findChildViewById(rootView, id);
      if (lvRevisedDescTv == null) {
        break missingId;
      }

      id = R.id.lv_revised_icon_iv;
      ImageView lvRevisedIconIv = ViewBindings.findChildViewById(rootView, id);
      if (lvRevisedIconIv == null) {
        break missingId;
      }

      id = R.id.map_v;
      MapView mapV = ViewBindings.findChildViewById(rootView, id);
      if (mapV == null) {
        break missingId;
      }

      id = R.id.safe_range_iv;
      ImageView safeRangeIv = ViewBindings.findChildViewById(rootView, id);
      if (safeRangeIv == null) {
        break missingId;
      }

      id = R.id.travel_iv;
      ImageView travelIv = ViewBindings.findChildViewById(rootView, id);
      if (travelIv == null) {
        break missingId;
      }

      return new ActivityLvGuardBinding((ConstraintLayout) rootView, binding_actionBar,
          addressTimeTv, addressTv, addressUserTv, changeLocationV, locationCard, lvHandRevisedLayout,
          lvRefreshIv, lvRevisedClickLayout, lvRevisedDescTv, lvRevisedIconIv, mapV, safeRangeIv,
          travelIv);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message carries
    // a readable id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
