/*
 * Binds the activity_lv_guard_revised layout: an included action bar, three address TextViews, a
 * location card and an AMap MapView under a ConstraintLayout root. All six ids are also resolved
 * by the guard binding. inflate builds the tree and passes it to bind. bind looks up the ids in
 * order and constructs the instance only when all six are found; otherwise it throws with the
 * first missing id.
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

import com.amap.api.maps.MapView;

public final class ActivityLvGuardRevisedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound with the plain LayoutActionBarBinding, although the guard binding binds the same
   * action_bar id with a different class. Each layout's include must match its own binding type.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final TextView addressTimeTv;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView addressUserTv;

  @NonNull
  public final ConstraintLayout locationCard;

  /**
   * Kept as a reference only; nothing here calls the MapView's lifecycle methods.
   */
  @NonNull
  public final MapView mapV;

  @NonNull
  public static ActivityLvGuardRevisedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLvGuardRevisedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout parameters. The manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lv_guard_revised, parent, false);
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

  private ActivityLvGuardRevisedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull TextView addressTimeTv,
      @NonNull TextView addressTv, @NonNull TextView addressUserTv,
      @NonNull ConstraintLayout locationCard, @NonNull MapView mapV) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.addressTimeTv = addressTimeTv;
    this.addressTv = addressTv;
    this.addressUserTv = addressUserTv;
    this.locationCard = locationCard;
    this.mapV = mapV;
  }

  @NonNull
  public static ActivityLvGuardRevisedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      View actionBar;
      id = R.id.action_bar;
      actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The found include view is wrapped in its nested binding before the address views are
      // looked up.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.address_time_tv;
      TextView addressTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTimeTv == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.address_user_tv;
      TextView addressUserTv = ViewBindings.findChildViewById(rootView, id);
      if (addressUserTv == null) {
        break missingId;
      }

      id = R.id.location_card;
      // The cast to ConstraintLayout here is separate from the root cast below. A location_card of
      // another class fails with ClassCastException, not the missing-view message.
      ConstraintLayout locationCard = ViewBindings.findChildViewById(rootView, id);
      if (locationCard == null) {
        break missingId;
      }

      id = R.id.map_v;
      MapView mapV = ViewBindings.findChildViewById(rootView, id);
      if (mapV == null) {
        break missingId;
      }

      return new ActivityLvGuardRevisedBinding((ConstraintLayout) rootView, binding_actionBar,
          addressTimeTv, addressTv, addressUserTv, locationCard, mapV);
    }
    // Only reached by break, with id naming the failed lookup. For example, a layout lacking
    // address_user_tv yields a message naming that id, even though the action bar and first two
    // TextViews were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
