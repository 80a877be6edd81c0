/*
 * Binds the views of the remark-create screen to typed fields so callers avoid repeated id
 * lookups. Either inflate overload inflates R.layout.activity_remark_create and hands the root to
 * bind. bind looks up the action bar, menu, picture list and background image by id and builds the
 * holder. bind can also be called directly on a root inflated elsewhere. All fields are final and
 * set once in the private constructor, so a holder exists only when every lookup succeeded.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.MarkCreateMenuView;

public final class ActivityRemarkCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included action bar is exposed through its own binding, so callers reach its children
   * through that object rather than through a raw view.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final MarkCreateMenuView markCreateMenuV;

  @NonNull
  public final RecyclerView markPicRv;

  @NonNull
  public final ImageView remarkBgIv;

  private ActivityRemarkCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull MarkCreateMenuView markCreateMenuV,
      @NonNull RecyclerView markPicRv, @NonNull ImageView remarkBgIv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.markCreateMenuV = markCreateMenuV;
    this.markPicRv = markPicRv;
    this.remarkBgIv = remarkBgIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemarkCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemarkCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so its layout params apply, with attachToRoot false so inflate returns the
    // layout's own root rather than parent; a true attachToParent therefore needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_remark_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemarkCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The lookups run in a fixed order and the first null leaves the block with id still naming
    // that view. For example, if mark_pic_rv is absent, action_bar and mark_create_menu_v are
    // found first and the message reports mark_pic_rv.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.mark_create_menu_v;
      MarkCreateMenuView markCreateMenuV = ViewBindings.findChildViewById(rootView, id);
      if (markCreateMenuV == null) {
        break missingId;
      }

      id = R.id.mark_pic_rv;
      RecyclerView markPicRv = ViewBindings.findChildViewById(rootView, id);
      if (markPicRv == null) {
        break missingId;
      }

      id = R.id.remark_bg_iv;
      ImageView remarkBgIv = ViewBindings.findChildViewById(rootView, id);
      if (remarkBgIv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityRemarkCreateBinding((ConstraintLayout) rootView, binding_actionBar,
          markCreateMenuV, markPicRv, remarkBgIv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
