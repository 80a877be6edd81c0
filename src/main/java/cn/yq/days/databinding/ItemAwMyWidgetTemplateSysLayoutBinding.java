/*
 * Binds the item_aw_my_widget_template_sys_layout layout: a ConstraintLayout root with two
 * TextViews, dividerLeftTv and dividerRightTv, and an AwWidgetEffectView. inflate creates the tree
 * against an optional parent and passes it to bind. bind looks the three children up in order and
 * throws a NullPointerException naming the first one not found. rootLayout is filled from the root
 * itself, so it and getRoot return the same object.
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
import cn.yq.days.widget.AwWidgetEffectView;

public final class ItemAwMyWidgetTemplateSysLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dividerLeftTv;

  @NonNull
  public final TextView dividerRightTv;

  @NonNull
  public final AwWidgetEffectView itemMyWidgetTemplateApv;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public static ItemAwMyWidgetTemplateSysLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAwMyWidgetTemplateSysLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never does the attaching, so bind receives the layout root. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_aw_my_widget_template_sys_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemAwMyWidgetTemplateSysLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dividerLeftTv, @NonNull TextView dividerRightTv,
      @NonNull AwWidgetEffectView itemMyWidgetTemplateApv,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.dividerLeftTv = dividerLeftTv;
    this.dividerRightTv = dividerRightTv;
    this.itemMyWidgetTemplateApv = itemMyWidgetTemplateApv;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemAwMyWidgetTemplateSysLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one shared exit: any break skips the constructor and falls through
    // to the error path with id set to the last ID tried. For example, if only the left divider
    // was found, the message names divider_right_tv.
    missingId: {
      id = R.id.divider_left_tv;
      TextView dividerLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeftTv == null) {
        break missingId;
      }

      id = R.id.divider_right_tv;
      TextView dividerRightTv = ViewBindings.findChildViewById(rootView, id);
      if (dividerRightTv == null) {
        break missingId;
      }

      id = R.id.item_my_widget_template_apv;
      AwWidgetEffectView itemMyWidgetTemplateApv = ViewBindings.findChildViewById(rootView, id);
      if (itemMyWidgetTemplateApv == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown.
      return new ItemAwMyWidgetTemplateSysLayoutBinding((ConstraintLayout) rootView,
          dividerLeftTv, dividerRightTv, itemMyWidgetTemplateApv, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
