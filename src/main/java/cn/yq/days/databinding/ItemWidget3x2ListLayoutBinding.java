/*
 * Wraps the item_widget_3x2_list_layout tree, whose root is a RelativeLayout rather than a
 * ConstraintLayout, and exposes two LinearLayouts and two TextViews. The inflate overloads create
 * the tree and call bind. bind resolves the four children in order and constructs the binding only
 * when all are found; otherwise it throws with the first missing view's name. getRoot returns the
 * same RelativeLayout that bind received.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ItemWidget3x2ListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemWidget3x2EventAddLl;

  @NonNull
  public final LinearLayout itemWidget3x2EventLl;

  @NonNull
  public final TextView itemWidget3x2MasterTv;

  @NonNull
  public final TextView itemWidget3x2TitleTv;

  private ItemWidget3x2ListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemWidget3x2EventAddLl, @NonNull LinearLayout itemWidget3x2EventLl,
      @NonNull TextView itemWidget3x2MasterTv, @NonNull TextView itemWidget3x2TitleTv) {
    this.rootView = rootView;
    this.itemWidget3x2EventAddLl = itemWidget3x2EventAddLl;
    this.itemWidget3x2EventLl = itemWidget3x2EventLl;
    this.itemWidget3x2MasterTv = itemWidget3x2MasterTv;
    this.itemWidget3x2TitleTv = itemWidget3x2TitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidget3x2ListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidget3x2ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_widget_3x2_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidget3x2ListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Example: suppose only item_widget_3x2_master_tv is missing. The two LinearLayout lookups
      // succeed, then id becomes R.id.item_widget_3x2_master_tv and the break skips the title
      // lookup. The thrown message names the master view.
      id = R.id.item_widget_3x2_event_add_ll;
      LinearLayout itemWidget3x2EventAddLl = ViewBindings.findChildViewById(rootView, id);
      if (itemWidget3x2EventAddLl == null) {
        break missingId;
      }

      id = R.id.item_widget_3x2_event_ll;
      LinearLayout itemWidget3x2EventLl = ViewBindings.findChildViewById(rootView, id);
      if (itemWidget3x2EventLl == null) {
        break missingId;
      }

      id = R.id.item_widget_3x2_master_tv;
      TextView itemWidget3x2MasterTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWidget3x2MasterTv == null) {
        break missingId;
      }

      id = R.id.item_widget_3x2_title_tv;
      TextView itemWidget3x2TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWidget3x2TitleTv == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with ClassCastException if bind is given a root of another
      // type.
      return new ItemWidget3x2ListLayoutBinding((RelativeLayout) rootView, itemWidget3x2EventAddLl,
          itemWidget3x2EventLl, itemWidget3x2MasterTv, itemWidget3x2TitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
