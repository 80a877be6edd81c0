/*
 * Maps the first desk template layout onto six typed fields: four corner text views, a centre
 * RoundImageView and a background image, all under a ConstraintLayout root. inflate builds the
 * hierarchy from the layout resource and routes it through bind, which is also the entry point for
 * a hierarchy built elsewhere. bind looks the children up in the fixed order bottom-left,
 * bottom-right, centre, background, top-left, top-right, and stops at the first missing one.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.RoundImageView;

public final class LayoutDeskUTemplate1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomLTv;

  @NonNull
  public final TextView bottomRTv;

  @NonNull
  public final RoundImageView centerIv;

  @NonNull
  public final ImageView template1BgIv;

  @NonNull
  public final TextView topLTv;

  @NonNull
  public final TextView topRTv;

  private LayoutDeskUTemplate1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomLTv, @NonNull TextView bottomRTv, @NonNull RoundImageView centerIv,
      @NonNull ImageView template1BgIv, @NonNull TextView topLTv, @NonNull TextView topRTv) {
    this.rootView = rootView;
    this.bottomLTv = bottomLTv;
    this.bottomRTv = bottomRTv;
    this.centerIv = centerIv;
    this.template1BgIv = template1BgIv;
    this.topLTv = topLTv;
    this.topRTv = topRTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeskUTemplate1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeskUTemplate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the root is inflated with the parent's
    // layout params and then added by hand below, only when asked.
    View root = inflater.inflate(R.layout.layout_desk_u_template_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeskUTemplate1Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the child it was searching for;
    // for example, if only top_r_tv is absent, the five earlier lookups succeed, id ends as
    // R.id.top_r_tv and the exception names that resource.
    missingId:
    {
      id = R.id.bottom_l_tv;
      TextView bottomLTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomLTv == null) {
        break missingId;
      }

      id = R.id.bottom_r_tv;
      TextView bottomRTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomRTv == null) {
        break missingId;
      }

      id = R.id.center_iv;
      RoundImageView centerIv = ViewBindings.findChildViewById(rootView, id);
      if (centerIv == null) {
        break missingId;
      }

      id = R.id.template_1_bg_iv;
      ImageView template1BgIv = ViewBindings.findChildViewById(rootView, id);
      if (template1BgIv == null) {
        break missingId;
      }

      id = R.id.top_l_tv;
      TextView topLTv = ViewBindings.findChildViewById(rootView, id);
      if (topLTv == null) {
        break missingId;
      }

      id = R.id.top_r_tv;
      TextView topRTv = ViewBindings.findChildViewById(rootView, id);
      if (topRTv == null) {
        break missingId;
      }

      return new LayoutDeskUTemplate1Binding((ConstraintLayout) rootView, bottomLTv, bottomRTv,
          centerIv, template1BgIv, topLTv, topRTv);
    }
    // Reached only through a break, so id always holds a looked-up child ID and is never
    // unassigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
