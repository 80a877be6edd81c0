/*
 * Binds the item_tool_poly_layout layout to typed references for its eight child views. Both
 * inflate methods end in bind, which looks up each child by id and calls the private constructor
 * only after all of them are found, so every field of an instance is non-null. A missing child
 * stops binding with a NullPointerException naming that view's resource, and a root that is not a
 * ConstraintLayout fails the cast.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ItemToolPolyLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView clickLayerV;

    @NonNull
    public final ConstraintLayout contentContainerLayout;

    @NonNull
    public final ImageView pointIv;

    @NonNull
    public final FrameLayout previewContainerLayout;

    @NonNull
    public final TextView toolDescTv;

    @NonNull
    public final ImageView toolIconIv;

    @NonNull
    public final TextView toolNameTv;

    @NonNull
    public final ImageView toolPolyClickV;

    private ItemToolPolyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clickLayerV,
            @NonNull ConstraintLayout contentContainerLayout, @NonNull ImageView pointIv,
            @NonNull FrameLayout previewContainerLayout, @NonNull TextView toolDescTv,
            @NonNull ImageView toolIconIv, @NonNull TextView toolNameTv, @NonNull ImageView toolPolyClickV) {
        this.rootView = rootView;
        this.clickLayerV = clickLayerV;
        this.contentContainerLayout = contentContainerLayout;
        this.pointIv = pointIv;
        this.previewContainerLayout = previewContainerLayout;
        this.toolDescTv = toolDescTv;
        this.toolIconIv = toolIconIv;
        this.toolNameTv = toolNameTv;
        this.toolPolyClickV = toolPolyClickV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemToolPolyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemToolPolyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach, even when attachToParent is true; the parent is
        // passed only so the root's layout params fit that container, and attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.item_tool_poly_layout, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemToolPolyLayoutBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so after a break it still holds the id of the view
        // that was not found.
        int id;
        // Each failed lookup breaks out of this block to the error path, so reaching its end means
        // every required view was found.
        missingId: {
            id = R.id.click_layer_v;
            ImageView clickLayerV = ViewBindings.findChildViewById(rootView, id);
            if (clickLayerV == null) {
                break missingId;
            }

            // Lookups run in order and only the first missing view is reported: with click_layer_v
            // present and content_container_layout absent, id holds content_container_layout's id
            // when the block is left.
            id = R.id.content_container_layout;
            ConstraintLayout contentContainerLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentContainerLayout == null) {
                break missingId;
            }

            id = R.id.point_iv;
            ImageView pointIv = ViewBindings.findChildViewById(rootView, id);
            if (pointIv == null) {
                break missingId;
            }

            id = R.id.preview_container_layout;
            FrameLayout previewContainerLayout = ViewBindings.findChildViewById(rootView, id);
            if (previewContainerLayout == null) {
                break missingId;
            }

            id = R.id.tool_desc_tv;
            TextView toolDescTv = ViewBindings.findChildViewById(rootView, id);
            if (toolDescTv == null) {
                break missingId;
            }

            id = R.id.tool_icon_iv;
            ImageView toolIconIv = ViewBindings.findChildViewById(rootView, id);
            if (toolIconIv == null) {
                break missingId;
            }

            id = R.id.tool_name_tv;
            TextView toolNameTv = ViewBindings.findChildViewById(rootView, id);
            if (toolNameTv == null) {
                break missingId;
            }

            id = R.id.tool_poly_click_v;
            ImageView toolPolyClickV = ViewBindings.findChildViewById(rootView, id);
            if (toolPolyClickV == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemToolPolyLayoutBinding((ConstraintLayout) rootView, clickLayerV, contentContainerLayout,
                    pointIv, previewContainerLayout, toolDescTv, toolIconIv, toolNameTv, toolPolyClickV);
        }
        // getResourceName turns the numeric id into a readable "package:type/entry" name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
