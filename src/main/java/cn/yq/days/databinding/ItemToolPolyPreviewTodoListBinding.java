/*
 * Binds item_tool_poly_preview_todo_list to typed references for a completion-state image, a title
 * text and the root. bind casts the root first, then looks up the two children in order and
 * constructs the binding only if both exist; the inflate methods just inflate and call bind.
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

public final class ItemToolPolyPreviewTodoListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView todoListCompleteStateIv;

    @NonNull
    public final TextView todoListTitleTv;

    private ItemToolPolyPreviewTodoListBinding(@NonNull ConstraintLayout rootView,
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
    public static ItemToolPolyPreviewTodoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemToolPolyPreviewTodoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only and attaching is done separately;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_tool_poly_preview_todo_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemToolPolyPreviewTodoListBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even if both children exist; rootLayout is the same object as
        // rootView.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // id tracks the lookup in progress so the error path can name the first missing view.
        int id;
        missingId: {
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

            return new ItemToolPolyPreviewTodoListBinding((ConstraintLayout) rootView, rootLayout,
                    todoListCompleteStateIv, todoListTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
