/*
 * Gives typed access to a layout holding one TextView under a ConstraintLayout root. inflate
 * creates the tree and delegates to bind, which performs the single ID lookup and either builds
 * the binding or throws. The binding keeps the reference, so callers set text on the field rather
 * than searching each time.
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

public final class ItemDialogKcbModifyWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDialogKcbModifyWeekTv;

  @NonNull
  public static ItemDialogKcbModifyWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogKcbModifyWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root get matching layout params;
    // attachToParent true then adds it explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_kcb_modify_week, parent, false);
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

  private ItemDialogKcbModifyWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemDialogKcbModifyWeekTv) {
    this.rootView = rootView;
    this.itemDialogKcbModifyWeekTv = itemDialogKcbModifyWeekTv;
  }

  @NonNull
  public static ItemDialogKcbModifyWeekBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With one required view, the error path is reached only when item_dialog_kcb_modify_week_tv
    // is absent under the root.
    missingId: {
      id = R.id.item_dialog_kcb_modify_week_tv;
      TextView itemDialogKcbModifyWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogKcbModifyWeekTv == null) {
        break missingId;
      }

      // The cast requires the inflated top view to be a ConstraintLayout, otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new ItemDialogKcbModifyWeekBinding((ConstraintLayout) rootView,
          itemDialogKcbModifyWeekTv);
    }
    // Only the one ID can be in id here, so the message always names that TextView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
