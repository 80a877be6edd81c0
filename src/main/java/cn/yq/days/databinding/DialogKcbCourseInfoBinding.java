/*
 * Connects the dialog_kcb_course_info layout to fifteen child views. These are five LinearLayouts,
 * each paired with a TextView of matching name for class time, class week, name, room and teacher;
 * the delete, edit and save TextViews; an ImageView; and an inner ConstraintLayout. inflate builds
 * the tree and always finishes in bind, which resolves every child by id before calling the
 * private constructor, so a binding never exists with a missing view. The first id not found is
 * reported through a NullPointerException carrying its resource name, and getRoot exposes the
 * outer ConstraintLayout.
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

public final class DialogKcbCourseInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout courseClassTimeLayout;

  @NonNull
  public final TextView courseClassTimeTv;

  @NonNull
  public final LinearLayout courseClassWeekLayout;

  @NonNull
  public final TextView courseClassWeekTv;

  @NonNull
  public final TextView courseDeleteTv;

  @NonNull
  public final TextView courseEditTv;

  @NonNull
  public final LinearLayout courseNameLayout;

  @NonNull
  public final TextView courseNameTv;

  @NonNull
  public final LinearLayout courseRoomLayout;

  @NonNull
  public final TextView courseRoomTv;

  @NonNull
  public final LinearLayout courseTeacherLayout;

  @NonNull
  public final TextView courseTeacherTv;

  @NonNull
  public final ImageView popTitleIv;

  @NonNull
  public final TextView saveTv;

  /**
   * A ConstraintLayout looked up by id under rootView; the root itself is held separately in
   * rootView and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout widgetContainerLayout;

  /**
   * Argument order mirrors the lookup order in bind. Since many parameters share a type, swapping
   * two of them would still compile but attach fields to the wrong views.
   */
  private DialogKcbCourseInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout courseClassTimeLayout, @NonNull TextView courseClassTimeTv,
      @NonNull LinearLayout courseClassWeekLayout, @NonNull TextView courseClassWeekTv,
      @NonNull TextView courseDeleteTv, @NonNull TextView courseEditTv,
      @NonNull LinearLayout courseNameLayout, @NonNull TextView courseNameTv,
      @NonNull LinearLayout courseRoomLayout, @NonNull TextView courseRoomTv,
      @NonNull LinearLayout courseTeacherLayout, @NonNull TextView courseTeacherTv,
      @NonNull ImageView popTitleIv, @NonNull TextView saveTv,
      @NonNull ConstraintLayout widgetContainerLayout) {
    this.rootView = rootView;
    this.courseClassTimeLayout = courseClassTimeLayout;
    this.courseClassTimeTv = courseClassTimeTv;
    this.courseClassWeekLayout = courseClassWeekLayout;
    this.courseClassWeekTv = courseClassWeekTv;
    this.courseDeleteTv = courseDeleteTv;
    this.courseEditTv = courseEditTv;
    this.courseNameLayout = courseNameLayout;
    this.courseNameTv = courseNameTv;
    this.courseRoomLayout = courseRoomLayout;
    this.courseRoomTv = courseRoomTv;
    this.courseTeacherLayout = courseTeacherLayout;
    this.courseTeacherTv = courseTeacherTv;
    this.popTitleIv = popTitleIv;
    this.saveTv = saveTv;
    this.widgetContainerLayout = widgetContainerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKcbCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKcbCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params, and attaching happens in
    // the following check.
    View root = inflater.inflate(R.layout.dialog_kcb_course_info, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException, so
    // callers wanting attachment must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKcbCourseInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id first and breaks out on null, so leaving the block early always
    // carries the id that failed.
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are missing the error
      // names the first alphabetically. With course_room_tv and save_tv both absent, only
      // course_room_tv is reported.
      id = R.id.course_class_time_layout;
      LinearLayout courseClassTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseClassTimeLayout == null) {
        break missingId;
      }

      id = R.id.course_class_time_tv;
      TextView courseClassTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (courseClassTimeTv == null) {
        break missingId;
      }

      id = R.id.course_class_week_layout;
      LinearLayout courseClassWeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseClassWeekLayout == null) {
        break missingId;
      }

      id = R.id.course_class_week_tv;
      TextView courseClassWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (courseClassWeekTv == null) {
        break missingId;
      }

      id = R.id.course_delete_tv;
      TextView courseDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (courseDeleteTv == null) {
        break missingId;
      }

      id = R.id.course_edit_tv;
      TextView courseEditTv = ViewBindings.findChildViewById(rootView, id);
      if (courseEditTv == null) {
        break missingId;
      }

      id = R.id.course_name_layout;
      LinearLayout courseNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseNameLayout == null) {
        break missingId;
      }

      id = R.id.course_name_tv;
      TextView courseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTv == null) {
        break missingId;
      }

      id = R.id.course_room_layout;
      LinearLayout courseRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseRoomLayout == null) {
        break missingId;
      }

      id = R.id.course_room_tv;
      TextView courseRoomTv = ViewBindings.findChildViewById(rootView, id);
      if (courseRoomTv == null) {
        break missingId;
      }

      id = R.id.course_teacher_layout;
      LinearLayout courseTeacherLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseTeacherLayout == null) {
        break missingId;
      }

      id = R.id.course_teacher_tv;
      TextView courseTeacherTv = ViewBindings.findChildViewById(rootView, id);
      if (courseTeacherTv == null) {
        break missingId;
      }

      id = R.id.pop_title_iv;
      ImageView popTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (popTitleIv == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      // Looked up last; its absence is reported only after all fourteen earlier views resolved.
      id = R.id.widget_container_layout;
      ConstraintLayout widgetContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainerLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast fails with
      // ClassCastException if the top view of the layout is not a ConstraintLayout.
      return new DialogKcbCourseInfoBinding((ConstraintLayout) rootView, courseClassTimeLayout,
          courseClassTimeTv, courseClassWeekLayout, courseClassWeekTv, courseDeleteTv, courseEditTv,
          courseNameLayout, courseNameTv, courseRoomLayout, courseRoomTv, courseTeacherLayout,
          courseTeacherTv, popTitleIv, saveTv, widgetContainerLayout);
    }
    // The failing id is converted to its resource name; for example, a missing save_tv yields a
    // message ending in id/save_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
