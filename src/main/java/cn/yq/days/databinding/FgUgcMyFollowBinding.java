/*
 * Binds the fg_ugc_my_follow layout, a LinearLayout root holding a CustomTabLayout, a
 * CustomViewPager and a plain View with id fg_line. Both inflate overloads reach bind, which looks
 * the three ids up in that order and throws naming the first one not found. There is no nested
 * binding, so every lookup is a direct null check.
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

import cn.yq.days.R;
import cn.yq.days.widget.CustomTabLayout;
import cn.yq.days.widget.CustomViewPager;

public final class FgUgcMyFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTabLayout actTabLayout;

  @NonNull
  public final CustomViewPager actViewPager;

  @NonNull
  public final View fgLine;

  /**
   * Reached only through bind, after all three lookups returned non-null.
   */
  private FgUgcMyFollowBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTabLayout actTabLayout, @NonNull CustomViewPager actViewPager,
      @NonNull View fgLine) {
    this.rootView = rootView;
    this.actTabLayout = actTabLayout;
    this.actViewPager = actViewPager;
    this.fgLine = fgLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgUgcMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgUgcMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false; a true attachToParent then needs a non-null parent
    // for the addView call.
    View root = inflater.inflate(R.layout.fg_ugc_my_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgUgcMyFollowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // On a null result, control breaks to the throw with id at the failing lookup, for example
    // fg_line when only that view is absent.
    missingId: {
      id = R.id.act_tab_layout;
      CustomTabLayout actTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (actTabLayout == null) {
        break missingId;
      }

      id = R.id.act_view_pager;
      CustomViewPager actViewPager = ViewBindings.findChildViewById(rootView, id);
      if (actViewPager == null) {
        break missingId;
      }

      id = R.id.fg_line;
      View fgLine = ViewBindings.findChildViewById(rootView, id);
      if (fgLine == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, else ClassCastException.
      return new FgUgcMyFollowBinding((LinearLayout) rootView, actTabLayout, actViewPager, fgLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
