/*
 * Binds the fragment_vip_op_10 layout, whose root is a RoundLinearLayout, to four typed children:
 * a RainbowTextView, two TextViews and an ImageView. inflate builds the tree and passes its root
 * to bind, which checks each child in turn and either builds the binding or throws naming the
 * first missing ID.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundLinearLayout;
import com.hanks.htextview.rainbow.RainbowTextView;

public final class FragmentVipOp10Binding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RainbowTextView fgTvEvaporate;

  @NonNull
  public final TextView fgVipOpDescTv;

  @NonNull
  public final ImageView fgVipOpIv;

  @NonNull
  public final TextView fgVipOpTitleTv;

  private FragmentVipOp10Binding(@NonNull RoundLinearLayout rootView,
      @NonNull RainbowTextView fgTvEvaporate, @NonNull TextView fgVipOpDescTv,
      @NonNull ImageView fgVipOpIv, @NonNull TextView fgVipOpTitleTv) {
    this.rootView = rootView;
    this.fgTvEvaporate = fgTvEvaporate;
    this.fgVipOpDescTv = fgVipOpDescTv;
    this.fgVipOpIv = fgVipOpIv;
    this.fgVipOpTitleTv = fgVipOpTitleTv;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipOp10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach so that it returns the inflated root rather than parent;
   * when attachToParent is true the root is added afterwards, which requires parent to be
   * non-null.
   */
  @NonNull
  public static FragmentVipOp10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vip_op_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipOp10Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The lookup order sets which ID is reported when several views are absent: fg_tv_evaporate is
    // checked first, so if it and fg_vip_op_iv are both missing the message names fg_tv_evaporate.
    missingId: {
      id = R.id.fg_tv_evaporate;
      RainbowTextView fgTvEvaporate = ViewBindings.findChildViewById(rootView, id);
      if (fgTvEvaporate == null) {
        break missingId;
      }

      id = R.id.fg_vip_op_desc_tv;
      TextView fgVipOpDescTv = ViewBindings.findChildViewById(rootView, id);
      if (fgVipOpDescTv == null) {
        break missingId;
      }

      id = R.id.fg_vip_op_iv;
      ImageView fgVipOpIv = ViewBindings.findChildViewById(rootView, id);
      if (fgVipOpIv == null) {
        break missingId;
      }

      id = R.id.fg_vip_op_title_tv;
      TextView fgVipOpTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (fgVipOpTitleTv == null) {
        break missingId;
      }

      // A root that is not a RoundLinearLayout makes this cast throw ClassCastException.
      return new FragmentVipOp10Binding((RoundLinearLayout) rootView, fgTvEvaporate, fgVipOpDescTv,
          fgVipOpIv, fgVipOpTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
