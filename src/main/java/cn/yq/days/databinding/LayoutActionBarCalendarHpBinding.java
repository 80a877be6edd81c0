/*
 * Builds a typed handle on a calendar action-bar layout that has a tab strip in place of a title
 * text. The inflate methods create the tree from R.layout.layout_action_bar_calendar_hp and pass
 * the root to bind. bind requires six children: a title container, the back and right icons, the
 * right text, the status-bar view and a TabLayout. bind passes them with the root to the private
 * constructor, and callers then use the public fields and getRoot. Any missing id makes bind throw
 * rather than return a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.google.android.material.tabs.TabLayout;

public final class LayoutActionBarCalendarHpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBarTitleLayout;

  @NonNull
  public final ImageView layoutActionBarBackIv;

  @NonNull
  public final ImageView layoutActionBarRightIv;

  @NonNull
  public final TextView layoutActionBarRightTv;

  @NonNull
  public final View layoutActionBarStatusBarView;

  /**
   * This field is filled from the root itself, not from a lookup, so it cannot be reported
   * missing.
   */
  @NonNull
  public final LinearLayout rootContentView;

  /**
   * The tab strip is the last lookup in bind, so it is reported only when every earlier child
   * exists.
   */
  @NonNull
  public final TabLayout tabV;

  /**
   * Only bind calls this constructor, and only after all six lookups have returned non-null views.
   */
  private LayoutActionBarCalendarHpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBarTitleLayout, @NonNull ImageView layoutActionBarBackIv,
      @NonNull ImageView layoutActionBarRightIv, @NonNull TextView layoutActionBarRightTv,
      @NonNull View layoutActionBarStatusBarView, @NonNull LinearLayout rootContentView,
      @NonNull TabLayout tabV) {
    this.rootView = rootView;
    this.actionBarTitleLayout = actionBarTitleLayout;
    this.layoutActionBarBackIv = layoutActionBarBackIv;
    this.layoutActionBarRightIv = layoutActionBarRightIv;
    this.layoutActionBarRightTv = layoutActionBarRightTv;
    this.layoutActionBarStatusBarView = layoutActionBarStatusBarView;
    this.rootContentView = rootContentView;
    this.tabV = tabV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarCalendarHpBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent is passed, so nothing is attached and no parent layout
    // params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarCalendarHpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; a given parent only provides layout params. Setting
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_action_bar_calendar_hp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarCalendarHpBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The labelled block lets any failed lookup jump past the return with id still set to the view
    // it was looking for.
    missingId: {
      id = R.id.action_bar_title_layout;
      LinearLayout actionBarTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitleLayout == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_back_iv;
      ImageView layoutActionBarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarBackIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_right_iv;
      ImageView layoutActionBarRightIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarRightIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_right_tv;
      TextView layoutActionBarRightTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarRightTv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_status_bar_view;
      View layoutActionBarStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarStatusBarView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, before the tab
      // lookup is even tried.
      LinearLayout rootContentView = (LinearLayout) rootView;

      id = R.id.tab_v;
      TabLayout tabV = ViewBindings.findChildViewById(rootView, id);
      if (tabV == null) {
        break missingId;
      }

      return new LayoutActionBarCalendarHpBinding((LinearLayout) rootView, actionBarTitleLayout,
          layoutActionBarBackIv, layoutActionBarRightIv, layoutActionBarRightTv,
          layoutActionBarStatusBarView, rootContentView, tabV);
    }
    // Example: if the layout lacks the tab strip, id is R.id.tab_v and the message gives its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
