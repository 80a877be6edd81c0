/*
 * Gives typed access to the views of the activity_desk_u_course layout under a ConstraintLayout
 * root. inflate builds the tree and hands it to bind. bind fetches ten children by ID in sequence
 * and converts the action-bar include into its own binding. It constructs the object only after
 * every lookup succeeds; otherwise it throws with the absent view's resource name.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ActivityDeskUCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final TextView bottomTv;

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
  public final TextureView videoTextureV;

  private ActivityDeskUCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull TextView bottomTv,
      @NonNull ImageView deskUCourseVideoIv, @NonNull LinearLayout loadingLayout,
      @NonNull ProgressBar progressBar, @NonNull ImageView step1Iv, @NonNull ImageView step2Iv,
      @NonNull ImageView step3Iv, @NonNull ImageView step4Iv, @NonNull TextureView videoTextureV) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomTv = bottomTv;
    this.deskUCourseVideoIv = deskUCourseVideoIv;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.step1Iv = step1Iv;
    this.step2Iv = step2Iv;
    this.step3Iv = step3Iv;
    this.step4Iv = step4Iv;
    this.videoTextureV = videoTextureV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeskUCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeskUCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return parent instead of this layout's root.
    // Attachment is therefore done afterwards with addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_desk_u_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeskUCourseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id keeps the value
    // set just before the failing search, so the error reports that view.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // action_bar is looked up first, so a fault inside the action-bar include surfaces from
      // LayoutActionBarBinding.bind before any other view of this layout is checked.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.bottom_tv;
      TextView bottomTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv == null) {
        break missingId;
      }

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

      id = R.id.video_texture_v;
      TextureView videoTextureV = ViewBindings.findChildViewById(rootView, id);
      if (videoTextureV == null) {
        break missingId;
      }

      // Runs only after all ten lookups return non-null views. The cast assumes the layout root is
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityDeskUCourseBinding((ConstraintLayout) rootView, binding_actionBar,
          bottomTv, deskUCourseVideoIv, loadingLayout, progressBar, step1Iv, step2Iv, step3Iv,
          step4Iv, videoTextureV);
    }
    // For example, if step3_iv is absent, the seven preceding lookups succeeded and id remains
    // R.id.step3_iv. getResourceName turns it into a package:type/entry string ending in
    // id/step3_iv, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
