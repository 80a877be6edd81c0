/*
 * Binds the empty_star_search layout, a create text view and an image view under a
 * ConstraintLayout root, to final fields. The inflate overloads produce the root and hand it to
 * bind, which resolves both children by id and returns the binding only when both exist; otherwise
 * it throws a NullPointerException naming the first missing id.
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

public final class EmptyStarSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyStarSearchCreateTv;

  @NonNull
  public final ImageView imageView6;

  private EmptyStarSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyStarSearchCreateTv, @NonNull ImageView imageView6) {
    this.rootView = rootView;
    this.emptyStarSearchCreateTv = emptyStarSearchCreateTv;
    this.imageView6 = imageView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned directly. parent still supplies
    // layout params, and attaching through addView happens only on request, with a non-null
    // parent.
    View root = inflater.inflate(R.layout.empty_star_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStarSearchBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Here the text view is looked up before imageView6, so with both missing the message names
    // empty_star_search_create_tv.
    missingId: {
      id = R.id.empty_star_search_create_tv;
      TextView emptyStarSearchCreateTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyStarSearchCreateTv == null) {
        break missingId;
      }

      // This is the same R.id.imageView6 constant used by EmptyPublicLayoutBinding; the search
      // stays inside rootView, so the match comes only from this layout's own tree.
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new EmptyStarSearchBinding((ConstraintLayout) rootView, emptyStarSearchCreateTv,
          imageView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
