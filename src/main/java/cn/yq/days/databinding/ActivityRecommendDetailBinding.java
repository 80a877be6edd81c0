/*
 * Gives typed access to the views of the activity_recommend_detail layout so callers can use them
 * without their own ID lookups. Either inflate overload loads the layout and hands its root to
 * bind, which resolves each required child by ID and builds the instance. bind can also be called
 * directly on a root that was inflated elsewhere. The included action bar is wrapped in its own
 * binding object instead of being held as a plain view. Every reference is final and set once in
 * the private constructor, so an instance either holds every view or is never created.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.RoundImageView;

public final class ActivityRecommendDetailBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included action bar; that layout's own children are reached through
   * this object, not through fields here.
   */
  @NonNull
  public final LayoutActionBarUgcRecommendDetailBinding actionBar;

  @NonNull
  public final RoundImageView detailEffectIv;

  @NonNull
  public final TextView recommendDetailCollectTv;

  @NonNull
  public final TextView recommendDetailLoveTv;

  @NonNull
  public final TextView recommendDetailShareTv;

  @NonNull
  public final TextView useThemeTv;

  private ActivityRecommendDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarUgcRecommendDetailBinding actionBar,
      @NonNull RoundImageView detailEffectIv, @NonNull TextView recommendDetailCollectTv,
      @NonNull TextView recommendDetailLoveTv, @NonNull TextView recommendDetailShareTv,
      @NonNull TextView useThemeTv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.detailEffectIv = detailEffectIv;
    this.recommendDetailCollectTv = recommendDetailCollectTv;
    this.recommendDetailLoveTv = recommendDetailLoveTv;
    this.recommendDetailShareTv = recommendDetailShareTv;
    this.useThemeTv = useThemeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than
    // parent, which is what bind expects; parent is still passed so the root's layout params are
    // generated from it.
    View root = inflater.inflate(R.layout.activity_recommend_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendDetailBinding bind(@NonNull View rootView) {
    // id is overwritten just before each lookup, so after any break it holds the ID of the first
    // view that was not found.
    int id;
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar's children are resolved by that binding's own bind, which runs before the
      // remaining lookups here.
      LayoutActionBarUgcRecommendDetailBinding binding_actionBar = LayoutActionBarUgcRecommendDetailBinding.bind(actionBar);

      id = R.id.detail_effect_iv;
      RoundImageView detailEffectIv = ViewBindings.findChildViewById(rootView, id);
      if (detailEffectIv == null) {
        break missingId;
      }

      id = R.id.recommend_detail_collect_tv;
      TextView recommendDetailCollectTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendDetailCollectTv == null) {
        break missingId;
      }

      id = R.id.recommend_detail_love_tv;
      TextView recommendDetailLoveTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendDetailLoveTv == null) {
        break missingId;
      }

      id = R.id.recommend_detail_share_tv;
      TextView recommendDetailShareTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendDetailShareTv == null) {
        break missingId;
      }

      id = R.id.use_theme_tv;
      TextView useThemeTv = ViewBindings.findChildViewById(rootView, id);
      if (useThemeTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind must be given a root of that type or it
      // throws ClassCastException.
      return new ActivityRecommendDetailBinding((ConstraintLayout) rootView, binding_actionBar,
          detailEffectIv, recommendDetailCollectTv, recommendDetailLoveTv, recommendDetailShareTv,
          useThemeTv);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a package:type/entry
    // name, so a layout without use_theme_tv fails with a NullPointerException whose message ends
    // in cn.yq.days:id/use_theme_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
