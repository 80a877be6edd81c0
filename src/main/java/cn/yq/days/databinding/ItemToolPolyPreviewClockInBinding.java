/*
 * Binds item_tool_poly_preview_clock_in to typed references for a completion-state image, a title
 * text and the root. The inflate methods inflate the layout and hand the result to bind, which
 * looks the two children up in order, reuses the root as rootLayout and builds the instance only
 * if both were found.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ItemToolPolyPreviewClockInBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView clockInCompleteStateIv;

    @NonNull
    public final TextView clockInTitleTv;

    @NonNull
    public final ConstraintLayout rootLayout;

    private ItemToolPolyPreviewClockInBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView clockInCompleteStateIv, @NonNull TextView clockInTitleTv,
            @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.clockInCompleteStateIv = clockInCompleteStateIv;
        this.clockInTitleTv = clockInTitleTv;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemToolPolyPreviewClockInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemToolPolyPreviewClockInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only and attaching is done separately;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_tool_poly_preview_clock_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemToolPolyPreviewClockInBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value, the id of the first view not
        // found, is readable by the error path.
        int id;
        missingId: {
            id = R.id.clock_in_complete_state_iv;
            ImageView clockInCompleteStateIv = ViewBindings.findChildViewById(rootView, id);
            if (clockInCompleteStateIv == null) {
                break missingId;
            }

            // Reached only when clock_in_complete_state_iv was found; if this title is missing,
            // the message names clock_in_title_tv.
            id = R.id.clock_in_title_tv;
            TextView clockInTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (clockInTitleTv == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so rootLayout is obtained by cast
            // and is the same object as rootView.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            return new ItemToolPolyPreviewClockInBinding((ConstraintLayout) rootView, clockInCompleteStateIv,
                    clockInTitleTv, rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
