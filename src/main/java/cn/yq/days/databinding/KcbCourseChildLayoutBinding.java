/*
 * Holds a kcb_course_child_layout tree: a ConstraintLayout root containing another
 * ConstraintLayout and three text views. inflate creates the tree and forwards its root to bind.
 * bind finds the container, name, room and teacher views in that order and throws, naming the
 * first one missing.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class KcbCourseChildLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID among the root's children, so it is a different ConstraintLayout from rootView.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView courseNameTv;

  @NonNull
  public final TextView courseRoomTv;

  @NonNull
  public final TextView courseTeacherNameTv;

  private KcbCourseChildLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView courseNameTv,
      @NonNull TextView courseRoomTv, @NonNull TextView courseTeacherNameTv) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.courseNameTv = courseNameTv;
    this.courseRoomTv = courseRoomTv;
    this.courseTeacherNameTv = courseTeacherNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KcbCourseChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KcbCourseChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attachment waits for addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.kcb_course_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KcbCourseChildLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // The lookup order decides which ID is reported. For example, if course_room_tv is missing, id
    // holds course_room_tv and the teacher view lookup is skipped, even if that view is missing
    // too.
    missingId: {
      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.course_name_tv;
      TextView courseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTv == null) {
        break missingId;
      }

      id = R.id.course_room_tv;
      TextView courseRoomTv = ViewBindings.findChildViewById(rootView, id);
      if (courseRoomTv == null) {
        break missingId;
      }

      id = R.id.course_teacher_name_tv;
      TextView courseTeacherNameTv = ViewBindings.findChildViewById(rootView, id);
      if (courseTeacherNameTv == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new KcbCourseChildLayoutBinding((ConstraintLayout) rootView, containerLayout,
          courseNameTv, courseRoomTv, courseTeacherNameTv);
    }
    // getResourceName turns the last attempted ID into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
