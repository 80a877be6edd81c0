/*
 * Binds the item_calendar_vip_layout layout, holding its ConstraintLayout root and the one
 * required ImageView, item_calendar_vip_iv. Both inflate methods end in bind, so every instance
 * comes from a successful lookup of that child.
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

public final class ItemCalendarVipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemCalendarVipIv;

  private ItemCalendarVipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemCalendarVipIv) {
    this.rootView = rootView;
    this.itemCalendarVipIv = itemCalendarVipIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is inflated detached, so layout attributes on the root are
   * not turned into layout parameters, and the caller must add the view to a container itself.
   */
  @NonNull
  public static ItemCalendarVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_vip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarVipLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.item_calendar_vip_iv;
      // findChildViewById returns null rather than throwing when the id is absent, and that null
      // is what routes a missing image to the exception below.
      ImageView itemCalendarVipIv = ViewBindings.findChildViewById(rootView, id);
      if (itemCalendarVipIv == null) {
        break missingId;
      }

      return new ItemCalendarVipLayoutBinding((ConstraintLayout) rootView, itemCalendarVipIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
