/*
 * Binds the photo wall edit page layout, whose root holds one custom edit view. inflate builds the
 * tree from the layout resource, adds it to a parent if asked, and passes the root to bind. bind
 * finds the edit view by id and pairs it with the root. If that view is absent, bind throws rather
 * than returning a holder.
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
import cn.yq.days.widget.AwPhotoWallWidgetEditView;

public final class ItemAwPhotoWallEditVpLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AwPhotoWallWidgetEditView itemAwPhotoWallEditVpEditV;

  private ItemAwPhotoWallEditVpLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AwPhotoWallWidgetEditView itemAwPhotoWallEditVpEditV) {
    this.rootView = rootView;
    this.itemAwPhotoWallEditVpEditV = itemAwPhotoWallEditVpEditV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAwPhotoWallEditVpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAwPhotoWallEditVpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from it. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_aw_photo_wall_edit_vp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAwPhotoWallEditVpLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one lookup, so on a break id always holds the edit view's id, and the error
    // can only name that view.
    missingId: {
      id = R.id.item_aw_photo_wall_edit_vp_edit_v;
      AwPhotoWallWidgetEditView itemAwPhotoWallEditVpEditV = ViewBindings.findChildViewById(rootView, id);
      if (itemAwPhotoWallEditVpEditV == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ItemAwPhotoWallEditVpLayoutBinding((ConstraintLayout) rootView,
          itemAwPhotoWallEditVpEditV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
