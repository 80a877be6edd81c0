/*
 * Binds the views of the screen-record preview to typed fields. inflate inflates
 * R.layout.activity_screen_record_preview and passes the root to bind. bind finds the action bar,
 * wrapping it in LayoutActionBarRecordPreviewBinding rather than the plain action-bar binding,
 * then finds the playback view. Both must exist before the private constructor builds the holder.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.DynamicBgView;

public final class ActivityScreenRecordPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the record-preview action-bar binding, so its children differ from the plain action bar's
   * in the other screens.
   */
  @NonNull
  public final LayoutActionBarRecordPreviewBinding actionBar;

  /**
   * Playback view of the custom DynamicBgView type.
   */
  @NonNull
  public final DynamicBgView playV;

  private ActivityScreenRecordPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarRecordPreviewBinding actionBar, @NonNull DynamicBgView playV) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.playV = playV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenRecordPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenRecordPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view; parent, if given, only lends
    // layout params unless attachToParent is set.
    View root = inflater.inflate(R.layout.activity_screen_record_preview, parent, false);
    // Calling addView requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenRecordPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Two lookups in order: action_bar, then play_v. A missing action_bar stops the block before
    // play_v is searched.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarRecordPreviewBinding binding_actionBar = LayoutActionBarRecordPreviewBinding.bind(actionBar);

      id = R.id.play_v;
      DynamicBgView playV = ViewBindings.findChildViewById(rootView, id);
      if (playV == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; anything else fails with ClassCastException here.
      return new ActivityScreenRecordPreviewBinding((ConstraintLayout) rootView, binding_actionBar,
          playV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
