/*
 * Binds the aw_edit_event_choice_layout layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind finds the two required TextViews by id and hands them, with the
 * root, to the private constructor. Construction only happens through bind, so a binding exists
 * only when both children were found.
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

/**
  功能描述: 选择事件的布局 aw_edit_event_choice_layout.xml 视图绑定类
 **/
public final class AwEditEventChoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 提醒事件名称控件
   */
  @NonNull
  public final TextView remindEventNameTv;

  /**
   * 标题描述文本
   */
  @NonNull
  public final TextView titleDescTv;

  @NonNull
  public static AwEditEventChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwEditEventChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters for that container,
    // while false leaves attaching to the explicit addView below. If attachToParent is true and
    // parent is null, that addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.aw_edit_event_choice_layout, parent, false);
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

  private AwEditEventChoiceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView remindEventNameTv, @NonNull TextView titleDescTv) {
    this.rootView = rootView;
    this.remindEventNameTv = remindEventNameTv;
    this.titleDescTv = titleDescTv;
  }

  @NonNull
  public static AwEditEventChoiceLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so a break leaves it holding the id of the first child that
    // was not found.
    missingId: {
      id = R.id.remind_event_name_tv;
      TextView remindEventNameTv = ViewBindings.findChildViewById(rootView, id);
      if (remindEventNameTv == null) {
        break missingId;
      }

      id = R.id.title_desc_tv;
      TextView titleDescTv = ViewBindings.findChildViewById(rootView, id);
      if (titleDescTv == null) {
        break missingId;
      }

      return new AwEditEventChoiceLayoutBinding((ConstraintLayout) rootView, remindEventNameTv,
          titleDescTv);
    }
    // getResourceName turns that integer into a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
