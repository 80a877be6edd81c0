/*
 * Binds the bill category item layout. inflate builds the tree from the layout resource, adds it
 * to a parent if asked, and passes the root to bind. bind finds an image, a linear layout and a
 * text view by id, in that order, and stores them with the root in an immutable holder. A missing
 * child makes bind throw rather than return a holder with null fields.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ItemBillCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemBillCategoryIv;

  /**
   * This linear layout is found as a child by id, so it is a separate view from the
   * ConstraintLayout root that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemBillCategoryParent;

  @NonNull
  public final TextView itemBillCategoryTv;

  private ItemBillCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemBillCategoryIv, @NonNull LinearLayout itemBillCategoryParent,
      @NonNull TextView itemBillCategoryTv) {
    this.rootView = rootView;
    this.itemBillCategoryIv = itemBillCategoryIv;
    this.itemBillCategoryParent = itemBillCategoryParent;
    this.itemBillCategoryTv = itemBillCategoryTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_bill_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it at the id that failed. For example, if
    // the image is found and the linear layout is not, the text view is never searched and the
    // message names the linear layout.
    missingId: {
      id = R.id.item_bill_category_iv;
      ImageView itemBillCategoryIv = ViewBindings.findChildViewById(rootView, id);
      if (itemBillCategoryIv == null) {
        break missingId;
      }

      id = R.id.item_bill_category_parent;
      LinearLayout itemBillCategoryParent = ViewBindings.findChildViewById(rootView, id);
      if (itemBillCategoryParent == null) {
        break missingId;
      }

      id = R.id.item_bill_category_tv;
      TextView itemBillCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (itemBillCategoryTv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or a ClassCastException is thrown
      // here.
      return new ItemBillCategoryBinding((ConstraintLayout) rootView, itemBillCategoryIv,
          itemBillCategoryParent, itemBillCategoryTv);
    }
    // getResourceName converts the failing id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
