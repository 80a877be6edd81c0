/*
 * Wraps layout_action_bar_aw_audio, a LinearLayout root with a back image, two right image views,
 * a right text view, a status bar view and a title text view. inflate builds the tree and hands
 * its root to bind. bind checks these six children in order, then reuses the root as
 * rootContentView. The first child that is absent ends construction with an exception naming it.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutActionBarAwAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView layoutActionBarBackIv;

  @NonNull
  public final ImageView layoutActionBarRightIv;

  /**
   * A separate ID from layout_action_bar_right_iv, and required just like it; a layout holding
   * only one of the two fails in bind.
   */
  @NonNull
  public final ImageView layoutActionBarRightIv2;

  @NonNull
  public final TextView layoutActionBarRightTv;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View layoutActionBarStatusBarView;

  @NonNull
  public final TextView layoutActionBarTitleTv;

  /**
   * Filled from the root cast in bind rather than from a lookup, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout rootContentView;

  private LayoutActionBarAwAudioBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView layoutActionBarBackIv, @NonNull ImageView layoutActionBarRightIv,
      @NonNull ImageView layoutActionBarRightIv2, @NonNull TextView layoutActionBarRightTv,
      @NonNull View layoutActionBarStatusBarView, @NonNull TextView layoutActionBarTitleTv,
      @NonNull LinearLayout rootContentView) {
    this.rootView = rootView;
    this.layoutActionBarBackIv = layoutActionBarBackIv;
    this.layoutActionBarRightIv = layoutActionBarRightIv;
    this.layoutActionBarRightIv2 = layoutActionBarRightIv2;
    this.layoutActionBarRightTv = layoutActionBarRightTv;
    this.layoutActionBarStatusBarView = layoutActionBarStatusBarView;
    this.layoutActionBarTitleTv = layoutActionBarTitleTv;
    this.rootContentView = rootContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarAwAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarAwAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; addView attaches afterwards and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_action_bar_aw_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarAwAudioBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // The six lookups run in order, and the first null breaks out with its ID in id. For example,
    // if both layout_action_bar_right_tv and layout_action_bar_title_tv are missing, the message
    // names layout_action_bar_right_tv, because the status bar and title lookups never run.
    missingId: {
      id = R.id.layout_action_bar_back_iv;
      ImageView layoutActionBarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarBackIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_right_iv;
      ImageView layoutActionBarRightIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarRightIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_right_iv2;
      ImageView layoutActionBarRightIv2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarRightIv2 == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_right_tv;
      TextView layoutActionBarRightTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarRightTv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_status_bar_view;
      View layoutActionBarStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarStatusBarView == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_title_tv;
      TextView layoutActionBarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarTitleTv == null) {
        break missingId;
      }

      // The root cannot be found through findChildViewById, which searches only its children, so
      // it is cast instead. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootContentView = (LinearLayout) rootView;

      // Reached only when all six children were found, so every @NonNull field receives a real
      // view.
      return new LayoutActionBarAwAudioBinding((LinearLayout) rootView, layoutActionBarBackIv,
          layoutActionBarRightIv, layoutActionBarRightIv2, layoutActionBarRightTv,
          layoutActionBarStatusBarView, layoutActionBarTitleTv, rootContentView);
    }
    // getResourceName turns the last attempted ID into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
