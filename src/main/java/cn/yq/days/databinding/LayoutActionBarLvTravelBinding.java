/*
 * Wraps the layout_action_bar_lv_travel layout and gives typed access to its back and right icons,
 * the status bar view and two text views, lvTravelLoverTv and lvTravelOneselfTv. It has no title
 * field. Callers get an instance from inflate or bind, and inflate always finishes by calling
 * bind. bind checks the five children in a fixed order before it builds the binding. The root is
 * exposed twice, as getRoot and as rootContentView.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutActionBarLvTravelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView layoutActionBarBackIv;

  @NonNull
  public final ImageView layoutActionBarRightIv;

  @NonNull
  public final View layoutActionBarStatusBarView;

  @NonNull
  public final TextView lvTravelLoverTv;

  @NonNull
  public final TextView lvTravelOneselfTv;

  /**
   * Holds the same object as rootView and differs only in name.
   */
  @NonNull
  public final LinearLayout rootContentView;

  private LayoutActionBarLvTravelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView layoutActionBarBackIv, @NonNull ImageView layoutActionBarRightIv,
      @NonNull View layoutActionBarStatusBarView, @NonNull TextView lvTravelLoverTv,
      @NonNull TextView lvTravelOneselfTv, @NonNull LinearLayout rootContentView) {
    this.rootView = rootView;
    this.layoutActionBarBackIv = layoutActionBarBackIv;
    this.layoutActionBarRightIv = layoutActionBarRightIv;
    this.layoutActionBarStatusBarView = layoutActionBarStatusBarView;
    this.lvTravelLoverTv = lvTravelLoverTv;
    this.lvTravelOneselfTv = lvTravelOneselfTv;
    this.rootContentView = rootContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarLvTravelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and never attaches, so the caller must add getRoot to a container
    // before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarLvTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching is done by hand with addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_action_bar_lv_travel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarLvTravelBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns every failed lookup into a jump to the single throw. Because id is
    // updated before each search, the exception names the exact missing child, for example
    // lv_travel_oneself_tv when only that view is missing.
    missingId: {
      id = R.id.layout_action_bar_back_iv;
      ImageView layoutActionBarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarBackIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_right_iv;
      ImageView layoutActionBarRightIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarRightIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_status_bar_view;
      View layoutActionBarStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarStatusBarView == null) {
        break missingId;
      }

      id = R.id.lv_travel_lover_tv;
      // The inferred return type of findChildViewById casts the found view to TextView. A view
      // under this ID of another type throws ClassCastException, not the missing-view exception.
      TextView lvTravelLoverTv = ViewBindings.findChildViewById(rootView, id);
      if (lvTravelLoverTv == null) {
        break missingId;
      }

      id = R.id.lv_travel_oneself_tv;
      TextView lvTravelOneselfTv = ViewBindings.findChildViewById(rootView, id);
      if (lvTravelOneselfTv == null) {
        break missingId;
      }

      LinearLayout rootContentView = (LinearLayout) rootView;

      // The root is cast again for rootView, so a root that is not a LinearLayout has already
      // failed at the cast above it.
      return new LayoutActionBarLvTravelBinding((LinearLayout) rootView,
          layoutActionBarBackIv, layoutActionBarRightIv, layoutActionBarStatusBarView,
          lvTravelLoverTv, lvTravelOneselfTv, rootContentView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
