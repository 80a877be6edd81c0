/*
 * Maps the four children of the item_kcb_course_node_layout layout, three TextViews and a
 * LinearLayout, to fields for direct access. inflate delegates to bind after loading the layout.
 * bind fetches each ID in turn and returns a complete binding or throws for the first absent view.
 * Lookups run end time, layout, start time, then the plain text view, and that order decides which
 * ID an error reports.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ItemKcbCourseNodeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemKcbCourseNodeEndTimeTv;

  /**
   * A LinearLayout inside the ConstraintLayout root; it is a separate view from rootView and has
   * its own ID.
   */
  @NonNull
  public final LinearLayout itemKcbCourseNodeLayout;

  @NonNull
  public final TextView itemKcbCourseNodeStartTimeTv;

  @NonNull
  public final TextView itemKcbCourseNodeTv;

  private ItemKcbCourseNodeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemKcbCourseNodeEndTimeTv, @NonNull LinearLayout itemKcbCourseNodeLayout,
      @NonNull TextView itemKcbCourseNodeStartTimeTv, @NonNull TextView itemKcbCourseNodeTv) {
    this.rootView = rootView;
    this.itemKcbCourseNodeEndTimeTv = itemKcbCourseNodeEndTimeTv;
    this.itemKcbCourseNodeLayout = itemKcbCourseNodeLayout;
    this.itemKcbCourseNodeStartTimeTv = itemKcbCourseNodeStartTimeTv;
    this.itemKcbCourseNodeTv = itemKcbCourseNodeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKcbCourseNodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKcbCourseNodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given but attach off, the root gets layout params suited to parent yet is
    // added to it only when attachToParent asks.
    View root = inflater.inflate(R.layout.item_kcb_course_node_layout, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKcbCourseNodeLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved so the code after the block can name whichever lookup failed.
    int id;
    missingId: {
      id = R.id.item_kcb_course_node_end_time_tv;
      TextView itemKcbCourseNodeEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemKcbCourseNodeEndTimeTv == null) {
        break missingId;
      }

      // Looked up by ID like the text views, not taken from rootView, because it is a child of the
      // root.
      id = R.id.item_kcb_course_node_layout;
      LinearLayout itemKcbCourseNodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemKcbCourseNodeLayout == null) {
        break missingId;
      }

      id = R.id.item_kcb_course_node_start_time_tv;
      TextView itemKcbCourseNodeStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemKcbCourseNodeStartTimeTv == null) {
        break missingId;
      }

      id = R.id.item_kcb_course_node_tv;
      TextView itemKcbCourseNodeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemKcbCourseNodeTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws.
      return new ItemKcbCourseNodeLayoutBinding((ConstraintLayout) rootView,
          itemKcbCourseNodeEndTimeTv, itemKcbCourseNodeLayout, itemKcbCourseNodeStartTimeTv,
          itemKcbCourseNodeTv);
    }
    // For example, a missing start time view yields a message ending in
    // cn.yq.days:id/item_kcb_course_node_start_time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
