/*
 * Binds the item_calendar_img_layout layout, whose ConstraintLayout root holds one required
 * ImageView, res_iv. inflate builds the tree and delegates to bind, which checks for that child
 * and returns a holder of root and image, or throws naming the id.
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

public final class ItemCalendarImgLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView resIv;

  private ItemCalendarImgLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView resIv) {
    this.rootView = rootView;
    this.resIv = resIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only uses parent to build the root's layout
    // parameters. The optional addView then attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_calendar_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarImgLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.res_iv;
      ImageView resIv = ViewBindings.findChildViewById(rootView, id);
      if (resIv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after res_iv was already found.
      return new ItemCalendarImgLayoutBinding((ConstraintLayout) rootView, resIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
