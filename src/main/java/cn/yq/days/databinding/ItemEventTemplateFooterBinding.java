/*
 * Binds a footer layout whose RelativeLayout root contains one LinearLayout found by ID. inflate
 * creates the tree and passes it to bind, which either returns a binding with that reference set
 * or throws naming the missing ID. getRoot() returns the RelativeLayout itself for adding to a
 * list or container.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ItemEventTemplateFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemEventTemplateFooterCrLayout;

  @NonNull
  public static ItemEventTemplateFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventTemplateFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives matching layout params; attachToParent true
    // adds it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_event_template_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ItemEventTemplateFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemEventTemplateFooterCrLayout) {
    this.rootView = rootView;
    this.itemEventTemplateFooterCrLayout = itemEventTemplateFooterCrLayout;
  }

  @NonNull
  public static ItemEventTemplateFooterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With a single required child, this block exits early only when
    // item_event_template_footer_cr_layout is not found under the root.
    missingId: {
      id = R.id.item_event_template_footer_cr_layout;
      LinearLayout itemEventTemplateFooterCrLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemEventTemplateFooterCrLayout == null) {
        break missingId;
      }

      // The cast requires the inflated top view to be a RelativeLayout, otherwise
      // ClassCastException is thrown.
      return new ItemEventTemplateFooterBinding((RelativeLayout) rootView,
          itemEventTemplateFooterCrLayout);
    }
    // id can only hold the LinearLayout's ID here, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
