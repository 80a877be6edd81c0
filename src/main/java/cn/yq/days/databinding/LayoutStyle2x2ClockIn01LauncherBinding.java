/*
 * Binds the launcher-side 2x2 clock-in widget layout. It matches the app-side layout except that
 * today's entries sit in a ListView rather than a RecyclerView. inflate builds the tree under a
 * relative layout root and hands it to bind. bind finds six children by id in a fixed order and
 * reuses the root as the seventh view. It throws on the first missing id, so a returned holder has
 * every field set.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutStyle2x2ClockIn01LauncherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView awWidgetPubContentBg;

  @NonNull
  public final RelativeLayout awWidgetPubContentFg;

  @NonNull
  public final ImageView emptyClockInIv;

  /**
   * Same object as rootView. Because it is not found by id, it can never be the cause of the
   * missing-view exception.
   */
  @NonNull
  public final RelativeLayout layoutWidget2x2ClockIn01RootLayout;

  @NonNull
  public final ImageView tmpGuideIv;

  /**
   * Must be a ListView in the inflated layout. A different list class under today_clock_in_lv
   * fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final ListView todayClockInLv;

  @NonNull
  public final TextView todayDateTv;

  private LayoutStyle2x2ClockIn01LauncherBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView awWidgetPubContentBg, @NonNull RelativeLayout awWidgetPubContentFg,
      @NonNull ImageView emptyClockInIv,
      @NonNull RelativeLayout layoutWidget2x2ClockIn01RootLayout, @NonNull ImageView tmpGuideIv,
      @NonNull ListView todayClockInLv, @NonNull TextView todayDateTv) {
    this.rootView = rootView;
    this.awWidgetPubContentBg = awWidgetPubContentBg;
    this.awWidgetPubContentFg = awWidgetPubContentFg;
    this.emptyClockInIv = emptyClockInIv;
    this.layoutWidget2x2ClockIn01RootLayout = layoutWidget2x2ClockIn01RootLayout;
    this.tmpGuideIv = tmpGuideIv;
    this.todayClockInLv = todayClockInLv;
    this.todayDateTv = todayDateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStyle2x2ClockIn01LauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStyle2x2ClockIn01LauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attachment depends only on attachToParent and goes through
    // addView.
    View root = inflater.inflate(R.layout.layout_style_2x2_clock_in_01_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStyle2x2ClockIn01LauncherBinding bind(@NonNull View rootView) {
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

      // The root is taken directly. A root that is not a RelativeLayout throws a
      // ClassCastException at this point, after the first three lookups have passed.
      RelativeLayout layoutWidget2x2ClockIn01RootLayout = (RelativeLayout) rootView;

      id = R.id.tmp_guide_iv;
      ImageView tmpGuideIv = ViewBindings.findChildViewById(rootView, id);
      if (tmpGuideIv == null) {
        break missingId;
      }

      id = R.id.today_clock_in_lv;
      ListView todayClockInLv = ViewBindings.findChildViewById(rootView, id);
      if (todayClockInLv == null) {
        break missingId;
      }

      id = R.id.today_date_tv;
      TextView todayDateTv = ViewBindings.findChildViewById(rootView, id);
      if (todayDateTv == null) {
        break missingId;
      }

      // Both the root and the root-layout field receive rootView, so callers can use either.
      return new LayoutStyle2x2ClockIn01LauncherBinding((RelativeLayout) rootView,
          awWidgetPubContentBg, awWidgetPubContentFg, emptyClockInIv,
          layoutWidget2x2ClockIn01RootLayout, tmpGuideIv, todayClockInLv, todayDateTv);
    }
    // If, say, aw_widget_pub_content_bg is absent, the block is left at the first check and the
    // message names that id, with no later lookup run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
