/*
 * Binds the item_mark_pic_layout layout to three typed fields under a ConstraintLayout root: two
 * RoundImageView children from the com.csdn.roundview library and one ImageView. Inflating goes
 * through bind, which searches the root for each id in turn and builds the object only when all
 * three are found. A lookup that comes back null stops the search and becomes a
 * NullPointerException carrying the resource name of that id.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundImageView;

public final class ItemMarkPicLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView itemMarkPicDeleteIv;

  @NonNull
  public final RoundImageView itemMarkPicIv;

  @NonNull
  public final ImageView itemMarkPicVipIv;

  private ItemMarkPicLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView itemMarkPicDeleteIv, @NonNull RoundImageView itemMarkPicIv,
      @NonNull ImageView itemMarkPicVipIv) {
    this.rootView = rootView;
    this.itemMarkPicDeleteIv = itemMarkPicDeleteIv;
    this.itemMarkPicIv = itemMarkPicIv;
    this.itemMarkPicVipIv = itemMarkPicVipIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without container layout params and
    // left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mark_pic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkPicLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Labeled block: any break skips the return at its end and falls through to the throw, so the
    // constructor is never reached with a null child.
    missingId: {
      id = R.id.item_mark_pic_delete_iv;
      RoundImageView itemMarkPicDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (itemMarkPicDeleteIv == null) {
        break missingId;
      }

      id = R.id.item_mark_pic_iv;
      RoundImageView itemMarkPicIv = ViewBindings.findChildViewById(rootView, id);
      if (itemMarkPicIv == null) {
        break missingId;
      }

      id = R.id.item_mark_pic_vip_iv;
      ImageView itemMarkPicVipIv = ViewBindings.findChildViewById(rootView, id);
      if (itemMarkPicVipIv == null) {
        break missingId;
      }

      return new ItemMarkPicLayoutBinding((ConstraintLayout) rootView, itemMarkPicDeleteIv,
          itemMarkPicIv, itemMarkPicVipIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
