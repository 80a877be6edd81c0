/*
 * Binds one inflated activity_lv_diary layout: a nested LayoutActionBarLvDiaryListBinding, a
 * RecyclerView, a ConstraintLayout Group and a set of text, image and DashLineView children, all
 * under a ConstraintLayout root. The inflate overloads create the tree and pass it to bind. Bind
 * looks up thirteen ids one after another and calls the private constructor only when all are
 * present. The field set is fixed once built; each field refers to the same view object found in
 * the tree.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.DashLineView;

/**
 * A view binding for the {@code activity_lv_diary.xml} layout resource.
 */
public final class ActivityLvDiaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarLvDiaryListBinding actionBar;

  @NonNull
  public final RecyclerView diaryListRv;

  @NonNull
  public final TextView emptyDayTv;

  @NonNull
  public final DashLineView emptyDividerV1;

  /**
   * A ConstraintLayout Group is a helper that applies its visibility to the views it references,
   * so changing this one field can show or hide several children together.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final TextView emptyLoverContentTv;

  @NonNull
  public final ImageView emptyLoverIconIv;

  @NonNull
  public final TextView emptyLoverNickTv;

  @NonNull
  public final TextView emptyLoverTimeTv;

  @NonNull
  public final ConstraintLayout emptyRootLayout;

  /**
   * Typed as ImageView, so callers get image APIs only, whatever the field name suggests.
   */
  @NonNull
  public final ImageView emptyWriteDiaryTv;

  @NonNull
  public final ImageView headerIv2;

  /**
   * Also an ImageView rather than a layout container; children cannot be added to it.
   */
  @NonNull
  public final ImageView headerLayout;

  private ActivityLvDiaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarLvDiaryListBinding actionBar, @NonNull RecyclerView diaryListRv,
      @NonNull TextView emptyDayTv, @NonNull DashLineView emptyDividerV1,
      @NonNull Group emptyGroup, @NonNull TextView emptyLoverContentTv,
      @NonNull ImageView emptyLoverIconIv, @NonNull TextView emptyLoverNickTv,
      @NonNull TextView emptyLoverTimeTv, @NonNull ConstraintLayout emptyRootLayout,
      @NonNull ImageView emptyWriteDiaryTv, @NonNull ImageView headerIv2,
      @NonNull ImageView headerLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.diaryListRv = diaryListRv;
    this.emptyDayTv = emptyDayTv;
    this.emptyDividerV1 = emptyDividerV1;
    this.emptyGroup = emptyGroup;
    this.emptyLoverContentTv = emptyLoverContentTv;
    this.emptyLoverIconIv = emptyLoverIconIv;
    this.emptyLoverNickTv = emptyLoverNickTv;
    this.emptyLoverTimeTv = emptyLoverTimeTv;
    this.emptyRootLayout = emptyRootLayout;
    this.emptyWriteDiaryTv = emptyWriteDiaryTv;
    this.headerIv2 = headerIv2;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLvDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLvDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lv_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a ConstraintLayout root holding all thirteen ids plus the action bar's own views;
   * otherwise it throws NullPointerException for a missing id or ClassCastException for a
   * mismatched class.
   */
  @NonNull
  public static ActivityLvDiaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup jumps past the return to the error path below; falling through the whole
    // block is the only success path.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Found as a plain View, then wrapped; the nested bind may throw for its own missing ids
      // before any later lookup runs.
      LayoutActionBarLvDiaryListBinding binding_actionBar = LayoutActionBarLvDiaryListBinding.bind(actionBar);

      id = R.id.diary_list_rv;
      RecyclerView diaryListRv = ViewBindings.findChildViewById(rootView, id);
      if (diaryListRv == null) {
        break missingId;
      }

      id = R.id.empty_day_tv;
      TextView emptyDayTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyDayTv == null) {
        break missingId;
      }

      id = R.id.empty_divider_v1;
      DashLineView emptyDividerV1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyDividerV1 == null) {
        break missingId;
      }

      id = R.id.empty_group;
      // A Group is found by id like any other child, so a layout without empty_group fails here
      // even though the Group draws nothing itself.
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.empty_lover_content_tv;
      TextView emptyLoverContentTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyLoverContentTv == null) {
        break missingId;
      }

      id = R.id.empty_lover_icon_iv;
      ImageView emptyLoverIconIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyLoverIconIv == null) {
        break missingId;
      }

      id = R.id.empty_lover_nick_tv;
      TextView emptyLoverNickTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyLoverNickTv == null) {
        break missingId;
      }

      id = R.id.empty_lover_time_tv;
      TextView emptyLoverTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyLoverTimeTv == null) {
        break missingId;
      }

      id = R.id.empty_root_layout;
      ConstraintLayout emptyRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyRootLayout == null) {
        break missingId;
      }

      id = R.id.empty_write_diary_tv;
      ImageView emptyWriteDiaryTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyWriteDiaryTv == null) {
        break missingId;
      }

      // The resource entry is header_iv_2 while the field is headerIv2; searches for one name will
      // not find the other.
      id = R.id.header_iv_2;
      ImageView headerIv2 = ViewBindings.findChildViewById(rootView, id);
      if (headerIv2 == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ImageView headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; because several neighbours share a
      // type, such as the TextViews, a swapped argument would still compile.
      return new ActivityLvDiaryBinding((ConstraintLayout) rootView, binding_actionBar, diaryListRv,
          emptyDayTv, emptyDividerV1, emptyGroup, emptyLoverContentTv, emptyLoverIconIv,
          emptyLoverNickTv, emptyLoverTimeTv, emptyRootLayout, emptyWriteDiaryTv, headerIv2,
          headerLayout);
    }
    // id holds the failed lookup; e.g. if only header_layout is missing, twelve lookups succeed,
    // id is R.id.header_layout, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
