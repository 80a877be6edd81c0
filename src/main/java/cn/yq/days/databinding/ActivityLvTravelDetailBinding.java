/*
 * Binds the activity_lv_travel_detail layout to typed fields: an action bar, a ViewPager2, a
 * LinearLayoutCompat and two mode TextViews. Callers either go through an inflate overload, which
 * inflates the layout and passes its root to bind, or call bind directly on an existing root. bind
 * resolves all five children in a fixed order and throws a NullPointerException naming the first
 * id it cannot find. A returned instance therefore holds a non-null reference in every field.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.yq.days.R;

public final class ActivityLvTravelDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarLvGuardBinding actionBar;

  @NonNull
  public final ViewPager2 lvTravelDetailVp;

  @NonNull
  public final LinearLayoutCompat lvTravelModeLayout;

  @NonNull
  public final TextView lvTravelModeMap;

  @NonNull
  public final TextView lvTravelModePath;

  private ActivityLvTravelDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarLvGuardBinding actionBar, @NonNull ViewPager2 lvTravelDetailVp,
      @NonNull LinearLayoutCompat lvTravelModeLayout, @NonNull TextView lvTravelModeMap,
      @NonNull TextView lvTravelModePath) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.lvTravelDetailVp = lvTravelDetailVp;
    this.lvTravelModeLayout = lvTravelModeLayout;
    this.lvTravelModeMap = lvTravelModeMap;
    this.lvTravelModePath = lvTravelModePath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLvTravelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLvTravelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lv_travel_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root has already been added to the parent when
    // attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static ActivityLvTravelDetailBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required child that is missing.
    int id;
    // The lookup order decides which id is reported: with lv_travel_mode_map and
    // lv_travel_mode_path both absent, the message names lv_travel_mode_map.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarLvGuardBinding binding_actionBar = LayoutActionBarLvGuardBinding.bind(actionBar);

      id = R.id.lv_travel_detail_vp;
      ViewPager2 lvTravelDetailVp = ViewBindings.findChildViewById(rootView, id);
      if (lvTravelDetailVp == null) {
        break missingId;
      }

      id = R.id.lv_travel_mode_layout;
      // The found view must be a LinearLayoutCompat or a subclass of it, or the assignment throws
      // ClassCastException.
      LinearLayoutCompat lvTravelModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (lvTravelModeLayout == null) {
        break missingId;
      }

      id = R.id.lv_travel_mode_map;
      TextView lvTravelModeMap = ViewBindings.findChildViewById(rootView, id);
      if (lvTravelModeMap == null) {
        break missingId;
      }

      id = R.id.lv_travel_mode_path;
      TextView lvTravelModePath = ViewBindings.findChildViewById(rootView, id);
      if (lvTravelModePath == null) {
        break missingId;
      }

      return new ActivityLvTravelDetailBinding((ConstraintLayout) rootView, binding_actionBar,
          lvTravelDetailVp, lvTravelModeLayout, lvTravelModeMap, lvTravelModePath);
    }
    // Runs only after a break; id holds the failing id, which getResourceName turns into a name of
    // the form package:id/lv_travel_mode_path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
