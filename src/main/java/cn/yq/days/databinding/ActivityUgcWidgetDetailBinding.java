/*
 * Inflates or wraps the activity_ugc_widget_detail layout and exposes its ConstraintLayout root
 * plus ten required child views, one of them the nested action bar binding. The two inflate
 * overloads reduce to one path: inflate without attaching, add the root to the parent if asked,
 * then bind. bind resolves the ids in declaration order and stops at the first missing one. A
 * missing id is reported as a NullPointerException carrying that id's resource name, and no
 * partial binding is returned. Fields are final and filled only by the private constructor.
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
import cn.yq.days.widget.UgcRowInfoLayout;

import com.csdn.roundview.RoundImageView;

public final class ActivityUgcWidgetDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included action bar, built by passing the found view to
   * LayoutActionBarBinding.bind.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView imageView40;

  /**
   * Typed as the app's own UgcRowInfoLayout; the layout must declare recommend_info_layout with
   * that class or a subclass, because the generic lookup returns it without a checked cast here.
   */
  @NonNull
  public final UgcRowInfoLayout recommendInfoLayout;

  @NonNull
  public final TextView widgetDetailCollectTv;

  /**
   * A separate view from widgetDetailCollectTv with its own id, widget_detail_collect_tv1; the two
   * are never interchangeable.
   */
  @NonNull
  public final TextView widgetDetailCollectTv1;

  @NonNull
  public final RoundImageView widgetDetailEffectIv;

  @NonNull
  public final TextView widgetDetailPreviewTv;

  @NonNull
  public final TextView widgetDetailSettingTv;

  @NonNull
  public final TextView widgetDetailShareTv;

  private ActivityUgcWidgetDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull ConstraintLayout bottomLayout,
      @NonNull ImageView imageView40, @NonNull UgcRowInfoLayout recommendInfoLayout,
      @NonNull TextView widgetDetailCollectTv, @NonNull TextView widgetDetailCollectTv1,
      @NonNull RoundImageView widgetDetailEffectIv, @NonNull TextView widgetDetailPreviewTv,
      @NonNull TextView widgetDetailSettingTv, @NonNull TextView widgetDetailShareTv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomLayout = bottomLayout;
    this.imageView40 = imageView40;
    this.recommendInfoLayout = recommendInfoLayout;
    this.widgetDetailCollectTv = widgetDetailCollectTv;
    this.widgetDetailCollectTv1 = widgetDetailCollectTv1;
    this.widgetDetailEffectIv = widgetDetailEffectIv;
    this.widgetDetailPreviewTv = widgetDetailPreviewTv;
    this.widgetDetailSettingTv = widgetDetailSettingTv;
    this.widgetDetailShareTv = widgetDetailShareTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUgcWidgetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attach, so the root's XML
    // layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUgcWidgetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only provides layout params during inflation; attaching is done
    // explicitly next, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ugc_widget_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when an id is missing the root has already been added to the
    // parent before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityUgcWidgetDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block acts as a single exit for all ten null checks, so the error path below is
    // written once rather than per view.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar is bound before the remaining lookups, so if its view is present, its
      // binding is created even if a later id turns out missing.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.imageView40;
      ImageView imageView40 = ViewBindings.findChildViewById(rootView, id);
      if (imageView40 == null) {
        break missingId;
      }

      id = R.id.recommend_info_layout;
      UgcRowInfoLayout recommendInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendInfoLayout == null) {
        break missingId;
      }

      id = R.id.widget_detail_collect_tv;
      TextView widgetDetailCollectTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetDetailCollectTv == null) {
        break missingId;
      }

      id = R.id.widget_detail_collect_tv1;
      TextView widgetDetailCollectTv1 = ViewBindings.findChildViewById(rootView, id);
      if (widgetDetailCollectTv1 == null) {
        break missingId;
      }

      id = R.id.widget_detail_effect_iv;
      RoundImageView widgetDetailEffectIv = ViewBindings.findChildViewById(rootView, id);
      if (widgetDetailEffectIv == null) {
        break missingId;
      }

      id = R.id.widget_detail_preview_tv;
      TextView widgetDetailPreviewTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetDetailPreviewTv == null) {
        break missingId;
      }

      id = R.id.widget_detail_setting_tv;
      TextView widgetDetailSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetDetailSettingTv == null) {
        break missingId;
      }

      id = R.id.widget_detail_share_tv;
      TextView widgetDetailShareTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetDetailShareTv == null) {
        break missingId;
      }

      // The argument order must match the constructor: several parameters share the type TextView,
      // so swapping two of them would still compile but would store the wrong views in the fields.
      return new ActivityUgcWidgetDetailBinding((ConstraintLayout) rootView, binding_actionBar,
          bottomLayout, imageView40, recommendInfoLayout, widgetDetailCollectTv,
          widgetDetailCollectTv1, widgetDetailEffectIv, widgetDetailPreviewTv, widgetDetailSettingTv,
          widgetDetailShareTv);
    }
    // Because id is overwritten just before each lookup, it names the one that failed; if only
    // widget_detail_share_tv is absent, the other nine resolve first and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
