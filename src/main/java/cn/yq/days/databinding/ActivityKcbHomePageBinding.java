/*
 * Binds the activity_kcb_home_page layout, a week pager with a week list and controls for changing
 * the current week, to typed fields. inflate creates the tree and delegates to bind. bind resolves
 * the action bar first and wraps it in LayoutActionBarKcbHpBinding, then finds five more required
 * views. It constructs the binding only when all six are present and throws otherwise, naming the
 * first missing id.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.yq.days.R;

public final class ActivityKcbHomePageBinding implements ViewBinding {
    @NonNull
    public final LayoutActionBarKcbHpBinding actionBar;
    @NonNull
    public final FrameLayout changeCurrentWeekLayout;
    /**
     * A ConstraintLayout nested inside the root, distinct from the root ConstraintLayout held in
     * rootView.
     */
    @NonNull
    public final ConstraintLayout changeWeekLayout;
    @NonNull
    public final RecyclerView courseWeekRv;
    @NonNull
    public final ImageView kcbReturnCurrentWeekIv;
    @NonNull
    public final ViewPager2 kcbWeekViewVp2;

    /**
     * The top view of the layout, also a ConstraintLayout, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityKcbHomePageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LayoutActionBarKcbHpBinding actionBar,
            @NonNull FrameLayout changeCurrentWeekLayout,
            @NonNull ConstraintLayout changeWeekLayout,
            @NonNull RecyclerView courseWeekRv,
            @NonNull ImageView kcbReturnCurrentWeekIv,
            @NonNull ViewPager2 kcbWeekViewVp2
    ) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.changeCurrentWeekLayout = changeCurrentWeekLayout;
        this.changeWeekLayout = changeWeekLayout;
        this.courseWeekRv = courseWeekRv;
        this.kcbReturnCurrentWeekIv = kcbReturnCurrentWeekIv;
        this.kcbWeekViewVp2 = kcbWeekViewVp2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityKcbHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKcbHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches on its own because attachToRoot is false; attaching happens
        // only through addView when attachToParent is true, and that requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.activity_kcb_home_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityKcbHomePageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.action_bar;
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            // The nested binding is built as soon as the action bar view is found, before the
            // remaining lookups run.
            LayoutActionBarKcbHpBinding binding_actionBar = LayoutActionBarKcbHpBinding.bind(actionBar);

            id = R.id.change_current_week_layout;
            FrameLayout changeCurrentWeekLayout = ViewBindings.findChildViewById(rootView, id);
            if (changeCurrentWeekLayout == null) {
                break missingId;
            }

            id = R.id.change_week_layout;
            ConstraintLayout changeWeekLayout = ViewBindings.findChildViewById(rootView, id);
            if (changeWeekLayout == null) {
                break missingId;
            }

            id = R.id.course_week_rv;
            RecyclerView courseWeekRv = ViewBindings.findChildViewById(rootView, id);
            if (courseWeekRv == null) {
                break missingId;
            }

            id = R.id.kcb_return_current_week_iv;
            ImageView kcbReturnCurrentWeekIv = ViewBindings.findChildViewById(rootView, id);
            if (kcbReturnCurrentWeekIv == null) {
                break missingId;
            }

            id = R.id.kcb_week_view_vp2;
            ViewPager2 kcbWeekViewVp2 = ViewBindings.findChildViewById(rootView, id);
            if (kcbWeekViewVp2 == null) {
                break missingId;
            }

            // The cast requires the bound view to be a ConstraintLayout; otherwise
            // ClassCastException is thrown.
            return new ActivityKcbHomePageBinding((ConstraintLayout) rootView, binding_actionBar,
                    changeCurrentWeekLayout, changeWeekLayout, courseWeekRv, kcbReturnCurrentWeekIv, kcbWeekViewVp2);
        }
        // id still holds the value from the failed lookup, and getResourceName makes it readable
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
