/*
 * Builds a typed handle on a clock-in action-bar layout with a tab strip. The inflate methods
 * create the tree from R.layout.layout_action_bar_clock_in and pass the root to bind. bind finds
 * five required children: the back and right icons, the right text, the status-bar view and a
 * TabLayout. It gives them with the root to the private constructor, and callers reach them
 * through the public fields and getRoot. Any missing id makes bind throw instead of returning a
 * partial binding.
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

public final class LayoutActionBarClockInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView layoutActionBarBackIv;

  @NonNull
  public final ImageView layoutActionBarRightIv;

  @NonNull
  public final TextView layoutActionBarRightTv;

  @NonNull
  public final View layoutActionBarStatusBarView;

  /**
   * This field is the root cast to LinearLayout, the same object as rootView, and bind never looks
   * it up.
   */
  @NonNull
  public final LinearLayout rootContentView;

  /**
   * The tab strip is looked up after the root cast, so a root of the wrong type fails before it is
   * checked.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * The constructor is private, so every instance comes from bind with all children already found
   * non-null.
   */
  private LayoutActionBarClockInBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView layoutActionBarBackIv, @NonNull ImageView layoutActionBarRightIv,
      @NonNull TextView layoutActionBarRightTv, @NonNull View layoutActionBarStatusBarView,
      @NonNull LinearLayout rootContentView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.layoutActionBarBackIv = layoutActionBarBackIv;
    this.layoutActionBarRightIv = layoutActionBarRightIv;
    this.layoutActionBarRightTv = layoutActionBarRightTv;
    this.layoutActionBarStatusBarView = layoutActionBarStatusBarView;
    this.rootContentView = rootContentView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarClockInBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is free for the caller to
    // add anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params, because attaching is done separately.
    // attachToParent set with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_action_bar_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarClockInBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id is updated before each lookup, so on a break it holds exactly the first child that was
    // absent.
    missingId: {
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

      // This cast throws ClassCastException when the root passed to bind is not a LinearLayout.
      LinearLayout rootContentView = (LinearLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new LayoutActionBarClockInBinding((LinearLayout) rootView, layoutActionBarBackIv,
          layoutActionBarRightIv, layoutActionBarRightTv, layoutActionBarStatusBarView,
          rootContentView, tabLayout);
    }
    // Example: a layout with every view except the tab strip leaves id at R.id.tab_layout, and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
