/*
 * Binds the activity_aw_my_widget layout: inflate builds the tree and passes the root to bind,
 * which looks up six required children in a fixed order and hands them to the private constructor.
 * The included action bar is wrapped in its own LayoutActionBarBinding, so its inner views are
 * reached through that object. A missing child stops construction with an exception, so a returned
 * instance always has every field set.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.yq.days.R;
import cn.yq.days.widget.MenuView;

import com.google.android.material.tabs.TabLayout;

public final class ActivityAwMyWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final ImageView bannerIv;

  @NonNull
  public final MenuView layerMv;

  @NonNull
  public final TabLayout tabV;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ViewPager2 viewPagerV;

  private ActivityAwMyWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull ImageView bannerIv,
      @NonNull MenuView layerMv, @NonNull TabLayout tabV, @NonNull ConstraintLayout topLayout,
      @NonNull ViewPager2 viewPagerV) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bannerIv = bannerIv;
    this.layerMv = layerMv;
    this.tabV = tabV;
    this.topLayout = topLayout;
    this.viewPagerV = viewPagerV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAwMyWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAwMyWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_aw_my_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first missing id; if all six are present but the
   * root is not a ConstraintLayout, the final cast throws ClassCastException instead.
   */
  @NonNull
  public static ActivityAwMyWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar is checked and bound first, so a layout missing both action_bar and
      // banner_iv reports action_bar.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.banner_iv;
      ImageView bannerIv = ViewBindings.findChildViewById(rootView, id);
      if (bannerIv == null) {
        break missingId;
      }

      id = R.id.layer_mv;
      MenuView layerMv = ViewBindings.findChildViewById(rootView, id);
      if (layerMv == null) {
        break missingId;
      }

      id = R.id.tab_v;
      TabLayout tabV = ViewBindings.findChildViewById(rootView, id);
      if (tabV == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.view_pager_v;
      ViewPager2 viewPagerV = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerV == null) {
        break missingId;
      }

      return new ActivityAwMyWidgetBinding((ConstraintLayout) rootView, binding_actionBar, bannerIv,
          layerMv, tabV, topLayout, viewPagerV);
    }
    // id still holds the failed lookup because each step assigns it before searching;
    // getResourceName converts it into the package, type and entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
