/*
 * Gives typed access to three children of the fragment_category_lst layout, whose root is a
 * LinearLayout. inflate creates the tree and leaves attaching to an explicit addView. bind then
 * looks up each id in order, builds the object only when all three exist, and otherwise throws
 * with the name of the one that was missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class FragmentCategoryLstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fclBtnEdit;

  @NonNull
  public final RecyclerView fclRecyclerView;

  @NonNull
  public final ImageView fclRecyclerViewShadow;

  private FragmentCategoryLstBinding(@NonNull LinearLayout rootView, @NonNull TextView fclBtnEdit,
      @NonNull RecyclerView fclRecyclerView, @NonNull ImageView fclRecyclerViewShadow) {
    this.rootView = rootView;
    this.fclBtnEdit = fclBtnEdit;
    this.fclRecyclerView = fclRecyclerView;
    this.fclRecyclerViewShadow = fclRecyclerViewShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryLstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryLstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind later
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_category_lst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryLstBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Example: if fcl_btn_edit is found but fcl_recycler_view is not, the break leaves id at
    // R.id.fcl_recycler_view, the exception names it, and fcl_recycler_view_shadow is never looked
    // up.
    missingId: {
      id = R.id.fcl_btn_edit;
      TextView fclBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (fclBtnEdit == null) {
        break missingId;
      }

      id = R.id.fcl_recycler_view;
      RecyclerView fclRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fclRecyclerView == null) {
        break missingId;
      }

      id = R.id.fcl_recycler_view_shadow;
      ImageView fclRecyclerViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (fclRecyclerViewShadow == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCategoryLstBinding((LinearLayout) rootView, fclBtnEdit, fclRecyclerView,
          fclRecyclerViewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
