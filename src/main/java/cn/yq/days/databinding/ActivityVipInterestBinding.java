/*
 * Wraps the activity_vip_interest layout in typed fields. inflate builds the view tree and hands
 * it to bind, which looks up the action bar and then the RecyclerView by id. bind stops at the
 * first id it cannot find and reports that id's resource name. The action bar is found as a plain
 * View and wrapped by LayoutActionBarBinding.bind, so it is exposed as a nested binding.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ActivityVipInterestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final RecyclerView interestRv;

  @NonNull
  public static ActivityVipInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without attaching.
    // The root is attached below only on request, so a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_vip_interest, parent, false);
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

  private ActivityVipInterestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull RecyclerView interestRv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.interestRv = interestRv;
  }

  @NonNull
  public static ActivityVipInterestBinding bind(@NonNull View rootView) {
    // "id" tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the missing view. For
    // example, if interest_rv is absent, the action bar is still found and bound, and the message
    // names interest_rv.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.interest_rv;
      RecyclerView interestRv = ViewBindings.findChildViewById(rootView, id);
      if (interestRv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ActivityVipInterestBinding((ConstraintLayout) rootView, binding_actionBar,
          interestRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
