/*
 * Binds layout_tool_poly_preview, a FrameLayout root holding one RecyclerView,
 * tool_poly_preview_rv. The inflate overloads create the view tree and defer to bind, which
 * fetches the list view by ID and wraps it with the root, so users reach the list through a field
 * instead of a lookup.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutToolPolyPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView toolPolyPreviewRv;

  private LayoutToolPolyPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView toolPolyPreviewRv) {
    this.rootView = rootView;
    this.toolPolyPreviewRv = toolPolyPreviewRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolPolyPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, which gives a detached root with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolPolyPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tool_poly_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolPolyPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tool_poly_preview_rv;
      RecyclerView toolPolyPreviewRv = ViewBindings.findChildViewById(rootView, id);
      if (toolPolyPreviewRv == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the inflated root is some other view
      // group.
      return new LayoutToolPolyPreviewBinding((FrameLayout) rootView, toolPolyPreviewRv);
    }
    // Reached only when the lookup returned null; the message carries the resource name, not the
    // int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
