/*
 * Holds the left and right text views of the item_star_love_word layout and its ConstraintLayout
 * root. inflate creates the tree and hands its root to bind. bind looks up the left view and then
 * the right one, and builds the binding only when both exist. If either is absent the method
 * throws a NullPointerException whose message names the first missing id.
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

public final class ItemStarLoveWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemLoveWordLeftTv;

  @NonNull
  public final TextView itemLoveWordRightTv;

  private ItemStarLoveWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemLoveWordLeftTv, @NonNull TextView itemLoveWordRightTv) {
    this.rootView = rootView;
    this.itemLoveWordLeftTv = itemLoveWordLeftTv;
    this.itemLoveWordRightTv = itemLoveWordRightTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarLoveWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarLoveWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps its layout params for the root while returning
    // the root itself, which bind requires.
    View root = inflater.inflate(R.layout.item_star_love_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarLoveWordBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.item_love_word_left_tv;
      TextView itemLoveWordLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (itemLoveWordLeftTv == null) {
        break missingId;
      }

      // Looked up only after the left view was found; with both missing, the message names
      // item_love_word_left_tv.
      id = R.id.item_love_word_right_tv;
      TextView itemLoveWordRightTv = ViewBindings.findChildViewById(rootView, id);
      if (itemLoveWordRightTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemStarLoveWordBinding((ConstraintLayout) rootView, itemLoveWordLeftTv,
          itemLoveWordRightTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
