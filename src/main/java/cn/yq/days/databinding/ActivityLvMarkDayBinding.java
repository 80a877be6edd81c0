/*
 * Binds the activity_lv_mark_day layout: an included action bar bound with the diary-list
 * action-bar binding, a SwipeRecyclerView and an ImageView, all under a ConstraintLayout root.
 * inflate creates the tree and hands it to bind. bind checks the three ids in turn and either
 * builds the instance through the private constructor or throws, naming the first id it could not
 * find.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityLvMarkDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound with LayoutActionBarLvDiaryListBinding. Changing the include in the layout means
   * changing this field type and the bind call together.
   */
  @NonNull
  public final LayoutActionBarLvDiaryListBinding actionBar;

  /**
   * A SwipeRecyclerView from the yanzhenjie library; bind casts to it, so lv_mark_day_rv must use
   * that class.
   */
  @NonNull
  public final SwipeRecyclerView lvMarkDayRv;

  /**
   * Declared as ImageView despite its suffix. bind casts the found view to ImageView, so the
   * layout element must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView lvMarkDayTitleTipTv;

  @NonNull
  public static ActivityLvMarkDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLvMarkDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lv_mark_day, parent, false);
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

  private ActivityLvMarkDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarLvDiaryListBinding actionBar, @NonNull SwipeRecyclerView lvMarkDayRv,
      @NonNull ImageView lvMarkDayTitleTipTv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.lvMarkDayRv = lvMarkDayRv;
    this.lvMarkDayTitleTipTv = lvMarkDayTitleTipTv;
  }

  @NonNull
  public static ActivityLvMarkDayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      View actionBar;
      id = R.id.action_bar;
      actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarLvDiaryListBinding binding_actionBar = LayoutActionBarLvDiaryListBinding.bind(actionBar);

      id = R.id.lv_mark_day_rv;
      SwipeRecyclerView lvMarkDayRv = ViewBindings.findChildViewById(rootView, id);
      if (lvMarkDayRv == null) {
        break missingId;
      }

      id = R.id.lv_mark_day_title_tip_tv;
      ImageView lvMarkDayTitleTipTv = ViewBindings.findChildViewById(rootView, id);
      if (lvMarkDayTitleTipTv == null) {
        break missingId;
      }

      return new ActivityLvMarkDayBinding((ConstraintLayout) rootView, binding_actionBar,
          lvMarkDayRv, lvMarkDayTitleTipTv);
    }
    // id still holds the failed lookup when the block is left by break. For example, if only
    // lv_mark_day_title_tip_tv is missing, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
