/*
 * Holds typed references to the views of the activity_calendar_home_page layout. inflate loads the
 * layout and hands its root to bind, which looks up eight required children by id in a fixed order
 * and wraps the action bar in its own binding. bind then passes everything to the private
 * constructor. A missing child stops the lookup at once and raises a NullPointerException naming
 * that id, so an instance that is returned has every field set.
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
import androidx.viewpager2.widget.ViewPager2;

import cn.yq.days.R;
import cn.yq.days.widget.EventBackgroundView;

public final class ActivityCalendarHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the binding object for the action-bar view, not the view itself, so its inner views
   * are reached through it.
   */
  @NonNull
  public final LayoutActionBarCalendarHpBinding actionBar;

  @NonNull
  public final EventBackgroundView bgEbv;

  @NonNull
  public final TextView statusBarLayerV;

  @NonNull
  public final TextView statusBarV;

  @NonNull
  public final ViewPager2 viewpagerV;

  @NonNull
  public final ImageView vipLayerBackIv;

  @NonNull
  public final ImageView vipLayerIv;

  @NonNull
  public final ConstraintLayout vipLayerLayout;

  @NonNull
  public static ActivityCalendarHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent in place of the new layout, which bind needs
    // as its root.
    View root = inflater.inflate(R.layout.activity_calendar_home_page, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarHomePageBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each break leaves this block and skips the return, so only the first missing id in this
    // order reaches the error. For example, if both bg_ebv and vip_layer_iv are absent, only
    // bg_ebv is reported and the later lookups never run.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The found view goes to LayoutActionBarCalendarHpBinding.bind, so any exception it throws
      // leaves this method before bg_ebv is checked.
      LayoutActionBarCalendarHpBinding binding_actionBar = LayoutActionBarCalendarHpBinding.bind(actionBar);

      id = R.id.bg_ebv;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException instead of the missing-view error.
      EventBackgroundView bgEbv = ViewBindings.findChildViewById(rootView, id);
      if (bgEbv == null) {
        break missingId;
      }

      id = R.id.status_bar_layer_v;
      TextView statusBarLayerV = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLayerV == null) {
        break missingId;
      }

      id = R.id.status_bar_v;
      TextView statusBarV = ViewBindings.findChildViewById(rootView, id);
      if (statusBarV == null) {
        break missingId;
      }

      id = R.id.viewpager_v;
      ViewPager2 viewpagerV = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerV == null) {
        break missingId;
      }

      id = R.id.vip_layer_back_iv;
      ImageView vipLayerBackIv = ViewBindings.findChildViewById(rootView, id);
      if (vipLayerBackIv == null) {
        break missingId;
      }

      id = R.id.vip_layer_iv;
      ImageView vipLayerIv = ViewBindings.findChildViewById(rootView, id);
      if (vipLayerIv == null) {
        break missingId;
      }

      id = R.id.vip_layer_layout;
      ConstraintLayout vipLayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayerLayout == null) {
        break missingId;
      }

      // The root of the layout must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityCalendarHomePageBinding((ConstraintLayout) rootView, binding_actionBar,
          bgEbv, statusBarLayerV, statusBarV, viewpagerV, vipLayerBackIv, vipLayerIv,
          vipLayerLayout);
    }
    // getResourceName gives the full name, of the form package:id/status_bar_v when status_bar_v
    // is the missing view, so the message shows the name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so bind is the only way to obtain an instance, and every field is assigned once here.
   */
  private ActivityCalendarHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarCalendarHpBinding actionBar, @NonNull EventBackgroundView bgEbv,
      @NonNull TextView statusBarLayerV, @NonNull TextView statusBarV,
      @NonNull ViewPager2 viewpagerV, @NonNull ImageView vipLayerBackIv,
      @NonNull ImageView vipLayerIv, @NonNull ConstraintLayout vipLayerLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bgEbv = bgEbv;
    this.statusBarLayerV = statusBarLayerV;
    this.statusBarV = statusBarV;
    this.viewpagerV = viewpagerV;
    this.vipLayerBackIv = vipLayerBackIv;
    this.vipLayerIv = vipLayerIv;
    this.vipLayerLayout = vipLayerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
