/*
 * Binds the item_aw_city_item_layout layout, giving typed access to its ConstraintLayout root and
 * the item_aw_city_name_tv TextView. Both inflate overloads funnel into bind. bind performs the
 * single child lookup and either returns the holder or throws a NullPointerException naming the
 * missing ID.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ItemAwCityItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemAwCityNameTv;

  @NonNull
  public static ItemAwCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAwCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_aw_city_item_layout, parent, false);
    // A non-null parent is needed whenever attachToParent is true. The one-argument overload
    // passes null only together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemAwCityItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemAwCityNameTv) {
    this.rootView = rootView;
    this.itemAwCityNameTv = itemAwCityNameTv;
  }

  @NonNull
  public static ItemAwCityItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_aw_city_name_tv;
      // The lookup searches the root's descendants by ID. A match of a different class fails with
      // ClassCastException at this assignment rather than returning null.
      TextView itemAwCityNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAwCityNameTv == null) {
        break missingId;
      }

      return new ItemAwCityItemLayoutBinding((ConstraintLayout) rootView, itemAwCityNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
