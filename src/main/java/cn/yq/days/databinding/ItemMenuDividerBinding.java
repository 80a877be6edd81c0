/*
 * Binds the item_menu_divider layout, a ConstraintLayout root with a single TextView child. bind
 * does one lookup and either builds the object or throws a NullPointerException naming the missing
 * id.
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

public final class ItemMenuDividerBinding implements ViewBinding {
  /**
   * Held so getRoot can return the exact view that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemMenuDividerTv;

  private ItemMenuDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemMenuDividerTv) {
    this.rootView = rootView;
    this.itemMenuDividerTv = itemMenuDividerTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated without a container's layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuDividerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.item_menu_divider_tv;
      TextView itemMenuDividerTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuDividerTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ItemMenuDividerBinding((ConstraintLayout) rootView, itemMenuDividerTv);
    }
    // Only reachable through the break, so id is item_menu_divider_tv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
