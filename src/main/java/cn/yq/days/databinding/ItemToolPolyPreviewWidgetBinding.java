/*
 * Binds item_tool_poly_preview_widget to typed references for an image container, an icon image
 * and the root. bind finds the container, takes the root as rootLayout, then finds the icon, and
 * only then constructs the instance; any absent child ends in a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ItemToolPolyPreviewWidgetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout imgContainerLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView toolPolyPreviewWidgetIconIv;

    private ItemToolPolyPreviewWidgetBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout imgContainerLayout, @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView toolPolyPreviewWidgetIconIv) {
        this.rootView = rootView;
        this.imgContainerLayout = imgContainerLayout;
        this.rootLayout = rootLayout;
        this.toolPolyPreviewWidgetIconIv = toolPolyPreviewWidgetIconIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemToolPolyPreviewWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemToolPolyPreviewWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only and attaching is done separately;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_tool_poly_preview_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemToolPolyPreviewWidgetBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that after a break it identifies the missing view.
        int id;
        missingId: {
            id = R.id.img_container_layout;
            FrameLayout imgContainerLayout = ViewBindings.findChildViewById(rootView, id);
            if (imgContainerLayout == null) {
                break missingId;
            }

            // The cast sits between the two lookups: a missing container is reported before a
            // wrong root type, while a wrong root type throws ClassCastException before the icon
            // is looked up.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.tool_poly_preview_widget_icon_iv;
            ImageView toolPolyPreviewWidgetIconIv = ViewBindings.findChildViewById(rootView, id);
            if (toolPolyPreviewWidgetIconIv == null) {
                break missingId;
            }

            return new ItemToolPolyPreviewWidgetBinding((ConstraintLayout) rootView, imgContainerLayout, rootLayout,
                    toolPolyPreviewWidgetIconIv);
        }
        // getResourceName converts the stored id into a "package:type/entry" name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
