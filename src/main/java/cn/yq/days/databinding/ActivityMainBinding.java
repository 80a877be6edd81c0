/*
 * Gives typed access to sixteen views of the activity_main layout plus its FrameLayout root.
 * inflate builds the layout and passes the root to bind, or a caller binds an existing root
 * directly. bind looks each id up in a fixed order and constructs the instance only if every
 * lookup returns a view, otherwise it throws naming the first missing id. Unlike the user data
 * binding there is no nested binding here, so every id goes through the same null check.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.CountDownTimeView;
import cn.yq.days.widget.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout actMainNavLayout;

    @NonNull
    public final LinearLayout actMainTabHotLayout;

    /**
     * Typed as plain View, so callers get only View methods, and a view of any class under this id
     * satisfies the lookup.
     */
    @NonNull
    public final View actMainTabHotVv1;

    @NonNull
    public final View actMainTabHotVv2;

    @NonNull
    public final View actMainTabHotVv3;

    @NonNull
    public final View actMainTabHotVv4;

    @NonNull
    public final View actMainTabHotVv5;

    @NonNull
    public final TabLayout actMainTabLayout;

    @NonNull
    public final CustomViewPager actMainViewPager;

    @NonNull
    public final ImageView bgIv;

    @NonNull
    public final ImageView bgIvLayer;

    @NonNull
    public final ImageView floatOperaCloseIv;

    @NonNull
    public final ImageView floatOperaIv;

    @NonNull
    public final RelativeLayout floatOperaRl;

    @NonNull
    public final LinearLayout floatOperaTimeLayout;

    @NonNull
    public final CountDownTimeView floatOperaTimeTv;

    /**
     * Private and unchecked; only bind calls it, after each argument has been tested for null.
     */
    private ActivityMainBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout actMainNavLayout, @NonNull LinearLayout actMainTabHotLayout,
            @NonNull View actMainTabHotVv1, @NonNull View actMainTabHotVv2,
            @NonNull View actMainTabHotVv3, @NonNull View actMainTabHotVv4,
            @NonNull View actMainTabHotVv5, @NonNull TabLayout actMainTabLayout,
            @NonNull CustomViewPager actMainViewPager, @NonNull ImageView bgIv,
            @NonNull ImageView bgIvLayer, @NonNull ImageView floatOperaCloseIv,
            @NonNull ImageView floatOperaIv, @NonNull RelativeLayout floatOperaRl,
            @NonNull LinearLayout floatOperaTimeLayout,
            @NonNull CountDownTimeView floatOperaTimeTv) {
        this.rootView = rootView;
        this.actMainNavLayout = actMainNavLayout;
        this.actMainTabHotLayout = actMainTabHotLayout;
        this.actMainTabHotVv1 = actMainTabHotVv1;
        this.actMainTabHotVv2 = actMainTabHotVv2;
        this.actMainTabHotVv3 = actMainTabHotVv3;
        this.actMainTabHotVv4 = actMainTabHotVv4;
        this.actMainTabHotVv5 = actMainTabHotVv5;
        this.actMainTabLayout = actMainTabLayout;
        this.actMainViewPager = actMainViewPager;
        this.bgIv = bgIv;
        this.bgIvLayer = bgIvLayer;
        this.floatOperaCloseIv = floatOperaCloseIv;
        this.floatOperaIv = floatOperaIv;
        this.floatOperaRl = floatOperaRl;
        this.floatOperaTimeLayout = floatOperaTimeLayout;
        this.floatOperaTimeTv = floatOperaTimeTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the root gets no layout params from a container, so its layout_width and
     * layout_height take effect only once it is added somewhere.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent,
     * parent.addView throws a NullPointerException.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root rather than parent, which is the
        // view bind must receive; parent is still passed so the root's layout params are built
        // from it.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing id in lookup order, and
     * ClassCastException if rootView is not a FrameLayout.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first missing view.
        int id;
        // id is assigned before each lookup so that a break leaves it holding the failed id; if
        // bg_iv is absent, the later lookups never run and the message ends with the resource name
        // of bg_iv.
        missingId: {
            id = R.id.act_main_nav_layout;
            RelativeLayout actMainNavLayout = ViewBindings.findChildViewById(rootView, id);
            if (actMainNavLayout == null) {
                break missingId;
            }

            id = R.id.act_main_tab_hot_layout;
            LinearLayout actMainTabHotLayout = ViewBindings.findChildViewById(rootView, id);
            if (actMainTabHotLayout == null) {
                break missingId;
            }

            // The five numbered ids are checked in ascending order, so when several are absent the
            // lowest-numbered one is reported.
            id = R.id.act_main_tab_hot_vv_1;
            View actMainTabHotVv1 = ViewBindings.findChildViewById(rootView, id);
            if (actMainTabHotVv1 == null) {
                break missingId;
            }

            id = R.id.act_main_tab_hot_vv_2;
            View actMainTabHotVv2 = ViewBindings.findChildViewById(rootView, id);
            if (actMainTabHotVv2 == null) {
                break missingId;
            }

            id = R.id.act_main_tab_hot_vv_3;
            View actMainTabHotVv3 = ViewBindings.findChildViewById(rootView, id);
            if (actMainTabHotVv3 == null) {
                break missingId;
            }

            id = R.id.act_main_tab_hot_vv_4;
            View actMainTabHotVv4 = ViewBindings.findChildViewById(rootView, id);
            if (actMainTabHotVv4 == null) {
                break missingId;
            }

            id = R.id.act_main_tab_hot_vv_5;
            View actMainTabHotVv5 = ViewBindings.findChildViewById(rootView, id);
            if (actMainTabHotVv5 == null) {
                break missingId;
            }

            id = R.id.act_main_tab_layout;
            TabLayout actMainTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (actMainTabLayout == null) {
                break missingId;
            }

            id = R.id.act_main_view_pager;
            // The generic lookup takes its type from the assignment, so a view under this id that
            // is not a CustomViewPager fails with ClassCastException rather than a null check.
            CustomViewPager actMainViewPager = ViewBindings.findChildViewById(rootView, id);
            if (actMainViewPager == null) {
                break missingId;
            }

            id = R.id.bg_iv;
            ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
            if (bgIv == null) {
                break missingId;
            }

            id = R.id.bg_iv_layer;
            ImageView bgIvLayer = ViewBindings.findChildViewById(rootView, id);
            if (bgIvLayer == null) {
                break missingId;
            }

            id = R.id.float_opera_close_iv;
            ImageView floatOperaCloseIv = ViewBindings.findChildViewById(rootView, id);
            if (floatOperaCloseIv == null) {
                break missingId;
            }

            id = R.id.float_opera_iv;
            ImageView floatOperaIv = ViewBindings.findChildViewById(rootView, id);
            if (floatOperaIv == null) {
                break missingId;
            }

            id = R.id.float_opera_rl;
            RelativeLayout floatOperaRl = ViewBindings.findChildViewById(rootView, id);
            if (floatOperaRl == null) {
                break missingId;
            }

            id = R.id.float_opera_time_layout;
            LinearLayout floatOperaTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (floatOperaTimeLayout == null) {
                break missingId;
            }

            id = R.id.float_opera_time_tv;
            CountDownTimeView floatOperaTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (floatOperaTimeTv == null) {
                break missingId;
            }

            // Argument order must match the constructor exactly; the five View parameters and
            // several ImageView parameters share types, so swapping two would still compile.
            return new ActivityMainBinding((FrameLayout) rootView, actMainNavLayout, actMainTabHotLayout, actMainTabHotVv1, actMainTabHotVv2, actMainTabHotVv3, actMainTabHotVv4, actMainTabHotVv5, actMainTabLayout, actMainViewPager, bgIv, bgIvLayer, floatOperaCloseIv, floatOperaIv, floatOperaRl, floatOperaTimeLayout, floatOperaTimeTv);
        }
        // Reached only when a lookup returned null; getResourceName converts the id it left behind
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
