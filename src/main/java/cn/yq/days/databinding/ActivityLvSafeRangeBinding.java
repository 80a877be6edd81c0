/*
 * Binds the activity_lv_safe_range layout (an action bar, a RecyclerView and a tip TextView) to
 * typed fields. The inflate overloads inflate the layout and pass its root to bind. bind looks the
 * three children up in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ActivityLvSafeRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LayoutActionBarLvGuardBinding rather than the LayoutActionBarBinding used by the add
   * screen, so the action bar's children are reached through that binding's fields.
   */
  @NonNull
  public final LayoutActionBarLvGuardBinding actionBar;

  @NonNull
  public final RecyclerView lvSafeRangeRv;

  @NonNull
  public final TextView lvSafeRangeTipTv;

  private ActivityLvSafeRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarLvGuardBinding actionBar, @NonNull RecyclerView lvSafeRangeRv,
      @NonNull TextView lvSafeRangeTipTv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.lvSafeRangeRv = lvSafeRangeRv;
    this.lvSafeRangeTipTv = lvSafeRangeTipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLvSafeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLvSafeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lv_safe_range, parent, false);
    // A null parent with attachToParent true fails at addView; inflation itself never attaches,
    // because false is passed above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLvSafeRangeBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required child that is missing.
    int id;
    // The lookup order is action_bar, lv_safe_range_rv, lv_safe_range_tip_tv; if the last two are
    // both absent, the error names lv_safe_range_rv.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarLvGuardBinding binding_actionBar = LayoutActionBarLvGuardBinding.bind(actionBar);

      id = R.id.lv_safe_range_rv;
      RecyclerView lvSafeRangeRv = ViewBindings.findChildViewById(rootView, id);
      if (lvSafeRangeRv == null) {
        break missingId;
      }

      id = R.id.lv_safe_range_tip_tv;
      TextView lvSafeRangeTipTv = ViewBindings.findChildViewById(rootView, id);
      if (lvSafeRangeTipTv == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new ActivityLvSafeRangeBinding((ConstraintLayout) rootView, binding_actionBar,
          lvSafeRangeRv, lvSafeRangeTipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
