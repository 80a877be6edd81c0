/*
 * Binds the footer_remark_create_list layout to a holder with its ConstraintLayout root and two
 * TextViews, one for delete and one for save. bind checks delete_remark_tv before save_remark_tv.
 * The first one that is missing ends the search and is named in the exception.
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

public final class FooterRemarkCreateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deleteRemarkTv;

  @NonNull
  public final TextView saveRemarkTv;

  private FooterRemarkCreateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deleteRemarkTv, @NonNull TextView saveRemarkTv) {
    this.rootView = rootView;
    this.deleteRemarkTv = deleteRemarkTv;
    this.saveRemarkTv = saveRemarkTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterRemarkCreateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination in which a null
    // parent is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterRemarkCreateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned unattached so that bind receives it. Attaching to parent is a
    // separate step below.
    View root = inflater.inflate(R.layout.footer_remark_create_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterRemarkCreateListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.delete_remark_tv;
      TextView deleteRemarkTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteRemarkTv == null) {
        break missingId;
      }

      // Reassigning id before this lookup lets the shared error path report save_remark_tv instead
      // of delete_remark_tv.
      id = R.id.save_remark_tv;
      TextView saveRemarkTv = ViewBindings.findChildViewById(rootView, id);
      if (saveRemarkTv == null) {
        break missingId;
      }

      return new FooterRemarkCreateListBinding((ConstraintLayout) rootView, deleteRemarkTv,
          saveRemarkTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
