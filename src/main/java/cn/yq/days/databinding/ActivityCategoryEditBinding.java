/*
 * Holds typed references to the activity_category_edit layout, whose ConstraintLayout root has two
 * required children. inflate loads the layout and passes the root to bind. bind looks up the
 * action-bar view, wraps it with LayoutActionBarBinding, then finds the SwipeRecyclerView and
 * constructs the holder. If either id is absent, bind throws a NullPointerException naming it.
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

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityCategoryEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding wrapping the included action-bar view; its own views are reached through it.
   */
  @NonNull
  public final LayoutActionBarBinding categoryEditActionBar;

  /**
   * The list view comes from the com.yanzhenjie.recyclerview library and is stored with that class
   * as its type.
   */
  @NonNull
  public final SwipeRecyclerView categoryEditRv;

  @NonNull
  public static ActivityCategoryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root rather than parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.activity_category_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryEditBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A break skips the return and reaches the error with id still set to the lookup that failed;
    // if category_edit_action_bar is missing, category_edit_rv is never checked.
    missingId: {
      id = R.id.category_edit_action_bar;
      View categoryEditActionBar = ViewBindings.findChildViewById(rootView, id);
      if (categoryEditActionBar == null) {
        break missingId;
      }
      // Any exception from LayoutActionBarBinding.bind leaves this method before the list view is
      // looked up.
      LayoutActionBarBinding binding_categoryEditActionBar = LayoutActionBarBinding.bind(categoryEditActionBar);

      id = R.id.category_edit_rv;
      SwipeRecyclerView categoryEditRv = ViewBindings.findChildViewById(rootView, id);
      if (categoryEditRv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityCategoryEditBinding((ConstraintLayout) rootView,
          binding_categoryEditActionBar, categoryEditRv);
    }
    // The full resource name replaces the numeric id so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivityCategoryEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding categoryEditActionBar,
      @NonNull SwipeRecyclerView categoryEditRv) {
    this.rootView = rootView;
    this.categoryEditActionBar = categoryEditActionBar;
    this.categoryEditRv = categoryEditRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
