/*
 * Wraps the item_vip_pay_home_page_layout view tree and exposes its ConstraintLayout root and one
 * ImageView. Both inflate overloads end in bind, which finds the image view, throws if it is
 * missing and otherwise builds the binding. bind also accepts a tree that was inflated by other
 * means.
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

public final class ItemVipPayHomePageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemVipPayIv;

  private ItemVipPayHomePageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemVipPayIv) {
    this.rootView = rootView;
    this.itemVipPayIv = itemVipPayIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPayHomePageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPayHomePageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_pay_home_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPayHomePageLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_vip_pay_iv;
      // Searches only below rootView, so the root itself cannot match the id.
      ImageView itemVipPayIv = ViewBindings.findChildViewById(rootView, id);
      if (itemVipPayIv == null) {
        break missingId;
      }

      return new ItemVipPayHomePageLayoutBinding((ConstraintLayout) rootView, itemVipPayIv);
    }
    // Reached only through the break above, with id still holding R.id.item_vip_pay_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
