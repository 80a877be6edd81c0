/*
 * Binds the views of R.layout.lv_unbind_lover_tip_dialog into typed final fields: a
 * ConstraintLayout root, one TextView and two ImageViews. Both inflate overloads end in bind, and
 * callers that already hold an inflated view can call bind directly. bind looks up every required
 * id and throws if any is absent, so a returned binding has all three views set.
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

public final class LvUnbindLoverTipDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView unbindContentTv;

  @NonNull
  public final ImageView unbindNoIv;

  @NonNull
  public final ImageView unbindYesIv;

  private LvUnbindLoverTipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView unbindContentTv, @NonNull ImageView unbindNoIv,
      @NonNull ImageView unbindYesIv) {
    this.rootView = rootView;
    this.unbindContentTv = unbindContentTv;
    this.unbindNoIv = unbindNoIv;
    this.unbindYesIv = unbindYesIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvUnbindLoverTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvUnbindLoverTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attachToRoot false so it can supply layout params
    // while attaching stays explicit below; a true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.lv_unbind_lover_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvUnbindLoverTipDialogBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.unbind_content_tv;
      TextView unbindContentTv = ViewBindings.findChildViewById(rootView, id);
      if (unbindContentTv == null) {
        break missingId;
      }

      id = R.id.unbind_no_iv;
      ImageView unbindNoIv = ViewBindings.findChildViewById(rootView, id);
      if (unbindNoIv == null) {
        break missingId;
      }

      id = R.id.unbind_yes_iv;
      ImageView unbindYesIv = ViewBindings.findChildViewById(rootView, id);
      if (unbindYesIv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type makes
      // bind throw ClassCastException instead of the missing-view exception.
      return new LvUnbindLoverTipDialogBinding((ConstraintLayout) rootView, unbindContentTv,
          unbindNoIv, unbindYesIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
