/*
 * Wraps the fg_other_tab_item layout, whose LinearLayout root must contain a RecyclerView with id
 * act_other_tab_rv. Both inflate overloads pass the inflated root to bind, which either builds the
 * object or throws naming the missing id.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class FgOtherTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView actOtherTabRv;

  private FgOtherTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView actOtherTabRv) {
    this.rootView = rootView;
    this.actOtherTabRv = actOtherTabRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgOtherTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgOtherTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a true attachToParent is handled by the addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_other_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgOtherTabItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // With a single required view, a missing act_other_tab_rv is the only way to reach the throw
    // from here.
    missingId: {
      id = R.id.act_other_tab_rv;
      RecyclerView actOtherTabRv = ViewBindings.findChildViewById(rootView, id);
      if (actOtherTabRv == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new FgOtherTabItemBinding((LinearLayout) rootView, actOtherTabRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
