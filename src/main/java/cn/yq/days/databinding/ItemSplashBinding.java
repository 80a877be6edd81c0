/*
 * Provides typed access to the item_splash layout, whose root is a RelativeLayout rather than a
 * ConstraintLayout. The inflate overloads build the tree from R.layout.item_splash and pass its
 * root to bind. bind resolves the image, its RoundRelativeLayout wrapper and the text view in that
 * order. The binding is created only after all three are found; otherwise bind throws with the
 * name of the first absent id.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundRelativeLayout;

public final class ItemSplashBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemSplashIv;

  @NonNull
  public final RoundRelativeLayout itemSplashIvLayout;

  @NonNull
  public final TextView itemSplashVipCheckedTv;

  private ItemSplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemSplashIv,
      @NonNull RoundRelativeLayout itemSplashIvLayout,
      @NonNull TextView itemSplashVipCheckedTv) {
    this.rootView = rootView;
    this.itemSplashIv = itemSplashIv;
    this.itemSplashIvLayout = itemSplashIvLayout;
    this.itemSplashVipCheckedTv = itemSplashVipCheckedTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplashBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.item_splash_iv;
      ImageView itemSplashIv = ViewBindings.findChildViewById(rootView, id);
      if (itemSplashIv == null) {
        break missingId;
      }

      id = R.id.item_splash_iv_layout;
      // The declared type is the imported RoundRelativeLayout; a plain layout under this id would
      // fail the assignment cast.
      RoundRelativeLayout itemSplashIvLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSplashIvLayout == null) {
        break missingId;
      }

      id = R.id.item_splash_vip_checked_tv;
      TextView itemSplashVipCheckedTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSplashVipCheckedTv == null) {
        break missingId;
      }

      // bind must receive a RelativeLayout root; any other view class throws ClassCastException at
      // this cast.
      return new ItemSplashBinding((RelativeLayout) rootView, itemSplashIv, itemSplashIvLayout,
          itemSplashVipCheckedTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
