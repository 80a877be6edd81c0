/*
 * Binds layout_lv_home_page_menu, a FrameLayout whose only required child is the RecyclerView with
 * ID lv_menu_rv. inflate builds the tree and hands it to bind, which returns the list view as a
 * final field, or throws naming the ID if it is absent.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutLvHomePageMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView lvMenuRv;

  private LayoutLvHomePageMenuBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView lvMenuRv) {
    this.rootView = rootView;
    this.lvMenuRv = lvMenuRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLvHomePageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLvHomePageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so attachToParent true must come with a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_lv_home_page_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLvHomePageMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is a single lookup; if it fails, id already holds lv_menu_rv's value for the message
      // built after the block.
      id = R.id.lv_menu_rv;
      RecyclerView lvMenuRv = ViewBindings.findChildViewById(rootView, id);
      if (lvMenuRv == null) {
        break missingId;
      }

      return new LayoutLvHomePageMenuBinding((FrameLayout) rootView, lvMenuRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
