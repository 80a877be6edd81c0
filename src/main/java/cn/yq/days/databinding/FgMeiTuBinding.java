/*
 * Binds the fg_mei_tu layout. The inflate methods build the tree and hand it to bind. bind finds
 * four views by id and wraps the one at act_empty_view_include in an ItemEmptyViewBinding. It then
 * passes the remaining views, the nested binding and the root to the private constructor. The
 * lookup order is fixed, and the first missing id ends the search with an exception that names it.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.CustomTabLayout;
import cn.yq.days.widget.CustomViewPager;

public final class FgMeiTuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding returned by ItemEmptyViewBinding.bind for the included view, not that view
   * itself.
   */
  @NonNull
  public final ItemEmptyViewBinding actEmptyViewInclude;

  @NonNull
  public final LinearLayout actEmptyViewLayout;

  @NonNull
  public final CustomTabLayout fgMtTabLayout;

  /**
   * Typed as the app's CustomViewPager, so the view at fg_mt_view_pager must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CustomViewPager fgMtViewPager;

  private FgMeiTuBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemEmptyViewBinding actEmptyViewInclude,
      @NonNull LinearLayout actEmptyViewLayout, @NonNull CustomTabLayout fgMtTabLayout,
      @NonNull CustomViewPager fgMtViewPager) {
    this.rootView = rootView;
    this.actEmptyViewInclude = actEmptyViewInclude;
    this.actEmptyViewLayout = actEmptyViewLayout;
    this.fgMtTabLayout = fgMtTabLayout;
    this.fgMtViewPager = fgMtViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgMeiTuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgMeiTuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build suitable layout params while
    // leaving the attach to the check below.
    View root = inflater.inflate(R.layout.fg_mei_tu, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgMeiTuBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.act_empty_view_include;
      View actEmptyViewInclude = ViewBindings.findChildViewById(rootView, id);
      if (actEmptyViewInclude == null) {
        break missingId;
      }
      // The nested bind runs before act_empty_view_layout and the later views are searched.
      ItemEmptyViewBinding binding_actEmptyViewInclude = ItemEmptyViewBinding.bind(actEmptyViewInclude);

      id = R.id.act_empty_view_layout;
      LinearLayout actEmptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (actEmptyViewLayout == null) {
        break missingId;
      }

      id = R.id.fg_mt_tab_layout;
      CustomTabLayout fgMtTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgMtTabLayout == null) {
        break missingId;
      }

      id = R.id.fg_mt_view_pager;
      CustomViewPager fgMtViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fgMtViewPager == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      return new FgMeiTuBinding((RelativeLayout) rootView, binding_actEmptyViewInclude,
          actEmptyViewLayout, fgMtTabLayout, fgMtViewPager);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
