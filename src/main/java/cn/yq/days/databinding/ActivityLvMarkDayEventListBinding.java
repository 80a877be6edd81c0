/*
 * Binds the activity_lv_mark_day_event_list layout: an included action bar, a RecyclerView, a
 * TextView and an ImageView under a ConstraintLayout root. Both inflate overloads create the tree
 * and call bind. bind resolves the four ids in order and passes the views to the private
 * constructor only when all are present; otherwise it throws with the first missing id. The
 * binding stores references and adds no behaviour to the views.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ActivityLvMarkDayEventListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final RecyclerView eventListRv;

  @NonNull
  public final TextView okTv;

  /**
   * Typed as ImageView despite its suffix. The cast in bind requires title_tip_tv to be an
   * ImageView or a subclass in the layout.
   */
  @NonNull
  public final ImageView titleTipTv;

  @NonNull
  public static ActivityLvMarkDayEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLvMarkDayEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets the parent supply layout parameters only. The addView below then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lv_mark_day_event_list, parent, false);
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

  private ActivityLvMarkDayEventListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull RecyclerView eventListRv,
      @NonNull TextView okTv, @NonNull ImageView titleTipTv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.eventListRv = eventListRv;
    this.okTv = okTv;
    this.titleTipTv = titleTipTv;
  }

  @NonNull
  public static ActivityLvMarkDayEventListBinding bind(@NonNull View rootView) {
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

      id = R.id.event_list_rv;
      RecyclerView eventListRv = ViewBindings.findChildViewById(rootView, id);
      if (eventListRv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.title_tip_tv;
      ImageView titleTipTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTipTv == null) {
        break missingId;
      }

      // Only reached when all four lookups returned non-null. The root cast to ConstraintLayout
      // throws ClassCastException for any other root class.
      return new ActivityLvMarkDayEventListBinding((ConstraintLayout) rootView, binding_actionBar,
          eventListRv, okTv, titleTipTv);
    }
    // Reached through break with id still naming the failed lookup. For example, if ok_tv and
    // title_tip_tv are both absent, ok_tv is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
