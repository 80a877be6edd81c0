/*
 * Binds the activity_aw_audio_course layout, resolving its action bar, two text views and an image
 * view by id into final fields. Both inflate overloads end in bind, which fills all four
 * references before the private constructor runs, or throws if one is absent; callers then read
 * the fields and getRoot.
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

public final class ActivityAwAudioCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView effectIv;

  @NonNull
  public final TextView titleTv;

  private ActivityAwAudioCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull TextView descTv,
      @NonNull ImageView effectIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.descTv = descTv;
    this.effectIv = effectIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAwAudioCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAwAudioCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind expects;
    // attaching, when requested, is done by hand with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_aw_audio_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAwAudioCourseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // The action bar comes first, so its nested bind runs before the remaining lookups; an
      // exception inside it propagates out of this method before the other views are checked.
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.effect_iv;
      ImageView effectIv = ViewBindings.findChildViewById(rootView, id);
      if (effectIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root throws
      // ClassCastException even when all children exist.
      return new ActivityAwAudioCourseBinding((ConstraintLayout) rootView, binding_actionBar,
          descTv, effectIv, titleTv);
    }
    // id still holds the last attempted lookup, so the message names the first child that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
