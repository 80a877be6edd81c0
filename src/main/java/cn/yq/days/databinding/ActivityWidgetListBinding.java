/*
 * Binds the tree from R.layout.activity_widget_list: an action bar wrapped in its own nested
 * binding, plus a ViewPager2 for the widget list. Instances come only from bind, reached directly
 * or through inflate, and all fields are set once and are non-null.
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
import androidx.viewpager2.widget.ViewPager2;

import cn.yq.days.R;

/**
 * A view binding class for the layout/activity_widget_list.xml artifact.
 */
public final class ActivityWidgetListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the nested binding that LayoutActionBarWidgetListBinding.bind creates from the found
     * action-bar view, not the view itself.
     */
    @NonNull
    public final LayoutActionBarWidgetListBinding actionBar;

    @NonNull
    public final ViewPager2 widgetListVp;

    private ActivityWidgetListBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutActionBarWidgetListBinding actionBar,
            @NonNull ViewPager2 widgetListVp) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.widgetListVp = widgetListVp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWidgetListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWidgetListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so inflate returns the layout root that
        // bind needs; addView then attaches it if requested.
        View root = inflater.inflate(R.layout.activity_widget_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWidgetListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The action bar is looked up first, so if it and widget_list_vp are both missing,
            // only action_bar is named in the exception.
            id = R.id.action_bar;
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            LayoutActionBarWidgetListBinding binding_actionBar = LayoutActionBarWidgetListBinding.bind(actionBar);

            id = R.id.widget_list_vp;
            ViewPager2 widgetListVp = ViewBindings.findChildViewById(rootView, id);
            if (widgetListVp == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout to match the field type; a root view of another
            // class fails here with ClassCastException.
            return new ActivityWidgetListBinding((ConstraintLayout) rootView, binding_actionBar,
                    widgetListVp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
