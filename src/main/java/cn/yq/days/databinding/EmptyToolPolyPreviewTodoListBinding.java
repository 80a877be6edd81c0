/*
 * Binds the empty_tool_poly_preview_todo_list layout to final fields: its ConstraintLayout root,
 * exposed a second time as rootLayout, plus a completion-state image view and a title text view.
 * Inflation goes through bind, which takes the root directly and then finds the two children by
 * id. bind returns the binding, or throws a NullPointerException naming the first child it could
 * not find.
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

public final class EmptyToolPolyPreviewTodoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView todoListCompleteStateIv;

  @NonNull
  public final TextView todoListTitleTv;

  private EmptyToolPolyPreviewTodoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView todoListCompleteStateIv,
      @NonNull TextView todoListTitleTv) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.todoListCompleteStateIv = todoListCompleteStateIv;
    this.todoListTitleTv = todoListTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyToolPolyPreviewTodoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyToolPolyPreviewTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind needs; parent only shapes
    // layout params unless attachToParent asks addView to attach it, and that needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.empty_tool_poly_preview_todo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyToolPolyPreviewTodoListBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // rootLayout is the root view itself, so it needs no id lookup and no null check; the cast
      // fails with a ClassCastException before any child lookup if the root is not a
      // ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.todo_list_complete_state_iv;
      ImageView todoListCompleteStateIv = ViewBindings.findChildViewById(rootView, id);
      if (todoListCompleteStateIv == null) {
        break missingId;
      }

      id = R.id.todo_list_title_tv;
      TextView todoListTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (todoListTitleTv == null) {
        break missingId;
      }

      // rootView and rootLayout are the same object, so getRoot() and the rootLayout field always
      // return the same view.
      return new EmptyToolPolyPreviewTodoListBinding((ConstraintLayout) rootView, rootLayout,
          todoListCompleteStateIv, todoListTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
