/*
 * Inflates or wraps the header_star_mould_list layout, whose root is a ConstraintLayout, and holds
 * references to its RecyclerView, two TextViews and a Group. The inflate overloads delegate to
 * bind, which resolves the four IDs in order and either builds the binding or throws naming the
 * first missing ID.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class HeaderStarMouldListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView hotStarRv;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * A ConstraintLayout Group is looked up by ID like the other children, so it must be present in
   * the layout or bind fails.
   */
  @NonNull
  public final Group titleGroup;

  private HeaderStarMouldListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView hotStarRv, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull Group titleGroup) {
    this.rootView = rootView;
    this.hotStarRv = hotStarRv;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.titleGroup = titleGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStarMouldListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStarMouldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. The root is attached by addView rather than
    // by inflate, so the returned view stays the layout root.
    View root = inflater.inflate(R.layout.header_star_mould_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStarMouldListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the throw after the block can name whichever view was
      // missing, e.g. if only textView7 is absent the message names textView7.
      id = R.id.hot_star_rv;
      RecyclerView hotStarRv = ViewBindings.findChildViewById(rootView, id);
      if (hotStarRv == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.title_group;
      Group titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      return new HeaderStarMouldListBinding((ConstraintLayout) rootView, hotStarRv, textView6,
          textView7, titleGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
