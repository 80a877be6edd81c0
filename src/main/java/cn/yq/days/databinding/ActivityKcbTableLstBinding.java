/*
 * Binds the activity_kcb_table_lst layout, an included action bar and a swipe-capable list, to
 * typed fields. inflate creates the tree and passes it to bind. bind wraps the action bar in a
 * LayoutActionBarBinding and finds the list. It throws with the missing id's name if either lookup
 * fails.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityKcbTableLstBinding implements ViewBinding {
    @NonNull
    public final LayoutActionBarBinding actionBar;
    @NonNull
    public final SwipeRecyclerView eventRv;

    @NonNull
    private final ConstraintLayout rootView;

    private ActivityKcbTableLstBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LayoutActionBarBinding actionBar,
            @NonNull SwipeRecyclerView eventRv
    ) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.eventRv = eventRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityKcbTableLstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKcbTableLstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the parent only for layout params; attaching is left to the addView call, which
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_kcb_table_lst, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityKcbTableLstBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.action_bar;
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

            id = R.id.event_rv;
            SwipeRecyclerView eventRv = ViewBindings.findChildViewById(rootView, id);
            if (eventRv == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a ConstraintLayout.
            return new ActivityKcbTableLstBinding((ConstraintLayout) rootView, binding_actionBar, eventRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
