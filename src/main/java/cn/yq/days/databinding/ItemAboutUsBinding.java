/*
 * Inflates or wraps the item_about_us layout and holds its arrow ImageView, two TextViews and
 * LinearLayout root. bind checks the three child IDs in order and builds the binding only when all
 * are found; otherwise it throws with the first missing ID's resource name.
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

public final class ItemAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAboutUsArrowRightIv;

  @NonNull
  public final TextView itemAboutUsDividerBTv;

  @NonNull
  public final TextView itemAboutUsTitleTv;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ItemAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAboutUsArrowRightIv, @NonNull TextView itemAboutUsDividerBTv,
      @NonNull TextView itemAboutUsTitleTv) {
    this.rootView = rootView;
    this.itemAboutUsArrowRightIv = itemAboutUsArrowRightIv;
    this.itemAboutUsDividerBTv = itemAboutUsDividerBTv;
    this.itemAboutUsTitleTv = itemAboutUsTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below so the layout root is
    // what gets bound, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which ID is reported: if both the arrow and the title were
      // missing, the message names the arrow's ID.
      id = R.id.item_about_us_arrow_right_iv;
      ImageView itemAboutUsArrowRightIv = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutUsArrowRightIv == null) {
        break missingId;
      }

      id = R.id.item_about_us_divider_b_tv;
      TextView itemAboutUsDividerBTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutUsDividerBTv == null) {
        break missingId;
      }

      id = R.id.item_about_us_title_tv;
      TextView itemAboutUsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutUsTitleTv == null) {
        break missingId;
      }

      return new ItemAboutUsBinding((LinearLayout) rootView, itemAboutUsArrowRightIv,
          itemAboutUsDividerBTv, itemAboutUsTitleTv);
    }
    // getResourceName gives the package:type/entry form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
