/*
 * Gives typed access to the action bar and list of the activity_recommend_list layout. inflate
 * loads the layout and passes the root to bind, which looks up both children by ID and fails on
 * the first one that is absent. On success bind stores them with the root in a new instance. The
 * action bar is held as a nested binding, so its subviews are resolved by that binding's own bind
 * during this call.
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

public final class ActivityRecommendListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final RecyclerView recommendListRv;

  private ActivityRecommendListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull RecyclerView recommendListRv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.recommendListRv = recommendListRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Leaving attach off keeps the returned view as the layout root; parent, when given, still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_recommend_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.recommend_list_rv;
      RecyclerView recommendListRv = ViewBindings.findChildViewById(rootView, id);
      if (recommendListRv == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type makes this cast throw.
      return new ActivityRecommendListBinding((ConstraintLayout) rootView, binding_actionBar,
          recommendListRv);
    }
    // Example: if recommend_list_rv is absent, id still holds R.id.recommend_list_rv and the
    // message ends with cn.yq.days:id/recommend_list_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
