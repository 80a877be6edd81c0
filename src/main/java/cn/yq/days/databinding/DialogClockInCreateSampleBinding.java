/*
 * Inflates the dialog_clock_in_create_sample layout, or wraps an existing one, and returns an
 * object with typed references to its child views, including a TabLayout, a ViewPager2 and a
 * nested loading layout held as its own binding. Both inflate overloads end in bind. bind looks up
 * every required child by id and calls the private constructor only once all of them are found, so
 * each public field is set once and is non-null. If any child is missing, binding stops with a
 * NullPointerException that names that child's resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.yq.days.R;

import com.google.android.material.tabs.TabLayout;

/**
 * The fields are final, so an instance stays tied to the view tree it was bound from; holding it
 * after that tree is discarded keeps those views reachable.
 */
public final class DialogClockInCreateSampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ConstraintLayout contentContainerLayout;

  @NonNull
  public final TabLayout habitSampleTab;

  @NonNull
  public final ViewPager2 habitSampleVp2;

  /**
   * Holds the LayoutLoadingBinding made from the view with id loading_layout, not that raw View.
   */
  @NonNull
  public final LayoutLoadingBinding loadingLayout;

  @NonNull
  public final ImageView submitIv;

  /**
   * Private, so bind is the only way to build one, and bind checks every argument for null before
   * this call.
   */
  private DialogClockInCreateSampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull TextView cancelTv,
      @NonNull ConstraintLayout contentContainerLayout, @NonNull TabLayout habitSampleTab,
      @NonNull ViewPager2 habitSampleVp2, @NonNull LayoutLoadingBinding loadingLayout,
      @NonNull ImageView submitIv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cancelTv = cancelTv;
    this.contentContainerLayout = contentContainerLayout;
    this.habitSampleTab = habitSampleTab;
    this.habitSampleVp2 = habitSampleVp2;
    this.loadingLayout = loadingLayout;
    this.submitIv = submitIv;
  }

  /**
   * Returns the layout's top view, which bind has already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClockInCreateSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and the
    // caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClockInCreateSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that fit it. Attaching is left false
    // here and done by hand below, because inflating with attach on would return the parent
    // instead of the layout root, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.dialog_clock_in_create_sample, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClockInCreateSampleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names, so when several are missing only the
      // first in this order is reported; fixing it can expose the next one.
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

      id = R.id.habit_sample_tab;
      TabLayout habitSampleTab = ViewBindings.findChildViewById(rootView, id);
      if (habitSampleTab == null) {
        break missingId;
      }

      id = R.id.habit_sample_vp2;
      ViewPager2 habitSampleVp2 = ViewBindings.findChildViewById(rootView, id);
      if (habitSampleVp2 == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Wrapping happens before submit_iv is checked, so an exception thrown by
      // LayoutLoadingBinding.bind propagates as is and never reaches the missing-view message
      // below.
      LayoutLoadingBinding binding_loadingLayout = LayoutLoadingBinding.bind(loadingLayout);

      id = R.id.submit_iv;
      ImageView submitIv = ViewBindings.findChildViewById(rootView, id);
      if (submitIv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout,
      // even after every child was found.
      return new DialogClockInCreateSampleBinding((ConstraintLayout) rootView, bottomLayout,
          cancelTv, contentContainerLayout, habitSampleTab, habitSampleVp2, binding_loadingLayout,
          submitIv);
    }
    // getResourceName gives the full package:type/entry name, so a missing submit image is
    // reported as the package followed by id/submit_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
