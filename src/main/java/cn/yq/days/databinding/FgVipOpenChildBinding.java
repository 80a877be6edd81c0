/*
 * Holds typed references to the views of the fg_vip_open_child layout: a LinearLayout root, a
 * ViewPager, a LinearLayout around it and a ViewPagerIndicator. Both inflate overloads end in
 * bind. bind looks up each child by id in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. Callers place getRoot() on screen and drive the pager and
 * indicator through the public fields.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.yq.days.R;

import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;

/**
 * Every instance comes from bind, so each public field refers to a view that was found when the
 * binding was built.
 */
public final class FgVipOpenChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager actVipChildViewPager;

  @NonNull
  public final LinearLayout actVipChildVpParent;

  @NonNull
  public final ViewPagerIndicator contentVpIndicator;

  private FgVipOpenChildBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager actVipChildViewPager, @NonNull LinearLayout actVipChildVpParent,
      @NonNull ViewPagerIndicator contentVpIndicator) {
    this.rootView = rootView;
    this.actVipChildViewPager = actVipChildViewPager;
    this.actVipChildVpParent = actVipChildVpParent;
    this.contentVpIndicator = contentVpIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgVipOpenChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgVipOpenChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false still lets the parent supply layout params.
    // Attaching is done afterwards by hand so that bind gets the layout root and not the parent. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fg_vip_open_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgVipOpenChildBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view. For example, if
    // act_vip_child_view_pager is found but act_vip_child_vp_parent is not, the exception names
    // act_vip_child_vp_parent and the indicator is never looked up.
    missingId: {
      id = R.id.act_vip_child_view_pager;
      ViewPager actVipChildViewPager = ViewBindings.findChildViewById(rootView, id);
      if (actVipChildViewPager == null) {
        break missingId;
      }

      id = R.id.act_vip_child_vp_parent;
      LinearLayout actVipChildVpParent = ViewBindings.findChildViewById(rootView, id);
      if (actVipChildVpParent == null) {
        break missingId;
      }

      id = R.id.content_vp_indicator;
      ViewPagerIndicator contentVpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (contentVpIndicator == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new FgVipOpenChildBinding((LinearLayout) rootView, actVipChildViewPager,
          actVipChildVpParent, contentVpIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
