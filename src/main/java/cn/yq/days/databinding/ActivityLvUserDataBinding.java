/*
 * Holds typed references to the views of the activity_lv_user_data layout, each found once by id
 * so callers need no lookups of their own. Either inflate method builds the layout and passes its
 * root to bind, or a caller passes an existing root to bind directly. bind looks up each id in a
 * fixed order and constructs the instance only when every lookup succeeds; otherwise it throws
 * with the name of the first missing id. The action bar is wrapped in its own nested binding built
 * from the view found under its id. Every field is final, so the references stay tied to the one
 * view tree that bind received.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.RoundImageView;

import com.csdn.roundview.RoundFrameLayout;

/**
 * Instances are made only by bind through the private constructor, so the non-null fields are
 * guaranteed by the checks in bind rather than by the constructor.
 */
public final class ActivityLvUserDataBinding implements ViewBinding {
    /**
     * Root of the bound tree; kept private and exposed through getRoot, which narrows the
     * interface's View return type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding rather than a raw view, so callers reach the action bar's own children
     * through it.
     */
    @NonNull
    public final LayoutActionBarBinding actionBar;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final FrameLayout eventTotalDayLayout;

    @NonNull
    public final ImageView loverAddIv;

    @NonNull
    public final ConstraintLayout loverCardOpenV;

    @NonNull
    public final RoundImageView loverIconIv;

    /**
     * A ConstraintLayout Group, which applies visibility changes to the views it references rather
     * than holding them as children.
     */
    @NonNull
    public final Group loverInfoGroup;

    @NonNull
    public final LinearLayoutCompat loverOpenDescLayout;

    @NonNull
    public final ImageView loverOpenVReceiveIv;

    @NonNull
    public final TextView loverOpenVTitleTv;

    @NonNull
    public final TextView lvDiaryTopEventDayTv;

    @NonNull
    public final RoundImageView oneselfIconIv;

    @NonNull
    public final RoundFrameLayout topBgLayerLayout;

    @NonNull
    public final ImageView topImgIv;

    @NonNull
    public final LinearLayoutCompat userBirthdayLayout;

    @NonNull
    public final TextView userBirthdayTv;

    @NonNull
    public final ImageView userBirthdayTvArrowRightIv;

    @NonNull
    public final ImageView userIconArrowRightIv;

    @NonNull
    public final ImageView userIconIv;

    @NonNull
    public final LinearLayoutCompat userIconLayout;

    @NonNull
    public final TextView userIconTv;

    @NonNull
    public final TextView userNickBirthdayTitleTv;

    @NonNull
    public final TextView userNickSexTitleTv;

    @NonNull
    public final LinearLayoutCompat userNickTitleLayout;

    @NonNull
    public final TextView userNickTitleTv;

    @NonNull
    public final TextView userNickTv;

    @NonNull
    public final ImageView userNickTvArrowRightIv;

    @NonNull
    public final LinearLayoutCompat userSexLayout;

    @NonNull
    public final TextView userSexTv;

    @NonNull
    public final ImageView userSexTvArrowRightIv;

    @NonNull
    public final ImageView userUnbindIv;

