/*
 * Binds item_ugc_recommend_detail_desk to its root and one RoundImageView from the
 * com.csdn.roundview library. bind finds the icon below the root by id, casts the root for both
 * rootView and itemUgcRecommendDetailDeskRoot, and throws a NullPointerException naming the icon
 * if it is absent.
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

import com.csdn.roundview.RoundImageView;

public final class ItemUgcRecommendDetailDeskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView itemUgcRecommendDetailDeskIconIv;

    @NonNull
    public final ConstraintLayout itemUgcRecommendDetailDeskRoot;

    private ItemUgcRecommendDetailDeskBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundImageView itemUgcRecommendDetailDeskIconIv,
            @NonNull ConstraintLayout itemUgcRecommendDetailDeskRoot) {
        this.rootView = rootView;
        this.itemUgcRecommendDetailDeskIconIv = itemUgcRecommendDetailDeskIconIv;
        this.itemUgcRecommendDetailDeskRoot = itemUgcRecommendDetailDeskRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUgcRecommendDetailDeskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUgcRecommendDetailDeskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only and attaching is done separately;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_ugc_recommend_detail_desk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUgcRecommendDetailDeskBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only required lookup, so on failure the message names
            // item_ugc_recommend_detail_desk_icon_iv.
            id = R.id.item_ugc_recommend_detail_desk_icon_iv;
            RoundImageView itemUgcRecommendDetailDeskIconIv = ViewBindings.findChildViewById(rootView, id);
            if (itemUgcRecommendDetailDeskIconIv == null) {
                break missingId;
            }

            // The root is taken by cast because findChildViewById does not match the root itself;
            // both fields hold the same object, and a root that is not a ConstraintLayout throws
            // ClassCastException.
            ConstraintLayout itemUgcRecommendDetailDeskRoot = (ConstraintLayout) rootView;

            return new ItemUgcRecommendDetailDeskBinding((ConstraintLayout) rootView, itemUgcRecommendDetailDeskIconIv,
                    itemUgcRecommendDetailDeskRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
