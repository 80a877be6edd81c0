/*
 * Wraps the layout_action_bar_ugc_recommend_detail layout and gives typed access to the back icon,
 * the status bar view and a UgcRowInfoLayout under recommend_info_layout. Both inflate overloads
 * pass the inflated root to bind. bind checks the three children in order and throws with the
 * first missing ID. The root LinearLayout is exposed as getRoot and again as rootContentView.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.UgcRowInfoLayout;

public final class LayoutActionBarUgcRecommendDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView layoutActionBarBackIv;

  @NonNull
  public final View layoutActionBarStatusBarView;

  /**
   * Typed UgcRowInfoLayout, so the view with recommend_info_layout must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final UgcRowInfoLayout recommendInfoLayout;

  /**
   * The same object as rootView, filled from the same cast in bind.
   */
  @NonNull
  public final LinearLayout rootContentView;

  private LayoutActionBarUgcRecommendDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView layoutActionBarBackIv, @NonNull View layoutActionBarStatusBarView,
      @NonNull UgcRowInfoLayout recommendInfoLayout, @NonNull LinearLayout rootContentView) {
    this.rootView = rootView;
    this.layoutActionBarBackIv = layoutActionBarBackIv;
    this.layoutActionBarStatusBarView = layoutActionBarStatusBarView;
    this.recommendInfoLayout = recommendInfoLayout;
    this.rootContentView = rootContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarUgcRecommendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach. The caller places getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarUgcRecommendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params that fit it without adding it. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_action_bar_ugc_recommend_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarUgcRecommendDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a missing recommend_info_layout reaches the throw with
    // id holding that ID.
    missingId: {
      id = R.id.layout_action_bar_back_iv;
      ImageView layoutActionBarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarBackIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_status_bar_view;
      View layoutActionBarStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarStatusBarView == null) {
        break missingId;
      }

      id = R.id.recommend_info_layout;
      // The assignment casts the found view to UgcRowInfoLayout. A different view type under this
      // ID throws ClassCastException.
      UgcRowInfoLayout recommendInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendInfoLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout rootContentView = (LinearLayout) rootView;

      return new LayoutActionBarUgcRecommendDetailBinding((LinearLayout) rootView,
          layoutActionBarBackIv, layoutActionBarStatusBarView, recommendInfoLayout,
          rootContentView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
