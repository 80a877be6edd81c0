/*
 * Wraps the item_vip_interest_layout view tree and exposes its ConstraintLayout root and seven
 * child views as public final fields: an inner ConstraintLayout, three TextViews, a
 * RainbowTextView, an ImageView and a RoundImageView. The inflate overloads create the tree and
 * pass it to bind. bind looks up each child in turn and builds the binding only when all seven are
 * present. After construction, callers read and update the views through these fields; the binding
 * keeps no other state.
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
import cn.yq.days.widget.RoundImageView;

import com.hanks.htextview.rainbow.RainbowTextView;

public final class ItemVipInterestLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView itemVipInterestDescTv;

  @NonNull
  public final TextView itemVipInterestIndexTv;

  @NonNull
  public final RainbowTextView itemVipInterestRainTv;

  @NonNull
  public final TextView itemVipInterestTitleTv;

  @NonNull
  public final ImageView itemVipInterestTvBg;

  @NonNull
  public final RoundImageView vipInterestRiv;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * none of the arguments is null.
   */
  private ItemVipInterestLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull TextView itemVipInterestDescTv,
      @NonNull TextView itemVipInterestIndexTv, @NonNull RainbowTextView itemVipInterestRainTv,
      @NonNull TextView itemVipInterestTitleTv, @NonNull ImageView itemVipInterestTvBg,
      @NonNull RoundImageView vipInterestRiv) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.itemVipInterestDescTv = itemVipInterestDescTv;
    this.itemVipInterestIndexTv = itemVipInterestIndexTv;
    this.itemVipInterestRainTv = itemVipInterestRainTv;
    this.itemVipInterestTitleTv = itemVipInterestTitleTv;
    this.itemVipInterestTvBg = itemVipInterestTvBg;
    this.vipInterestRiv = vipInterestRiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipInterestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipInterestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root from it. attachToRoot
    // false keeps the returned view equal to the layout root that bind casts.
    View root = inflater.inflate(R.layout.item_vip_interest_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipInterestLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in id before searching. A break therefore leaves id set to the first
    // view that could not be found.
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.item_vip_interest_desc_tv;
      TextView itemVipInterestDescTv = ViewBindings.findChildViewById(rootView, id);
      if (itemVipInterestDescTv == null) {
        break missingId;
      }

      id = R.id.item_vip_interest_index_tv;
      TextView itemVipInterestIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (itemVipInterestIndexTv == null) {
        break missingId;
      }

      // Example: suppose item_vip_interest_rain_tv is absent but the three earlier views exist.
      // The break here leaves id at R.id.item_vip_interest_rain_tv and skips the title, background
      // and image lookups, so the exception names that resource.
      id = R.id.item_vip_interest_rain_tv;
      RainbowTextView itemVipInterestRainTv = ViewBindings.findChildViewById(rootView, id);
      if (itemVipInterestRainTv == null) {
        break missingId;
      }

      id = R.id.item_vip_interest_title_tv;
      TextView itemVipInterestTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemVipInterestTitleTv == null) {
        break missingId;
      }

      id = R.id.item_vip_interest_tv_bg;
      ImageView itemVipInterestTvBg = ViewBindings.findChildViewById(rootView, id);
      if (itemVipInterestTvBg == null) {
        break missingId;
      }

      id = R.id.vip_interest_riv;
      RoundImageView vipInterestRiv = ViewBindings.findChildViewById(rootView, id);
      if (vipInterestRiv == null) {
        break missingId;
      }

      return new ItemVipInterestLayoutBinding((ConstraintLayout) rootView, constraintLayout2,
          itemVipInterestDescTv, itemVipInterestIndexTv, itemVipInterestRainTv,
          itemVipInterestTitleTv, itemVipInterestTvBg, vipInterestRiv);
    }
    // getResourceName turns the integer id into its full resource name in package:type/entry form,
    // so the message is readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
