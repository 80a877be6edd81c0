/*
 * Builds a typed handle on the calendar action-bar layout. Both inflate methods create the tree
 * from R.layout.layout_action_bar_calendar and pass the root to bind. bind finds seven required
 * children: a title container, the back and right icons, the right text, the status-bar view, the
 * title text and an icon beside the title. It then stores them with the root in the private
 * constructor. Callers work through the public final fields and getRoot, and a layout missing any
 * of those ids makes bind throw.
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

public final class LayoutActionBarCalendarBinding implements ViewBinding {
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

  @NonNull
  public final TextView layoutActionBarTitleTv;

  /**
   * bind sets this field to the root cast to LinearLayout rather than finding it by id, so it
   * always equals rootView.
   */
  @NonNull
  public final LinearLayout rootContentView;

  @NonNull
  public final ImageView titleRightIv;

  /**
   * The constructor is private, so the only way to get an instance is bind, which passes only
   * non-null views.
   */
  private LayoutActionBarCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBarTitleLayout, @NonNull ImageView layoutActionBarBackIv,
      @NonNull ImageView layoutActionBarRightIv, @NonNull TextView layoutActionBarRightTv,
      @NonNull View layoutActionBarStatusBarView, @NonNull TextView layoutActionBarTitleTv,
      @NonNull LinearLayout rootContentView, @NonNull ImageView titleRightIv) {
    this.rootView = rootView;
    this.actionBarTitleLayout = actionBarTitleLayout;
    this.layoutActionBarBackIv = layoutActionBarBackIv;
    this.layoutActionBarRightIv = layoutActionBarRightIv;
    this.layoutActionBarRightTv = layoutActionBarRightTv;
    this.layoutActionBarStatusBarView = layoutActionBarStatusBarView;
    this.layoutActionBarTitleTv = layoutActionBarTitleTv;
    this.rootContentView = rootContentView;
    this.titleRightIv = titleRightIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no parent layout params are applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here, because attaching is done
    // separately. When attachToParent is true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_action_bar_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarCalendarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each lookup overwrites id before it runs, so at a break id names exactly the child that was
    // not found.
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

      id = R.id.layout_action_bar_title_tv;
      TextView layoutActionBarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarTitleTv == null) {
        break missingId;
      }

      // The cast runs before the title_right_iv lookup, so a root that is not a LinearLayout
      // throws ClassCastException even if that later child is also missing.
      LinearLayout rootContentView = (LinearLayout) rootView;

      id = R.id.title_right_iv;
      ImageView titleRightIv = ViewBindings.findChildViewById(rootView, id);
      if (titleRightIv == null) {
        break missingId;
      }

      return new LayoutActionBarCalendarBinding((LinearLayout) rootView, actionBarTitleLayout,
          layoutActionBarBackIv, layoutActionBarRightIv, layoutActionBarRightTv,
          layoutActionBarStatusBarView, layoutActionBarTitleTv, rootContentView, titleRightIv);
    }
    // Example: with every other child present but the icon beside the title absent, id is
    // R.id.title_right_iv and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
