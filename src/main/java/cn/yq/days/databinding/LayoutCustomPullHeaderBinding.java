/*
 * Holds typed references to the image and text children of the custom pull header layout, rooted
 * in a ConstraintLayout. The two inflate overloads build the hierarchy and pass its root to bind,
 * which is also usable on its own when the layout was inflated elsewhere. bind resolves the image
 * first, then the text, and throws on the first ID it cannot find.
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

public final class LayoutCustomPullHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView layoutCustomPullHeaderIv;

  @NonNull
  public final TextView layoutCustomPullHeaderTv;

  private LayoutCustomPullHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView layoutCustomPullHeaderIv, @NonNull TextView layoutCustomPullHeaderTv) {
    this.rootView = rootView;
    this.layoutCustomPullHeaderIv = layoutCustomPullHeaderIv;
    this.layoutCustomPullHeaderTv = layoutCustomPullHeaderTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPullHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPullHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false here lets the inflater size the root with the parent's
    // layout params while leaving the attach decision to the next step; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_custom_pull_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPullHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the missing view's
    // ID, so the one throw below reports exactly that name.
    missingId:
    {
      id = R.id.layout_custom_pull_header_iv;
      ImageView layoutCustomPullHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomPullHeaderIv == null) {
        break missingId;
      }

      id = R.id.layout_custom_pull_header_tv;
      TextView layoutCustomPullHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomPullHeaderTv == null) {
        break missingId;
      }

      return new LayoutCustomPullHeaderBinding((ConstraintLayout) rootView, layoutCustomPullHeaderIv,
          layoutCustomPullHeaderTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
