/*
 * Binds the four views of the act_guide layout, under a RelativeLayout root, to typed, final
 * fields. The inflate overloads inflate the layout and pass its root to bind, which checks the ids
 * one at a time. bind throws a NullPointerException naming the first absent id, so a returned
 * binding never holds a null view.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ActGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout actGuideAdContainer;

  @NonNull
  public final ImageView actGuideIv;

  @NonNull
  public final ImageView actGuideLogoIv;

  @NonNull
  public final TextView actGuideSkipTv;

  private ActGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout actGuideAdContainer, @NonNull ImageView actGuideIv,
      @NonNull ImageView actGuideLogoIv, @NonNull TextView actGuideSkipTv) {
    this.rootView = rootView;
    this.actGuideAdContainer = actGuideAdContainer;
    this.actGuideIv = actGuideIv;
    this.actGuideLogoIv = actGuideLogoIv;
    this.actGuideSkipTv = actGuideSkipTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent, when given, only supplies layout params. The root is
    // added below only when asked, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.act_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. The ad container
    // is checked first and the skip text last.
    missingId: {
      id = R.id.act_guide_ad_container;
      FrameLayout actGuideAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (actGuideAdContainer == null) {
        break missingId;
      }

      id = R.id.act_guide_iv;
      ImageView actGuideIv = ViewBindings.findChildViewById(rootView, id);
      if (actGuideIv == null) {
        break missingId;
      }

      id = R.id.act_guide_logo_iv;
      ImageView actGuideLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (actGuideLogoIv == null) {
        break missingId;
      }

      id = R.id.act_guide_skip_tv;
      TextView actGuideSkipTv = ViewBindings.findChildViewById(rootView, id);
      if (actGuideSkipTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new ActGuideBinding((RelativeLayout) rootView, actGuideAdContainer, actGuideIv,
          actGuideLogoIv, actGuideSkipTv);
    }
    // If only the skip text view is absent, the message reads Missing required view with ID:
    // followed by a name ending in :id/act_guide_skip_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
