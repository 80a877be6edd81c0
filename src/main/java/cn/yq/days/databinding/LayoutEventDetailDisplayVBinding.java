/*
 * Holds typed references to the two display views of the layout_event_detail_display_v layout,
 * whose root is a ConstraintLayout. Callers either inflate the layout through one of the inflate
 * overloads or wrap an already inflated view with bind. Both routes end in bind, which looks up
 * each required child by id. It builds the instance only when every child is found; otherwise it
 * throws a NullPointerException that names the first id it could not find.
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
import cn.yq.days.widget.EventDetailDisplayModel1;
import cn.yq.days.widget.EventDetailDisplayModel2;

public final class LayoutEventDetailDisplayVBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EventDetailDisplayModel1 displayModel1V;

  @NonNull
  public final EventDetailDisplayModel2 displayModel2V;

  private LayoutEventDetailDisplayVBinding(@NonNull ConstraintLayout rootView,
      @NonNull EventDetailDisplayModel1 displayModel1V,
      @NonNull EventDetailDisplayModel2 displayModel2V) {
    this.rootView = rootView;
    this.displayModel1V = displayModel1V;
    this.displayModel2V = displayModel2V;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventDetailDisplayVBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventDetailDisplayVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below still lets the inflater use the parent
    // for layout params. When attachToParent is true the parent must be non-null, or addView
    // fails.
    View root = inflater.inflate(R.layout.layout_event_detail_display_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventDetailDisplayVBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.display_model_1_v;
      EventDetailDisplayModel1 displayModel1V = ViewBindings.findChildViewById(rootView, id);
      if (displayModel1V == null) {
        break missingId;
      }

      id = R.id.display_model_2_v;
      EventDetailDisplayModel2 displayModel2V = ViewBindings.findChildViewById(rootView, id);
      if (displayModel2V == null) {
        break missingId;
      }

      return new LayoutEventDetailDisplayVBinding((ConstraintLayout) rootView, displayModel1V,
          displayModel2V);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
