/*
 * Binds the sticker editing layout, which has a single RecyclerView under a ConstraintLayout root.
 * bind finds that list and wraps it together with the root. If the list is absent it throws a
 * NullPointerException naming sticker_rv, so stickerRv is never null on a built binding.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutWidgetEditContainerStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView stickerRv;

  private LayoutWidgetEditContainerStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView stickerRv) {
    this.rootView = rootView;
    this.stickerRv = stickerRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetEditContainerStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent layout params, and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetEditContainerStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view. addView below attaches it only on
    // request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_widget_edit_container_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetEditContainerStickerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.sticker_rv;
      RecyclerView stickerRv = ViewBindings.findChildViewById(rootView, id);
      if (stickerRv == null) {
        break missingId;
      }

      return new LayoutWidgetEditContainerStickerBinding((ConstraintLayout) rootView, stickerRv);
    }
    // With a single lookup, id can only be sticker_rv at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
