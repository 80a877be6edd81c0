/*
 * Binds the dialog_lv_safe_range_desc layout: a ConstraintLayout root with TextViews cancelTv,
 * okTv and descContentSizeTv and the EditText descContentEdi. inflate builds the views and passes
 * the root to bind. bind finds the four children by id in declaration order and constructs the
 * instance only when none is missing. A missing child raises a NullPointerException with that
 * child's resource name, so the result never holds a null field.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogLvSafeRangeDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final EditText descContentEdi;

  @NonNull
  public final TextView descContentSizeTv;

  @NonNull
  public final TextView okTv;

  private DialogLvSafeRangeDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull EditText descContentEdi,
      @NonNull TextView descContentSizeTv, @NonNull TextView okTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.descContentEdi = descContentEdi;
    this.descContentSizeTv = descContentSizeTv;
    this.okTv = okTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLvSafeRangeDescBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater applies no container layout parameters to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLvSafeRangeDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, must reach bind, so attachToRoot is false and attaching is
    // done afterwards. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_lv_safe_range_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLvSafeRangeDescBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the exception names the view that is missing.
    int id;
    missingId: {
      // cancel_tv and ok_tv also appear in DialogLvDiaryAddReplyBinding. Lookup is limited to
      // rootView's descendants, so the two bindings never pick up each other's views.
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.desc_content_edi;
      EditText descContentEdi = ViewBindings.findChildViewById(rootView, id);
      if (descContentEdi == null) {
        break missingId;
      }

      id = R.id.desc_content_size_tv;
      TextView descContentSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (descContentSizeTv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      // Constructed only when all four lookups returned views. The cast requires a
      // ConstraintLayout root.
      return new DialogLvSafeRangeDescBinding((ConstraintLayout) rootView, cancelTv, descContentEdi,
          descContentSizeTv, okTv);
    }
    // Turns the id that failed into its resource name, so the exception tells which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
