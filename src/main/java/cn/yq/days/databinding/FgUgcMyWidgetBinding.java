/*
 * Turns the fg_ugc_my_widget layout into an object with one typed field per required view. The
 * inflate overloads build the view tree and hand its root to bind. bind looks up five children by
 * id in a fixed order, then either builds the binding through the private constructor or throws,
 * naming the first id it could not find. bind is the only caller of the constructor, so every
 * binding it returns has all fields non-null and tied to a single inflated tree.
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

public final class FgUgcMyWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout actTabLayout;

  @NonNull
  public final RoundLinearLayout actTabParentLayout;

  @NonNull
  public final TextView fgWidgetMyTv;

  @NonNull
  public final LinearLayout fgWidgetTopLayout;

  @NonNull
  public final ViewPager fgWidgetVp;

  private FgUgcMyWidgetBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout actTabLayout,
      @NonNull RoundLinearLayout actTabParentLayout, @NonNull TextView fgWidgetMyTv,
      @NonNull LinearLayout fgWidgetTopLayout, @NonNull ViewPager fgWidgetVp) {
    this.rootView = rootView;
    this.actTabLayout = actTabLayout;
    this.actTabParentLayout = actTabParentLayout;
    this.fgWidgetMyTv = fgWidgetMyTv;
    this.fgWidgetTopLayout = fgWidgetTopLayout;
    this.fgWidgetVp = fgWidgetVp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgUgcMyWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's own layout params from the XML are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgUgcMyWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps root as the layout's own top view; with
    // true, inflate would return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fg_ugc_my_widget, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgUgcMyWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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

      return new FgUgcMyWidgetBinding((RelativeLayout) rootView, actTabLayout, actTabParentLayout,
          fgWidgetMyTv, fgWidgetTopLayout, fgWidgetVp);
    }
    // After a break, id still holds the lookup that failed: if act_tab_layout is found but
    // act_tab_parent_layout is not, the message names act_tab_parent_layout and the later three
    // ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
