/*
 * Binds the item_aw_event_edit_vp_layout layout, whose ConstraintLayout root holds one
 * AwEventWidgetEditView. inflate creates the views and bind looks up that child. bind either
 * builds a holder with both references or throws a NullPointerException that names the missing
 * resource.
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
import cn.yq.days.widget.AwEventWidgetEditView;

public final class ItemAwEventEditVpLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AwEventWidgetEditView itemAwEventEditVpEditV;

  @NonNull
  public static ItemAwEventEditVpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAwEventEditVpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching so the returned view is the layout root. The
    // parent, when non-null, only provides layout params before the optional addView below.
    View root = inflater.inflate(R.layout.item_aw_event_edit_vp_layout, parent, false);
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

  private ItemAwEventEditVpLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AwEventWidgetEditView itemAwEventEditVpEditV) {
    this.rootView = rootView;
    this.itemAwEventEditVpEditV = itemAwEventEditVpEditV;
  }

  @NonNull
  public static ItemAwEventEditVpLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the search so the error path after the block can name the missing
      // view.
      id = R.id.item_aw_event_edit_vp_edit_v;
      AwEventWidgetEditView itemAwEventEditVpEditV = ViewBindings.findChildViewById(rootView, id);
      if (itemAwEventEditVpEditV == null) {
        break missingId;
      }

      return new ItemAwEventEditVpLayoutBinding((ConstraintLayout) rootView,
          itemAwEventEditVpEditV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
