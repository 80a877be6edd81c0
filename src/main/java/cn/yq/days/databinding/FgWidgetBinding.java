/*
 * Exposes the views of the fg_widget layout as final typed fields: a RelativeLayout root, a
 * TabLayout inside a rounded container, a text view, a GIF image view, a top LinearLayout and a
 * ViewPager. The one-argument inflate passes a null parent and false to the three-argument form.
 * That form inflates, attaches if asked, and hands the root to bind. bind resolves all six ids in
 * declaration order and either returns a fully filled binding or throws a NullPointerException
 * naming the missing id, so no field of a built binding is null.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.yq.days.R;

import com.csdn.roundview.RoundLinearLayout;
import com.google.android.material.tabs.TabLayout;

import pl.droidsonroids.gif.GifImageView;

public final class FgWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout actTabLayout;

  @NonNull
  public final RoundLinearLayout actTabParentLayout;

  @NonNull
  public final TextView fgWidgetMyTv;

  @NonNull
  public final GifImageView fgWidgetTmpIv1;

  @NonNull
  public final LinearLayout fgWidgetTopLayout;

  @NonNull
  public final ViewPager fgWidgetVp;

  /**
   * Private, so the non-null checks in bind are the only way to get an instance.
   */
  private FgWidgetBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout actTabLayout,
      @NonNull RoundLinearLayout actTabParentLayout, @NonNull TextView fgWidgetMyTv,
      @NonNull GifImageView fgWidgetTmpIv1, @NonNull LinearLayout fgWidgetTopLayout,
      @NonNull ViewPager fgWidgetVp) {
    this.rootView = rootView;
    this.actTabLayout = actTabLayout;
    this.actTabParentLayout = actTabParentLayout;
    this.fgWidgetMyTv = fgWidgetMyTv;
    this.fgWidgetTmpIv1 = fgWidgetTmpIv1;
    this.fgWidgetTopLayout = fgWidgetTopLayout;
    this.fgWidgetVp = fgWidgetVp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because it is dereferenced at addView.
   */
  @NonNull
  public static FgWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false here keeps inflate returning the layout root itself; with true it would return
    // parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fg_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgWidgetBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be named in the error.
    int id;
    // The lookups run in the same order as the fields. If both fg_widget_my_tv and fg_widget_vp
    // were missing, only fg_widget_my_tv would be reported, because the first break ends the
    // search.
    missingId: {
      id = R.id.act_tab_layout;
      TabLayout actTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (actTabLayout == null) {
        break missingId;
      }

      id = R.id.act_tab_parent_layout;
      RoundLinearLayout actTabParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (actTabParentLayout == null) {
        break missingId;
      }

      id = R.id.fg_widget_my_tv;
      TextView fgWidgetMyTv = ViewBindings.findChildViewById(rootView, id);
      if (fgWidgetMyTv == null) {
        break missingId;
      }

      id = R.id.fg_widget_tmp_iv_1;
      GifImageView fgWidgetTmpIv1 = ViewBindings.findChildViewById(rootView, id);
      if (fgWidgetTmpIv1 == null) {
        break missingId;
      }

      id = R.id.fg_widget_top_layout;
      LinearLayout fgWidgetTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgWidgetTopLayout == null) {
        break missingId;
      }

      id = R.id.fg_widget_vp;
      ViewPager fgWidgetVp = ViewBindings.findChildViewById(rootView, id);
      if (fgWidgetVp == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so changing the root element of fg_widget needs this
      // type to change with it.
      return new FgWidgetBinding((RelativeLayout) rootView, actTabLayout, actTabParentLayout,
          fgWidgetMyTv, fgWidgetTmpIv1, fgWidgetTopLayout, fgWidgetVp);
    }
    // getResourceName yields the full package:type/entry name, which makes the error name the
    // missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
