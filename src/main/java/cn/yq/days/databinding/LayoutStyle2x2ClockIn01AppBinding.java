/*
 * Binds the app-side 2x2 clock-in widget layout. Its relative layout root holds background and
 * foreground layers, an empty-state image, a guide image, a RecyclerView of today's clock-in
 * entries and a date text view. inflate builds the tree and hands it to bind. bind looks up six
 * children by id, takes the seventh view straight from the root, and returns the holder only if
 * none is missing.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutStyle2x2ClockIn01AppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView awWidgetPubContentBg;

  @NonNull
  public final RelativeLayout awWidgetPubContentFg;

  @NonNull
  public final ImageView emptyClockInIv;

  /**
   * Refers to the same object as rootView, exposed under a field named after the layout's root id.
   */
  @NonNull
  public final RelativeLayout layoutWidget2x2ClockIn01RootLayout;

  @NonNull
  public final ImageView tmpGuideIv;

  @NonNull
  public final RecyclerView todayClockRv;

  @NonNull
  public final TextView todayDateTv;

  private LayoutStyle2x2ClockIn01AppBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView awWidgetPubContentBg, @NonNull RelativeLayout awWidgetPubContentFg,
      @NonNull ImageView emptyClockInIv,
      @NonNull RelativeLayout layoutWidget2x2ClockIn01RootLayout, @NonNull ImageView tmpGuideIv,
      @NonNull RecyclerView todayClockRv, @NonNull TextView todayDateTv) {
    this.rootView = rootView;
    this.awWidgetPubContentBg = awWidgetPubContentBg;
    this.awWidgetPubContentFg = awWidgetPubContentFg;
    this.emptyClockInIv = emptyClockInIv;
    this.layoutWidget2x2ClockIn01RootLayout = layoutWidget2x2ClockIn01RootLayout;
    this.tmpGuideIv = tmpGuideIv;
    this.todayClockRv = todayClockRv;
    this.todayDateTv = todayDateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStyle2x2ClockIn01AppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStyle2x2ClockIn01AppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the addView below, while a given parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.layout_style_2x2_clock_in_01_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStyle2x2ClockIn01AppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.aw_widget_pub_content_bg;
      ImageView awWidgetPubContentBg = ViewBindings.findChildViewById(rootView, id);
      if (awWidgetPubContentBg == null) {
        break missingId;
      }

      id = R.id.aw_widget_pub_content_fg;
      RelativeLayout awWidgetPubContentFg = ViewBindings.findChildViewById(rootView, id);
      if (awWidgetPubContentFg == null) {
        break missingId;
      }

      id = R.id.empty_clock_in_iv;
      ImageView emptyClockInIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyClockInIv == null) {
        break missingId;
      }

      // The root itself is reused here rather than searched for, because the child lookup searches
      // beneath the root and would not match it. No id is set at this step, so a later failure
      // still reports the child that was being looked up.
      RelativeLayout layoutWidget2x2ClockIn01RootLayout = (RelativeLayout) rootView;

      id = R.id.tmp_guide_iv;
      ImageView tmpGuideIv = ViewBindings.findChildViewById(rootView, id);
      if (tmpGuideIv == null) {
        break missingId;
      }

      id = R.id.today_clock_rv;
      // The view under today_clock_rv must be a RecyclerView. This is where the layout differs
      // from the launcher variant, which uses a ListView.
      RecyclerView todayClockRv = ViewBindings.findChildViewById(rootView, id);
      if (todayClockRv == null) {
        break missingId;
      }

      id = R.id.today_date_tv;
      TextView todayDateTv = ViewBindings.findChildViewById(rootView, id);
      if (todayDateTv == null) {
        break missingId;
      }

      // rootView goes in twice, as the root and as the root-layout field. The earlier cast has
      // already confirmed that it is a RelativeLayout.
      return new LayoutStyle2x2ClockIn01AppBinding((RelativeLayout) rootView,
          awWidgetPubContentBg, awWidgetPubContentFg, emptyClockInIv,
          layoutWidget2x2ClockIn01RootLayout, tmpGuideIv, todayClockRv, todayDateTv);
    }
    // For example, if every view is present except today_date_tv, id still equals that id, and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
