/*
 * Binds the fragment_matter_plan_child_b layout to typed view references. Both inflate methods
 * create the view tree and hand its root to bind. bind finds five child views by id and wraps
 * them, with the root, in one object whose fields never change. The constructor is private and
 * bind is the only caller, so a caller gets every view or an exception, never a partly filled
 * binding.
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

public final class FragmentMatterPlanChildBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fgMatterPlanEndTimeTv;

  @NonNull
  public final TextView fgMatterPlanStartTimeTv;

  @NonNull
  public final LinearLayout fgMatterPlanTimeEndLayout;

  @NonNull
  public final LinearLayout fgMatterPlanTimeLayout;

  @NonNull
  public final TextView fgMatterPlanTotalTimeTv;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentMatterPlanChildBBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fgMatterPlanEndTimeTv, @NonNull TextView fgMatterPlanStartTimeTv,
      @NonNull LinearLayout fgMatterPlanTimeEndLayout, @NonNull LinearLayout fgMatterPlanTimeLayout,
      @NonNull TextView fgMatterPlanTotalTimeTv) {
    this.rootView = rootView;
    this.fgMatterPlanEndTimeTv = fgMatterPlanEndTimeTv;
    this.fgMatterPlanStartTimeTv = fgMatterPlanStartTimeTv;
    this.fgMatterPlanTimeEndLayout = fgMatterPlanTimeEndLayout;
    this.fgMatterPlanTimeLayout = fgMatterPlanTimeLayout;
    this.fgMatterPlanTotalTimeTv = fgMatterPlanTotalTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatterPlanChildBBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatterPlanChildBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while the parent still supplies layout
    // params. The view returned is then the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_matter_plan_child_b, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatterPlanChildBBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id, skipping the
    // return. Lookups run in field order, so when several views are missing, the first one checked
    // is the one reported.
    missingId: {
      id = R.id.fg_matter_plan_end_time_tv;
      TextView fgMatterPlanEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (fgMatterPlanEndTimeTv == null) {
        break missingId;
      }

      id = R.id.fg_matter_plan_start_time_tv;
      TextView fgMatterPlanStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (fgMatterPlanStartTimeTv == null) {
        break missingId;
      }

      id = R.id.fg_matter_plan_time_end_layout;
      LinearLayout fgMatterPlanTimeEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgMatterPlanTimeEndLayout == null) {
        break missingId;
      }

      id = R.id.fg_matter_plan_time_layout;
      LinearLayout fgMatterPlanTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgMatterPlanTimeLayout == null) {
        break missingId;
      }

      id = R.id.fg_matter_plan_total_time_tv;
      TextView fgMatterPlanTotalTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (fgMatterPlanTotalTimeTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMatterPlanChildBBinding((LinearLayout) rootView, fgMatterPlanEndTimeTv,
          fgMatterPlanStartTimeTv, fgMatterPlanTimeEndLayout, fgMatterPlanTimeLayout,
          fgMatterPlanTotalTimeTv);
    }
    // Turns the numeric id into its full resource name, so the message names the view instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
