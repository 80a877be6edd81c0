/*
 * Binds the layout_lv_honepage_guide layout, rooted at a ConstraintLayout, to three views: a
 * LoverGuideView, an ImageView and a ConstraintLayout Group. inflate builds the tree and delegates
 * to bind. bind finds each id beneath the root and throws NullPointerException naming the first
 * one that is missing.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.LoverGuideView;

/**
 * 引导页
 */
public final class LayoutLvHonepageGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoverGuideView lvGuideBottomLgv;

  @NonNull
  public final ImageView lvGuideNextIv;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility and elevation to the
   * views it references, so changing stepGroup changes those views together.
   */
  @NonNull
  public final Group stepGroup;

  private LayoutLvHonepageGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoverGuideView lvGuideBottomLgv, @NonNull ImageView lvGuideNextIv,
      @NonNull Group stepGroup) {
    this.rootView = rootView;
    this.lvGuideBottomLgv = lvGuideBottomLgv;
    this.lvGuideNextIv = lvGuideNextIv;
    this.stepGroup = stepGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLvHonepageGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLvHonepageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for LayoutParams only; attaching happens just below, and only when requested.
    View root = inflater.inflate(R.layout.layout_lv_honepage_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLvHonepageGuideBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id at the failed lookup. For example, if lv_guide_next_iv is missing, the
    // step_group lookup never runs and the message names lv_guide_next_iv.
    missingId: {
      id = R.id.lv_guide_bottom_lgv;
      LoverGuideView lvGuideBottomLgv = ViewBindings.findChildViewById(rootView, id);
      if (lvGuideBottomLgv == null) {
        break missingId;
      }

      id = R.id.lv_guide_next_iv;
      ImageView lvGuideNextIv = ViewBindings.findChildViewById(rootView, id);
      if (lvGuideNextIv == null) {
        break missingId;
      }

      id = R.id.step_group;
      Group stepGroup = ViewBindings.findChildViewById(rootView, id);
      if (stepGroup == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, which the Group found above also
      // needs as its ancestor.
      return new LayoutLvHonepageGuideBinding((ConstraintLayout) rootView, lvGuideBottomLgv,
          lvGuideNextIv, stepGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
