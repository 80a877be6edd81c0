/*
 * Binds the views of the dialog_kcb_modify_course_node_time layout to typed fields: three
 * WheelView pickers, a title image, a save text and an inner container. inflate builds the tree
 * and passes its root to bind. bind looks up the six views by id in order, then constructs the
 * binding or throws with the name of the first absent id.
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

public final class DialogKcbModifyCourseNodeTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WheelView dividerTimeWv;

  @NonNull
  public final WheelView endTimeWv;

  @NonNull
  public final ImageView popTitleIv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final WheelView startTimeWv;

  @NonNull
  public final ConstraintLayout widgetContainerLayout;

  /**
   * Only bind calls this, and only after all six lookups succeed.
   */
  private DialogKcbModifyCourseNodeTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull WheelView dividerTimeWv, @NonNull WheelView endTimeWv, @NonNull ImageView popTitleIv,
      @NonNull TextView saveTv, @NonNull WheelView startTimeWv,
      @NonNull ConstraintLayout widgetContainerLayout) {
    this.rootView = rootView;
    this.dividerTimeWv = dividerTimeWv;
    this.endTimeWv = endTimeWv;
    this.popTitleIv = popTitleIv;
    this.saveTv = saveTv;
    this.startTimeWv = startTimeWv;
    this.widgetContainerLayout = widgetContainerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKcbModifyCourseNodeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKcbModifyCourseNodeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not parent, comes back for bind; parent only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_kcb_modify_course_node_time, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKcbModifyCourseNodeTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Breaking out with id set skips the constructor and falls through to the error below.
    missingId: {
      // Checks follow the order written here: if both divider_time_wv and start_time_wv were
      // absent, the message would name divider_time_wv.
      id = R.id.divider_time_wv;
      WheelView dividerTimeWv = ViewBindings.findChildViewById(rootView, id);
      if (dividerTimeWv == null) {
        break missingId;
      }

      id = R.id.end_time_wv;
      WheelView endTimeWv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeWv == null) {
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

      id = R.id.start_time_wv;
      WheelView startTimeWv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeWv == null) {
        break missingId;
      }

      id = R.id.widget_container_layout;
      ConstraintLayout widgetContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainerLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a ConstraintLayout.
      return new DialogKcbModifyCourseNodeTimeBinding((ConstraintLayout) rootView, dividerTimeWv,
          endTimeWv, popTitleIv, saveTv, startTimeWv, widgetContainerLayout);
    }
    // Converts the failing numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
