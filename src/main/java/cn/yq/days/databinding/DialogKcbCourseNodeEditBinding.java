/*
 * Binds the views of the dialog_kcb_course_node_edit layout to typed fields, so callers reach them
 * without repeated id lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up twenty-five child views by id in a fixed order and passes them, with the
 * root, to the private constructor. The finished object holds only final references and no mutable
 * state of its own; the views stay live and belong to the tree returned by getRoot. A layout
 * lacking any of these ids makes bind throw instead of returning a partly filled binding.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

/**
 * Each public field is final and is set once in the constructor, and bind supplies a non-null view
 * for each, so code holding an instance needs no null check on them.
 */
public final class DialogKcbCourseNodeEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseNodeBgColorTitleTv;

  @NonNull
  public final RecyclerView courseNodeBgRv;

  @NonNull
  public final EditText courseNodeClassRoomEdi;

  @NonNull
  public final TextView courseNodeClassRoomTitleTv;

  @NonNull
  public final RecyclerView courseNodeClassTimeRv;

  @NonNull
  public final TextView courseNodeClassTimeTitleTv;

  @NonNull
  public final RadioButton courseNodeClassWeekAllRb;

  @NonNull
  public final RadioButton courseNodeClassWeekDoubleRb;

  @NonNull
  public final RadioGroup courseNodeClassWeekRg;

  @NonNull
  public final RecyclerView courseNodeClassWeekRv;

  @NonNull
  public final RadioButton courseNodeClassWeekSingleRb;

  @NonNull
  public final TextView courseNodeClassWeekTitleTv;

  @NonNull
  public final EditText courseNodeNameEdi;

  @NonNull
  public final TextView courseNodeNameTitleTv;

  @NonNull
  public final EditText courseNodeTeacherEdi;

  @NonNull
  public final TextView courseNodeTeacherTitleTv;

  @NonNull
  public final TextView dividerTv1;

  @NonNull
  public final TextView dividerTv2;

  @NonNull
  public final TextView dividerTv3;

  @NonNull
  public final TextView loadingDescTv;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ImageView popTitleIv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView saveTv;

  /**
   * Found among the root's descendants, so it is a different ConstraintLayout object from rootView
   * even though both share the type.
   */
  @NonNull
  public final ConstraintLayout widgetContainerLayout;

  /**
   * Private, so bind is the only path to an instance and every reference passed here comes from
   * the same inflated tree.
   */
  private DialogKcbCourseNodeEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseNodeBgColorTitleTv, @NonNull RecyclerView courseNodeBgRv,
      @NonNull EditText courseNodeClassRoomEdi, @NonNull TextView courseNodeClassRoomTitleTv,
      @NonNull RecyclerView courseNodeClassTimeRv, @NonNull TextView courseNodeClassTimeTitleTv,
      @NonNull RadioButton courseNodeClassWeekAllRb,
      @NonNull RadioButton courseNodeClassWeekDoubleRb, @NonNull RadioGroup courseNodeClassWeekRg,
      @NonNull RecyclerView courseNodeClassWeekRv,
      @NonNull RadioButton courseNodeClassWeekSingleRb, @NonNull TextView courseNodeClassWeekTitleTv,
      @NonNull EditText courseNodeNameEdi, @NonNull TextView courseNodeNameTitleTv,
      @NonNull EditText courseNodeTeacherEdi, @NonNull TextView courseNodeTeacherTitleTv,
      @NonNull TextView dividerTv1, @NonNull TextView dividerTv2, @NonNull TextView dividerTv3,
      @NonNull TextView loadingDescTv, @NonNull LinearLayout loadingLayout,
      @NonNull ImageView popTitleIv, @NonNull ProgressBar progressBar, @NonNull TextView saveTv,
      @NonNull ConstraintLayout widgetContainerLayout) {
    this.rootView = rootView;
    this.courseNodeBgColorTitleTv = courseNodeBgColorTitleTv;
    this.courseNodeBgRv = courseNodeBgRv;
    this.courseNodeClassRoomEdi = courseNodeClassRoomEdi;
    this.courseNodeClassRoomTitleTv = courseNodeClassRoomTitleTv;
    this.courseNodeClassTimeRv = courseNodeClassTimeRv;
    this.courseNodeClassTimeTitleTv = courseNodeClassTimeTitleTv;
    this.courseNodeClassWeekAllRb = courseNodeClassWeekAllRb;
    this.courseNodeClassWeekDoubleRb = courseNodeClassWeekDoubleRb;
    this.courseNodeClassWeekRg = courseNodeClassWeekRg;
    this.courseNodeClassWeekRv = courseNodeClassWeekRv;
    this.courseNodeClassWeekSingleRb = courseNodeClassWeekSingleRb;
    this.courseNodeClassWeekTitleTv = courseNodeClassWeekTitleTv;
    this.courseNodeNameEdi = courseNodeNameEdi;
    this.courseNodeNameTitleTv = courseNodeNameTitleTv;
    this.courseNodeTeacherEdi = courseNodeTeacherEdi;
    this.courseNodeTeacherTitleTv = courseNodeTeacherTitleTv;
    this.dividerTv1 = dividerTv1;
    this.dividerTv2 = dividerTv2;
    this.dividerTv3 = dividerTv3;
    this.loadingDescTv = loadingDescTv;
    this.loadingLayout = loadingLayout;
    this.popTitleIv = popTitleIv;
    this.progressBar = progressBar;
    this.saveTv = saveTv;
    this.widgetContainerLayout = widgetContainerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object bind received, already typed as ConstraintLayout, on every
    // call.
    return rootView;
  }

  @NonNull
  public static DialogKcbCourseNodeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, so the root gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKcbCourseNodeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than parent, and bind needs
    // that root; passing parent still lets LayoutInflater build layout params that match it.
    View root = inflater.inflate(R.layout.dialog_kcb_course_node_edit, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Wraps an already inflated view; rootView must be a ConstraintLayout that contains every id
   * below, or this throws.
   */
  @NonNull
  public static DialogKcbCourseNodeEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // while id still holds the id that failed.
    missingId: {
      // Lookups run in this order, so when several views are absent the message names the first
      // one checked here, not necessarily the first one in the layout.
      id = R.id.course_node_bg_color_title_tv;
      // findChildViewById searches beneath rootView and yields null when no view has the id; the
      // result takes the type of the declared variable.
      TextView courseNodeBgColorTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (courseNodeBgColorTitleTv == null) {
        break missingId;
      }

      id = R.id.course_node_bg_rv;
      RecyclerView courseNodeBgRv = ViewBindings.findChildViewById(rootView, id);
      if (courseNodeBgRv == null) {
        break missingId;
      }

      id = R.id.course_node_class_room_edi;
      EditText courseNodeClassRoomEdi = ViewBindings.findChildViewById(rootView, id);
      if (courseNodeClassRoomEdi == null) {
        break missingId;
      }

      id = R.id.course_node_class_room_title_tv;
      TextView courseNodeClassRoomTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (courseNodeClassRoomTitleTv == null) {
        break missingId;
      }

      id = R.id.course_node_class_time_rv;
      RecyclerView courseNodeClassTimeRv = ViewBindings.findChildViewById(rootView, id);
      if (courseNodeClassTimeRv == null) {
        break missingId;
      }

      id = R.id.course_node_class_time_title_tv;
      TextView courseNodeClassTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (courseNodeClassTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.course_node_class_week_all_rb;
      RadioButton courseNodeClassWeekAllRb = ViewBindings.findChildViewById(rootView, id);
      if (courseNodeClassWeekAllRb == null) {
        break missingId;
      }

      id = R.id.course_node_class_week_double_rb;
      RadioButton courseNodeClassWeekDoubleRb = ViewBindings.findChildViewById(rootView, id);
      if (courseNodeClassWeekDoubleRb == null) {
        break missingId;
      }

      id = R.id.course_node_class_week_rg;
      RadioGroup courseNodeClassWeekRg = ViewBindings.findChildViewById(rootView, id);
      if (courseNodeClassWeekRg == null) {
        break missingId;
      }

      id = R.id.course_node_class_week_rv;
      RecyclerView courseNodeClassWeekRv = ViewBindings.findChildViewById(rootView, id);
      if (courseNodeClassWeekRv == null) {
        break missingId;
      }

      id = R.id.course_node_class_week_single_rb;
      RadioButton courseNodeClassWeekSingleRb = ViewBindings.findChildViewById(rootView, id);
      if (courseNodeClassWeekSingleRb == null) {
        break missingId;
      }

      id = R.id.course_node_class_week_title_tv;
      TextView courseNodeClassWeekTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (courseNodeClassWeekTitleTv == null) {
        break missingId;
      }

      id = R.id.course_node_name_edi;
      EditText courseNodeNameEdi = ViewBindings.findChildViewById(rootView, id);
      if (courseNodeNameEdi == null) {
        break missingId;
      }

      id = R.id.course_node_name_title_tv;
      TextView courseNodeNameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (courseNodeNameTitleTv == null) {
        break missingId;
      }

      id = R.id.course_node_teacher_edi;
      EditText courseNodeTeacherEdi = ViewBindings.findChildViewById(rootView, id);
      if (courseNodeTeacherEdi == null) {
        break missingId;
      }

      id = R.id.course_node_teacher_title_tv;
      TextView courseNodeTeacherTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (courseNodeTeacherTitleTv == null) {
        break missingId;
      }

      id = R.id.divider_tv1;
      TextView dividerTv1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerTv1 == null) {
        break missingId;
      }

      id = R.id.divider_tv2;
      TextView dividerTv2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerTv2 == null) {
        break missingId;
      }

      id = R.id.divider_tv3;
      TextView dividerTv3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerTv3 == null) {
        break missingId;
      }

      // Only the presence of these loading views in the layout matters here; a view whose
      // visibility is set to hidden or gone is still found by id.
      id = R.id.loading_desc_tv;
      TextView loadingDescTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingDescTv == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.pop_title_iv;
      ImageView popTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (popTitleIv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      // Checked last, so it is named in the message only when all twenty-four earlier views were
      // found.
      id = R.id.widget_container_layout;
      ConstraintLayout widgetContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainerLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogKcbCourseNodeEditBinding((ConstraintLayout) rootView,
          courseNodeBgColorTitleTv, courseNodeBgRv, courseNodeClassRoomEdi,
          courseNodeClassRoomTitleTv, courseNodeClassTimeRv, courseNodeClassTimeTitleTv,
          courseNodeClassWeekAllRb, courseNodeClassWeekDoubleRb, courseNodeClassWeekRg,
          courseNodeClassWeekRv, courseNodeClassWeekSingleRb, courseNodeClassWeekTitleTv,
          courseNodeNameEdi, courseNodeNameTitleTv, courseNodeTeacherEdi,
          courseNodeTeacherTitleTv, dividerTv1, dividerTv2, dividerTv3, loadingDescTv,
          loadingLayout, popTitleIv, progressBar, saveTv, widgetContainerLayout);
    }
    // Example: if course_node_bg_rv is absent, the first lookup passes and the second sets id to
    // R.id.course_node_bg_rv and breaks, so getResourceName yields its full name in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a binding with unfilled
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
