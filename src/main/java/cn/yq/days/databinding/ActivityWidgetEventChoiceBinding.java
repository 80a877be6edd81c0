/*
 * Binds the view tree from R.layout.activity_widget_event_choice into a holder for its action bar,
 * its root ConstraintLayout and the event RecyclerView. inflate builds the tree and passes it to
 * bind, which looks up the required children and throws, naming the first ID it cannot find.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

/**
 * A view binding class for the layout/activity_widget_event_choice.xml artifact.
 */
public final class ActivityWidgetEventChoiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutActionBarBinding actionBar;

    /**
     * Refers to the same ConstraintLayout as rootView; bind takes it from the root instead of
     * searching for it.
     */
    @NonNull
    public final ConstraintLayout eventRoot;

    @NonNull
    public final RecyclerView eventRv;

    private ActivityWidgetEventChoiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutActionBarBinding actionBar, @NonNull ConstraintLayout eventRoot,
            @NonNull RecyclerView eventRv) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.eventRoot = eventRoot;
        this.eventRv = eventRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWidgetEventChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWidgetEventChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated against parent only for layout params; addView attaches it
        // afterwards when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_widget_event_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWidgetEventChoiceBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out here to the error code, with id still set to the view that
        // failed.
        missingId: {
            id = R.id.action_bar;
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

            // No lookup or null check: findChildViewById never matches the root itself, so this
            // view is taken by casting the root directly.
            ConstraintLayout eventRoot = (ConstraintLayout) rootView;

            id = R.id.event_rv;
            RecyclerView eventRv = ViewBindings.findChildViewById(rootView, id);
            if (eventRv == null) {
                break missingId;
            }

            return new ActivityWidgetEventChoiceBinding((ConstraintLayout) rootView, binding_actionBar,
                    eventRoot, eventRv);
        }
        // getResourceName converts the failing ID into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
