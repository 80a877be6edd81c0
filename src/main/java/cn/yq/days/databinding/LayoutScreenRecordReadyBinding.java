/*
 * Binds the screen-record-ready layout, a constraint layout root with one required text view.
 * inflate builds the tree and passes it to bind, which finds that text view and keeps it, with the
 * root, in an immutable holder.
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

public final class LayoutScreenRecordReadyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView screenRecordReadyTv;

  private LayoutScreenRecordReadyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView screenRecordReadyTv) {
    this.rootView = rootView;
    this.screenRecordReadyTv = screenRecordReadyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScreenRecordReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScreenRecordReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater never attaches the view, and the parent only shapes the root's
    // layout params. Attachment happens only through addView, and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_screen_record_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScreenRecordReadyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.screen_record_ready_tv;
      TextView screenRecordReadyTv = ViewBindings.findChildViewById(rootView, id);
      if (screenRecordReadyTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws a ClassCastException here.
      return new LayoutScreenRecordReadyBinding((ConstraintLayout) rootView, screenRecordReadyTv);
    }
    // With a single lookup, this line is reached only when screen_record_ready_tv is missing, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
