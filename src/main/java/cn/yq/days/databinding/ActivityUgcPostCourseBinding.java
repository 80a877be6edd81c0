/*
 * Inflates or wraps the activity_ugc_post_course layout and gives typed access to its root and
 * five child views. Both inflate overloads end in bind, which looks up each required id under the
 * root in a fixed order. It either builds the binding or throws, naming the first id it could not
 * find. The constructor is private, so bind is the only way a binding is made.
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

import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundTextView;

public final class ActivityUgcPostCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included action bar is held as its own binding, built from the view found under
   * action_bar, not as a raw view.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final RoundLinearLayout containerLayout1;

  @NonNull
  public final RoundLinearLayout containerLayout2;

  @NonNull
  public final RoundTextView goPostBtn;

  @NonNull
  public final TextView postTipTv;

  private ActivityUgcPostCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull RoundLinearLayout containerLayout1,
      @NonNull RoundLinearLayout containerLayout2, @NonNull RoundTextView goPostBtn,
      @NonNull TextView postTipTv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.containerLayout1 = containerLayout1;
    this.containerLayout2 = containerLayout2;
    this.goPostBtn = goPostBtn;
    this.postTipTv = postTipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUgcPostCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUgcPostCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that adding happens separately below, while a given parent
    // still supplies layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ugc_post_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUgcPostCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, so only a pass where all five
    // ids resolve reaches the return.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.container_layout1;
      RoundLinearLayout containerLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout1 == null) {
        break missingId;
      }

      id = R.id.container_layout2;
      RoundLinearLayout containerLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout2 == null) {
        break missingId;
      }

      id = R.id.go_post_btn;
      RoundTextView goPostBtn = ViewBindings.findChildViewById(rootView, id);
      if (goPostBtn == null) {
        break missingId;
      }

      id = R.id.post_tip_tv;
      TextView postTipTv = ViewBindings.findChildViewById(rootView, id);
      if (postTipTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; calling bind on another view
      // type throws ClassCastException.
      return new ActivityUgcPostCourseBinding((ConstraintLayout) rootView, binding_actionBar,
          containerLayout1, containerLayout2, goPostBtn, postTipTv);
    }
    // id still holds the lookup that failed: if the action bar and container_layout1 resolve but
    // container_layout2 does not, the message ends with container_layout2's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
