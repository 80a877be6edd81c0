/*
 * Binds item_tool_poly_preview_beautify to its root and a single RoundImageView from this app's
 * widget package. bind finds that view by id below the root, wraps both in a new instance, and
 * throws a NullPointerException naming the view if it is absent; the inflate methods inflate the
 * layout and delegate to bind.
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
import cn.yq.days.widget.RoundImageView;

public final class ItemToolPolyPreviewBeautifyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView itemToolPolyPreviewBeautifyRiv;

    private ItemToolPolyPreviewBeautifyBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundImageView itemToolPolyPreviewBeautifyRiv) {
        this.rootView = rootView;
        this.itemToolPolyPreviewBeautifyRiv = itemToolPolyPreviewBeautifyRiv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemToolPolyPreviewBeautifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemToolPolyPreviewBeautifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the root's layout params, and attaching is done separately;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_tool_poly_preview_beautify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemToolPolyPreviewBeautifyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With one required view, id can only hold this value when the error path runs.
            id = R.id.item_tool_poly_preview_beautify_riv;
            RoundImageView itemToolPolyPreviewBeautifyRiv = ViewBindings.findChildViewById(rootView, id);
            if (itemToolPolyPreviewBeautifyRiv == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemToolPolyPreviewBeautifyBinding((ConstraintLayout) rootView,
                    itemToolPolyPreviewBeautifyRiv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
