/*
 * Holds direct references to the views of the layout_lv_home_page_scene_default layout, whose root
 * is a HorizontalScrollView. Both inflate methods build the view tree from that layout and pass it
 * to bind. bind looks up twelve child views by ID in a fixed order and constructs the binding only
 * when every one is found. If any is absent, it throws with the name of the first missing ID.
 * Callers then reach the tree through getRoot and the public final fields, which bind has already
 * checked are non-null.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.lover.LoverSceneConstraintLayout;

/**
 * 情侣首页 - 默认主题
 */
public final class LayoutLvHomePageSceneDefaultBinding implements ViewBinding {
    /**
     * The inflated root view. It is private and reached only through getRoot, and bind fills it by
     * casting the view it was given to HorizontalScrollView.
     */
    @NonNull
    private final HorizontalScrollView rootView;

    @NonNull
    public final LoverSceneConstraintLayout contentLayout;

    @NonNull
    public final TextView eventMasterDayTv;

    @NonNull
    public final TextView eventTitleTv;

    @NonNull
    public final ImageView lvSceneAlbumAnimIv;

    @NonNull
    public final ImageView lvSceneAlbumIv;

    @NonNull
    public final ImageView lvSceneDefaultBg2Iv;

    @NonNull
    public final ImageView lvSceneDefaultCertificateAnimIv;

    @NonNull
    public final ImageView lvSceneDefaultCertificateClickIv;

    @NonNull
    public final ImageView lvSceneDefaultCertificateIv;

