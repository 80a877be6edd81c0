/*
 * Holds typed references to the views of the fragment_home layout, resolved once when the binding
 * is built. Either inflate overload inflates R.layout.fragment_home and hands the new root to
 * bind. bind looks up 27 child IDs in a fixed order and passes them, with the root, to the private
 * constructor. bind can also be called directly on an already inflated view, provided its root is
 * a FrameLayout containing every required ID. A missing ID aborts bind with a NullPointerException
 * naming that ID, so a returned instance always has every field non-null.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.EventBackgroundView;
import cn.yq.days.widget.ToppingEventView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Instances cannot change: every field is final and is set only by the private constructor, which
 * only bind calls, after all lookups have succeeded.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The inflated layout's root, kept private and exposed through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class carrying this ID and applies no narrowing
   * cast to it.
   */
  @NonNull
  public final View actMainBtmBannerBgVv;

  @NonNull
  public final ImageView actMainBtmBannerCloseIv;

  @NonNull
  public final ConstraintLayout actMainBtmBannerRootLayout;

  @NonNull
  public final TextView actMainBtmBannerTitleTv;

  @NonNull
  public final ImageView actMainRightBottomCloseIv;

  @NonNull
  public final ImageView actMainRightBottomContentIv;

  @NonNull
  public final RelativeLayout actMainRightBottomLayout;

  @NonNull
  public final View calendarRedPointV;

  @NonNull
  public final ImageView fgChoiceCalendarIv;

  @NonNull
  public final ImageView fgChoiceStyleModeIv;

  @NonNull
  public final RelativeLayout fgHomeActionBarLayout;

  @NonNull
  public final TextView fgHomeAddEvtEmptyTips;

  @NonNull
  public final TextView fgHomeAddEvtForEmpty;

  @NonNull
  public final ImageView fgHomeAddIv;

  @NonNull
  public final LinearLayout fgHomeContentLayout;

  @NonNull
  public final LinearLayout fgHomeEmptyLayout;

  @NonNull
  public final ImageView fgHomePreBgIv;

  @NonNull
  public final ConstraintLayout fgHomeRvParent;

  @NonNull
  public final SwipeRecyclerView fgHomeSrv;

  @NonNull
  public final LinearLayout fgHomeTempLayout;

  @NonNull
  public final ToppingEventView fgHomeTev;

  @NonNull
  public final LinearLayout fgHomeTitleLayout;

  @NonNull
  public final ImageView fgHomeTitleRightIv;

  @NonNull
  public final TextView fgHomeTitleTv;

  @NonNull
  public final View fgHomeTopZanWeiView;

  @NonNull
  public final ImageView fgHomeWidgetEditIv;

  @NonNull
  public final EventBackgroundView fragmentHomeBgV;

  /**
   * Stores the root and the 27 child views exactly as given. The arguments are positional and
   * several share a type (ImageView, TextView, LinearLayout), so a swapped pair still compiles.
   * When adding or removing a view, change the field, this parameter list, the assignments below
   * and the call in bind together, in the same order.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull View actMainBtmBannerBgVv,
      @NonNull ImageView actMainBtmBannerCloseIv,
      @NonNull ConstraintLayout actMainBtmBannerRootLayout,
      @NonNull TextView actMainBtmBannerTitleTv, @NonNull ImageView actMainRightBottomCloseIv,
      @NonNull ImageView actMainRightBottomContentIv,
      @NonNull RelativeLayout actMainRightBottomLayout, @NonNull View calendarRedPointV,
      @NonNull ImageView fgChoiceCalendarIv, @NonNull ImageView fgChoiceStyleModeIv,
      @NonNull RelativeLayout fgHomeActionBarLayout, @NonNull TextView fgHomeAddEvtEmptyTips,
      @NonNull TextView fgHomeAddEvtForEmpty, @NonNull ImageView fgHomeAddIv,
      @NonNull LinearLayout fgHomeContentLayout, @NonNull LinearLayout fgHomeEmptyLayout,
      @NonNull ImageView fgHomePreBgIv, @NonNull ConstraintLayout fgHomeRvParent,
      @NonNull SwipeRecyclerView fgHomeSrv, @NonNull LinearLayout fgHomeTempLayout,
      @NonNull ToppingEventView fgHomeTev, @NonNull LinearLayout fgHomeTitleLayout,
      @NonNull ImageView fgHomeTitleRightIv, @NonNull TextView fgHomeTitleTv,
      @NonNull View fgHomeTopZanWeiView, @NonNull ImageView fgHomeWidgetEditIv,
      @NonNull EventBackgroundView fragmentHomeBgV) {
    this.rootView = rootView;
    this.actMainBtmBannerBgVv = actMainBtmBannerBgVv;
    this.actMainBtmBannerCloseIv = actMainBtmBannerCloseIv;
    this.actMainBtmBannerRootLayout = actMainBtmBannerRootLayout;
    this.actMainBtmBannerTitleTv = actMainBtmBannerTitleTv;
    this.actMainRightBottomCloseIv = actMainRightBottomCloseIv;
    this.actMainRightBottomContentIv = actMainRightBottomContentIv;
    this.actMainRightBottomLayout = actMainRightBottomLayout;
    this.calendarRedPointV = calendarRedPointV;
    this.fgChoiceCalendarIv = fgChoiceCalendarIv;
    this.fgChoiceStyleModeIv = fgChoiceStyleModeIv;
    this.fgHomeActionBarLayout = fgHomeActionBarLayout;
    this.fgHomeAddEvtEmptyTips = fgHomeAddEvtEmptyTips;
    this.fgHomeAddEvtForEmpty = fgHomeAddEvtForEmpty;
    this.fgHomeAddIv = fgHomeAddIv;
    this.fgHomeContentLayout = fgHomeContentLayout;
    this.fgHomeEmptyLayout = fgHomeEmptyLayout;
    this.fgHomePreBgIv = fgHomePreBgIv;
    this.fgHomeRvParent = fgHomeRvParent;
    this.fgHomeSrv = fgHomeSrv;
    this.fgHomeTempLayout = fgHomeTempLayout;
    this.fgHomeTev = fgHomeTev;
    this.fgHomeTitleLayout = fgHomeTitleLayout;
    this.fgHomeTitleRightIv = fgHomeTitleRightIv;
    this.fgHomeTitleTv = fgHomeTitleTv;
    this.fgHomeTopZanWeiView = fgHomeTopZanWeiView;
    this.fgHomeWidgetEditIv = fgHomeWidgetEditIv;
    this.fragmentHomeBgV = fragmentHomeBgV;
  }

  /**
   * Returns the root held since construction, typed as FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; with no parent the inflater cannot
   * build LayoutParams for the root, so the root's layout_ attributes are not applied at inflation
   * time.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build the root's LayoutParams and
    // returns the inflated root itself rather than parent; bind needs that root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an ID is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each failed lookup breaks out to the error path after this block, while success returns from
    // inside it, so the code after the block runs only on failure. Lookups stop at the first
    // missing ID, and later IDs are not checked.
    missingId: {
      // id is assigned before every lookup, so its value after a break always matches the lookup
      // that came back null.
      id = R.id.act_main_btm_banner_bg_vv;
      View actMainBtmBannerBgVv = ViewBindings.findChildViewById(rootView, id);
      if (actMainBtmBannerBgVv == null) {
        break missingId;
      }

      id = R.id.act_main_btm_banner_close_iv;
      // The lookup's return type is inferred from this ImageView target; a view that has this ID
      // but a different class fails here with ClassCastException rather than with the missing-ID
      // error.
      ImageView actMainBtmBannerCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (actMainBtmBannerCloseIv == null) {
        break missingId;
      }

      id = R.id.act_main_btm_banner_root_layout;
      ConstraintLayout actMainBtmBannerRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (actMainBtmBannerRootLayout == null) {
        break missingId;
      }

      id = R.id.act_main_btm_banner_title_tv;
      TextView actMainBtmBannerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (actMainBtmBannerTitleTv == null) {
        break missingId;
      }

      id = R.id.act_main_right_bottom_close_iv;
      ImageView actMainRightBottomCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (actMainRightBottomCloseIv == null) {
        break missingId;
      }

      id = R.id.act_main_right_bottom_content_iv;
      ImageView actMainRightBottomContentIv = ViewBindings.findChildViewById(rootView, id);
      if (actMainRightBottomContentIv == null) {
        break missingId;
      }

      id = R.id.act_main_right_bottom_layout;
      RelativeLayout actMainRightBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (actMainRightBottomLayout == null) {
        break missingId;
      }

      id = R.id.calendar_red_point_v;
      View calendarRedPointV = ViewBindings.findChildViewById(rootView, id);
      if (calendarRedPointV == null) {
        break missingId;
      }

      id = R.id.fg_choice_calendar_iv;
      ImageView fgChoiceCalendarIv = ViewBindings.findChildViewById(rootView, id);
      if (fgChoiceCalendarIv == null) {
        break missingId;
      }

      id = R.id.fg_choice_style_mode_iv;
      ImageView fgChoiceStyleModeIv = ViewBindings.findChildViewById(rootView, id);
      if (fgChoiceStyleModeIv == null) {
        break missingId;
      }

      id = R.id.fg_home_action_bar_layout;
      RelativeLayout fgHomeActionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgHomeActionBarLayout == null) {
        break missingId;
      }

      id = R.id.fg_home_add_evt_empty_tips;
      TextView fgHomeAddEvtEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (fgHomeAddEvtEmptyTips == null) {
        break missingId;
      }

      id = R.id.fg_home_add_evt_for_empty;
      TextView fgHomeAddEvtForEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fgHomeAddEvtForEmpty == null) {
        break missingId;
      }

      id = R.id.fg_home_add_iv;
      ImageView fgHomeAddIv = ViewBindings.findChildViewById(rootView, id);
      if (fgHomeAddIv == null) {
        break missingId;
      }

      id = R.id.fg_home_content_layout;
      LinearLayout fgHomeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgHomeContentLayout == null) {
        break missingId;
      }

      id = R.id.fg_home_empty_layout;
      LinearLayout fgHomeEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgHomeEmptyLayout == null) {
        break missingId;
      }

      id = R.id.fg_home_pre_bg_iv;
      ImageView fgHomePreBgIv = ViewBindings.findChildViewById(rootView, id);
      if (fgHomePreBgIv == null) {
        break missingId;
      }

      id = R.id.fg_home_rv_parent;
      ConstraintLayout fgHomeRvParent = ViewBindings.findChildViewById(rootView, id);
      if (fgHomeRvParent == null) {
        break missingId;
      }

      // Example: if the layout lacks fg_home_srv, the 18 lookups above succeed and this one
      // returns null. id stays R.id.fg_home_srv, and bind throws with a message ending in a name
      // of the form package:id/fg_home_srv; the views already found are dropped.
      id = R.id.fg_home_srv;
      SwipeRecyclerView fgHomeSrv = ViewBindings.findChildViewById(rootView, id);
      if (fgHomeSrv == null) {
        break missingId;
      }

      id = R.id.fg_home_temp_layout;
      LinearLayout fgHomeTempLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgHomeTempLayout == null) {
        break missingId;
      }

      id = R.id.fg_home_tev;
      ToppingEventView fgHomeTev = ViewBindings.findChildViewById(rootView, id);
      if (fgHomeTev == null) {
        break missingId;
      }

      id = R.id.fg_home_title_layout;
      LinearLayout fgHomeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgHomeTitleLayout == null) {
        break missingId;
      }

      id = R.id.fg_home_title_right_iv;
      ImageView fgHomeTitleRightIv = ViewBindings.findChildViewById(rootView, id);
      if (fgHomeTitleRightIv == null) {
        break missingId;
      }

      id = R.id.fg_home_title_tv;
      TextView fgHomeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (fgHomeTitleTv == null) {
        break missingId;
      }

      id = R.id.fg_home_top_zan_wei_view;
      View fgHomeTopZanWeiView = ViewBindings.findChildViewById(rootView, id);
      if (fgHomeTopZanWeiView == null) {
        break missingId;
      }

      id = R.id.fg_home_widget_edit_iv;
      ImageView fgHomeWidgetEditIv = ViewBindings.findChildViewById(rootView, id);
      if (fgHomeWidgetEditIv == null) {
        break missingId;
      }

      id = R.id.fragment_home_bg_v;
      // Last of the 27 lookups; only its success lets control reach the return below.
      EventBackgroundView fragmentHomeBgV = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeBgV == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root class fails here with
      // ClassCastException, even after all 27 children were found.
      return new FragmentHomeBinding((FrameLayout) rootView, actMainBtmBannerBgVv,
          actMainBtmBannerCloseIv, actMainBtmBannerRootLayout, actMainBtmBannerTitleTv,
          actMainRightBottomCloseIv, actMainRightBottomContentIv, actMainRightBottomLayout,
          calendarRedPointV, fgChoiceCalendarIv, fgChoiceStyleModeIv, fgHomeActionBarLayout,
          fgHomeAddEvtEmptyTips, fgHomeAddEvtForEmpty, fgHomeAddIv, fgHomeContentLayout,
          fgHomeEmptyLayout, fgHomePreBgIv, fgHomeRvParent, fgHomeSrv, fgHomeTempLayout, fgHomeTev,
          fgHomeTitleLayout, fgHomeTitleRightIv, fgHomeTitleTv, fgHomeTopZanWeiView,
          fgHomeWidgetEditIv, fragmentHomeBgV);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name so the message is readable. The local String can share the label's
    // name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
