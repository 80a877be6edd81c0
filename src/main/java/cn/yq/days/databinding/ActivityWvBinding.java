/*
 * Binds R.layout.activity_wv, whose root is a RelativeLayout, exposing a LinearLayout container
 * and a nested action-bar binding. bind checks act_wb_root_layout before action_bar and throws
 * NullPointerException naming the first one that is missing.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

/**
 * A view binding class for the layout/activity_wv.xml artifact.
 */
public final class ActivityWvBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found by the act_wb_root_layout ID among the root's descendants, so it is a child of
     * rootView rather than the root itself.
     */
    @NonNull
    public final LinearLayout actWbRootLayout;

    @NonNull
    public final LayoutActionBarBinding actionBar;

    private ActivityWvBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout actWbRootLayout, @NonNull LayoutActionBarBinding actionBar) {
        this.rootView = rootView;
        this.actWbRootLayout = actWbRootLayout;
        this.actionBar = actionBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated root instead of parent, which is
        // what bind needs; attaching is left to the addView call.
        View root = inflater.inflate(R.layout.activity_wv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWvBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked before the action bar, so if both are missing the exception names
            // act_wb_root_layout.
            id = R.id.act_wb_root_layout;
            LinearLayout actWbRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (actWbRootLayout == null) {
                break missingId;
            }

            id = R.id.action_bar;
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

            // The cast to RelativeLayout matches getRoot's return type; a layout whose root is
            // another class throws ClassCastException here.
            return new ActivityWvBinding((RelativeLayout) rootView, actWbRootLayout,
                    binding_actionBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
