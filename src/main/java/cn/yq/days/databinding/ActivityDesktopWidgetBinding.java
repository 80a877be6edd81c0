/*
 * Binds the views of the activity_desktop_widget layout to typed fields, together with the tree's
 * ConstraintLayout root. The inflate overloads build the tree and defer to bind. bind looks up ten
 * required children by ID, wraps the action_bar view in its own LayoutActionBarBinding and passes
 * everything to the private constructor. If any child is absent, bind throws naming the first
 * missing ID and no instance is created.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ActivityDesktopWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a nested binding rather than a View, so the included action bar is reached through
   * that object; the raw included view is not stored.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final ImageView deskUCourseVideoIv;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView step1Iv;

  @NonNull
  public final ImageView step2Iv;

  @NonNull
  public final ImageView step3Iv;

  @NonNull
  public final ImageView step4Iv;

  @NonNull
  public final ImageView step5Iv;

  @NonNull
  public final TextureView videoTextureV;

  private ActivityDesktopWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull ImageView deskUCourseVideoIv,
      @NonNull LinearLayout loadingLayout, @NonNull ProgressBar progressBar,
      @NonNull ImageView step1Iv, @NonNull ImageView step2Iv, @NonNull ImageView step3Iv,
      @NonNull ImageView step4Iv, @NonNull ImageView step5Iv, @NonNull TextureView videoTextureV) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.deskUCourseVideoIv = deskUCourseVideoIv;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.step1Iv = step1Iv;
    this.step2Iv = step2Iv;
    this.step3Iv = step3Iv;
    this.step4Iv = step4Iv;
    this.step5Iv = step5Iv;
    this.videoTextureV = videoTextureV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDesktopWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesktopWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root that bind expects. A
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_desktop_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesktopWidgetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.action_bar;
      // The included bar is fetched as a plain View, since only its presence is checked at this
      // level; LayoutActionBarBinding.bind then builds the nested binding from it.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it happens even when a later child
      // turns out to be absent.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.desk_u_course_video_iv;
      ImageView deskUCourseVideoIv = ViewBindings.findChildViewById(rootView, id);
      if (deskUCourseVideoIv == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.step1_iv;
      ImageView step1Iv = ViewBindings.findChildViewById(rootView, id);
      if (step1Iv == null) {
        break missingId;
      }

      id = R.id.step2_iv;
      ImageView step2Iv = ViewBindings.findChildViewById(rootView, id);
      if (step2Iv == null) {
        break missingId;
      }

      id = R.id.step3_iv;
      ImageView step3Iv = ViewBindings.findChildViewById(rootView, id);
      if (step3Iv == null) {
        break missingId;
      }

      id = R.id.step4_iv;
      ImageView step4Iv = ViewBindings.findChildViewById(rootView, id);
      if (step4Iv == null) {
        break missingId;
      }

      id = R.id.step5_iv;
      ImageView step5Iv = ViewBindings.findChildViewById(rootView, id);
      if (step5Iv == null) {
        break missingId;
      }

      // Last check in the chain: if this and an earlier view were both absent, the earlier one is
      // the ID reported.
      id = R.id.video_texture_v;
      TextureView videoTextureV = ViewBindings.findChildViewById(rootView, id);
      if (videoTextureV == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type throws
      // ClassCastException here, not the missing-view error.
      return new ActivityDesktopWidgetBinding((ConstraintLayout) rootView, binding_actionBar,
          deskUCourseVideoIv, loadingLayout, progressBar, step1Iv, step2Iv, step3Iv, step4Iv,
          step5Iv, videoTextureV);
    }
    // After a break, id still holds the last ID attempted, which is the missing one, and
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
