/*
 * Binds item_ugc_recommend_detail_widget to its root and one rounded icon image. inflate delegates
 * to bind, which requires the icon as a descendant of the root, reuses the root for
 * itemUgcRecommendDetailWidgetRoot, and otherwise throws a NullPointerException with the icon's
 * resource name.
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

public final class ItemUgcRecommendDetailWidgetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView itemUgcRecommendDetailWidgetIconIv;

    @NonNull
    public final ConstraintLayout itemUgcRecommendDetailWidgetRoot;

    private ItemUgcRecommendDetailWidgetBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundImageView itemUgcRecommendDetailWidgetIconIv,
            @NonNull ConstraintLayout itemUgcRecommendDetailWidgetRoot) {
        this.rootView = rootView;
        this.itemUgcRecommendDetailWidgetIconIv = itemUgcRecommendDetailWidgetIconIv;
        this.itemUgcRecommendDetailWidgetRoot = itemUgcRecommendDetailWidgetRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUgcRecommendDetailWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUgcRecommendDetailWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only and attaching is done separately;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_ugc_recommend_detail_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUgcRecommendDetailWidgetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.item_ugc_recommend_detail_widget_icon_iv;
            RoundImageView itemUgcRecommendDetailWidgetIconIv = ViewBindings.findChildViewById(rootView, id);
            if (itemUgcRecommendDetailWidgetIconIv == null) {
                break missingId;
            }

            // The root is taken by cast because findChildViewById does not match the root itself;
            // both fields hold the same object, and a root that is not a ConstraintLayout throws
            // ClassCastException.
            ConstraintLayout itemUgcRecommendDetailWidgetRoot = (ConstraintLayout) rootView;

            return new ItemUgcRecommendDetailWidgetBinding((ConstraintLayout) rootView,
                    itemUgcRecommendDetailWidgetIconIv, itemUgcRecommendDetailWidgetRoot);
        }
        // getResourceName turns the icon's id into a "package:type/entry" name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
