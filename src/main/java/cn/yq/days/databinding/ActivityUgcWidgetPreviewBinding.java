/*
 * Turns the activity_ugc_widget_preview layout into an object holding its ConstraintLayout root, a
 * nested action bar binding, three TextViews, two ImageViews and a FrameLayout. Callers either
 * inflate, which creates the tree and then binds it, or call bind directly on a tree they already
 * have. bind checks each id in a fixed order and throws on the first absent one. The result is
 * immutable after construction.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ActivityUgcWidgetPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The action bar is kept as a LayoutActionBarBinding, giving typed access to the included
   * layout's own children.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final TextView ugcWidgetPreviewCancelTv;

  @NonNull
  public final TextView ugcWidgetPreviewTimeTv;

  /**
   * This view and ugcWidgetPreviewVagueLayerIv are distinct ImageViews resolved from different
   * ids, ugc_widget_preview_vague_iv and ugc_widget_preview_vague_layer_iv.
   */
  @NonNull
  public final ImageView ugcWidgetPreviewVagueIv;

  @NonNull
  public final ImageView ugcWidgetPreviewVagueLayerIv;

  @NonNull
  public final TextView ugcWidgetPreviewWeekTv;

  /**
   * The only FrameLayout field; it is looked up last, so it is checked only after all other ids
   * have resolved.
   */
  @NonNull
  public final FrameLayout ugcWidgetPreviewWidgetStyleLayout;

  private ActivityUgcWidgetPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull TextView ugcWidgetPreviewCancelTv,
      @NonNull TextView ugcWidgetPreviewTimeTv, @NonNull ImageView ugcWidgetPreviewVagueIv,
      @NonNull ImageView ugcWidgetPreviewVagueLayerIv, @NonNull TextView ugcWidgetPreviewWeekTv,
      @NonNull FrameLayout ugcWidgetPreviewWidgetStyleLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.ugcWidgetPreviewCancelTv = ugcWidgetPreviewCancelTv;
    this.ugcWidgetPreviewTimeTv = ugcWidgetPreviewTimeTv;
    this.ugcWidgetPreviewVagueIv = ugcWidgetPreviewVagueIv;
    this.ugcWidgetPreviewVagueLayerIv = ugcWidgetPreviewVagueLayerIv;
    this.ugcWidgetPreviewWeekTv = ugcWidgetPreviewWeekTv;
    this.ugcWidgetPreviewWidgetStyleLayout = ugcWidgetPreviewWidgetStyleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUgcWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root stands alone until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUgcWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the root as the returned view; attachToParent true
    // then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ugc_widget_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated or not, the tree goes through the same lookup, so both inflate overloads
    // fail in the same way on a missing id.
    return bind(root);
  }

  @NonNull
  public static ActivityUgcWidgetPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null check breaks to the shared error path after this block; the return at its end is
    // reached only when all seven lookups succeed.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested binding is created as soon as the action bar view is found, before the
      // remaining six ids are checked.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.ugc_widget_preview_cancel_tv;
      TextView ugcWidgetPreviewCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (ugcWidgetPreviewCancelTv == null) {
        break missingId;
      }

      id = R.id.ugc_widget_preview_time_tv;
      TextView ugcWidgetPreviewTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (ugcWidgetPreviewTimeTv == null) {
        break missingId;
      }

      id = R.id.ugc_widget_preview_vague_iv;
      ImageView ugcWidgetPreviewVagueIv = ViewBindings.findChildViewById(rootView, id);
      if (ugcWidgetPreviewVagueIv == null) {
        break missingId;
      }

      id = R.id.ugc_widget_preview_vague_layer_iv;
      ImageView ugcWidgetPreviewVagueLayerIv = ViewBindings.findChildViewById(rootView, id);
      if (ugcWidgetPreviewVagueLayerIv == null) {
        break missingId;
      }

      id = R.id.ugc_widget_preview_week_tv;
      TextView ugcWidgetPreviewWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (ugcWidgetPreviewWeekTv == null) {
        break missingId;
      }

      id = R.id.ugc_widget_preview_widget_style_layout;
      FrameLayout ugcWidgetPreviewWidgetStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ugcWidgetPreviewWidgetStyleLayout == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a ConstraintLayout; a different root type
      // throws ClassCastException instead of the missing-view error.
      return new ActivityUgcWidgetPreviewBinding((ConstraintLayout) rootView, binding_actionBar,
          ugcWidgetPreviewCancelTv, ugcWidgetPreviewTimeTv, ugcWidgetPreviewVagueIv,
          ugcWidgetPreviewVagueLayerIv, ugcWidgetPreviewWeekTv, ugcWidgetPreviewWidgetStyleLayout);
    }
    // With time_tv found but vague_iv missing, id was last set to ugc_widget_preview_vague_iv, so
    // that resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
