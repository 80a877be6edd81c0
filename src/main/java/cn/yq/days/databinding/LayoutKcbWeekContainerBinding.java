/*
 * Gives typed access to the views of the layout_kcb_week_container layout, whose ConstraintLayout
 * root must contain a KcbCourseView, a TextView, a FrameLayout and a RecyclerView. Inflating goes
 * through inflate, which always ends in bind, and bind can also be called on a tree inflated
 * elsewhere. bind returns a binding only when all four children are found, and otherwise throws
 * naming the first missing id.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.kcb.KcbCourseView;

public final class LayoutKcbWeekContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KcbCourseView kcbCourseNodeV;

  @NonNull
  public final TextView weekBarDividerTv;

  @NonNull
  public final FrameLayout weekBarLayout;

  @NonNull
  public final RecyclerView weekRv;

  private LayoutKcbWeekContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull KcbCourseView kcbCourseNodeV, @NonNull TextView weekBarDividerTv,
      @NonNull FrameLayout weekBarLayout, @NonNull RecyclerView weekRv) {
    this.rootView = rootView;
    this.kcbCourseNodeV = kcbCourseNodeV;
    this.weekBarDividerTv = weekBarDividerTv;
    this.weekBarLayout = weekBarLayout;
    this.weekRv = weekRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKcbWeekContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching, which leaves placement to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKcbWeekContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added with addView below
    // instead, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_kcb_week_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKcbWeekContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it on the first id not found, in the
    // order kcb_course_node_v, week_bar_divider_tv, week_bar_layout, week_rv.
    missingId: {
      id = R.id.kcb_course_node_v;
      KcbCourseView kcbCourseNodeV = ViewBindings.findChildViewById(rootView, id);
      if (kcbCourseNodeV == null) {
        break missingId;
      }

      id = R.id.week_bar_divider_tv;
      TextView weekBarDividerTv = ViewBindings.findChildViewById(rootView, id);
      if (weekBarDividerTv == null) {
        break missingId;
      }

      id = R.id.week_bar_layout;
      FrameLayout weekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekBarLayout == null) {
        break missingId;
      }

      id = R.id.week_rv;
      RecyclerView weekRv = ViewBindings.findChildViewById(rootView, id);
      if (weekRv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast fails with a ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutKcbWeekContainerBinding((ConstraintLayout) rootView, kcbCourseNodeV,
          weekBarDividerTv, weekBarLayout, weekRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
