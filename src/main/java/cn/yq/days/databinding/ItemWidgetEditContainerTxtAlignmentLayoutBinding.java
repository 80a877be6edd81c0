/*
 * Holds the inflated item_widget_edit_container_txt_alignment_layout together with its one
 * required image view. Both inflate overloads end in bind, which finds that view or throws, naming
 * its ID.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundImageView;

public final class ItemWidgetEditContainerTxtAlignmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView itemWidgetEditContainerTxtAlignmentIconIv;

  private ItemWidgetEditContainerTxtAlignmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView itemWidgetEditContainerTxtAlignmentIconIv) {
    this.rootView = rootView;
    this.itemWidgetEditContainerTxtAlignmentIconIv = itemWidgetEditContainerTxtAlignmentIconIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetEditContainerTxtAlignmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetEditContainerTxtAlignmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens afterwards through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_widget_edit_container_txt_alignment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetEditContainerTxtAlignmentLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // With a single lookup, the only way out of this block by break reports
    // item_widget_edit_container_txt_alignment_icon_iv.
    missingId: {
      id = R.id.item_widget_edit_container_txt_alignment_icon_iv;
      RoundImageView itemWidgetEditContainerTxtAlignmentIconIv = ViewBindings.findChildViewById(rootView, id);
      if (itemWidgetEditContainerTxtAlignmentIconIv == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even though the child was already found.
      return new ItemWidgetEditContainerTxtAlignmentLayoutBinding((ConstraintLayout) rootView,
          itemWidgetEditContainerTxtAlignmentIconIv);
    }
    // Converts the stored ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
