/*
 * Gives typed access to the sixteen children of the dialog_clock_in_gained_layout layout, which
 * include an EditText, an image picker area, text labels and a loading row with a ProgressBar. The
 * loading row's views are bound here directly as separate fields rather than through a nested
 * binding. inflate builds the view tree and passes its root to bind. bind resolves every child by
 * id and calls the private constructor only if all sixteen are present, so callers can use any
 * field without null checks. Some fields use library or project view classes, and the layout must
 * declare those exact classes, or subclasses, under the matching ids.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.MenuView;

import com.csdn.roundview.CircleImageView;
import com.csdn.roundview.RoundRelativeLayout;

/**
 * Fields are public and final; the private root is read through getRoot.
 */
public final class DialogClockInGainedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundRelativeLayout from com.csdn.roundview, so the view under add_pic_layout must be
   * that class or a subclass.
   */
  @NonNull
  public final RoundRelativeLayout addPicLayout;

  /**
   * Typed as the project's MenuView, so the view under bottom_layer_mv must be that class or a
   * subclass.
   */
  @NonNull
  public final MenuView bottomLayerMv;

  @NonNull
  public final TextView cancelShowPopTv;

  @NonNull
  public final ImageView clockInGainedAddPicIv;

  /**
   * Direct reference to the EditText; reading its text or adding listeners goes through this
   * field.
   */
  @NonNull
  public final EditText clockInGainedEdi;

  @NonNull
  public final TextView clockInTimeTv;

  @NonNull
  public final ConstraintLayout contentContainerLayout;

  @NonNull
  public final TextView continueClockInIntroTv;

  @NonNull
  public final TextView errorTipMsgTv;

  /**
   * Typed as CircleImageView from com.csdn.roundview; an ordinary ImageView under
   * habit_gained_icon_civ would fail the cast in bind.
   */
  @NonNull
  public final CircleImageView habitGainedIconCiv;

  @NonNull
  public final TextView habitNameTv;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  /**
   * loadingDescTv, loadingRootLayout and progressBar are separate fields, and each is required by
   * bind, so a layout that removes the loading row stops binding.
   */
  @NonNull
  public final TextView loadingDescTv;

  @NonNull
  public final LinearLayout loadingRootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView submitIv;

  /**
   * Takes the sixteen children in the same alphabetical order that bind looks them up in.
   */
  private DialogClockInGainedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRelativeLayout addPicLayout, @NonNull MenuView bottomLayerMv,
      @NonNull TextView cancelShowPopTv, @NonNull ImageView clockInGainedAddPicIv,
      @NonNull EditText clockInGainedEdi, @NonNull TextView clockInTimeTv,
      @NonNull ConstraintLayout contentContainerLayout, @NonNull TextView continueClockInIntroTv,
      @NonNull TextView errorTipMsgTv, @NonNull CircleImageView habitGainedIconCiv,
      @NonNull TextView habitNameTv, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull TextView loadingDescTv, @NonNull LinearLayout loadingRootLayout,
      @NonNull ProgressBar progressBar, @NonNull ImageView submitIv) {
    this.rootView = rootView;
    this.addPicLayout = addPicLayout;
    this.bottomLayerMv = bottomLayerMv;
    this.cancelShowPopTv = cancelShowPopTv;
    this.clockInGainedAddPicIv = clockInGainedAddPicIv;
    this.clockInGainedEdi = clockInGainedEdi;
    this.clockInTimeTv = clockInTimeTv;
    this.contentContainerLayout = contentContainerLayout;
    this.continueClockInIntroTv = continueClockInIntroTv;
    this.errorTipMsgTv = errorTipMsgTv;
    this.habitGainedIconCiv = habitGainedIconCiv;
    this.habitNameTv = habitNameTv;
    this.linearLayoutCompat = linearLayoutCompat;
    this.loadingDescTv = loadingDescTv;
    this.loadingRootLayout = loadingRootLayout;
    this.progressBar = progressBar;
    this.submitIv = submitIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClockInGainedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; the caller places the root in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClockInGainedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so that inflate returns the layout root itself; with attach on, it
    // would return the parent, which bind could not use.
    View root = inflater.inflate(R.layout.dialog_clock_in_gained_layout, parent, false);
    // The parent must be non-null when the flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClockInGainedLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The lookups run in alphabetical order of id name, from add_pic_layout to submit_iv, so
      // only the first missing id in that order is named even when several are absent.
      id = R.id.add_pic_layout;
      RoundRelativeLayout addPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPicLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layer_mv;
      MenuView bottomLayerMv = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayerMv == null) {
        break missingId;
      }

      id = R.id.cancel_show_pop_tv;
      TextView cancelShowPopTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelShowPopTv == null) {
        break missingId;
      }

      id = R.id.clock_in_gained_add_pic_iv;
      ImageView clockInGainedAddPicIv = ViewBindings.findChildViewById(rootView, id);
      if (clockInGainedAddPicIv == null) {
        break missingId;
      }

      id = R.id.clock_in_gained_edi;
      // The lookup's generic result is cast to EditText on assignment, so a different view class
      // under clock_in_gained_edi throws ClassCastException instead of the missing-view error.
      EditText clockInGainedEdi = ViewBindings.findChildViewById(rootView, id);
      if (clockInGainedEdi == null) {
        break missingId;
      }

      id = R.id.clock_in_time_tv;
      TextView clockInTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInTimeTv == null) {
        break missingId;
      }

      id = R.id.content_container_layout;
      ConstraintLayout contentContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerLayout == null) {
        break missingId;
      }

      id = R.id.continue_clock_in_intro_tv;
      TextView continueClockInIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (continueClockInIntroTv == null) {
        break missingId;
      }

      id = R.id.error_tip_msg_tv;
      TextView errorTipMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTipMsgTv == null) {
        break missingId;
      }

      id = R.id.habit_gained_icon_civ;
      CircleImageView habitGainedIconCiv = ViewBindings.findChildViewById(rootView, id);
      if (habitGainedIconCiv == null) {
        break missingId;
      }

      id = R.id.habit_name_tv;
      TextView habitNameTv = ViewBindings.findChildViewById(rootView, id);
      if (habitNameTv == null) {
        break missingId;
      }

      // This id and progressBar below are written in camelCase in the layout, and the fields keep
      // those exact names.
      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.loading_desc_tv;
      TextView loadingDescTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingDescTv == null) {
        break missingId;
      }

      id = R.id.loading_root_layout;
      LinearLayout loadingRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingRootLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submit_iv;
      ImageView submitIv = ViewBindings.findChildViewById(rootView, id);
      if (submitIv == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups pass; the cast then requires the layout's root to be a
      // ConstraintLayout.
      return new DialogClockInGainedLayoutBinding((ConstraintLayout) rootView, addPicLayout,
          bottomLayerMv, cancelShowPopTv, clockInGainedAddPicIv, clockInGainedEdi, clockInTimeTv,
          contentContainerLayout, continueClockInIntroTv, errorTipMsgTv, habitGainedIconCiv,
          habitNameTv, linearLayoutCompat, loadingDescTv, loadingRootLayout, progressBar, submitIv);
    }
    // id still holds the lookup that failed. For example, if everything up to habit_name_tv is
    // found but linearLayoutCompat is not, the message ends with the full resource name for
    // id/linearLayoutCompat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
