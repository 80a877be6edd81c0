/*
 * Wraps the dialog_matter_sxx layout: a LinearLayout root holding a RoundTextView, an ImageView
 * and a RoundLinearLayout that bind finds by ID. inflate creates the tree, optionally attaches it,
 * and passes it to bind, which either returns an instance with all three fields set or throws for
 * the first missing child.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundTextView;

public final class DialogMatterSxxBinding implements ViewBinding {
  /**
   * The outer root, distinct from actMatterSxxLayout, which is a separate view found beneath it by
   * ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView actMatterSxxBtn;

  @NonNull
  public final ImageView actMatterSxxIv;

  @NonNull
  public final RoundLinearLayout actMatterSxxLayout;

  private DialogMatterSxxBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView actMatterSxxBtn, @NonNull ImageView actMatterSxxIv,
      @NonNull RoundLinearLayout actMatterSxxLayout) {
    this.rootView = rootView;
    this.actMatterSxxBtn = actMatterSxxBtn;
    this.actMatterSxxIv = actMatterSxxIv;
    this.actMatterSxxLayout = actMatterSxxLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatterSxxBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout parameters, so its layout_
    // attributes take no effect until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatterSxxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; if attachToParent is true, the root is added to parent below,
    // so parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_matter_sxx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatterSxxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each ID is written to id before its search so that a break out of this block leaves the
    // failing ID available to the error message.
    missingId: {
      id = R.id.act_matter_sxx_btn;
      RoundTextView actMatterSxxBtn = ViewBindings.findChildViewById(rootView, id);
      if (actMatterSxxBtn == null) {
        break missingId;
      }

      id = R.id.act_matter_sxx_iv;
      ImageView actMatterSxxIv = ViewBindings.findChildViewById(rootView, id);
      if (actMatterSxxIv == null) {
        break missingId;
      }

      id = R.id.act_matter_sxx_layout;
      // Searched beneath rootView, not including it, so this ID must belong to a descendant even
      // though the root is also a LinearLayout.
      RoundLinearLayout actMatterSxxLayout = ViewBindings.findChildViewById(rootView, id);
      if (actMatterSxxLayout == null) {
        break missingId;
      }

      return new DialogMatterSxxBinding((LinearLayout) rootView, actMatterSxxBtn, actMatterSxxIv,
          actMatterSxxLayout);
    }
    // getResourceName gives the form package:type/entry, so a missing act_matter_sxx_iv is
    // reported with id/act_matter_sxx_iv in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
