/*
 * Binds the dialog_lv_user_sex layout: a bottom menu container, a save image, and text views for
 * cancel, the two choices and a title. Views are created through either inflate overload, or an
 * existing view is wrapped with bind. bind resolves the six children in a fixed order and builds
 * the holder only when all of them exist. The first absent id is reported through a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogLvUserSexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomMenuLayout;

  @NonNull
  public final TextView sexCancelTv;

  @NonNull
  public final TextView sexManTv;

  @NonNull
  public final ImageView sexSaveTv;

  @NonNull
  public final TextView sexWomanTv;

  @NonNull
  public final TextView titleTipTv;

  /**
   * Takes the root and the six children exactly as bind found them. Nothing here checks them
   * again, so every caller must go through bind.
   */
  private DialogLvUserSexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomMenuLayout, @NonNull TextView sexCancelTv,
      @NonNull TextView sexManTv, @NonNull ImageView sexSaveTv, @NonNull TextView sexWomanTv,
      @NonNull TextView titleTipTv) {
    this.rootView = rootView;
    this.bottomMenuLayout = bottomMenuLayout;
    this.sexCancelTv = sexCancelTv;
    this.sexManTv = sexManTv;
    this.sexSaveTv = sexSaveTv;
    this.sexWomanTv = sexWomanTv;
    this.titleTipTv = titleTipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLvUserSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLvUserSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than the parent.
    // Attaching, when requested, happens separately on the next line.
    View root = inflater.inflate(R.layout.dialog_lv_user_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLvUserSexBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id kept for the error message.
    int id;
    // Lookups stop at the first null. If both sex_man_tv and title_tip_tv are absent, id still
    // holds sex_man_tv at the break, so only that one is reported.
    missingId: {
      id = R.id.bottom_menu_layout;
      ConstraintLayout bottomMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuLayout == null) {
        break missingId;
      }

      id = R.id.sex_cancel_tv;
      TextView sexCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (sexCancelTv == null) {
        break missingId;
      }

      id = R.id.sex_man_tv;
      TextView sexManTv = ViewBindings.findChildViewById(rootView, id);
      if (sexManTv == null) {
        break missingId;
      }

      id = R.id.sex_save_tv;
      // findChildViewById is generic and casts to the assigned type. If the view under sex_save_tv
      // is not an ImageView, this line throws ClassCastException instead of breaking out.
      ImageView sexSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (sexSaveTv == null) {
        break missingId;
      }

      id = R.id.sex_woman_tv;
      TextView sexWomanTv = ViewBindings.findChildViewById(rootView, id);
      if (sexWomanTv == null) {
        break missingId;
      }

      id = R.id.title_tip_tv;
      TextView titleTipTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTipTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, matching the return type of getRoot; the cast happens
      // only once all six children are present.
      return new DialogLvUserSexBinding((ConstraintLayout) rootView, bottomMenuLayout, sexCancelTv,
          sexManTv, sexSaveTv, sexWomanTv, titleTipTv);
    }
    // The thrown message carries the full resource name of the id left in id, in the form
    // <package>:id/<entry>.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
