/*
 * Binds four required views of the dialog_kcb_modify_node_count layout to typed fields: a
 * completion text, a WheelView picker, a title image and an inner container. inflate creates the
 * tree and passes its root to bind. bind resolves the ids in a fixed order, then returns a filled
 * binding or throws with the name of the first id it could not find.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.contrarywind.view.WheelView;

public final class DialogKcbModifyNodeCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completeTv;

  @NonNull
  public final WheelView nodeCountWv;

  @NonNull
  public final ImageView popTitleIv;

  @NonNull
  public final ConstraintLayout widgetContainerLayout;

  /**
   * Private, so each instance comes from bind and all fields belong to one view tree.
   */
  private DialogKcbModifyNodeCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completeTv, @NonNull WheelView nodeCountWv, @NonNull ImageView popTitleIv,
      @NonNull ConstraintLayout widgetContainerLayout) {
    this.rootView = rootView;
    this.completeTv = completeTv;
    this.nodeCountWv = nodeCountWv;
    this.popTitleIv = popTitleIv;
    this.widgetContainerLayout = widgetContainerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKcbModifyNodeCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKcbModifyNodeCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, not
    // parent.
    View root = inflater.inflate(R.layout.dialog_kcb_modify_node_count, parent, false);
    // Calling with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKcbModifyNodeCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this block with id holding the failing view's id.
    missingId: {
      id = R.id.complete_tv;
      TextView completeTv = ViewBindings.findChildViewById(rootView, id);
      if (completeTv == null) {
        break missingId;
      }

      // Example: if node_count_wv is missing but complete_tv exists, the first check passes and
      // this one breaks, so the message names node_count_wv.
      id = R.id.node_count_wv;
      WheelView nodeCountWv = ViewBindings.findChildViewById(rootView, id);
      if (nodeCountWv == null) {
        break missingId;
      }

      id = R.id.pop_title_iv;
      ImageView popTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (popTitleIv == null) {
        break missingId;
      }

      id = R.id.widget_container_layout;
      ConstraintLayout widgetContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainerLayout == null) {
        break missingId;
      }

      // Reached only when all four views are found; the cast throws if the root is not a
      // ConstraintLayout.
      return new DialogKcbModifyNodeCountBinding((ConstraintLayout) rootView, completeTv,
          nodeCountWv, popTitleIv, widgetContainerLayout);
    }
    // Builds the readable resource name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
