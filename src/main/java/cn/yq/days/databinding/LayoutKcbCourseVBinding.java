/*
 * Gives typed access to the child views of the layout_kcb_course_v layout, whose root is a
 * NestedScrollView. Both inflate methods inflate that layout and hand the root to bind, which can
 * also wrap a tree inflated elsewhere. bind looks up six required children by id in a fixed order
 * and calls the private constructor only when all are found, so a returned binding never holds a
 * null field; otherwise it throws.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.kcb.KcbCourseBorderView;

public final class LayoutKcbCourseVBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot with its concrete NestedScrollView type, which is
   * narrower than the View the interface declares.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final KcbCourseBorderView courseBorderV;

  @NonNull
  public final FrameLayout courseDetailLayout;

  @NonNull
  public final RecyclerView courseNodeDetailRv;

  @NonNull
  public final FrameLayout courseNodeInfoContainer;

  @NonNull
  public final LinearLayout courseNodeLayout;

  @NonNull
  public final LinearLayout scrollChildLayout;

  private LayoutKcbCourseVBinding(@NonNull NestedScrollView rootView,
      @NonNull KcbCourseBorderView courseBorderV, @NonNull FrameLayout courseDetailLayout,
      @NonNull RecyclerView courseNodeDetailRv, @NonNull FrameLayout courseNodeInfoContainer,
      @NonNull LinearLayout courseNodeLayout, @NonNull LinearLayout scrollChildLayout) {
    this.rootView = rootView;
    this.courseBorderV = courseBorderV;
    this.courseDetailLayout = courseDetailLayout;
    this.courseNodeDetailRv = courseNodeDetailRv;
    this.courseNodeInfoContainer = courseNodeInfoContainer;
    this.courseNodeLayout = courseNodeLayout;
    this.scrollChildLayout = scrollChildLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKcbCourseVBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params by a container;
    // the caller has to add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKcbCourseVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_kcb_course_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKcbCourseVBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the error path; because id is
    // assigned before each lookup, it still names the first view that was missing.
    missingId: {
      id = R.id.course_border_v;
      KcbCourseBorderView courseBorderV = ViewBindings.findChildViewById(rootView, id);
      if (courseBorderV == null) {
        break missingId;
      }

      id = R.id.course_detail_layout;
      FrameLayout courseDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailLayout == null) {
        break missingId;
      }

      id = R.id.course_node_detail_rv;
      RecyclerView courseNodeDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (courseNodeDetailRv == null) {
        break missingId;
      }

      id = R.id.course_node_info_container;
      FrameLayout courseNodeInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseNodeInfoContainer == null) {
        break missingId;
      }

      id = R.id.course_node_layout;
      LinearLayout courseNodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseNodeLayout == null) {
        break missingId;
      }

      id = R.id.scroll_child_layout;
      LinearLayout scrollChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollChildLayout == null) {
        break missingId;
      }

      // A root of any other type than NestedScrollView fails here with a ClassCastException rather
      // than the missing-view error.
      return new LayoutKcbCourseVBinding((NestedScrollView) rootView, courseBorderV,
          courseDetailLayout, courseNodeDetailRv, courseNodeInfoContainer, courseNodeLayout,
          scrollChildLayout);
    }
    // Example: if course_border_v is found but course_detail_layout is not, the message ends with
    // the resource name of course_detail_layout and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
