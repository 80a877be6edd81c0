/*
 * Holds direct references to an option row's root ConstraintLayout, its ImageView and its
 * EditText. Either inflate overload creates the view tree and passes it to bind. bind finds both
 * children by ID once and either returns a fully populated binding or throws, so a returned
 * instance never carries a null field.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ItemDecisionOptionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteOptionIv;

  @NonNull
  public final EditText optionDescEdi;

  @NonNull
  public static ItemDecisionOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecisionOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent; attachment follows only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_decision_option_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemDecisionOptionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteOptionIv, @NonNull EditText optionDescEdi) {
    this.rootView = rootView;
    this.deleteOptionIv = deleteOptionIv;
    this.optionDescEdi = optionDescEdi;
  }

  @NonNull
  public static ItemDecisionOptionLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The ImageView is looked up before the EditText; the first one missing ends the block, and
    // the ID left in id names it in the exception message.
    missingId: {
      id = R.id.delete_option_iv;
      ImageView deleteOptionIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteOptionIv == null) {
        break missingId;
      }

      id = R.id.option_desc_edi;
      EditText optionDescEdi = ViewBindings.findChildViewById(rootView, id);
      if (optionDescEdi == null) {
        break missingId;
      }

      return new ItemDecisionOptionLayoutBinding((ConstraintLayout) rootView, deleteOptionIv,
          optionDescEdi);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows
    // the layout's ID name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
