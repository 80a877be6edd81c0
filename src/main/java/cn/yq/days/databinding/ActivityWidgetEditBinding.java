/*
 * Wraps the view tree built from R.layout.activity_widget_edit in a holder whose final fields
 * point at the action bar, edit container, edit menu, long-click guide, empty-list views, widget
 * list and preview. Callers get an instance through inflate, which builds the tree and hands it to
 * bind, or by calling bind on a tree they already have. bind looks up each child by ID in a fixed
 * order and constructs the holder only once every one is found. The constructor is private, so
 * bind is the single path to an instance and all fields are non-null afterwards.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.WidgetEditContainerView;
import cn.yq.days.widget.WidgetEditMenuView;
import cn.yq.days.widget.WidgetGuideView;
import cn.yq.days.widget.WidgetPreview;

/**
 * A view binding class for the layout/activity_widget_edit.xml artifact.
 */
public final class ActivityWidgetEditBinding implements ViewBinding {
    /**
     * Top of the inflated tree; bind casts the view it is given to ConstraintLayout, so a layout
     * whose root is another class fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a raw view but a nested binding built from the included action-bar view, so its children
     * are reached through that object's own fields.
     */
    @NonNull
    public final LayoutActionBarWidgetEditBinding actionBar;

    @NonNull
    public final WidgetEditContainerView editContainerV;

    @NonNull
    public final WidgetEditMenuView editMenuV;

    @NonNull
    public final WidgetGuideView longClickGuideV;

    @NonNull
    public final LinearLayout widgetListEmptyV;

    @NonNull
    public final ImageView widgetListEmptyVideoIv;

    @NonNull
    public final RecyclerView widgetListRv;

    @NonNull
    public final WidgetPreview widgetPreviewV;

    private ActivityWidgetEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutActionBarWidgetEditBinding actionBar,
            @NonNull WidgetEditContainerView editContainerV,
            @NonNull WidgetEditMenuView editMenuV, @NonNull WidgetGuideView longClickGuideV,
            @NonNull LinearLayout widgetListEmptyV, @NonNull ImageView widgetListEmptyVideoIv,
            @NonNull RecyclerView widgetListRv, @NonNull WidgetPreview widgetPreviewV) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.editContainerV = editContainerV;
        this.editMenuV = editMenuV;
        this.longClickGuideV = longClickGuideV;
        this.widgetListEmptyV = widgetListEmptyV;
        this.widgetListEmptyVideoIv = widgetListEmptyVideoIv;
        this.widgetListRv = widgetListRv;
        this.widgetPreviewV = widgetPreviewV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWidgetEditBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWidgetEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout root rather than parent;
        // parent only supplies layout params. When attachToParent is true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.activity_widget_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWidgetEditBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it names the first view that was missing.
        int id;
        // Labeled block: any failed lookup breaks out to the error code below instead of
        // returning, and reaching the return means every view was found.
        missingId: {
            id = R.id.action_bar;
            // ViewBindings.findChildViewById searches the root's descendants but not the root
            // itself, and returns null if no view has the ID or the root is not a ViewGroup.
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            // The nested binding's own bind runs on the action-bar subtree and may itself throw if
            // one of its required children is missing.
            LayoutActionBarWidgetEditBinding binding_actionBar = LayoutActionBarWidgetEditBinding.bind(actionBar);

            id = R.id.edit_container_v;
            WidgetEditContainerView editContainerV = ViewBindings.findChildViewById(rootView, id);
            if (editContainerV == null) {
                break missingId;
            }

            id = R.id.edit_menu_v;
            WidgetEditMenuView editMenuV = ViewBindings.findChildViewById(rootView, id);
            if (editMenuV == null) {
                break missingId;
            }

            id = R.id.long_click_guide_v;
            WidgetGuideView longClickGuideV = ViewBindings.findChildViewById(rootView, id);
            if (longClickGuideV == null) {
                break missingId;
            }

            id = R.id.widget_list_empty_v;
            LinearLayout widgetListEmptyV = ViewBindings.findChildViewById(rootView, id);
            if (widgetListEmptyV == null) {
                break missingId;
            }

            id = R.id.widget_list_empty_video_iv;
            ImageView widgetListEmptyVideoIv = ViewBindings.findChildViewById(rootView, id);
            if (widgetListEmptyVideoIv == null) {
                break missingId;
            }

            id = R.id.widget_list_rv;
            RecyclerView widgetListRv = ViewBindings.findChildViewById(rootView, id);
            if (widgetListRv == null) {
                break missingId;
            }

            id = R.id.widget_preview_v;
            WidgetPreview widgetPreviewV = ViewBindings.findChildViewById(rootView, id);
            if (widgetPreviewV == null) {
                break missingId;
            }

            return new ActivityWidgetEditBinding((ConstraintLayout) rootView, binding_actionBar,
                    editContainerV, editMenuV, longClickGuideV, widgetListEmptyV,
                    widgetListEmptyVideoIv, widgetListRv, widgetPreviewV);
        }
        // Reached only by a break; getResourceName turns the numeric ID into its
        // package:type/entry name, so a missing widget_preview_v gives a message ending in
        // id/widget_preview_v.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, matching the non-null fields;
        // because checks run in order, only the first missing ID is named even when several are
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
