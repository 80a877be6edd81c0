/*
 * Wraps the footer_event_choice_add layout, exposing its ConstraintLayout root and the
 * footer_event_choice_new_event_tv TextView as fields. The one-argument inflate delegates with no
 * parent and no attaching. The three-argument form inflates, optionally adds the view to parent,
 * then hands it to bind for the lookup.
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

public final class FooterEventChoiceAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView footerEventChoiceNewEventTv;

  private FooterEventChoiceAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView footerEventChoiceNewEventTv) {
    this.rootView = rootView;
    this.footerEventChoiceNewEventTv = footerEventChoiceNewEventTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterEventChoiceAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are derived from a container, and attachToParent false
    // keeps the null parent from being dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterEventChoiceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_event_choice_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterEventChoiceAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.footer_event_choice_new_event_tv;
      TextView footerEventChoiceNewEventTv = ViewBindings.findChildViewById(rootView, id);
      if (footerEventChoiceNewEventTv == null) {
        break missingId;
      }

      return new FooterEventChoiceAddBinding((ConstraintLayout) rootView,
          footerEventChoiceNewEventTv);
    }
    // Reached only after a break. getResourceName turns the numeric id into a readable
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
