/*
 * Binds the act_evt_create layout to typed, non-null view references, with a NestedScrollView as
 * its root. Callers either inflate the layout through one of the two inflate overloads or pass an
 * already inflated root to bind. Both inflate overloads end in bind, which looks up every required
 * id under the root and only then builds the object through the private constructor. Once built,
 * the object only holds final references, so a caller reads views straight from its public fields.
 * A missing id stops binding with an exception that names the resource, so no partly filled
 * binding is ever returned.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundImageView;

/**
 * Implements ViewBinding so that generic code can reach the layout root through getRoot. All state
 * is final and is set once in the constructor, so an instance never changes after bind returns it.
 */
public final class ActEvtCreateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, while every child view is a public field. It
   * holds the view that was passed to bind, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout actEvtCreateEndDateLayout;

  @NonNull
  public final LinearLayout actEvtCreateEndDateLayoutAll;

  @NonNull
  public final ImageView actionBarBack;

  @NonNull
  public final TextView actionBarBtn;

  @NonNull
  public final RelativeLayout actionBarLayout;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final RecyclerView animationRv;

  @NonNull
  public final TextView bgStatusTv;

  @NonNull
  public final TextView bgStatusTvA;

  @NonNull
  public final TextView endDateByWeekG;

  @NonNull
  public final TextView endDateByYmdG;

  @NonNull
  public final ToggleButton endDateSwitch;

  @NonNull
  public final EditText evtTitle;

  /**
   * RoundImageView comes from the com.csdn.roundview library rather than the Android framework, so
   * the layout's ip_img element must be that class or a subclass of it.
   */
  @NonNull
  public final RoundImageView ipImg;

  @NonNull
  public final TextView ipName;

  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView remindType;

  @NonNull
  public final TextView removeTv;

  /**
   * The three RadioButtons are looked up by their own ids, separately from repeatRadioGroup. bind
   * does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton repeatBtnByMonth;

  @NonNull
  public final RadioButton repeatBtnByWeek;

  @NonNull
  public final RadioButton repeatBtnByYear;

  @NonNull
  public final RadioGroup repeatRadioGroup;

  @NonNull
  public final ToggleButton repeatSwitch;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView targetByWeek;

  @NonNull
  public final TextView targetByYmd;

  @NonNull
  public final LinearLayout tmpLayoutC1;

  @NonNull
  public final RelativeLayout tmpSfxLayout;

  @NonNull
  public final ImageView tmpV1;

  @NonNull
  public final ImageView tmpV1a;

  @NonNull
  public final ImageView tmpV1b;

  @NonNull
  public final ImageView tmpV1bRight;

  @NonNull
  public final ImageView tmpV1c;

  @NonNull
  public final ImageView tmpV1cRight;

  @NonNull
  public final ImageView tmpV1d;

  @NonNull
  public final TextView tmpV1dAnimNameTv;

  @NonNull
  public final ImageView tmpV1e;

  @NonNull
  public final ImageView tmpV1eRight;

  @NonNull
  public final ImageView tmpV1f;

  @NonNull
  public final ImageView tmpV2;

  @NonNull
  public final ImageView tmpV2G;

  @NonNull
  public final ImageView tmpV2e;

  @NonNull
  public final ImageView tmpV2eA;

  @NonNull
  public final ImageView tmpV2eRight;

  @NonNull
  public final ImageView tmpV2eRightA;

  @NonNull
  public final ImageView tmpV3;

  @NonNull
  public final TextView tmpV4;

  @NonNull
  public final ImageView tmpV5;

  /**
   * Typed as a plain View, so the layout element behind top_zan_wei_view may be any View subclass;
   * no cast can fail for this lookup.
   */
  @NonNull
  public final View topZanWeiView;

  /**
   * Private, so bind is the only way to get an instance, which keeps the non-null checks in front
   * of every construction. The parameters follow the field order, and the call in bind must pass
   * its arguments in that same order. Many parameters share a type, such as TextView or ImageView,
   * so swapping two of them would still compile but would wire the wrong views.
   */
  private ActEvtCreateBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout actEvtCreateEndDateLayout,
      @NonNull LinearLayout actEvtCreateEndDateLayoutAll, @NonNull ImageView actionBarBack,
      @NonNull TextView actionBarBtn, @NonNull RelativeLayout actionBarLayout,
      @NonNull TextView actionBarTitle, @NonNull RecyclerView animationRv,
      @NonNull TextView bgStatusTv, @NonNull TextView bgStatusTvA, @NonNull TextView endDateByWeekG,
      @NonNull TextView endDateByYmdG, @NonNull ToggleButton endDateSwitch,
      @NonNull EditText evtTitle, @NonNull RoundImageView ipImg, @NonNull TextView ipName,
      @NonNull RecyclerView recyclerViewCategory, @NonNull TextView remarks,
      @NonNull TextView remindType, @NonNull TextView removeTv,
      @NonNull RadioButton repeatBtnByMonth, @NonNull RadioButton repeatBtnByWeek,
      @NonNull RadioButton repeatBtnByYear, @NonNull RadioGroup repeatRadioGroup,
      @NonNull ToggleButton repeatSwitch, @NonNull TextView saveTv, @NonNull TextView targetByWeek,
      @NonNull TextView targetByYmd, @NonNull LinearLayout tmpLayoutC1,
      @NonNull RelativeLayout tmpSfxLayout, @NonNull ImageView tmpV1, @NonNull ImageView tmpV1a,
      @NonNull ImageView tmpV1b, @NonNull ImageView tmpV1bRight, @NonNull ImageView tmpV1c,
      @NonNull ImageView tmpV1cRight, @NonNull ImageView tmpV1d,
      @NonNull TextView tmpV1dAnimNameTv, @NonNull ImageView tmpV1e,
      @NonNull ImageView tmpV1eRight, @NonNull ImageView tmpV1f, @NonNull ImageView tmpV2,
      @NonNull ImageView tmpV2G, @NonNull ImageView tmpV2e, @NonNull ImageView tmpV2eA,
      @NonNull ImageView tmpV2eRight, @NonNull ImageView tmpV2eRightA, @NonNull ImageView tmpV3,
      @NonNull TextView tmpV4, @NonNull ImageView tmpV5, @NonNull View topZanWeiView) {
    // Only plain assignments are made here; no view is changed, so building the binding has no
    // visible effect on the layout.
    this.rootView = rootView;
    this.actEvtCreateEndDateLayout = actEvtCreateEndDateLayout;
    this.actEvtCreateEndDateLayoutAll = actEvtCreateEndDateLayoutAll;
    this.actionBarBack = actionBarBack;
    this.actionBarBtn = actionBarBtn;
    this.actionBarLayout = actionBarLayout;
    this.actionBarTitle = actionBarTitle;
    this.animationRv = animationRv;
    this.bgStatusTv = bgStatusTv;
    this.bgStatusTvA = bgStatusTvA;
    this.endDateByWeekG = endDateByWeekG;
    this.endDateByYmdG = endDateByYmdG;
    this.endDateSwitch = endDateSwitch;
    this.evtTitle = evtTitle;
    this.ipImg = ipImg;
    this.ipName = ipName;
    this.recyclerViewCategory = recyclerViewCategory;
    this.remarks = remarks;
    this.remindType = remindType;
    this.removeTv = removeTv;
    this.repeatBtnByMonth = repeatBtnByMonth;
    this.repeatBtnByWeek = repeatBtnByWeek;
    this.repeatBtnByYear = repeatBtnByYear;
    this.repeatRadioGroup = repeatRadioGroup;
    this.repeatSwitch = repeatSwitch;
    this.saveTv = saveTv;
    this.targetByWeek = targetByWeek;
    this.targetByYmd = targetByYmd;
    this.tmpLayoutC1 = tmpLayoutC1;
    this.tmpSfxLayout = tmpSfxLayout;
    this.tmpV1 = tmpV1;
    this.tmpV1a = tmpV1a;
    this.tmpV1b = tmpV1b;
    this.tmpV1bRight = tmpV1bRight;
    this.tmpV1c = tmpV1c;
    this.tmpV1cRight = tmpV1cRight;
    this.tmpV1d = tmpV1d;
    this.tmpV1dAnimNameTv = tmpV1dAnimNameTv;
    this.tmpV1e = tmpV1e;
    this.tmpV1eRight = tmpV1eRight;
    this.tmpV1f = tmpV1f;
    this.tmpV2 = tmpV2;
    this.tmpV2G = tmpV2G;
    this.tmpV2e = tmpV2e;
    this.tmpV2eA = tmpV2eA;
    this.tmpV2eRight = tmpV2eRight;
    this.tmpV2eRightA = tmpV2eRightA;
    this.tmpV3 = tmpV3;
    this.tmpV4 = tmpV4;
    this.tmpV5 = tmpV5;
    this.topZanWeiView = topZanWeiView;
  }

  /**
   * Narrows the ViewBinding return type from View to NestedScrollView, so callers can use the
   * scroll view API without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and no attach. The root then gets
   * no layout params from a parent, so params set in the layout's root element may not take effect
   * until the root is added to a container.
   */
  @NonNull
  public static ActEvtCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the view is
   * added to it directly.
   */
  @NonNull
  public static ActEvtCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach is
    // always false here. Attaching is done in the next step so that the root View itself, and not
    // the parent, is what goes into bind.
    View root = inflater.inflate(R.layout.act_evt_create, parent, false);
    // With attachToParent false, the caller owns the root and must add it to a container itself,
    // for example through setContentView or by returning it from a fragment.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching means that a missing id still throws, even though the view has by
    // then already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any root already inflated from this layout, for example a view that a RecyclerView
   * holder or a fragment kept. rootView must be a NestedScrollView, or the cast at the end throws
   * a ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static ActEvtCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with a single
    // break. The id variable is declared outside the block, so after the break it still holds the
    // id that was not found.
    missingId: {
      // id is set before each lookup so that it always names the view being searched for at the
      // moment a break happens.
      id = R.id.act_evt_create_end_date_layout;
      // findChildViewById is generic, so its result is cast to the type of the local variable. A
      // view with the right id but a different class throws a ClassCastException here, not the
      // NullPointerException below.
      ConstraintLayout actEvtCreateEndDateLayout = ViewBindings.findChildViewById(rootView, id);
      // Each check stops at the first missing id, so only that one is reported. If ids such as
      // remarks and save_tv were both absent, only remarks would be named, because it is looked up
      // first.
      if (actEvtCreateEndDateLayout == null) {
        break missingId;
      }

      id = R.id.act_evt_create_end_date_layout_all;
      LinearLayout actEvtCreateEndDateLayoutAll = ViewBindings.findChildViewById(rootView, id);
      if (actEvtCreateEndDateLayoutAll == null) {
        break missingId;
      }

      id = R.id.action_bar_back;
      ImageView actionBarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBack == null) {
        break missingId;
      }

      id = R.id.action_bar_btn;
      TextView actionBarBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBtn == null) {
        break missingId;
      }

      id = R.id.action_bar_layout;
      RelativeLayout actionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = R.id.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.animation_rv;
      RecyclerView animationRv = ViewBindings.findChildViewById(rootView, id);
      if (animationRv == null) {
        break missingId;
      }

      id = R.id.bg_status_tv;
      TextView bgStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (bgStatusTv == null) {
        break missingId;
      }

      id = R.id.bg_status_tv_a;
      TextView bgStatusTvA = ViewBindings.findChildViewById(rootView, id);
      if (bgStatusTvA == null) {
        break missingId;
      }

      id = R.id.end_date_by_week_g;
      TextView endDateByWeekG = ViewBindings.findChildViewById(rootView, id);
      if (endDateByWeekG == null) {
        break missingId;
      }

      id = R.id.end_date_by_ymd_g;
      TextView endDateByYmdG = ViewBindings.findChildViewById(rootView, id);
      if (endDateByYmdG == null) {
        break missingId;
      }

      id = R.id.end_date_switch;
      ToggleButton endDateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (endDateSwitch == null) {
        break missingId;
      }

      id = R.id.evt_title;
      EditText evtTitle = ViewBindings.findChildViewById(rootView, id);
      if (evtTitle == null) {
        break missingId;
      }

      id = R.id.ip_img;
      RoundImageView ipImg = ViewBindings.findChildViewById(rootView, id);
      if (ipImg == null) {
        break missingId;
      }

      id = R.id.ip_name;
      TextView ipName = ViewBindings.findChildViewById(rootView, id);
      if (ipName == null) {
        break missingId;
      }

      id = R.id.recycler_view_category;
      RecyclerView recyclerViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategory == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.remind_type;
      TextView remindType = ViewBindings.findChildViewById(rootView, id);
      if (remindType == null) {
        break missingId;
      }

      id = R.id.remove_tv;
      TextView removeTv = ViewBindings.findChildViewById(rootView, id);
      if (removeTv == null) {
        break missingId;
      }

      id = R.id.repeat_btn_by_month;
      RadioButton repeatBtnByMonth = ViewBindings.findChildViewById(rootView, id);
      if (repeatBtnByMonth == null) {
        break missingId;
      }

      id = R.id.repeat_btn_by_week;
      RadioButton repeatBtnByWeek = ViewBindings.findChildViewById(rootView, id);
      if (repeatBtnByWeek == null) {
        break missingId;
      }

      id = R.id.repeat_btn_by_year;
      RadioButton repeatBtnByYear = ViewBindings.findChildViewById(rootView, id);
      if (repeatBtnByYear == null) {
        break missingId;
      }

      id = R.id.repeat_radio_group;
      RadioGroup repeatRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (repeatRadioGroup == null) {
        break missingId;
      }

      id = R.id.repeat_switch;
      ToggleButton repeatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (repeatSwitch == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.target_by_week;
      TextView targetByWeek = ViewBindings.findChildViewById(rootView, id);
      if (targetByWeek == null) {
        break missingId;
      }

      id = R.id.target_by_ymd;
      TextView targetByYmd = ViewBindings.findChildViewById(rootView, id);
      if (targetByYmd == null) {
        break missingId;
      }

      id = R.id.tmp_layout_c_1;
      LinearLayout tmpLayoutC1 = ViewBindings.findChildViewById(rootView, id);
      if (tmpLayoutC1 == null) {
        break missingId;
      }

      id = R.id.tmp_sfx_layout;
      RelativeLayout tmpSfxLayout = ViewBindings.findChildViewById(rootView, id);
      if (tmpSfxLayout == null) {
        break missingId;
      }

      id = R.id.tmp_v1;
      ImageView tmpV1 = ViewBindings.findChildViewById(rootView, id);
      if (tmpV1 == null) {
        break missingId;
      }

      id = R.id.tmp_v1a;
      ImageView tmpV1a = ViewBindings.findChildViewById(rootView, id);
      if (tmpV1a == null) {
        break missingId;
      }

      id = R.id.tmp_v1b;
      ImageView tmpV1b = ViewBindings.findChildViewById(rootView, id);
      if (tmpV1b == null) {
        break missingId;
      }

      id = R.id.tmp_v1b_right;
      ImageView tmpV1bRight = ViewBindings.findChildViewById(rootView, id);
      if (tmpV1bRight == null) {
        break missingId;
      }

      id = R.id.tmp_v1c;
      ImageView tmpV1c = ViewBindings.findChildViewById(rootView, id);
      if (tmpV1c == null) {
        break missingId;
      }

      id = R.id.tmp_v1c_right;
      ImageView tmpV1cRight = ViewBindings.findChildViewById(rootView, id);
      if (tmpV1cRight == null) {
        break missingId;
      }

      id = R.id.tmp_v1d;
      ImageView tmpV1d = ViewBindings.findChildViewById(rootView, id);
      if (tmpV1d == null) {
        break missingId;
      }

      id = R.id.tmp_v1d_anim_name_tv;
      TextView tmpV1dAnimNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tmpV1dAnimNameTv == null) {
        break missingId;
      }

      id = R.id.tmp_v1e;
      ImageView tmpV1e = ViewBindings.findChildViewById(rootView, id);
      if (tmpV1e == null) {
        break missingId;
      }

      id = R.id.tmp_v1e_right;
      ImageView tmpV1eRight = ViewBindings.findChildViewById(rootView, id);
      if (tmpV1eRight == null) {
        break missingId;
      }

      id = R.id.tmp_v1f;
      ImageView tmpV1f = ViewBindings.findChildViewById(rootView, id);
      if (tmpV1f == null) {
        break missingId;
      }

      id = R.id.tmp_v2;
      ImageView tmpV2 = ViewBindings.findChildViewById(rootView, id);
      if (tmpV2 == null) {
        break missingId;
      }

      id = R.id.tmp_v2_g;
      ImageView tmpV2G = ViewBindings.findChildViewById(rootView, id);
      if (tmpV2G == null) {
        break missingId;
      }

      id = R.id.tmp_v2e;
      ImageView tmpV2e = ViewBindings.findChildViewById(rootView, id);
      if (tmpV2e == null) {
        break missingId;
      }

      id = R.id.tmp_v2e_a;
      ImageView tmpV2eA = ViewBindings.findChildViewById(rootView, id);
      if (tmpV2eA == null) {
        break missingId;
      }

      id = R.id.tmp_v2e_right;
      ImageView tmpV2eRight = ViewBindings.findChildViewById(rootView, id);
      if (tmpV2eRight == null) {
        break missingId;
      }

      id = R.id.tmp_v2e_right_a;
      ImageView tmpV2eRightA = ViewBindings.findChildViewById(rootView, id);
      if (tmpV2eRightA == null) {
        break missingId;
      }

      id = R.id.tmp_v3;
      ImageView tmpV3 = ViewBindings.findChildViewById(rootView, id);
      if (tmpV3 == null) {
        break missingId;
      }

      id = R.id.tmp_v4;
      TextView tmpV4 = ViewBindings.findChildViewById(rootView, id);
      if (tmpV4 == null) {
        break missingId;
      }

      id = R.id.tmp_v5;
      ImageView tmpV5 = ViewBindings.findChildViewById(rootView, id);
      if (tmpV5 == null) {
        break missingId;
      }

      id = R.id.top_zan_wei_view;
      // Last lookup. Reaching the constructor call below means that every required id was found.
      View topZanWeiView = ViewBindings.findChildViewById(rootView, id);
      if (topZanWeiView == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only here, after all the lookups. A root of the wrong
      // type is therefore found only after the children have been searched.
      return new ActEvtCreateBinding((NestedScrollView) rootView, actEvtCreateEndDateLayout,
          actEvtCreateEndDateLayoutAll, actionBarBack, actionBarBtn, actionBarLayout, actionBarTitle,
          animationRv, bgStatusTv, bgStatusTvA, endDateByWeekG, endDateByYmdG, endDateSwitch,
          evtTitle, ipImg, ipName, recyclerViewCategory, remarks, remindType, removeTv,
          repeatBtnByMonth, repeatBtnByWeek, repeatBtnByYear, repeatRadioGroup, repeatSwitch,
          saveTv, targetByWeek, targetByYmd, tmpLayoutC1, tmpSfxLayout, tmpV1, tmpV1a, tmpV1b,
          tmpV1bRight, tmpV1c, tmpV1cRight, tmpV1d, tmpV1dAnimNameTv, tmpV1e, tmpV1eRight, tmpV1f,
          tmpV2, tmpV2G, tmpV2e, tmpV2eA, tmpV2eRight, tmpV2eRightA, tmpV3, tmpV4, tmpV5,
          topZanWeiView);
    }
    // Reached only by a break out of the block. getResourceName turns the integer id into its full
    // name, package:type/entry, so the message shows a readable name such as the one for
    // R.id.tmp_v1 rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than a checked exception, so callers need no try block. A
    // layout that lacks one of these ids fails at bind time instead of later, when a field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
