/*
 * Wraps the layout_action_bar_right_iv2 layout and gives typed access to a back icon, two right
 * icons, the status bar view and the title text. Unlike similar action bar bindings, it has no
 * rootContentView field, so the root is reachable only through getRoot. Both inflate overloads
 * delegate to bind. bind requires all five children and a LinearLayout root before it calls the
 * private constructor.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutActionBarRightIv2Binding implements ViewBinding {
  /**
   * The only reference to the root. Callers get it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView layoutActionBarBackIv;

  /**
   * This icon and layoutActionBarRightIv2 come from separate IDs, and both are required by bind.
   */
  @NonNull
  public final ImageView layoutActionBarRightIv1;

  @NonNull
  public final ImageView layoutActionBarRightIv2;

  @NonNull
  public final View layoutActionBarStatusBarView;

  @NonNull
  public final TextView layoutActionBarTitleTv;

  private LayoutActionBarRightIv2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView layoutActionBarBackIv, @NonNull ImageView layoutActionBarRightIv1,
      @NonNull ImageView layoutActionBarRightIv2, @NonNull View layoutActionBarStatusBarView,
      @NonNull TextView layoutActionBarTitleTv) {
    this.rootView = rootView;
    this.layoutActionBarBackIv = layoutActionBarBackIv;
    this.layoutActionBarRightIv1 = layoutActionBarRightIv1;
    this.layoutActionBarRightIv2 = layoutActionBarRightIv2;
    this.layoutActionBarStatusBarView = layoutActionBarStatusBarView;
    this.layoutActionBarTitleTv = layoutActionBarTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarRightIv2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the layout attributes on the root are not applied
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarRightIv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation, not by the inflater. A true value with a null
    // parent throws on the addView call.
    View root = inflater.inflate(R.layout.layout_action_bar_right_iv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarRightIv2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id holding the missing child's ID. If
    // layout_action_bar_right_iv2 is absent, the thrown message names that resource.
    missingId: {
      id = R.id.layout_action_bar_back_iv;
      ImageView layoutActionBarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarBackIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_right_iv1;
      ImageView layoutActionBarRightIv1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarRightIv1 == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_right_iv2;
      ImageView layoutActionBarRightIv2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarRightIv2 == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_status_bar_view;
      View layoutActionBarStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarStatusBarView == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_title_tv;
      TextView layoutActionBarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarTitleTv == null) {
        break missingId;
      }

      // The root cast happens only here, after all children are found. A root that is not a
      // LinearLayout throws ClassCastException, not the missing-view exception.
      return new LayoutActionBarRightIv2Binding((LinearLayout) rootView, layoutActionBarBackIv,
          layoutActionBarRightIv1, layoutActionBarRightIv2, layoutActionBarStatusBarView,
          layoutActionBarTitleTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable resource
    // name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
