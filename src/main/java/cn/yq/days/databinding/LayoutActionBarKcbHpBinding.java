/*
 * Holds typed references to the views of the layout_action_bar_kcb_hp layout. This bar has a title
 * container, a week tip text, four action icons beyond the back icon, and the usual status bar
 * view and title. Both inflate overloads build the tree and delegate to bind. bind looks up nine
 * child views in a fixed order, casts the root, and builds an instance whose final fields never
 * change afterwards. A missing child stops construction with a NullPointerException carrying that
 * view's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutActionBarKcbHpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ConstraintLayout, so the view bound to this ID must be a ConstraintLayout or bind
   * fails with a cast error.
   */
  @NonNull
  public final ConstraintLayout actionBarTitleLayout;

  @NonNull
  public final ImageView addKcbCourseTableIv;

  @NonNull
  public final ImageView changeKcbCourseTableIv;

  @NonNull
  public final ImageView changeWeekLayoutShowingStateIv;

  @NonNull
  public final TextView currentWeekTipTv;

  @NonNull
  public final ImageView layoutActionBarBackIv;

  @NonNull
  public final View layoutActionBarStatusBarView;

  @NonNull
  public final TextView layoutActionBarTitleTv;

  /**
   * The same object as rootView. It comes from the root cast in bind, not from a child lookup.
   */
  @NonNull
  public final LinearLayout rootContentView;

  @NonNull
  public final ImageView setKcbCourseTableIv;

  private LayoutActionBarKcbHpBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout actionBarTitleLayout, @NonNull ImageView addKcbCourseTableIv,
      @NonNull ImageView changeKcbCourseTableIv, @NonNull ImageView changeWeekLayoutShowingStateIv,
      @NonNull TextView currentWeekTipTv, @NonNull ImageView layoutActionBarBackIv,
      @NonNull View layoutActionBarStatusBarView, @NonNull TextView layoutActionBarTitleTv,
      @NonNull LinearLayout rootContentView, @NonNull ImageView setKcbCourseTableIv) {
    this.rootView = rootView;
    this.actionBarTitleLayout = actionBarTitleLayout;
    this.addKcbCourseTableIv = addKcbCourseTableIv;
    this.changeKcbCourseTableIv = changeKcbCourseTableIv;
    this.changeWeekLayoutShowingStateIv = changeWeekLayoutShowingStateIv;
    this.currentWeekTipTv = currentWeekTipTv;
    this.layoutActionBarBackIv = layoutActionBarBackIv;
    this.layoutActionBarStatusBarView = layoutActionBarStatusBarView;
    this.layoutActionBarTitleTv = layoutActionBarTitleTv;
    this.rootContentView = rootContentView;
    this.setKcbCourseTableIv = setKcbCourseTableIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarKcbHpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarKcbHpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. A non-null parent only contributes layout params, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_action_bar_kcb_hp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarKcbHpBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the throw below reports the first lookup that
    // returned null. For example, if both current_week_tip_tv and set_kcb_course_table_iv are
    // missing, the message names current_week_tip_tv because that lookup runs earlier.
    missingId: {
      id = R.id.action_bar_title_layout;
      // The returned view is cast to the declared type at assignment. A view with this ID that is
      // not a ConstraintLayout throws ClassCastException, not the missing-view exception.
      ConstraintLayout actionBarTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitleLayout == null) {
        break missingId;
      }

      id = R.id.add_kcb_course_table_iv;
      ImageView addKcbCourseTableIv = ViewBindings.findChildViewById(rootView, id);
      if (addKcbCourseTableIv == null) {
        break missingId;
      }

      id = R.id.change_kcb_course_table_iv;
      ImageView changeKcbCourseTableIv = ViewBindings.findChildViewById(rootView, id);
      if (changeKcbCourseTableIv == null) {
        break missingId;
      }

      id = R.id.change_week_layout_showing_state_iv;
      ImageView changeWeekLayoutShowingStateIv = ViewBindings.findChildViewById(rootView, id);
      if (changeWeekLayoutShowingStateIv == null) {
        break missingId;
      }

      id = R.id.current_week_tip_tv;
      TextView currentWeekTipTv = ViewBindings.findChildViewById(rootView, id);
      if (currentWeekTipTv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_back_iv;
      ImageView layoutActionBarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarBackIv == null) {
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

      // This cast runs before the last lookup. If the root is not a LinearLayout,
      // ClassCastException is thrown even when set_kcb_course_table_iv is also missing.
      LinearLayout rootContentView = (LinearLayout) rootView;

      id = R.id.set_kcb_course_table_iv;
      ImageView setKcbCourseTableIv = ViewBindings.findChildViewById(rootView, id);
      if (setKcbCourseTableIv == null) {
        break missingId;
      }

      // Every lookup above has succeeded by this point, so all ten references passed here are
      // non-null.
      return new LayoutActionBarKcbHpBinding((LinearLayout) rootView, actionBarTitleLayout,
          addKcbCourseTableIv, changeKcbCourseTableIv, changeWeekLayoutShowingStateIv,
          currentWeekTipTv, layoutActionBarBackIv, layoutActionBarStatusBarView,
          layoutActionBarTitleTv, rootContentView, setKcbCourseTableIv);
    }
    // Converts the integer ID of the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