    /**
     * Typed as ConstraintLayout. bind assigns the view it finds for this ID to that type, so the
     * layout's view with this ID must be a ConstraintLayout or a subclass, or bind fails with
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout lvSceneDefaultEventIv;

    @NonNull
    public final ImageView lvSceneLxAnimIv;

    @NonNull
    public final ImageView sceneDefaultPeopleIv;

    /**
     * Private, so instances come only from bind, which calls it only after every lookup returned a
     * view. The arguments are stored as given.
     */
    private LayoutLvHomePageSceneDefaultBinding(@NonNull HorizontalScrollView rootView,
            @NonNull LoverSceneConstraintLayout contentLayout,
            @NonNull TextView eventMasterDayTv, @NonNull TextView eventTitleTv,
            @NonNull ImageView lvSceneAlbumAnimIv, @NonNull ImageView lvSceneAlbumIv,
            @NonNull ImageView lvSceneDefaultBg2Iv,
            @NonNull ImageView lvSceneDefaultCertificateAnimIv,
            @NonNull ImageView lvSceneDefaultCertificateClickIv,
            @NonNull ImageView lvSceneDefaultCertificateIv,
            @NonNull ConstraintLayout lvSceneDefaultEventIv, @NonNull ImageView lvSceneLxAnimIv,
            @NonNull ImageView sceneDefaultPeopleIv) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.eventMasterDayTv = eventMasterDayTv;
        this.eventTitleTv = eventTitleTv;
        this.lvSceneAlbumAnimIv = lvSceneAlbumAnimIv;
        this.lvSceneAlbumIv = lvSceneAlbumIv;
        this.lvSceneDefaultBg2Iv = lvSceneDefaultBg2Iv;
        this.lvSceneDefaultCertificateAnimIv = lvSceneDefaultCertificateAnimIv;
        this.lvSceneDefaultCertificateClickIv = lvSceneDefaultCertificateClickIv;
        this.lvSceneDefaultCertificateIv = lvSceneDefaultCertificateIv;
        this.lvSceneDefaultEventIv = lvSceneDefaultEventIv;
        this.lvSceneLxAnimIv = lvSceneLxAnimIv;
        this.sceneDefaultPeopleIv = sceneDefaultPeopleIv;
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLvHomePageSceneDefaultBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent means no container supplies LayoutParams for the layout's root and nothing
        // is attached. The caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLvHomePageSceneDefaultBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build LayoutParams that fit it. attachToRoot is
        // always false, so the returned view is the layout's own root rather than the parent,
        // which bind needs.
        View root = inflater.inflate(R.layout.layout_lv_home_page_scene_default, parent, false);
        if (attachToParent) {
            // Attaching here, after inflating, keeps root pointing at the scene view. parent must
            // be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLvHomePageSceneDefaultBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the ID that was not found.
        int id;
        // Breaking out of this block skips the constructor and falls through to the exception
        // below. Only a full pass reaches the return.
        missingId: {
            id = R.id.content_layout;
            // findChildViewById searches the views under rootView and returns null when none has
            // this ID. The order of the lookups below decides which ID is reported when several
            // are missing.
            LoverSceneConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.event_master_day_tv;
            TextView eventMasterDayTv = ViewBindings.findChildViewById(rootView, id);
            if (eventMasterDayTv == null) {
                break missingId;
            }

            id = R.id.event_title_tv;
            TextView eventTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (eventTitleTv == null) {
                break missingId;
            }

            id = R.id.lv_scene_album_anim_iv;
            ImageView lvSceneAlbumAnimIv = ViewBindings.findChildViewById(rootView, id);
            if (lvSceneAlbumAnimIv == null) {
                break missingId;
            }

            id = R.id.lv_scene_album_iv;
            ImageView lvSceneAlbumIv = ViewBindings.findChildViewById(rootView, id);
            if (lvSceneAlbumIv == null) {
                break missingId;
            }

            id = R.id.lv_scene_default_bg2_iv;
            ImageView lvSceneDefaultBg2Iv = ViewBindings.findChildViewById(rootView, id);
            if (lvSceneDefaultBg2Iv == null) {
                break missingId;
            }

            id = R.id.lv_scene_default_certificate_anim_iv;
            ImageView lvSceneDefaultCertificateAnimIv = ViewBindings.findChildViewById(rootView, id);
            if (lvSceneDefaultCertificateAnimIv == null) {
                break missingId;
            }

            id = R.id.lv_scene_default_certificate_click_iv;
            ImageView lvSceneDefaultCertificateClickIv = ViewBindings.findChildViewById(rootView, id);
            if (lvSceneDefaultCertificateClickIv == null) {
                break missingId;
            }

            id = R.id.lv_scene_default_certificate_iv;
            ImageView lvSceneDefaultCertificateIv = ViewBindings.findChildViewById(rootView, id);
            if (lvSceneDefaultCertificateIv == null) {
                break missingId;
            }

            id = R.id.lv_scene_default_event_iv;
            ConstraintLayout lvSceneDefaultEventIv = ViewBindings.findChildViewById(rootView, id);
            if (lvSceneDefaultEventIv == null) {
                break missingId;
            }

            id = R.id.lv_scene_lx_anim_iv;
            ImageView lvSceneLxAnimIv = ViewBindings.findChildViewById(rootView, id);
            if (lvSceneLxAnimIv == null) {
                break missingId;
            }

            id = R.id.scene_default_people_iv;
            ImageView sceneDefaultPeopleIv = ViewBindings.findChildViewById(rootView, id);
            if (sceneDefaultPeopleIv == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a HorizontalScrollView. If bind is given any
            // other root that has all these IDs, it fails here with ClassCastException.
            return new LayoutLvHomePageSceneDefaultBinding((HorizontalScrollView) rootView,
                    contentLayout, eventMasterDayTv, eventTitleTv, lvSceneAlbumAnimIv,
                    lvSceneAlbumIv, lvSceneDefaultBg2Iv, lvSceneDefaultCertificateAnimIv,
                    lvSceneDefaultCertificateClickIv, lvSceneDefaultCertificateIv,
                    lvSceneDefaultEventIv, lvSceneLxAnimIv, sceneDefaultPeopleIv);
        }
        // getResourceName turns the int ID into its package:type/entry name. For example, if
        // content_layout is found but event_master_day_tv is not, id still holds
        // R.id.event_master_day_tv and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails at bind time with a named ID, so no field is ever left null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
