/*
 * Binds the city picker layout, a ConstraintLayout root with a back icon, a city list and a title.
 * inflate builds it from the layout resource and calls bind. bind looks up the three children in
 * order and throws a NullPointerException naming the first one missing.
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

@SuppressWarnings("all")
public final class LayoutAwCityChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RecyclerView cityRv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public static LayoutAwCityChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAwCityChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, which with attach set would return the parent rather than the
    // new root. addView attaches it instead, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_aw_city_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAwCityChoiceBinding bind(@NonNull View rootView) {
    // Stays set to the last ID tried, so after a break it names the absent view. With back_iv
    // present and city_rv absent, the message names city_rv and title_tv is never checked.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.city_rv;
      RecyclerView cityRv = ViewBindings.findChildViewById(rootView, id);
      if (cityRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups succeed.
      return new LayoutAwCityChoiceBinding((ConstraintLayout) rootView, backIv, cityRv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private LayoutAwCityChoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull RecyclerView cityRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.cityRv = cityRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
