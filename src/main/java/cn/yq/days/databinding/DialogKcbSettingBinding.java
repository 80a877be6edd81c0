/*
 * Maps the dialog_kcb_setting layout onto seventeen typed child references plus its root
 * ConstraintLayout. The children are two card containers, title/value text pairs for class count,
 * school start time, table name and total week, three divider text views, a RecyclerView, an image
 * view, a save text view and an inner container. Either inflate overload feeds the inflated tree
 * to bind. bind checks every child in a fixed order before the private constructor stores them, so
 * a binding object always has all seventeen fields set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogKcbSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardLayout1;

  @NonNull
  public final ConstraintLayout cardLayout2;

  @NonNull
  public final TextView classCountOfDayTitleTv;

  @NonNull
  public final TextView classCountOfDayTv;

  /**
   * Only looked up here; this class sets no adapter or layout manager. The code that uses the
   * binding must supply both before the list can show rows.
   */
  @NonNull
  public final RecyclerView classDetailOfDayRv;

  @NonNull
  public final ImageView popTitleIv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView schoolStartTimeTitleTv;

  @NonNull
  public final TextView schoolStartTimeTv;

  /**
   * The three divider fields are typed TextView, so the layout entries with these ids must be
   * TextView or a subclass. Otherwise bind fails with a ClassCastException at the matching
   * assignment.
   */
  @NonNull
  public final TextView tableNameDivider1;

  @NonNull
  public final TextView tableNameDivider2;

  @NonNull
  public final TextView tableNameDivider3;

  @NonNull
  public final TextView tableNameTitleTv;

  @NonNull
  public final TextView tableNameTv;

  @NonNull
  public final TextView totalWeekTitleTv;

  @NonNull
  public final TextView totalWeekTv;

  @NonNull
  public final ConstraintLayout widgetContainerLayout;

  /**
   * Takes the root and then all seventeen children in the same order as the fields. Its sole
   * caller is bind, so adding or removing a view means changing the fields, this parameter list,
   * the assignments and the call in bind together.
   */
  private DialogKcbSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardLayout1, @NonNull ConstraintLayout cardLayout2,
      @NonNull TextView classCountOfDayTitleTv, @NonNull TextView classCountOfDayTv,
      @NonNull RecyclerView classDetailOfDayRv, @NonNull ImageView popTitleIv,
      @NonNull TextView saveTv, @NonNull TextView schoolStartTimeTitleTv,
      @NonNull TextView schoolStartTimeTv, @NonNull TextView tableNameDivider1,
      @NonNull TextView tableNameDivider2, @NonNull TextView tableNameDivider3,
      @NonNull TextView tableNameTitleTv, @NonNull TextView tableNameTv,
      @NonNull TextView totalWeekTitleTv, @NonNull TextView totalWeekTv,
      @NonNull ConstraintLayout widgetContainerLayout) {
    this.rootView = rootView;
    this.cardLayout1 = cardLayout1;
    this.cardLayout2 = cardLayout2;
    this.classCountOfDayTitleTv = classCountOfDayTitleTv;
    this.classCountOfDayTv = classCountOfDayTv;
    this.classDetailOfDayRv = classDetailOfDayRv;
    this.popTitleIv = popTitleIv;
    this.saveTv = saveTv;
    this.schoolStartTimeTitleTv = schoolStartTimeTitleTv;
    this.schoolStartTimeTv = schoolStartTimeTv;
    this.tableNameDivider1 = tableNameDivider1;
    this.tableNameDivider2 = tableNameDivider2;
    this.tableNameDivider3 = tableNameDivider3;
    this.tableNameTitleTv = tableNameTitleTv;
    this.tableNameTv = tableNameTv;
    this.totalWeekTitleTv = totalWeekTitleTv;
    this.totalWeekTv = totalWeekTv;
    this.widgetContainerLayout = widgetContainerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKcbSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shorthand: the result is detached, and its root has no parent-generated layout
    // params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKcbSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step rather than done by the inflater. parent still supplies
    // layout params, and it must be non-null whenever attachToParent is true, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_kcb_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKcbSettingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    // Seventeen lookups run top to bottom in field order, each overwriting id first. The earliest
    // missing view in this sequence is the one named in the exception, even if later ones are
    // missing too.
    missingId: {
      id = R.id.card_layout1;
      ConstraintLayout cardLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout1 == null) {
        break missingId;
      }

      id = R.id.card_layout2;
      ConstraintLayout cardLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout2 == null) {
        break missingId;
      }

      id = R.id.class_count_of_day_title_tv;
      TextView classCountOfDayTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (classCountOfDayTitleTv == null) {
        break missingId;
      }

      id = R.id.class_count_of_day_tv;
      TextView classCountOfDayTv = ViewBindings.findChildViewById(rootView, id);
      if (classCountOfDayTv == null) {
        break missingId;
      }

      // The local's declared type fixes what findChildViewById must return. If this id belonged to
      // some other kind of view, the assignment would throw ClassCastException rather than break
      // out.
      id = R.id.class_detail_of_day_rv;
      RecyclerView classDetailOfDayRv = ViewBindings.findChildViewById(rootView, id);
      if (classDetailOfDayRv == null) {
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

      id = R.id.school_start_time_title_tv;
      TextView schoolStartTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (schoolStartTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.school_start_time_tv;
      TextView schoolStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (schoolStartTimeTv == null) {
        break missingId;
      }

      id = R.id.table_name_divider1;
      TextView tableNameDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (tableNameDivider1 == null) {
        break missingId;
      }

      id = R.id.table_name_divider2;
      TextView tableNameDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (tableNameDivider2 == null) {
        break missingId;
      }

      id = R.id.table_name_divider3;
      TextView tableNameDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (tableNameDivider3 == null) {
        break missingId;
      }

      id = R.id.table_name_title_tv;
      TextView tableNameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tableNameTitleTv == null) {
        break missingId;
      }

      id = R.id.table_name_tv;
      TextView tableNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tableNameTv == null) {
        break missingId;
      }

      id = R.id.total_week_title_tv;
      TextView totalWeekTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (totalWeekTitleTv == null) {
        break missingId;
      }

      id = R.id.total_week_tv;
      TextView totalWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (totalWeekTv == null) {
        break missingId;
      }

      id = R.id.widget_container_layout;
      ConstraintLayout widgetContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainerLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen checks pass. The root cast is the last thing that can
      // fail, and it throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new DialogKcbSettingBinding((ConstraintLayout) rootView, cardLayout1, cardLayout2,
          classCountOfDayTitleTv, classCountOfDayTv, classDetailOfDayRv, popTitleIv, saveTv,
          schoolStartTimeTitleTv, schoolStartTimeTv, tableNameDivider1, tableNameDivider2,
          tableNameDivider3, tableNameTitleTv, tableNameTv, totalWeekTitleTv, totalWeekTv,
          widgetContainerLayout);
    }
    // For instance, with total_week_tv absent but every earlier view present, id equals
    // R.id.total_week_tv here. The message ends with its resource name in the form
    // package:id/total_week_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
