/*
 * Gives typed access to the views of the dialog_weather_choice layout: a ConstraintLayout root
 * with a close image, a title image, a RelativeLayout container and a RecyclerView. inflate passes
 * the inflated root to bind, which looks up the four children in a fixed order and builds the
 * object only when all are present.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogWeatherChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * Its declared type is RelativeLayout. A view with this id of another type fails the assignment
   * in bind with ClassCastException.
   */
  @NonNull
  public final RelativeLayout roundLinearLayout;

  @NonNull
  public final ImageView titleIv;

  /**
   * Held as a RecyclerView, so RecyclerView methods such as setAdapter are available without a
   * cast.
   */
  @NonNull
  public final RecyclerView weatherRv;

  private DialogWeatherChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull RelativeLayout roundLinearLayout,
      @NonNull ImageView titleIv, @NonNull RecyclerView weatherRv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.roundLinearLayout = roundLinearLayout;
    this.titleIv = titleIv;
    this.weatherRv = weatherRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeatherChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeatherChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent, if any, only supplies layout params, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.dialog_weather_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeatherChoiceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Each search first records its id, so when one returns null the break leaves id pointing at
    // that view for the error message.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.roundLinearLayout;
      RelativeLayout roundLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLinearLayout == null) {
        break missingId;
      }

      id = R.id.title_iv;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.weather_rv;
      RecyclerView weatherRv = ViewBindings.findChildViewById(rootView, id);
      if (weatherRv == null) {
        break missingId;
      }

      return new DialogWeatherChoiceBinding((ConstraintLayout) rootView, closeIv,
          roundLinearLayout, titleIv, weatherRv);
    }
    // Example: a layout lacking weather_rv passes the first three lookups, then reaches here with
    // id equal to R.id.weather_rv, which is named in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
