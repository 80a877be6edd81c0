/*
 * Gives typed access to the views of the activity_lv_diary_create layout: an included action bar
 * and a RecyclerView under a ConstraintLayout root. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each required id in turn and creates the instance through the
 * private constructor, or throws when an id is missing.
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

public final class ActivityLvDiaryCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final RecyclerView diaryInputRv;

  @NonNull
  public static ActivityLvDiaryCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLvDiaryCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means the parent only supplies layout parameters.
    // Attaching is done by hand below, so passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lv_diary_create, parent, false);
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

  private ActivityLvDiaryCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull RecyclerView diaryInputRv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.diaryInputRv = diaryInputRv;
  }

  @NonNull
  public static ActivityLvDiaryCreateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      View actionBar;
      id = R.id.action_bar;
      actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.diary_input_rv;
      RecyclerView diaryInputRv = ViewBindings.findChildViewById(rootView, id);
      if (diaryInputRv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree whose root is another class throws
      // ClassCastException.
      return new ActivityLvDiaryCreateBinding((ConstraintLayout) rootView, binding_actionBar,
          diaryInputRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
