/*
 * Binds the picture edit page layout, whose root holds one custom edit view. inflate builds the
 * tree from the layout resource, adds it to a parent if asked, and passes the root to bind. bind
 * finds the edit view by id and wraps it with the root. If the view is absent, bind throws instead
 * of returning a holder.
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
import cn.yq.days.widget.AwPictureWidgetEditView;

public final class ItemAwPicEditVpLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AwPictureWidgetEditView itemAwPicEditVpEditV;

  private ItemAwPicEditVpLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AwPictureWidgetEditView itemAwPicEditVpEditV) {
    this.rootView = rootView;
    this.itemAwPicEditVpEditV = itemAwPicEditVpEditV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAwPicEditVpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAwPicEditVpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent shape the layout params without adding the
    // view. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_aw_pic_edit_vp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAwPicEditVpLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, a break always leaves id set to the edit view's id.
    missingId: {
      id = R.id.item_aw_pic_edit_vp_edit_v;
      AwPictureWidgetEditView itemAwPicEditVpEditV = ViewBindings.findChildViewById(rootView, id);
      if (itemAwPicEditVpEditV == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or a ClassCastException is thrown
      // here.
      return new ItemAwPicEditVpLayoutBinding((ConstraintLayout) rootView, itemAwPicEditVpEditV);
    }
    // getResourceName renders the id as a resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
