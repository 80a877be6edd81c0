/*
 * Binds the layout R.layout.layout_menu_header_view2, whose root is a LinearLayoutCompat, to the
 * one RecyclerView child it looks up by id. The inflate methods build the tree and pass it to
 * bind, which returns a binding or throws if that RecyclerView is absent.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutMenuHeaderView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView operateRv;

  private LayoutMenuHeaderView2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView operateRv) {
    this.rootView = rootView;
    this.operateRv = operateRv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuHeaderView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuHeaderView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so addView below controls attachment; attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_menu_header_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuHeaderView2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.operate_rv;
      RecyclerView operateRv = ViewBindings.findChildViewById(rootView, id);
      // With a single lookup, a missing operate_rv is the only way to reach the exception, and its
      // message names that id.
      if (operateRv == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails this cast with ClassCastException.
      return new LayoutMenuHeaderView2Binding((LinearLayoutCompat) rootView, operateRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
