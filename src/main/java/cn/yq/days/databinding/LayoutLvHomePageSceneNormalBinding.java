/*
 * Binds the layout_lv_home_page_scene_normal layout, rooted at a HorizontalScrollView, to eleven
 * typed view fields, one of them a GifImageView. The inflate methods produce the view tree and
 * pass it to bind. bind resolves each ID in alphabetical order, stops at the first one it cannot
 * find, and throws with that ID's resource name. Only when all eleven resolve does it call the
 * private constructor. The caller keeps the binding and reads views through its final fields and
 * getRoot.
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

import pl.droidsonroids.gif.GifImageView;

/**
 * 情侣首页日常主题
 */
public final class LayoutLvHomePageSceneNormalBinding implements ViewBinding {
    /**
     * The view bind received, cast to HorizontalScrollView. getRoot returns it unchanged.
     */
    @NonNull
    private final HorizontalScrollView rootView;

    @NonNull
    public final ImageView albumAnimIv;

    @NonNull
    public final ImageView albumClickIv;

    @NonNull
    public final ImageView albumStaticIv;

    @NonNull
    public final ImageView certificateAnimIv;

    @NonNull
    public final ImageView certificateClickIv;

    @NonNull
    public final LoverSceneConstraintLayout contentLayout;

    @NonNull
    public final TextView eventMasterDayTv;

    @NonNull
    public final ConstraintLayout eventRootLayout;

    @NonNull
    public final TextView eventTitleTv;

    @NonNull
    public final ImageView personIv;

    /**
     * A GifImageView from the android-gif-drawable library. The view with this ID in the layout
     * must be that class or a subclass, or bind throws ClassCastException when assigning it.
     */
    @NonNull
    public final GifImageView zqtGiv;

    /**
     * Reached only from bind, after each of the eleven views was found. It just stores the
     * references.
     */
    private LayoutLvHomePageSceneNormalBinding(@NonNull HorizontalScrollView rootView,
            @NonNull ImageView albumAnimIv, @NonNull ImageView albumClickIv,
            @NonNull ImageView albumStaticIv, @NonNull ImageView certificateAnimIv,
            @NonNull ImageView certificateClickIv,
            @NonNull LoverSceneConstraintLayout contentLayout,
            @NonNull TextView eventMasterDayTv, @NonNull ConstraintLayout eventRootLayout,
            @NonNull TextView eventTitleTv, @NonNull ImageView personIv,
            @NonNull GifImageView zqtGiv) {
        this.rootView = rootView;
        this.albumAnimIv = albumAnimIv;
        this.albumClickIv = albumClickIv;
        this.albumStaticIv = albumStaticIv;
        this.certificateAnimIv = certificateAnimIv;
        this.certificateClickIv = certificateClickIv;
        this.contentLayout = contentLayout;
        this.eventMasterDayTv = eventMasterDayTv;
        this.eventRootLayout = eventRootLayout;
        this.eventTitleTv = eventTitleTv;
        this.personIv = personIv;
        this.zqtGiv = zqtGiv;
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLvHomePageSceneNormalBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container LayoutParams and stays detached until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLvHomePageSceneNormalBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the scene's root rather than
        // parent. That view is what bind expects, and parent is used only to shape its
        // LayoutParams.
        View root = inflater.inflate(R.layout.layout_lv_home_page_scene_normal, parent, false);
        if (attachToParent) {
            // This runs only when requested. A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLvHomePageSceneNormalBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so a break leaves it naming the view that was not found.
        int id;
        // Labeled block: any break jumps past the return to the error path below.
        missingId: {
            id = R.id.album_anim_iv;
            // Returns null when no view under rootView carries this ID. Because lookups run in
            // this order, a missing album_anim_iv is reported even if later IDs are also absent.
            ImageView albumAnimIv = ViewBindings.findChildViewById(rootView, id);
            if (albumAnimIv == null) {
                break missingId;
            }

            id = R.id.album_click_iv;
            ImageView albumClickIv = ViewBindings.findChildViewById(rootView, id);
            if (albumClickIv == null) {
                break missingId;
            }

            id = R.id.album_static_iv;
            ImageView albumStaticIv = ViewBindings.findChildViewById(rootView, id);
            if (albumStaticIv == null) {
                break missingId;
            }

            id = R.id.certificate_anim_iv;
            ImageView certificateAnimIv = ViewBindings.findChildViewById(rootView, id);
            if (certificateAnimIv == null) {
                break missingId;
            }

            id = R.id.certificate_click_iv;
            ImageView certificateClickIv = ViewBindings.findChildViewById(rootView, id);
            if (certificateClickIv == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LoverSceneConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.event_master_day_tv;
            TextView eventMasterDayTv = ViewBindings.findChildViewById(rootView, id);
            if (eventMasterDayTv == null) {
                break missingId;
            }

            id = R.id.event_root_layout;
            ConstraintLayout eventRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (eventRootLayout == null) {
                break missingId;
            }

            id = R.id.event_title_tv;
            TextView eventTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (eventTitleTv == null) {
                break missingId;
            }

            id = R.id.person_iv;
            ImageView personIv = ViewBindings.findChildViewById(rootView, id);
            if (personIv == null) {
                break missingId;
            }

            id = R.id.zqt_giv;
            GifImageView zqtGiv = ViewBindings.findChildViewById(rootView, id);
            if (zqtGiv == null) {
                break missingId;
            }

            // Reached only after all eleven checks pass. rootView must be a HorizontalScrollView,
            // or this cast throws.
            return new LayoutLvHomePageSceneNormalBinding((HorizontalScrollView) rootView,
                    albumAnimIv, albumClickIv, albumStaticIv, certificateAnimIv, certificateClickIv,
                    contentLayout, eventMasterDayTv, eventRootLayout, eventTitleTv, personIv,
                    zqtGiv);
        }
        // Turns the numeric ID into its full resource name for the message. For instance, a layout
        // lacking person_iv yields a message ending in the name of R.id.person_iv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