    /**
     * Assigns without checks, since bind has already tested every argument for null and no other
     * caller can reach this private constructor.
     */
    private ActivityLvUserDataBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutActionBarBinding actionBar, @NonNull ConstraintLayout cardLayout,
            @NonNull FrameLayout eventTotalDayLayout, @NonNull ImageView loverAddIv,
            @NonNull ConstraintLayout loverCardOpenV, @NonNull RoundImageView loverIconIv,
            @NonNull Group loverInfoGroup, @NonNull LinearLayoutCompat loverOpenDescLayout,
            @NonNull ImageView loverOpenVReceiveIv, @NonNull TextView loverOpenVTitleTv,
            @NonNull TextView lvDiaryTopEventDayTv, @NonNull RoundImageView oneselfIconIv,
            @NonNull RoundFrameLayout topBgLayerLayout, @NonNull ImageView topImgIv,
            @NonNull LinearLayoutCompat userBirthdayLayout, @NonNull TextView userBirthdayTv,
            @NonNull ImageView userBirthdayTvArrowRightIv, @NonNull ImageView userIconArrowRightIv,
            @NonNull ImageView userIconIv, @NonNull LinearLayoutCompat userIconLayout,
            @NonNull TextView userIconTv, @NonNull TextView userNickBirthdayTitleTv,
            @NonNull TextView userNickSexTitleTv,
            @NonNull LinearLayoutCompat userNickTitleLayout, @NonNull TextView userNickTitleTv,
            @NonNull TextView userNickTv, @NonNull ImageView userNickTvArrowRightIv,
            @NonNull LinearLayoutCompat userSexLayout, @NonNull TextView userSexTv,
            @NonNull ImageView userSexTvArrowRightIv, @NonNull ImageView userUnbindIv) {
        // Fields follow the parameter order, and bind's final call must match that order argument
        // by argument; many parameters share a type, so swapping two would still compile.
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.cardLayout = cardLayout;
        this.eventTotalDayLayout = eventTotalDayLayout;
        this.loverAddIv = loverAddIv;
        this.loverCardOpenV = loverCardOpenV;
        this.loverIconIv = loverIconIv;
        this.loverInfoGroup = loverInfoGroup;
        this.loverOpenDescLayout = loverOpenDescLayout;
        this.loverOpenVReceiveIv = loverOpenVReceiveIv;
        this.loverOpenVTitleTv = loverOpenVTitleTv;
        this.lvDiaryTopEventDayTv = lvDiaryTopEventDayTv;
        this.oneselfIconIv = oneselfIconIv;
        this.topBgLayerLayout = topBgLayerLayout;
        this.topImgIv = topImgIv;
        this.userBirthdayLayout = userBirthdayLayout;
        this.userBirthdayTv = userBirthdayTv;
        this.userBirthdayTvArrowRightIv = userBirthdayTvArrowRightIv;
        this.userIconArrowRightIv = userIconArrowRightIv;
        this.userIconIv = userIconIv;
        this.userIconLayout = userIconLayout;
        this.userIconTv = userIconTv;
        this.userNickBirthdayTitleTv = userNickBirthdayTitleTv;
        this.userNickSexTitleTv = userNickSexTitleTv;
        this.userNickTitleLayout = userNickTitleLayout;
        this.userNickTitleTv = userNickTitleTv;
        this.userNickTv = userNickTv;
        this.userNickTvArrowRightIv = userNickTvArrowRightIv;
        this.userSexLayout = userSexLayout;
        this.userSexTv = userSexTv;
        this.userSexTvArrowRightIv = userSexTvArrowRightIv;
        this.userUnbindIv = userUnbindIv;
    }

    /**
     * Returns the same view that bind received and cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater cannot build layout params for the root, so the root's
     * layout_width and layout_height are not applied until it is added to a parent.
     */
    @NonNull
    public static ActivityLvUserDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent,
     * parent.addView throws a NullPointerException.
     */
    @NonNull
    public static ActivityLvUserDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params from it, while false
        // keeps inflate returning the layout root; attaching here would make inflate return
        // parent, and bind would then receive parent instead of the layout root.
        View root = inflater.inflate(R.layout.activity_lv_user_data, parent, false);
        // Attaching after inflation keeps the view handed to bind the layout root itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first id, in lookup order, for which no view is found
     * under rootView, and ClassCastException if rootView is not a ConstraintLayout.
     */
    @NonNull
    public static ActivityLvUserDataBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first missing view.
        int id;
        // id is set before each lookup, so when control leaves the block it still holds the id
        // that failed; if card_layout is absent, break exits with id equal to R.id.card_layout and
        // the message ends with its resource name, for example cn.yq.days:id/card_layout.
        missingId: {
            id = R.id.action_bar;
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            // This check is inverted: when the action bar is missing the body is skipped and
            // control falls out of the block normally, with id still R.id.action_bar, so it is
            // reported like any other missing view.
            if (actionBar != null) {
                // Built before the remaining lookups, so any failure inside the nested bind
                // surfaces before a later id is checked.
                LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);
                id = R.id.card_layout;
                // findChildViewById is generic and the type comes from the assignment, so a view
                // of another class under this id fails with ClassCastException here instead of
                // returning null.
                ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
                if (cardLayout == null) {
                    break missingId;
                }

                id = R.id.event_total_day_layout;
                FrameLayout eventTotalDayLayout = ViewBindings.findChildViewById(rootView, id);
                if (eventTotalDayLayout == null) {
                    break missingId;
                }

                id = R.id.lover_add_iv;
                ImageView loverAddIv = ViewBindings.findChildViewById(rootView, id);
                if (loverAddIv == null) {
                    break missingId;
                }

                id = R.id.lover_card_open_v;
                ConstraintLayout loverCardOpenV = ViewBindings.findChildViewById(rootView, id);
                if (loverCardOpenV == null) {
                    break missingId;
                }

                id = R.id.lover_icon_iv;
                RoundImageView loverIconIv = ViewBindings.findChildViewById(rootView, id);
                if (loverIconIv == null) {
                    break missingId;
                }

                id = R.id.lover_info_group;
                Group loverInfoGroup = ViewBindings.findChildViewById(rootView, id);
                if (loverInfoGroup == null) {
                    break missingId;
                }

                id = R.id.lover_open_desc_layout;
                LinearLayoutCompat loverOpenDescLayout = ViewBindings.findChildViewById(rootView, id);
                if (loverOpenDescLayout == null) {
                    break missingId;
                }

                id = R.id.lover_open_v_receive_iv;
                ImageView loverOpenVReceiveIv = ViewBindings.findChildViewById(rootView, id);
                if (loverOpenVReceiveIv == null) {
                    break missingId;
                }

                id = R.id.lover_open_v_title_tv;
                TextView loverOpenVTitleTv = ViewBindings.findChildViewById(rootView, id);
                if (loverOpenVTitleTv == null) {
                    break missingId;
                }

                id = R.id.lv_diary_top_event_day_tv;
                TextView lvDiaryTopEventDayTv = ViewBindings.findChildViewById(rootView, id);
                if (lvDiaryTopEventDayTv == null) {
                    break missingId;
                }

                id = R.id.oneself_icon_iv;
                RoundImageView oneselfIconIv = ViewBindings.findChildViewById(rootView, id);
                if (oneselfIconIv == null) {
                    break missingId;
                }

                id = R.id.top_bg_layer_layout;
                RoundFrameLayout topBgLayerLayout = ViewBindings.findChildViewById(rootView, id);
                if (topBgLayerLayout == null) {
                    break missingId;
                }

                id = R.id.top_img_iv;
                ImageView topImgIv = ViewBindings.findChildViewById(rootView, id);
                if (topImgIv == null) {
                    break missingId;
                }

                id = R.id.user_birthday_layout;
                LinearLayoutCompat userBirthdayLayout = ViewBindings.findChildViewById(rootView, id);
                if (userBirthdayLayout == null) {
                    break missingId;
                }

                id = R.id.user_birthday_tv;
                TextView userBirthdayTv = ViewBindings.findChildViewById(rootView, id);
                if (userBirthdayTv == null) {
                    break missingId;
                }

                id = R.id.user_birthday_tv_arrow_right_iv;
                ImageView userBirthdayTvArrowRightIv = ViewBindings.findChildViewById(rootView, id);
                if (userBirthdayTvArrowRightIv == null) {
                    break missingId;
                }

                id = R.id.user_icon_arrow_right_iv;
                ImageView userIconArrowRightIv = ViewBindings.findChildViewById(rootView, id);
                if (userIconArrowRightIv == null) {
                    break missingId;
                }

                id = R.id.user_icon_iv;
                ImageView userIconIv = ViewBindings.findChildViewById(rootView, id);
                if (userIconIv == null) {
                    break missingId;
                }

                id = R.id.user_icon_layout;
                LinearLayoutCompat userIconLayout = ViewBindings.findChildViewById(rootView, id);
                if (userIconLayout == null) {
                    break missingId;
                }

                id = R.id.user_icon_tv;
                TextView userIconTv = ViewBindings.findChildViewById(rootView, id);
                if (userIconTv == null) {
                    break missingId;
                }

                id = R.id.user_nick_birthday_title_tv;
                TextView userNickBirthdayTitleTv = ViewBindings.findChildViewById(rootView, id);
                if (userNickBirthdayTitleTv == null) {
                    break missingId;
                }

                id = R.id.user_nick_sex_title_tv;
                TextView userNickSexTitleTv = ViewBindings.findChildViewById(rootView, id);
                if (userNickSexTitleTv == null) {
                    break missingId;
                }

                id = R.id.user_nick_title_layout;
                LinearLayoutCompat userNickTitleLayout = ViewBindings.findChildViewById(rootView, id);
                if (userNickTitleLayout == null) {
                    break missingId;
                }

                id = R.id.user_nick_title_tv;
                TextView userNickTitleTv = ViewBindings.findChildViewById(rootView, id);
                if (userNickTitleTv == null) {
                    break missingId;
                }

                id = R.id.user_nick_tv;
                TextView userNickTv = ViewBindings.findChildViewById(rootView, id);
                if (userNickTv == null) {
                    break missingId;
                }

                id = R.id.user_nick_tv_arrow_right_iv;
                ImageView userNickTvArrowRightIv = ViewBindings.findChildViewById(rootView, id);
                if (userNickTvArrowRightIv == null) {
                    break missingId;
                }

                id = R.id.user_sex_layout;
                LinearLayoutCompat userSexLayout = ViewBindings.findChildViewById(rootView, id);
                if (userSexLayout == null) {
                    break missingId;
                }

                id = R.id.user_sex_tv;
                TextView userSexTv = ViewBindings.findChildViewById(rootView, id);
                if (userSexTv == null) {
                    break missingId;
                }

                id = R.id.user_sex_tv_arrow_right_iv;
                ImageView userSexTvArrowRightIv = ViewBindings.findChildViewById(rootView, id);
                if (userSexTvArrowRightIv == null) {
                    break missingId;
                }

                // Last lookup; its id is the one reported when only this view is absent.
                id = R.id.user_unbind_iv;
                ImageView userUnbindIv = ViewBindings.findChildViewById(rootView, id);
                if (userUnbindIv == null) {
                    break missingId;
                }

                // Reached only after all lookups succeed; the cast requires the layout's root
                // element to be a ConstraintLayout, which getRoot then returns.
                return new ActivityLvUserDataBinding((ConstraintLayout) rootView, binding_actionBar,
                        cardLayout, eventTotalDayLayout, loverAddIv, loverCardOpenV, loverIconIv,
                        loverInfoGroup, loverOpenDescLayout, loverOpenVReceiveIv, loverOpenVTitleTv,
                        lvDiaryTopEventDayTv, oneselfIconIv, topBgLayerLayout, topImgIv,
                        userBirthdayLayout, userBirthdayTv, userBirthdayTvArrowRightIv,
                        userIconArrowRightIv, userIconIv, userIconLayout, userIconTv,
                        userNickBirthdayTitleTv, userNickSexTitleTv, userNickTitleLayout,
                        userNickTitleTv, userNickTv, userNickTvArrowRightIv, userSexLayout,
                        userSexTv, userSexTvArrowRightIv, userUnbindIv);
            }
        }
        // getResourceName turns the numeric id left by the failed lookup into a package:type/entry
        // string, so the message names the view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks a required view thus fails at bind time rather than leaving a null
        // field to fail later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
