/*
 * Gives typed access to the views of the layout_loading layout: a TextView, a LinearLayout and a
 * ProgressBar under a ConstraintLayout root. Both inflate methods end in bind, which checks that
 * each of the three children exists before building the object, so its public fields are never
 * null.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingDescTv;

  @NonNull
  public final LinearLayout loadingRootLayout;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loadingDescTv, @NonNull LinearLayout loadingRootLayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loadingDescTv = loadingDescTv;
    this.loadingRootLayout = loadingRootLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching, when requested, happens through
    // addView and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run loading_desc_tv, loading_root_layout, progressBar; the first one that returns
    // null breaks out with id still set to it.
    missingId: {
      id = R.id.loading_desc_tv;
      TextView loadingDescTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingDescTv == null) {
        break missingId;
      }

      id = R.id.loading_root_layout;
      LinearLayout loadingRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingRootLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LayoutLoadingBinding((ConstraintLayout) rootView, loadingDescTv,
          loadingRootLayout, progressBar);
    }
    // Example: a layout without progressBar passes the first two checks, breaks on the third, and
    // the exception names the progressBar resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
