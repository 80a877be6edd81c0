/*
 * Binds the fragment_matter_plan_child_a layout to typed fields: a LinearLayout root holding a
 * start-time TextView and a nested LinearLayout. inflate builds the tree, and bind requires both
 * ids, throwing with the resource name of the first one absent.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class FragmentMatterPlanChildABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fgMatterPlanStartTimeTv;

  /**
   * A LinearLayout found by id below the root; it is distinct from rootView even though both have
   * the same type.
   */
  @NonNull
  public final LinearLayout fgMatterPlanTimeLayout;

  @NonNull
  public static FragmentMatterPlanChildABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatterPlanChildABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_matter_plan_child_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private FragmentMatterPlanChildABinding(@NonNull LinearLayout rootView,
      @NonNull TextView fgMatterPlanStartTimeTv,
      @NonNull LinearLayout fgMatterPlanTimeLayout) {
    this.rootView = rootView;
    this.fgMatterPlanStartTimeTv = fgMatterPlanStartTimeTv;
    this.fgMatterPlanTimeLayout = fgMatterPlanTimeLayout;
  }

  @NonNull
  public static FragmentMatterPlanChildABinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block exits at the first null, so when both views are missing only
    // fg_matter_plan_start_time_tv is named in the exception.
    missingId: {
      id = R.id.fg_matter_plan_start_time_tv;
      TextView fgMatterPlanStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (fgMatterPlanStartTimeTv == null) {
        break missingId;
      }

      id = R.id.fg_matter_plan_time_layout;
      LinearLayout fgMatterPlanTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgMatterPlanTimeLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown instead of the missing-view message.
      return new FragmentMatterPlanChildABinding((LinearLayout) rootView, fgMatterPlanStartTimeTv,
          fgMatterPlanTimeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
