/*
 * Wraps the dialog_clock_in_habit_create_icon layout in a binding with typed fields for its bottom
 * bar, cancel and title texts, a RecyclerView, a submit image and a nested loading layout. inflate
 * creates the view tree and always ends in bind. bind finds each child by id and returns an
 * instance only when every required view exists, so each field is non-null. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

/**
 * Instances are created only through bind, and the fields are final, so one binding always points
 * at one view tree.
 */
public final class DialogClockInHabitCreateIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ConstraintLayout contentContainerLayout;

  @NonNull
  public final RecyclerView habitIconRv;

  /**
   * Holds the binding returned by LayoutLoadingBinding.bind for the view with id loading_layout,
   * not that view itself.
   */
  @NonNull
  public final LayoutLoadingBinding loadingLayout;

  @NonNull
  public final ImageView submitIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind calls it only after all seven views, the nested binding among them, have been
   * obtained.
   */
  private DialogClockInHabitCreateIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull TextView cancelTv,
      @NonNull ConstraintLayout contentContainerLayout, @NonNull RecyclerView habitIconRv,
      @NonNull LayoutLoadingBinding loadingLayout, @NonNull ImageView submitIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cancelTv = cancelTv;
    this.contentContainerLayout = contentContainerLayout;
    this.habitIconRv = habitIconRv;
    this.loadingLayout = loadingLayout;
    this.submitIv = submitIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClockInHabitCreateIconBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no parent-based layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClockInHabitCreateIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that inflate returns the layout root; when the flag is
    // true, the root is added to the parent by hand below.
    View root = inflater.inflate(R.layout.dialog_clock_in_habit_create_icon, parent, false);
    // A true flag with a null parent fails in addView before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClockInHabitCreateIconBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Ids are checked in alphabetical order, from bottom_layout to title_tv, so the reported id
      // is the first missing one in that order.
      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.content_container_layout;
      ConstraintLayout contentContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerLayout == null) {
        break missingId;
      }

      id = R.id.habit_icon_rv;
      RecyclerView habitIconRv = ViewBindings.findChildViewById(rootView, id);
      if (habitIconRv == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Wrapped before submit_iv and title_tv are checked, so an exception from
      // LayoutLoadingBinding.bind propagates unchanged and skips the message below.
      LayoutLoadingBinding binding_loadingLayout = LayoutLoadingBinding.bind(loadingLayout);

      id = R.id.submit_iv;
      ImageView submitIv = ViewBindings.findChildViewById(rootView, id);
      if (submitIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new DialogClockInHabitCreateIconBinding((ConstraintLayout) rootView, bottomLayout,
          cancelTv, contentContainerLayout, habitIconRv, binding_loadingLayout, submitIv, titleTv);
    }
    // Reached only by a break, so id names the lookup that returned null, e.g. R.id.title_tv when
    // every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
