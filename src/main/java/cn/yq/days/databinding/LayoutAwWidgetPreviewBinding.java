/*
 * Inflates or wraps the layout_aw_widget_preview tree, a RelativeLayout root holding one required
 * StickerView. The inflate overloads delegate to bind, which either returns the holder or throws a
 * NullPointerException naming sticker_layout when that view is absent.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.sticker.StickerView;

public final class LayoutAwWidgetPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set only through bind, which throws instead of storing a missing view, so it is never null on
   * a built instance.
   */
  @NonNull
  public final StickerView stickerLayout;

  @NonNull
  public static LayoutAwWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAwWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_aw_widget_preview, parent, false);
    // Attaching after inflation keeps the returned value as the inflated root; with a null parent
    // this branch must not be taken.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private LayoutAwWidgetPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull StickerView stickerLayout) {
    this.rootView = rootView;
    this.stickerLayout = stickerLayout;
  }

  @NonNull
  public static LayoutAwWidgetPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.sticker_layout;
      StickerView stickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickerLayout == null) {
        break missingId;
      }

      // The root passed to bind has to be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new LayoutAwWidgetPreviewBinding((RelativeLayout) rootView, stickerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
