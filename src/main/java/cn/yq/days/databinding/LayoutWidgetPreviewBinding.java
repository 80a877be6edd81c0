/*
 * Binds the widget preview layout: a FrameLayout root with one StickerView child. inflate builds
 * the tree without attaching it, adds it to the parent only when asked, and passes it to bind.
 * bind returns a binding when the sticker view is found and otherwise throws a
 * NullPointerException naming the missing ID.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.sticker.StickerView;

public final class LayoutWidgetPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StickerView stickerLayout;

  private LayoutWidgetPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull StickerView stickerLayout) {
    this.rootView = rootView;
    this.stickerLayout = stickerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added with addView, so the returned root is the
    // layout's FrameLayout; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_widget_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sticker_layout;
      StickerView stickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickerLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast fails.
      return new LayoutWidgetPreviewBinding((FrameLayout) rootView, stickerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
