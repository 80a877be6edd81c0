/*
 * Binds the item_clock_in_detail_gained_layout tree. Inflation goes through bind, which fetches
 * nine descendants (text views, image views, a RoundLinearLayout and a LinearLayoutCompat) and
 * passes them with the ConstraintLayout root to the private constructor. Lookups run in a fixed
 * order and stop at the first failure, so a layout with several missing IDs reports only the
 * earliest one in that order. Fields are final and set once, so the holder keeps the views that
 * were under the root when it was bound.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundLinearLayout;

public final class ItemClockInDetailGainedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clockInGainedDayTv;

  @NonNull
  public final TextView clockInGainedIntroTv;

  @NonNull
  public final TextView clockInGainedMonthTv;

  @NonNull
  public final ImageView clockInGainedPicIv;

  @NonNull
  public final RoundLinearLayout clockInGainedPicLayout;

  @NonNull
  public final TextView clockInGainedTitleTv;

  @NonNull
  public final LinearLayoutCompat gainedContainerLayout;

  @NonNull
  public final TextView itemClockInDetailGainedDividerLineTv;

  @NonNull
  public final ImageView timeLineIv;

  /**
   * The constructor is private and does no checks; bind has already confirmed that each argument
   * is non-null.
   */
  private ItemClockInDetailGainedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clockInGainedDayTv, @NonNull TextView clockInGainedIntroTv,
      @NonNull TextView clockInGainedMonthTv, @NonNull ImageView clockInGainedPicIv,
      @NonNull RoundLinearLayout clockInGainedPicLayout, @NonNull TextView clockInGainedTitleTv,
      @NonNull LinearLayoutCompat gainedContainerLayout,
      @NonNull TextView itemClockInDetailGainedDividerLineTv, @NonNull ImageView timeLineIv) {
    this.rootView = rootView;
    this.clockInGainedDayTv = clockInGainedDayTv;
    this.clockInGainedIntroTv = clockInGainedIntroTv;
    this.clockInGainedMonthTv = clockInGainedMonthTv;
    this.clockInGainedPicIv = clockInGainedPicIv;
    this.clockInGainedPicLayout = clockInGainedPicLayout;
    this.clockInGainedTitleTv = clockInGainedTitleTv;
    this.gainedContainerLayout = gainedContainerLayout;
    this.itemClockInDetailGainedDividerLineTv = itemClockInDetailGainedDividerLineTv;
    this.timeLineIv = timeLineIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockInDetailGainedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the returned root has no
    // LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockInDetailGainedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's
    // LayoutParams without adding it. The addView below does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_clock_in_detail_gained_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockInDetailGainedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out to the throw below, with id left on the ID just
    // searched. Reaching the return means all nine views were found.
    missingId: {
      id = R.id.clock_in_gained_day_tv;
      TextView clockInGainedDayTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInGainedDayTv == null) {
        break missingId;
      }

      id = R.id.clock_in_gained_intro_tv;
      TextView clockInGainedIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInGainedIntroTv == null) {
        break missingId;
      }

      id = R.id.clock_in_gained_month_tv;
      TextView clockInGainedMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInGainedMonthTv == null) {
        break missingId;
      }

      id = R.id.clock_in_gained_pic_iv;
      ImageView clockInGainedPicIv = ViewBindings.findChildViewById(rootView, id);
      if (clockInGainedPicIv == null) {
        break missingId;
      }

      id = R.id.clock_in_gained_pic_layout;
      // The generic return type makes this assignment an unchecked cast, so a view under this ID
      // that is not a RoundLinearLayout throws ClassCastException here rather than a missing-ID
      // error.
      RoundLinearLayout clockInGainedPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockInGainedPicLayout == null) {
        break missingId;
      }

      id = R.id.clock_in_gained_title_tv;
      TextView clockInGainedTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInGainedTitleTv == null) {
        break missingId;
      }

      id = R.id.gained_container_layout;
      LinearLayoutCompat gainedContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (gainedContainerLayout == null) {
        break missingId;
      }

      id = R.id.item_clock_in_detail_gained_divider_line_tv;
      TextView itemClockInDetailGainedDividerLineTv = ViewBindings.findChildViewById(rootView, id);
      if (itemClockInDetailGainedDividerLineTv == null) {
        break missingId;
      }

      id = R.id.time_line_iv;
      ImageView timeLineIv = ViewBindings.findChildViewById(rootView, id);
      if (timeLineIv == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout; calling bind on some other
      // view type that has all these IDs would throw ClassCastException here.
      return new ItemClockInDetailGainedLayoutBinding((ConstraintLayout) rootView,
          clockInGainedDayTv, clockInGainedIntroTv, clockInGainedMonthTv, clockInGainedPicIv,
          clockInGainedPicLayout, clockInGainedTitleTv, gainedContainerLayout,
          itemClockInDetailGainedDividerLineTv, timeLineIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name; for example, a missing time_line_iv makes it end
    // in id/time_line_iv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
