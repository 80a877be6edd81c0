/*
 * Gives typed access to the act_remark_list layout: a RecyclerView, an EventBackgroundView and a
 * nested binding for an included action bar. inflate builds the tree and passes its root to bind.
 * bind resolves the three ids in order and builds the nested binding. It either returns the holder
 * or throws naming the first missing id.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.EventBackgroundView;

public final class ActRemarkListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included layout rather than the raw include view.
   */
  @NonNull
  public final LayoutActionBarRemarkListBinding actionBar;

  @NonNull
  public final EventBackgroundView backgroundV;

  @NonNull
  public final RecyclerView remarkListRv;

  private ActRemarkListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarRemarkListBinding actionBar,
      @NonNull EventBackgroundView backgroundV, @NonNull RecyclerView remarkListRv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backgroundV = backgroundV;
    this.remarkListRv = remarkListRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRemarkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRemarkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; attaching is a separate step below, guarded by
    // attachToParent.
    View root = inflater.inflate(R.layout.act_remark_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRemarkListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Built before background_v and remark_list_rv are looked up, so the include is found and
      // bound first.
      LayoutActionBarRemarkListBinding binding_actionBar = LayoutActionBarRemarkListBinding.bind(actionBar);

      id = R.id.background_v;
      EventBackgroundView backgroundV = ViewBindings.findChildViewById(rootView, id);
      if (backgroundV == null) {
        break missingId;
      }

      id = R.id.remark_list_rv;
      RecyclerView remarkListRv = ViewBindings.findChildViewById(rootView, id);
      if (remarkListRv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root is of another class.
      return new ActRemarkListBinding((ConstraintLayout) rootView, binding_actionBar, backgroundV,
          remarkListRv);
    }
    // id holds whichever of the three lookups returned null, and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
