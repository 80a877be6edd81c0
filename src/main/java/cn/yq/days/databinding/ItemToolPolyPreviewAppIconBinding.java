/*
 * Binds item_tool_poly_preview_app_icon to typed references for an app icon image, a rounded
 * container and the root itself. Both inflate methods end in bind, which looks up the two children
 * by id, reuses the root as rootLayout, and throws a NullPointerException naming the first absent
 * view.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundLinearLayout;

public final class ItemToolPolyPreviewAppIconBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView appIconRiv;

    @NonNull
    public final RoundLinearLayout contentContainerLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    private ItemToolPolyPreviewAppIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIconRiv,
            @NonNull RoundLinearLayout contentContainerLayout, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.appIconRiv = appIconRiv;
        this.contentContainerLayout = contentContainerLayout;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemToolPolyPreviewAppIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemToolPolyPreviewAppIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root's layout params fit it, and attaching happens
        // separately; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_tool_poly_preview_app_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemToolPolyPreviewAppIconBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup so the error path after a break reports the view that
        // was missing.
        missingId: {
            id = R.id.app_icon_riv;
            // If app_icon_riv is absent, the block is left at once and content_container_layout is
            // never looked up.
            ImageView appIconRiv = ViewBindings.findChildViewById(rootView, id);
            if (appIconRiv == null) {
                break missingId;
            }

            id = R.id.content_container_layout;
            RoundLinearLayout contentContainerLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentContainerLayout == null) {
                break missingId;
            }

            // rootLayout is the root itself, taken by cast rather than by lookup because
            // findChildViewById searches only below the root; rootLayout and getRoot() return the
            // same object.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            return new ItemToolPolyPreviewAppIconBinding((ConstraintLayout) rootView, appIconRiv,
                    contentContainerLayout, rootLayout);
        }
        // getResourceName yields the "package:type/entry" name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
