/*
 * Binds fcl_btn_edit, fcl_recycler_view and fcl_recycler_view_shadow, the same ids and view types
 * as FragmentCategoryLstBinding, but from the fragment_category_lst_v2 layout. inflate builds the
 * tree without attaching it and then calls bind. bind checks the three ids in order and either
 * builds the object or throws, naming the missing one.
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

public final class FragmentCategoryLstV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fclBtnEdit;

  @NonNull
  public final RecyclerView fclRecyclerView;

  @NonNull
  public final ImageView fclRecyclerViewShadow;

  private FragmentCategoryLstV2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView fclBtnEdit, @NonNull RecyclerView fclRecyclerView,
      @NonNull ImageView fclRecyclerViewShadow) {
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
  public static FragmentCategoryLstV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryLstV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; if attachToParent is true,
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_category_lst_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryLstV2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The lookups run in a fixed order; the first null breaks out, and id keeps the value that
    // failed for the message below.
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

      // Requires a LinearLayout root; the cast throws ClassCastException otherwise, even after all
      // three lookups have succeeded.
      return new FragmentCategoryLstV2Binding((LinearLayout) rootView, fclBtnEdit, fclRecyclerView,
          fclRecyclerViewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
