/*
 * Binds the dialog_kcb_course_node_class_time layout, whose root is a ConstraintLayout holding
 * four WheelViews, a completion TextView, an ImageView and an inner ConstraintLayout. inflate
 * creates the tree and passes it to bind, which resolves these seven children by id one after
 * another. bind builds the holder only when none is missing; otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.contrarywind.view.WheelView;

public final class DialogKcbCourseNodeClassTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completeTv;

  /**
   * All four WheelView fields share one type, so only the id each was found under tells them
   * apart.
   */
  @NonNull
  public final WheelView nodeDividerWv;

  @NonNull
  public final WheelView nodeEndWv;

  @NonNull
  public final WheelView nodeStartWv;

  @NonNull
  public final ImageView popTitleIv;

  @NonNull
  public final WheelView weekWv;

  @NonNull
  public final ConstraintLayout widgetContainerLayout;

  private DialogKcbCourseNodeClassTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completeTv, @NonNull WheelView nodeDividerWv, @NonNull WheelView nodeEndWv,
      @NonNull WheelView nodeStartWv, @NonNull ImageView popTitleIv, @NonNull WheelView weekWv,
      @NonNull ConstraintLayout widgetContainerLayout) {
    this.rootView = rootView;
    this.completeTv = completeTv;
    this.nodeDividerWv = nodeDividerWv;
    this.nodeEndWv = nodeEndWv;
    this.nodeStartWv = nodeStartWv;
    this.popTitleIv = popTitleIv;
    this.weekWv = weekWv;
    this.widgetContainerLayout = widgetContainerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKcbCourseNodeClassTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKcbCourseNodeClassTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; with attach off, the view stays detached
    // until the explicit addView.
    View root = inflater.inflate(R.layout.dialog_kcb_course_node_class_time, parent, false);
    // Requires a non-null parent whenever attachToParent is true; the no-parent overload passes
    // false and never gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKcbCourseNodeClassTimeBinding bind(@NonNull View rootView) {
    int id;
    // Every null result breaks to the code after this block with id still set to that lookup. For
    // example, if node_end_wv is absent, node_start_wv and the rest are never queried.
    missingId: {
      id = R.id.complete_tv;
      TextView completeTv = ViewBindings.findChildViewById(rootView, id);
      if (completeTv == null) {
        break missingId;
      }

      id = R.id.node_divider_wv;
      WheelView nodeDividerWv = ViewBindings.findChildViewById(rootView, id);
      if (nodeDividerWv == null) {
        break missingId;
      }

      id = R.id.node_end_wv;
      WheelView nodeEndWv = ViewBindings.findChildViewById(rootView, id);
      if (nodeEndWv == null) {
        break missingId;
      }

      id = R.id.node_start_wv;
      WheelView nodeStartWv = ViewBindings.findChildViewById(rootView, id);
      if (nodeStartWv == null) {
        break missingId;
      }

      id = R.id.pop_title_iv;
      ImageView popTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (popTitleIv == null) {
        break missingId;
      }

      id = R.id.week_wv;
      WheelView weekWv = ViewBindings.findChildViewById(rootView, id);
      if (weekWv == null) {
        break missingId;
      }

      id = R.id.widget_container_layout;
      ConstraintLayout widgetContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainerLayout == null) {
        break missingId;
      }

      // Arguments follow the parameter order of the constructor, which matters because four of
      // them are WheelViews and a mix-up would compile silently.
      return new DialogKcbCourseNodeClassTimeBinding((ConstraintLayout) rootView, completeTv,
          nodeDividerWv, nodeEndWv, nodeStartWv, popTitleIv, weekWv, widgetContainerLayout);
    }
    // Converts the numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
