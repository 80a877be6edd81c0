/*
 * Wraps fragment_lv_travel_mode_map, a ConstraintLayout root holding a single MapView from
 * com.amap.api.maps with ID lv_travel_mode_map_v. Both inflate overloads inflate the layout and
 * pass the root to bind. bind finds the map view and builds the binding, or throws
 * NullPointerException naming the ID when it is absent.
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

import com.amap.api.maps.MapView;

public final class FragmentLvTravelModeMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only a reference to the map view; this class forwards no calls to it.
   */
  @NonNull
  public final MapView lvTravelModeMapV;

  private FragmentLvTravelModeMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapView lvTravelModeMapV) {
    this.rootView = rootView;
    this.lvTravelModeMapV = lvTravelModeMapV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLvTravelModeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLvTravelModeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root itself; an attachToParent of
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_lv_travel_mode_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLvTravelModeMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_travel_mode_map_v;
      MapView lvTravelModeMapV = ViewBindings.findChildViewById(rootView, id);
      if (lvTravelModeMapV == null) {
        break missingId;
      }

      return new FragmentLvTravelModeMapBinding((ConstraintLayout) rootView, lvTravelModeMapV);
    }
    // id can only be R.id.lv_travel_mode_map_v here, since that is the only lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
