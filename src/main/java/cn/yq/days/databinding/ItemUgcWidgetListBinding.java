/*
 * Wraps the item_ugc_widget_list layout and exposes its root twice, as rootView and as
 * itemUgcListRoot, plus one RoundImageView icon. The inflate overloads build the tree and call
 * bind. bind checks for the icon and throws with the missing view's resource name if it is absent.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundImageView;

public final class ItemUgcWidgetListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind assigns the root itself here instead of searching
   * for a child, so this field can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout itemUgcListRoot;

  @NonNull
  public final RoundImageView itemUgcWidgetListIconIv;

  private ItemUgcWidgetListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemUgcListRoot,
      @NonNull RoundImageView itemUgcWidgetListIconIv) {
    this.rootView = rootView;
    this.itemUgcListRoot = itemUgcListRoot;
    this.itemUgcWidgetListIconIv = itemUgcWidgetListIconIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUgcWidgetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUgcWidgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ugc_widget_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUgcWidgetListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout itemUgcListRoot = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.item_ugc_widget_list_icon_iv;
      // Searches the root's descendants for the icon id. A null result means the layout has no
      // view with that id.
      RoundImageView itemUgcWidgetListIconIv = ViewBindings.findChildViewById(rootView, id);
      if (itemUgcWidgetListIconIv == null) {
        break missingId;
      }

      return new ItemUgcWidgetListBinding((ConstraintLayout) rootView, itemUgcListRoot,
          itemUgcWidgetListIconIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
