/*
 * Binds item_clock_in_today_clock: the ConstraintLayout root plus seven descendants, among them
 * animCzBIv and animCzTIv, a CircleImageView, the clockInNameTv TextView, an inner
 * ConstraintLayout and two further views. Inflating and wrapping both end in bind, which checks
 * the seven IDs in a set order and builds the holder only when each one is present. The first
 * absent ID stops the checks and is named in a NullPointerException.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.CircleImageView;

public final class ItemClockInTodayClockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animCzBIv;

  @NonNull
  public final ImageView animCzTIv;

  @NonNull
  public final CircleImageView clockInImgIv;

  @NonNull
  public final TextView clockInNameTv;

  @NonNull
  public final ConstraintLayout itemClockInTodayItemBox;

  @NonNull
  public final TextView itemClockInTodayItemStateLayer;

  @NonNull
  public final ImageView itemClockInTodayStateIv;

  /**
   * Private so that instances only come from bind, after every argument has been checked for null.
   */
  private ItemClockInTodayClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animCzBIv, @NonNull ImageView animCzTIv,
      @NonNull CircleImageView clockInImgIv, @NonNull TextView clockInNameTv,
      @NonNull ConstraintLayout itemClockInTodayItemBox,
      @NonNull TextView itemClockInTodayItemStateLayer,
      @NonNull ImageView itemClockInTodayStateIv) {
    this.rootView = rootView;
    this.animCzBIv = animCzBIv;
    this.animCzTIv = animCzTIv;
    this.clockInImgIv = clockInImgIv;
    this.clockInNameTv = clockInNameTv;
    this.itemClockInTodayItemBox = itemClockInTodayItemBox;
    this.itemClockInTodayItemStateLayer = itemClockInTodayItemStateLayer;
    this.itemClockInTodayStateIv = itemClockInTodayStateIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockInTodayClockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so LayoutParams must be set by whoever adds the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockInTodayClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; passing parent lets it build LayoutParams for the root. addView
    // attaches when asked and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_clock_in_today_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockInTodayClockBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so that, on break, it holds the ID of the view just found
    // missing. For example, if anim_cz_t_iv is absent, the message names it even though
    // anim_cz_b_iv was found.
    missingId: {
      id = R.id.anim_cz_b_iv;
      ImageView animCzBIv = ViewBindings.findChildViewById(rootView, id);
      if (animCzBIv == null) {
        break missingId;
      }

      id = R.id.anim_cz_t_iv;
      ImageView animCzTIv = ViewBindings.findChildViewById(rootView, id);
      if (animCzTIv == null) {
        break missingId;
      }

      id = R.id.clock_in_img_iv;
      CircleImageView clockInImgIv = ViewBindings.findChildViewById(rootView, id);
      if (clockInImgIv == null) {
        break missingId;
      }

      id = R.id.clock_in_name_tv;
      TextView clockInNameTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInNameTv == null) {
        break missingId;
      }

      id = R.id.item_clock_in_today_item_box;
      // An inner ConstraintLayout is found by ID like any other child; only the root is taken by
      // cast rather than by lookup.
      ConstraintLayout itemClockInTodayItemBox = ViewBindings.findChildViewById(rootView, id);
      if (itemClockInTodayItemBox == null) {
        break missingId;
      }

      id = R.id.item_clock_in_today_item_state_layer;
      TextView itemClockInTodayItemStateLayer = ViewBindings.findChildViewById(rootView, id);
      if (itemClockInTodayItemStateLayer == null) {
        break missingId;
      }

      id = R.id.item_clock_in_today_state_iv;
      ImageView itemClockInTodayStateIv = ViewBindings.findChildViewById(rootView, id);
      if (itemClockInTodayStateIv == null) {
        break missingId;
      }

      return new ItemClockInTodayClockBinding((ConstraintLayout) rootView, animCzBIv, animCzTIv,
          clockInImgIv, clockInNameTv, itemClockInTodayItemBox, itemClockInTodayItemStateLayer,
          itemClockInTodayStateIv);
    }
    // Converts the int ID back to its resource name, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
