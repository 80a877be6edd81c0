/*
 * Wraps the item_weather_choice_layout tree and exposes its ConstraintLayout root, a
 * RoundRelativeLayout inside it, a TextView and an ImageView. The inflate overloads create the
 * tree and delegate to bind. bind checks the three children in a fixed order and constructs the
 * binding only when all exist. Any absent view ends in a NullPointerException that names its
 * resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundRelativeLayout;

public final class ItemWeatherChoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemWeatherDesc;

  @NonNull
  public final ImageView itemWeatherIv;

  /**
   * Found by id as a descendant of the root. It is therefore a separate view from rootView, even
   * though its name calls it a root layout.
   */
  @NonNull
  public final RoundRelativeLayout itemWeatherRootLayout;

  private ItemWeatherChoiceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemWeatherDesc, @NonNull ImageView itemWeatherIv,
      @NonNull RoundRelativeLayout itemWeatherRootLayout) {
    this.rootView = rootView;
    this.itemWeatherDesc = itemWeatherDesc;
    this.itemWeatherIv = itemWeatherIv;
    this.itemWeatherRootLayout = itemWeatherRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_weather_choice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherChoiceLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order is desc, then image, then root layout. If several views are missing, the
      // first one in this order is the one reported.
      id = R.id.item_weather_desc;
      TextView itemWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemWeatherDesc == null) {
        break missingId;
      }

      id = R.id.item_weather_iv;
      ImageView itemWeatherIv = ViewBindings.findChildViewById(rootView, id);
      if (itemWeatherIv == null) {
        break missingId;
      }

      id = R.id.item_weather_root_layout;
      RoundRelativeLayout itemWeatherRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemWeatherRootLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups succeed. A wrong root
      // type therefore surfaces as ClassCastException instead of as the missing-view error.
      return new ItemWeatherChoiceLayoutBinding((ConstraintLayout) rootView, itemWeatherDesc,
          itemWeatherIv, itemWeatherRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
