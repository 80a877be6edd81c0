/*
 * Binds the dialog_ugc_row_more layout, whose root is a RoundLinearLayout, to two LinearLayout
 * fields. inflate builds the view tree and delegates to bind. bind looks up both children by id
 * and throws if either is absent; otherwise it builds the binding through the private constructor.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundLinearLayout;

public final class DialogUgcRowMoreBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LinearLayout dialogUgcMoreLayoutA;

  @NonNull
  public final LinearLayout dialogUgcMoreLayoutB;

  private DialogUgcRowMoreBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout dialogUgcMoreLayoutA, @NonNull LinearLayout dialogUgcMoreLayoutB) {
    this.rootView = rootView;
    this.dialogUgcMoreLayoutA = dialogUgcMoreLayoutA;
    this.dialogUgcMoreLayoutB = dialogUgcMoreLayoutB;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUgcRowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUgcRowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is this layout's root. If
    // attachToParent is set, the root is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_ugc_row_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUgcRowMoreBinding bind(@NonNull View rootView) {
    int id;
    // The a child is searched first. If it is missing, the b child is never looked up and the
    // exception names dialog_ugc_more_layout_a.
    missingId: {
      id = R.id.dialog_ugc_more_layout_a;
      LinearLayout dialogUgcMoreLayoutA = ViewBindings.findChildViewById(rootView, id);
      if (dialogUgcMoreLayoutA == null) {
        break missingId;
      }

      id = R.id.dialog_ugc_more_layout_b;
      LinearLayout dialogUgcMoreLayoutB = ViewBindings.findChildViewById(rootView, id);
      if (dialogUgcMoreLayoutB == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout, or this cast throws ClassCastException.
      return new DialogUgcRowMoreBinding((RoundLinearLayout) rootView, dialogUgcMoreLayoutA,
          dialogUgcMoreLayoutB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
