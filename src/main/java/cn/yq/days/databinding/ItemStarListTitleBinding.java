/*
 * Binds the item_star_list_title layout, which has one TextView inside a ConstraintLayout root.
 * Callers either inflate a new tree, optionally attaching it to a parent, or bind an existing one.
 * Both paths end in bind, the only place the private constructor is called.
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

public final class ItemStarListTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemStarListTitleTv;

  private ItemStarListTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemStarListTitleTv) {
    this.rootView = rootView;
    this.itemStarListTitleTv = itemStarListTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_star_list_title, parent, false);
    // Attachment happens here rather than in inflate, so the returned binding wraps root even when
    // it has been added to parent; a null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarListTitleBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.item_star_list_title_tv;
      TextView itemStarListTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemStarListTitleTv == null) {
        break missingId;
      }

      return new ItemStarListTitleBinding((ConstraintLayout) rootView, itemStarListTitleTv);
    }
    // Reached only by break, with id still holding R.id.item_star_list_title_tv, the one lookup in
    // this block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
