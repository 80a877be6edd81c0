/*
 * Binds the fragment_vip_op layout, rooted in a RoundLinearLayout, to the TextViews
 * fg_vip_op_desc_tv and fg_vip_op_title_tv and the ImageView fg_vip_op_iv. inflate creates the
 * tree and passes its root to bind, which finds the three children and constructs the binding, or
 * throws with the resource name of the first one not found.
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

public final class FragmentVipOpBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView fgVipOpDescTv;

  @NonNull
  public final ImageView fgVipOpIv;

  @NonNull
  public final TextView fgVipOpTitleTv;

  private FragmentVipOpBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView fgVipOpDescTv,
      @NonNull ImageView fgVipOpIv, @NonNull TextView fgVipOpTitleTv) {
    this.rootView = rootView;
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
  public static FragmentVipOpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false returns the layout root itself for bind; the optional
   * addView afterwards needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentVipOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vip_op, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipOpBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run fg_vip_op_desc_tv, fg_vip_op_iv, then fg_vip_op_title_tv; the first one
    // returning null jumps to the throw with its own ID still in id.
    missingId: {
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

      // The cast throws ClassCastException unless the root is a RoundLinearLayout.
      return new FragmentVipOpBinding((RoundLinearLayout) rootView, fgVipOpDescTv, fgVipOpIv,
          fgVipOpTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
