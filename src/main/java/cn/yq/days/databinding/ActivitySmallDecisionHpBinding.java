/*
 * Binds the views of the small-decision screen to typed fields. The screen has an action bar, a
 * tap-layer label, a wheel background image, two auto-scrolling lists, a title label, a wheel view
 * and the wheel's own container. inflate inflates R.layout.activity_small_decision_hp and passes
 * the root to bind. bind resolves the eight views in a fixed order and, only if all are found,
 * builds the holder with the private constructor. Callers then use the final fields directly for
 * the holder's lifetime.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.AutoPollRecycleView;

import com.cretin.view.WheelSurfView;

public final class ActivitySmallDecisionHpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  /**
   * Text view used as a tap layer; callers attach listeners to it rather than to the wheel.
   */
  @NonNull
  public final TextView clickLayerTv;

  @NonNull
  public final ImageView panBgIv;

  /**
   * First of two AutoPollRecycleView lists; each has its own id and field, so they can be fed
   * separately.
   */
  @NonNull
  public final AutoPollRecycleView problemPrv;

  @NonNull
  public final AutoPollRecycleView problemPrv2;

  @NonNull
  public final AppCompatTextView smallDecisionTitleTv;

  /**
   * Wheel view from the third-party wheel library, typed concretely so its wheel-specific API is
   * reachable.
   */
  @NonNull
  public final WheelSurfView surfV;

  /**
   * Nested ConstraintLayout holding the wheel; it has its own id, separate from the root
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout surfVLayout;

  private ActivitySmallDecisionHpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull TextView clickLayerTv,
      @NonNull ImageView panBgIv, @NonNull AutoPollRecycleView problemPrv,
      @NonNull AutoPollRecycleView problemPrv2, @NonNull AppCompatTextView smallDecisionTitleTv,
      @NonNull WheelSurfView surfV, @NonNull ConstraintLayout surfVLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.clickLayerTv = clickLayerTv;
    this.panBgIv = panBgIv;
    this.problemPrv = problemPrv;
    this.problemPrv2 = problemPrv2;
    this.smallDecisionTitleTv = smallDecisionTitleTv;
    this.surfV = surfV;
    this.surfVLayout = surfVLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmallDecisionHpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmallDecisionHpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than parent, which bind
    // needs; attaching is handled by the next step.
    View root = inflater.inflate(R.layout.activity_small_decision_hp, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmallDecisionHpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Eight lookups run in the order listed, and the first null decides the reported id. For
    // example, if problem_prv2 and surf_v are both absent, the action bar, click layer, background
    // and first list are found, then the block stops at problem_prv2, so surf_v is never checked.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.click_layer_tv;
      TextView clickLayerTv = ViewBindings.findChildViewById(rootView, id);
      if (clickLayerTv == null) {
        break missingId;
      }

      id = R.id.pan_bg_iv;
      ImageView panBgIv = ViewBindings.findChildViewById(rootView, id);
      if (panBgIv == null) {
        break missingId;
      }

      id = R.id.problem_prv;
      AutoPollRecycleView problemPrv = ViewBindings.findChildViewById(rootView, id);
      if (problemPrv == null) {
        break missingId;
      }

      id = R.id.problem_prv2;
      // Looked up separately from problem_prv; missing either list aborts the bind.
      AutoPollRecycleView problemPrv2 = ViewBindings.findChildViewById(rootView, id);
      if (problemPrv2 == null) {
        break missingId;
      }

      id = R.id.small_decision_title_tv;
      AppCompatTextView smallDecisionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (smallDecisionTitleTv == null) {
        break missingId;
      }

      id = R.id.surf_v;
      WheelSurfView surfV = ViewBindings.findChildViewById(rootView, id);
      if (surfV == null) {
        break missingId;
      }

      id = R.id.surf_v_layout;
      // The inner wheel container is found by its own id, so it must not be confused with the root
      // passed in.
      ConstraintLayout surfVLayout = ViewBindings.findChildViewById(rootView, id);
      if (surfVLayout == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new ActivitySmallDecisionHpBinding((ConstraintLayout) rootView, binding_actionBar,
          clickLayerTv, panBgIv, problemPrv, problemPrv2, smallDecisionTitleTv, surfV, surfVLayout);
    }
    // The thrown message carries the full resource name of the missing id, such as the entry
    // surf_v_layout when that is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
