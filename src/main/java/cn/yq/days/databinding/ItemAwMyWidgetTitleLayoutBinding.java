/*
 * Binds the title row layout to typed fields. inflate builds the view tree from the layout
 * resource, adds it to a parent if asked, and hands the root to bind. bind looks up each required
 * child by id and builds the immutable holder. Callers then use the rounded marker view and the
 * title text through public final fields, and reach the root through getRoot. If either child is
 * missing, bind throws instead of returning a partial holder.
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

import com.csdn.roundview.RoundRelativeLayout;

public final class ItemAwMyWidgetTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundRelativeLayout beforeFlagV;

  @NonNull
  public final TextView itemAwMyWidgetTitleTv;

  private ItemAwMyWidgetTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRelativeLayout beforeFlagV, @NonNull TextView itemAwMyWidgetTitleTv) {
    this.rootView = rootView;
    this.beforeFlagV = beforeFlagV;
    this.itemAwMyWidgetTitleTv = itemAwMyWidgetTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAwMyWidgetTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAwMyWidgetTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while leaving attachment to the next step. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_aw_my_widget_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAwMyWidgetTitleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so after a break id holds the id that
    // failed. For example, if the marker view is found but the title text is not, id is the
    // title's id and the message names that view.
    missingId: {
      id = R.id.before_flag_v;
      RoundRelativeLayout beforeFlagV = ViewBindings.findChildViewById(rootView, id);
      if (beforeFlagV == null) {
        break missingId;
      }

      id = R.id.item_aw_my_widget_title_tv;
      TextView itemAwMyWidgetTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAwMyWidgetTitleTv == null) {
        break missingId;
      }

      return new ItemAwMyWidgetTitleLayoutBinding((ConstraintLayout) rootView, beforeFlagV,
          itemAwMyWidgetTitleTv);
    }
    // getResourceName turns the numeric id into its package:type/name form so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
