/*
 * Binds the item_remark_list_layout view tree: dividers, a corner image, a content container and
 * DashTextView, time, mood and weather texts, and a picture FrameLayout, all under a
 * ConstraintLayout root. bind resolves the ten children one after another in the order of the
 * fields, stops at the first absent one and throws with its resource name. Only when all ten are
 * present does it call the private constructor, which stores each view in a final public field.
 * Both inflate variants create the tree first and then delegate to bind.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.DashTextView;

public final class ItemRemarkListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomDividerTv;

  @NonNull
  public final ImageView cardCornerIv;

  @NonNull
  public final TextView headerMarkDividerCircleTv;

  @NonNull
  public final TextView headrMarkDividerTv;

  /**
   * Must be a LinearLayout in the layout; a view of another class with this id makes the lookup's
   * assignment throw ClassCastException.
   */
  @NonNull
  public final LinearLayout itemMarkContentBgTv;

  @NonNull
  public final DashTextView itemMarkContentDtv;

  @NonNull
  public final TextView itemMarkListTimeTv;

  @NonNull
  public final TextView itemMarkMoodTv;

  @NonNull
  public final FrameLayout itemMarkPicLayout;

  @NonNull
  public final TextView itemMarkWeatherTv;

  /**
   * Parameters arrive in the lookup order of bind and are stored unchanged; since the constructor
   * is private, every instance comes from bind with all ten views found.
   */
  private ItemRemarkListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomDividerTv, @NonNull ImageView cardCornerIv,
      @NonNull TextView headerMarkDividerCircleTv, @NonNull TextView headrMarkDividerTv,
      @NonNull LinearLayout itemMarkContentBgTv, @NonNull DashTextView itemMarkContentDtv,
      @NonNull TextView itemMarkListTimeTv, @NonNull TextView itemMarkMoodTv,
      @NonNull FrameLayout itemMarkPicLayout, @NonNull TextView itemMarkWeatherTv) {
    this.rootView = rootView;
    this.bottomDividerTv = bottomDividerTv;
    this.cardCornerIv = cardCornerIv;
    this.headerMarkDividerCircleTv = headerMarkDividerCircleTv;
    this.headrMarkDividerTv = headrMarkDividerTv;
    this.itemMarkContentBgTv = itemMarkContentBgTv;
    this.itemMarkContentDtv = itemMarkContentDtv;
    this.itemMarkListTimeTv = itemMarkListTimeTv;
    this.itemMarkMoodTv = itemMarkMoodTv;
    this.itemMarkPicLayout = itemMarkPicLayout;
    this.itemMarkWeatherTv = itemMarkWeatherTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemarkListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation passes false, so the inflater only uses parent for layout parameters; addView then
   * attaches the root when asked, which needs parent to be non-null.
   */
  @NonNull
  public static ItemRemarkListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_remark_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemarkListLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Example trace: if the first six children are found but item_mark_list_time_tv is absent,
      // id holds that value at the break, the remaining three lookups never run, and the message
      // names item_mark_list_time_tv.
      id = R.id.bottom_divider_tv;
      TextView bottomDividerTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerTv == null) {
        break missingId;
      }

      id = R.id.card_corner_iv;
      ImageView cardCornerIv = ViewBindings.findChildViewById(rootView, id);
      if (cardCornerIv == null) {
        break missingId;
      }

      id = R.id.header_mark_divider_circle_tv;
      TextView headerMarkDividerCircleTv = ViewBindings.findChildViewById(rootView, id);
      if (headerMarkDividerCircleTv == null) {
        break missingId;
      }

      id = R.id.headr_mark_divider_tv;
      TextView headrMarkDividerTv = ViewBindings.findChildViewById(rootView, id);
      if (headrMarkDividerTv == null) {
        break missingId;
      }

      id = R.id.item_mark_content_bg_tv;
      LinearLayout itemMarkContentBgTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMarkContentBgTv == null) {
        break missingId;
      }

      id = R.id.item_mark_content_dtv;
      // The lookup result is assigned to DashTextView, so the child with this id must be that
      // class or a subclass.
      DashTextView itemMarkContentDtv = ViewBindings.findChildViewById(rootView, id);
      if (itemMarkContentDtv == null) {
        break missingId;
      }

      id = R.id.item_mark_list_time_tv;
      TextView itemMarkListTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMarkListTimeTv == null) {
        break missingId;
      }

      id = R.id.item_mark_mood_tv;
      TextView itemMarkMoodTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMarkMoodTv == null) {
        break missingId;
      }

      id = R.id.item_mark_pic_layout;
      FrameLayout itemMarkPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMarkPicLayout == null) {
        break missingId;
      }

      id = R.id.item_mark_weather_tv;
      TextView itemMarkWeatherTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMarkWeatherTv == null) {
        break missingId;
      }

      // The root cast comes last; a tree whose root is not a ConstraintLayout throws
      // ClassCastException here even after all ten children were found.
      return new ItemRemarkListLayoutBinding((ConstraintLayout) rootView, bottomDividerTv,
          cardCornerIv, headerMarkDividerCircleTv, headrMarkDividerTv, itemMarkContentBgTv,
          itemMarkContentDtv, itemMarkListTimeTv, itemMarkMoodTv, itemMarkPicLayout,
          itemMarkWeatherTv);
    }
    // Reached only through a break, so id always holds the value set just before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
