/*
 * Binds the views of the safe-range location picker to typed fields. The screen has an action bar,
 * a city label, an address input with a search label, a rounded container and a list named poiRv.
 * inflate inflates R.layout.activity_safe_range_location_choice and forwards the root to bind,
 * which resolves the six views in order. bind then builds the holder through the private
 * constructor; if any view is absent it throws instead, so a returned holder never has a null
 * field.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundLinearLayout;

public final class ActivitySafeRangeLocationChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final TextView addressCityTv;

  /**
   * Editable address field, typed as EditText so callers can read and change its text without
   * casting.
   */
  @NonNull
  public final EditText addressDetailEdi;

  @NonNull
  public final TextView addressDetailSearchTv;

  /**
   * Rounded container from the third-party roundview library, kept with its concrete type so its
   * rounded-layout API is reachable.
   */
  @NonNull
  public final RoundLinearLayout keyLayout;

  @NonNull
  public final RecyclerView poiRv;

  private ActivitySafeRangeLocationChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull TextView addressCityTv,
      @NonNull EditText addressDetailEdi, @NonNull TextView addressDetailSearchTv,
      @NonNull RoundLinearLayout keyLayout, @NonNull RecyclerView poiRv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.addressCityTv = addressCityTv;
    this.addressDetailEdi = addressDetailEdi;
    this.addressDetailSearchTv = addressDetailSearchTv;
    this.keyLayout = keyLayout;
    this.poiRv = poiRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeRangeLocationChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeRangeLocationChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root for bind;
    // attaching happens separately, and only when asked.
    View root = inflater.inflate(R.layout.activity_safe_range_location_choice, parent, false);
    // addView is called on parent here, so parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeRangeLocationChoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Six lookups run in order, and each null breaks out with id pointing at the culprit. For
    // example, when the layout has the action bar and city label but no address_detail_edi, the
    // check at the third lookup exits and the message names address_detail_edi.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Wrapped right after it is found, before the remaining five lookups run.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.address_city_tv;
      TextView addressCityTv = ViewBindings.findChildViewById(rootView, id);
      if (addressCityTv == null) {
        break missingId;
      }

      id = R.id.address_detail_edi;
      EditText addressDetailEdi = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailEdi == null) {
        break missingId;
      }

      id = R.id.address_detail_search_tv;
      TextView addressDetailSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailSearchTv == null) {
        break missingId;
      }

      id = R.id.key_layout;
      RoundLinearLayout keyLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyLayout == null) {
        break missingId;
      }

      id = R.id.poi_rv;
      RecyclerView poiRv = ViewBindings.findChildViewById(rootView, id);
      if (poiRv == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; other layouts fail with ClassCastException.
      return new ActivitySafeRangeLocationChoiceBinding((ConstraintLayout) rootView,
          binding_actionBar, addressCityTv, addressDetailEdi, addressDetailSearchTv, keyLayout,
          poiRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
