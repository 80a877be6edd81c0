/*
 * Exposes the views of the activity_love_certificate layout as typed final fields. Control flows
 * one way: inflate(inflater) delegates to the three-argument inflate, which inflates the layout
 * and hands the root to bind. bind looks up every child by id, binds the included action bar
 * through LayoutActionBarBinding, and only then calls the private constructor. Because bind either
 * returns a fully populated instance or throws, no field is ever null, and nothing changes after
 * construction. Callers that already hold an inflated root can call bind directly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.DashCerTextView;

public final class ActivityLoveCertificateBinding implements ViewBinding {
  /**
   * Root handed to bind, stored after a cast to ConstraintLayout, and the only view returned by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a raw view: bind finds the included action_bar view and
   * passes it to LayoutActionBarBinding.bind, so the action bar's own children are reached through
   * this object.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final ImageView cerBgIv;

  @NonNull
  public final TextView cerLoverDayCountTv;

  @NonNull
  public final ImageView cerReceiveBtn;

  @NonNull
  public final TextView lvCerDateTv;

  @NonNull
  public final ImageView lvCerDescPaintIv;

  /**
   * Typed as the app's DashCerTextView, so the lookup in bind fails with a ClassCastException if
   * the view with id lv_cer_desc_tv is any other class.
   */
  @NonNull
  public final DashCerTextView lvCerDescTv;

  @NonNull
  public final ImageView lvCerLoverCardIv;

  @NonNull
  public final ImageView lvCerLoverSyIv;

  @NonNull
  public final TextView lvCerNumTv;

  @NonNull
  public final TextView lvCerOfficeTv;

  @NonNull
  public final ImageView lvCerPeopleIv;

  @NonNull
  public final ImageView lvCerPeopleLoverFlag;

  @NonNull
  public final TextView lvCerPeopleLoverTv;

  @NonNull
  public final TextView lvCerPeopleOneselfTv;

  @NonNull
  public final ImageView lvCerPeoplePaintIv;

  @NonNull
  public final ImageView lvCerPhotoIv;

  @NonNull
  public final FrameLayout lvCerPhotoLayout;

  @NonNull
  public final TextView lvCerSyDividerTv;

  @NonNull
  public final ImageView lvCerSyPaintIv;

  @NonNull
  public final TextView lvCerSyTv;

  @NonNull
  public final TextView lvCerValidTv;

  /**
   * Private, so bind is the only way to build an instance; it runs after every lookup has
   * succeeded, which is why every argument can be marked non-null.
   */
  private ActivityLoveCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull ImageView cerBgIv,
      @NonNull TextView cerLoverDayCountTv, @NonNull ImageView cerReceiveBtn,
      @NonNull TextView lvCerDateTv, @NonNull ImageView lvCerDescPaintIv,
      @NonNull DashCerTextView lvCerDescTv, @NonNull ImageView lvCerLoverCardIv,
      @NonNull ImageView lvCerLoverSyIv, @NonNull TextView lvCerNumTv,
      @NonNull TextView lvCerOfficeTv, @NonNull ImageView lvCerPeopleIv,
      @NonNull ImageView lvCerPeopleLoverFlag, @NonNull TextView lvCerPeopleLoverTv,
      @NonNull TextView lvCerPeopleOneselfTv, @NonNull ImageView lvCerPeoplePaintIv,
      @NonNull ImageView lvCerPhotoIv, @NonNull FrameLayout lvCerPhotoLayout,
      @NonNull TextView lvCerSyDividerTv, @NonNull ImageView lvCerSyPaintIv,
      @NonNull TextView lvCerSyTv, @NonNull TextView lvCerValidTv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cerBgIv = cerBgIv;
    this.cerLoverDayCountTv = cerLoverDayCountTv;
    this.cerReceiveBtn = cerReceiveBtn;
    this.lvCerDateTv = lvCerDateTv;
    this.lvCerDescPaintIv = lvCerDescPaintIv;
    this.lvCerDescTv = lvCerDescTv;
    this.lvCerLoverCardIv = lvCerLoverCardIv;
    this.lvCerLoverSyIv = lvCerLoverSyIv;
    this.lvCerNumTv = lvCerNumTv;
    this.lvCerOfficeTv = lvCerOfficeTv;
    this.lvCerPeopleIv = lvCerPeopleIv;
    this.lvCerPeopleLoverFlag = lvCerPeopleLoverFlag;
    this.lvCerPeopleLoverTv = lvCerPeopleLoverTv;
    this.lvCerPeopleOneselfTv = lvCerPeopleOneselfTv;
    this.lvCerPeoplePaintIv = lvCerPeoplePaintIv;
    this.lvCerPhotoIv = lvCerPhotoIv;
    this.lvCerPhotoLayout = lvCerPhotoLayout;
    this.lvCerSyDividerTv = lvCerSyDividerTv;
    this.lvCerSyPaintIv = lvCerSyPaintIv;
    this.lvCerSyTv = lvCerSyTv;
    this.lvCerValidTv = lvCerValidTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For screens that set the root themselves: with no parent and nothing attached, the root gets
   * no LayoutParams from a parent.
   */
  @NonNull
  public static ActivityLoveCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; passing parent still lets the inflater build
    // LayoutParams for the root, while attaching is done by hand below so the returned view is the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_love_certificate, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in alphabetical order of their names, and the first id with no matching
   * descendant decides the error; for example, a root lacking both cer_receive_btn and
   * lv_cer_valid_tv is reported as missing cer_receive_btn.
   */
  @NonNull
  public static ActivityLoveCertificateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // This labeled block completes normally only through the return at its end; every break skips
    // to the error path with id still naming the failed view.
    missingId: {
      // id is assigned before each lookup so that, on a break, it holds the id that was just
      // searched for.
      id = R.id.action_bar;
      // findChildViewById searches only the root's descendants and returns null when the root is
      // not a ViewGroup, so a matching id on the root view itself is not found.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The included action bar is wrapped at once, before the remaining lookups run, so anything
      // thrown here surfaces ahead of a missing-view error for a later id.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.cer_bg_iv;
      ImageView cerBgIv = ViewBindings.findChildViewById(rootView, id);
      if (cerBgIv == null) {
        break missingId;
      }

      id = R.id.cer_lover_day_count_tv;
      TextView cerLoverDayCountTv = ViewBindings.findChildViewById(rootView, id);
      if (cerLoverDayCountTv == null) {
        break missingId;
      }

      id = R.id.cer_receive_btn;
      ImageView cerReceiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (cerReceiveBtn == null) {
        break missingId;
      }

      id = R.id.lv_cer_date_tv;
      TextView lvCerDateTv = ViewBindings.findChildViewById(rootView, id);
      if (lvCerDateTv == null) {
        break missingId;
      }

      id = R.id.lv_cer_desc_paint_iv;
      ImageView lvCerDescPaintIv = ViewBindings.findChildViewById(rootView, id);
      if (lvCerDescPaintIv == null) {
        break missingId;
      }

      id = R.id.lv_cer_desc_tv;
      DashCerTextView lvCerDescTv = ViewBindings.findChildViewById(rootView, id);
      if (lvCerDescTv == null) {
        break missingId;
      }

      id = R.id.lv_cer_lover_card_iv;
      ImageView lvCerLoverCardIv = ViewBindings.findChildViewById(rootView, id);
      if (lvCerLoverCardIv == null) {
        break missingId;
      }

      id = R.id.lv_cer_lover_sy_iv;
      ImageView lvCerLoverSyIv = ViewBindings.findChildViewById(rootView, id);
      if (lvCerLoverSyIv == null) {
        break missingId;
      }

      id = R.id.lv_cer_num_tv;
      TextView lvCerNumTv = ViewBindings.findChildViewById(rootView, id);
      if (lvCerNumTv == null) {
        break missingId;
      }

      id = R.id.lv_cer_office_tv;
      TextView lvCerOfficeTv = ViewBindings.findChildViewById(rootView, id);
      if (lvCerOfficeTv == null) {
        break missingId;
      }

      id = R.id.lv_cer_people_iv;
      ImageView lvCerPeopleIv = ViewBindings.findChildViewById(rootView, id);
      if (lvCerPeopleIv == null) {
        break missingId;
      }

      id = R.id.lv_cer_people_lover_flag;
      ImageView lvCerPeopleLoverFlag = ViewBindings.findChildViewById(rootView, id);
      if (lvCerPeopleLoverFlag == null) {
        break missingId;
      }

      id = R.id.lv_cer_people_lover_tv;
      TextView lvCerPeopleLoverTv = ViewBindings.findChildViewById(rootView, id);
      if (lvCerPeopleLoverTv == null) {
        break missingId;
      }

      id = R.id.lv_cer_people_oneself_tv;
      TextView lvCerPeopleOneselfTv = ViewBindings.findChildViewById(rootView, id);
      if (lvCerPeopleOneselfTv == null) {
        break missingId;
      }

      id = R.id.lv_cer_people_paint_iv;
      ImageView lvCerPeoplePaintIv = ViewBindings.findChildViewById(rootView, id);
      if (lvCerPeoplePaintIv == null) {
        break missingId;
      }

      id = R.id.lv_cer_photo_iv;
      ImageView lvCerPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (lvCerPhotoIv == null) {
        break missingId;
      }

      id = R.id.lv_cer_photo_layout;
      FrameLayout lvCerPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (lvCerPhotoLayout == null) {
        break missingId;
      }

      id = R.id.lv_cer_sy_divider_tv;
      TextView lvCerSyDividerTv = ViewBindings.findChildViewById(rootView, id);
      if (lvCerSyDividerTv == null) {
        break missingId;
      }

      id = R.id.lv_cer_sy_paint_iv;
      ImageView lvCerSyPaintIv = ViewBindings.findChildViewById(rootView, id);
      if (lvCerSyPaintIv == null) {
        break missingId;
      }

      id = R.id.lv_cer_sy_tv;
      TextView lvCerSyTv = ViewBindings.findChildViewById(rootView, id);
      if (lvCerSyTv == null) {
        break missingId;
      }

      id = R.id.lv_cer_valid_tv;
      TextView lvCerValidTv = ViewBindings.findChildViewById(rootView, id);
      if (lvCerValidTv == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups have succeeded.
      return new ActivityLoveCertificateBinding((ConstraintLayout) rootView, binding_actionBar,
          cerBgIv, cerLoverDayCountTv, cerReceiveBtn, lvCerDateTv, lvCerDescPaintIv, lvCerDescTv,
          lvCerLoverCardIv, lvCerLoverSyIv, lvCerNumTv, lvCerOfficeTv, lvCerPeopleIv,
          lvCerPeopleLoverFlag, lvCerPeopleLoverTv, lvCerPeopleOneselfTv, lvCerPeoplePaintIv,
          lvCerPhotoIv, lvCerPhotoLayout, lvCerSyDividerTv, lvCerSyPaintIv, lvCerSyTv, lvCerValidTv
          );
    }
    // getResourceName yields the package:type/entry form, so a missing lv_cer_date_tv gives a
    // message ending in id/lv_cer_date_tv; it throws Resources.NotFoundException if id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
