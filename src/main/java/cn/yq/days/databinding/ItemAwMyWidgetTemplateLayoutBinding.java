/*
 * Binds the item_aw_my_widget_template_layout layout, giving typed access to a TextView, an
 * AwWidgetEffectView and the ConstraintLayout root. inflate builds the tree and calls bind, which
 * resolves the two children in order before filling the holder. If either lookup fails, bind
 * throws a NullPointerException with the missing resource name. The public rootLayout field and
 * the private rootView returned by getRoot are the same object.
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
import cn.yq.days.widget.AwWidgetEffectView;

public final class ItemAwMyWidgetTemplateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemMyWidgetTemplateAddStateTv;

  @NonNull
  public final AwWidgetEffectView itemMyWidgetTemplateApv;

  /**
   * Assigned from the root itself in bind, not found by lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public static ItemAwMyWidgetTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAwMyWidgetTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_aw_my_widget_template_layout, parent, false);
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

  private ItemAwMyWidgetTemplateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemMyWidgetTemplateAddStateTv,
      @NonNull AwWidgetEffectView itemMyWidgetTemplateApv,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.itemMyWidgetTemplateAddStateTv = itemMyWidgetTemplateAddStateTv;
    this.itemMyWidgetTemplateApv = itemMyWidgetTemplateApv;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemAwMyWidgetTemplateLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both children are missing the message names
      // item_my_widget_template_add_state_tv.
      id = R.id.item_my_widget_template_add_state_tv;
      TextView itemMyWidgetTemplateAddStateTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMyWidgetTemplateAddStateTv == null) {
        break missingId;
      }

      id = R.id.item_my_widget_template_apv;
      AwWidgetEffectView itemMyWidgetTemplateApv = ViewBindings.findChildViewById(rootView, id);
      if (itemMyWidgetTemplateApv == null) {
        break missingId;
      }

      // Reuses the root without a lookup, so this step cannot fail on a missing ID and leaves id
      // unchanged.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemAwMyWidgetTemplateLayoutBinding((ConstraintLayout) rootView,
          itemMyWidgetTemplateAddStateTv, itemMyWidgetTemplateApv, rootLayout);
    }
    // getResourceName maps the ID recorded before the failed lookup to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
