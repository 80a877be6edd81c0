/*
 * Binds the activity_icon_change layout, a tab strip, a pager and an inline action bar, to typed
 * fields. inflate builds the tree and passes its root to bind, which finds six required children
 * by id. Only then does it call the private constructor, so no field of an instance is null.
 * Unlike bindings that wrap an included action bar, this one stores the back, right, status and
 * title views as separate fields.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

public final class ActivityIconChangeBinding implements ViewBinding {
    @NonNull
    public final TabLayout actTabLayout;
    /**
     * Typed as the app's own CustomViewPager, so the view declared under act_view_pager must be
     * that class or a subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final CustomViewPager actViewPager;
    @NonNull
    public final ImageView actionBarBackView;
    @NonNull
    public final ImageView actionBarRightView;
    /**
     * Kept as a plain View because only its generic View features are exposed here.
     */
    @NonNull
    public final View actionBarStatusView;
    @NonNull
    public final TextView actionBarTitleTv;

    /**
     * Returned by getRoot; it is the view handed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    private ActivityIconChangeBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TabLayout actTabLayout,
            @NonNull CustomViewPager actViewPager,
            @NonNull ImageView actionBarBackView,
            @NonNull ImageView actionBarRightView,
            @NonNull View actionBarStatusView,
            @NonNull TextView actionBarTitleTv
    ) {
        this.rootView = rootView;
        this.actTabLayout = actTabLayout;
        this.actViewPager = actViewPager;
        this.actionBarBackView = actionBarBackView;
        this.actionBarRightView = actionBarRightView;
        this.actionBarStatusView = actionBarStatusView;
        this.actionBarTitleTv = actionBarTitleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIconChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIconChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the parent, when given, only shapes the root's layout
        // params, and the separate addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_icon_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIconChangeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.act_tab_layout;
            TabLayout actTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (actTabLayout == null) {
                break missingId;
            }

            id = R.id.act_view_pager;
            CustomViewPager actViewPager = ViewBindings.findChildViewById(rootView, id);
            if (actViewPager == null) {
                break missingId;
            }

            id = R.id.action_bar_back_view;
            ImageView actionBarBackView = ViewBindings.findChildViewById(rootView, id);
            if (actionBarBackView == null) {
                break missingId;
            }

            id = R.id.action_bar_right_view;
            ImageView actionBarRightView = ViewBindings.findChildViewById(rootView, id);
            if (actionBarRightView == null) {
                break missingId;
            }

            id = R.id.action_bar_status_view;
            View actionBarStatusView = ViewBindings.findChildViewById(rootView, id);
            if (actionBarStatusView == null) {
                break missingId;
            }

            id = R.id.action_bar_title_tv;
            TextView actionBarTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (actionBarTitleTv == null) {
                break missingId;
            }

            // Fails with ClassCastException if the bound root is not a RelativeLayout.
            return new ActivityIconChangeBinding((RelativeLayout) rootView, actTabLayout, actViewPager,
                    actionBarBackView, actionBarRightView, actionBarStatusView, actionBarTitleTv);
        }
        // Reached only by a break, since a full set of lookups returns before this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
