/*
 * Binds layout_ugc_widget_preview_middle_style, a FrameLayout root with one ImageView,
 * ugc_widget_preview_middle_effect_iv. Both inflate overloads end in bind, which looks the image
 * view up by ID and returns it with the root, or throws naming the ID when the view is absent.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutUgcWidgetPreviewMiddleStyleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ugcWidgetPreviewMiddleEffectIv;

  private LayoutUgcWidgetPreviewMiddleStyleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ugcWidgetPreviewMiddleEffectIv) {
    this.rootView = rootView;
    this.ugcWidgetPreviewMiddleEffectIv = ugcWidgetPreviewMiddleEffectIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUgcWidgetPreviewMiddleStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUgcWidgetPreviewMiddleStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. parent, if given, only shapes the root's layout
    // params, and the attach below requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_ugc_widget_preview_middle_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUgcWidgetPreviewMiddleStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ugc_widget_preview_middle_effect_iv;
      ImageView ugcWidgetPreviewMiddleEffectIv = ViewBindings.findChildViewById(rootView, id);
      if (ugcWidgetPreviewMiddleEffectIv == null) {
        break missingId;
      }

      // Assumes the inflated root is a FrameLayout; another root type makes this cast throw
      // ClassCastException.
      return new LayoutUgcWidgetPreviewMiddleStyleBinding((FrameLayout) rootView,
          ugcWidgetPreviewMiddleEffectIv);
    }
    // id still holds the ID of the failed lookup, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
