/*
 * Binds the activity_evt_removed_lst layout to typed fields. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up ten required children by id and hands
 * them to the private constructor, which only bind calls. The action bar child is wrapped in its
 * own LayoutActionBarLvDiaryListBinding rather than kept as a plain view. If any lookup fails,
 * bind throws instead of returning, so every field of a constructed instance refers to a found
 * view.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundLinearLayout;

public final class ActivityEvtRemovedLstBinding implements ViewBinding {
    @NonNull
    public final CheckBox actEvtRemovedBottomCb;
    @NonNull
    public final RelativeLayout actEvtRemovedBottomLayout;
    @NonNull
    public final LinearLayout actEvtRemovedBottomLeft;
    @NonNull
    public final ImageView actEvtRemovedBottomRecover;
    @NonNull
    public final ImageView actEvtRemovedBottomRemove;
    @NonNull
    public final TextView actEvtRemovedBottomTv;
    @NonNull
    public final TextView actEvtRemovedTipsTv1;
    /**
     * Holds the binding for the included action bar, not a view, so the action bar's inner views
     * are reached through this object.
     */
    @NonNull
    public final LayoutActionBarLvDiaryListBinding actionBar;
    @NonNull
    public final RecyclerView lvMarkDayRv;
    @NonNull
    public final RoundLinearLayout lvMarkDayTitleTipTv;

    /**
     * This is the same view that bind received, cast to ConstraintLayout, and it is what getRoot
     * returns.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this, and only after every lookup has returned a non-null view.
     */
    private ActivityEvtRemovedLstBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CheckBox actEvtRemovedBottomCb,
            @NonNull RelativeLayout actEvtRemovedBottomLayout,
            @NonNull LinearLayout actEvtRemovedBottomLeft,
            @NonNull ImageView actEvtRemovedBottomRecover,
            @NonNull ImageView actEvtRemovedBottomRemove,
            @NonNull TextView actEvtRemovedBottomTv,
            @NonNull TextView actEvtRemovedTipsTv1,
            @NonNull LayoutActionBarLvDiaryListBinding actionBar,
            @NonNull RecyclerView lvMarkDayRv,
            @NonNull RoundLinearLayout lvMarkDayTitleTipTv
    ) {
        this.rootView = rootView;
        this.actEvtRemovedBottomCb = actEvtRemovedBottomCb;
        this.actEvtRemovedBottomLayout = actEvtRemovedBottomLayout;
        this.actEvtRemovedBottomLeft = actEvtRemovedBottomLeft;
        this.actEvtRemovedBottomRecover = actEvtRemovedBottomRecover;
        this.actEvtRemovedBottomRemove = actEvtRemovedBottomRemove;
        this.actEvtRemovedBottomTv = actEvtRemovedBottomTv;
        this.actEvtRemovedTipsTv1 = actEvtRemovedTipsTv1;
        this.actionBar = actionBar;
        this.lvMarkDayRv = lvMarkDayRv;
        this.lvMarkDayTitleTipTv = lvMarkDayTitleTipTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEvtRemovedLstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEvtRemovedLstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_evt_removed_lst, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end in bind, so a freshly inflated tree gets the same checks as a
        // view passed in directly.
        return bind(root);
    }

    @NonNull
    public static ActivityEvtRemovedLstBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the code after it can still read the id that was
        // being looked up when the break happened.
        int id;
        missingId: {
            id = R.id.act_evt_removed_bottom_cb;
            CheckBox actEvtRemovedBottomCb = ViewBindings.findChildViewById(rootView, id);
            if (actEvtRemovedBottomCb == null) {
                break missingId;
            }

            id = R.id.act_evt_removed_bottom_layout;
            RelativeLayout actEvtRemovedBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (actEvtRemovedBottomLayout == null) {
                break missingId;
            }

            id = R.id.act_evt_removed_bottom_left;
            LinearLayout actEvtRemovedBottomLeft = ViewBindings.findChildViewById(rootView, id);
            if (actEvtRemovedBottomLeft == null) {
                break missingId;
            }

            id = R.id.act_evt_removed_bottom_recover;
            ImageView actEvtRemovedBottomRecover = ViewBindings.findChildViewById(rootView, id);
            if (actEvtRemovedBottomRecover == null) {
                break missingId;
            }

            id = R.id.act_evt_removed_bottom_remove;
            ImageView actEvtRemovedBottomRemove = ViewBindings.findChildViewById(rootView, id);
            if (actEvtRemovedBottomRemove == null) {
                break missingId;
            }

            id = R.id.act_evt_removed_bottom_tv;
            TextView actEvtRemovedBottomTv = ViewBindings.findChildViewById(rootView, id);
            if (actEvtRemovedBottomTv == null) {
                break missingId;
            }

            id = R.id.act_evt_removed_tips_tv1;
            TextView actEvtRemovedTipsTv1 = ViewBindings.findChildViewById(rootView, id);
            if (actEvtRemovedTipsTv1 == null) {
                break missingId;
            }

            id = R.id.action_bar;
            // Fetched as a plain View because it is passed to the nested binding's bind rather
            // than stored directly.
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            LayoutActionBarLvDiaryListBinding binding_actionBar = LayoutActionBarLvDiaryListBinding.bind(actionBar);

            id = R.id.lv_mark_day_rv;
            RecyclerView lvMarkDayRv = ViewBindings.findChildViewById(rootView, id);
            if (lvMarkDayRv == null) {
                break missingId;
            }

            id = R.id.lv_mark_day_title_tip_tv;
            RoundLinearLayout lvMarkDayTitleTipTv = ViewBindings.findChildViewById(rootView, id);
            if (lvMarkDayTitleTipTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view given to bind is not a
            // ConstraintLayout.
            return new ActivityEvtRemovedLstBinding((ConstraintLayout) rootView, actEvtRemovedBottomCb,
                    actEvtRemovedBottomLayout, actEvtRemovedBottomLeft, actEvtRemovedBottomRecover,
                    actEvtRemovedBottomRemove, actEvtRemovedBottomTv, actEvtRemovedTipsTv1, binding_actionBar,
                    lvMarkDayRv, lvMarkDayTitleTipTv);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message identifies the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
