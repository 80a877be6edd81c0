/*
 * Wraps one row of the lv_item_bg_setting layout, holding the root ConstraintLayout and four
 * children: a rounded frame and three image views. inflate hands the inflated tree to bind, which
 * checks each child in order and builds the binding only once all four are found.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundFrameLayout;

public final class LvItemBgSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundFrameLayout from the com.csdn.roundview library, so the view at cover_layout
   * must be of that class.
   */
  @NonNull
  public final RoundFrameLayout coverLayout;

  @NonNull
  public final ImageView lvItemBgCardFlagIv;

  @NonNull
  public final ImageView lvItemBgCheckedIv;

  @NonNull
  public final ImageView lvItemBgCoverIv;

  private LvItemBgSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundFrameLayout coverLayout, @NonNull ImageView lvItemBgCardFlagIv,
      @NonNull ImageView lvItemBgCheckedIv, @NonNull ImageView lvItemBgCoverIv) {
    this.rootView = rootView;
    this.coverLayout = coverLayout;
    this.lvItemBgCardFlagIv = lvItemBgCardFlagIv;
    this.lvItemBgCheckedIv = lvItemBgCheckedIv;
    this.lvItemBgCoverIv = lvItemBgCoverIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemBgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemBgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view; parent, if given, only supplies layout
    // params until the addView below.
    View root = inflater.inflate(R.layout.lv_item_bg_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemBgSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always names the current lookup, so a break carries the first absent child out to the
    // throw.
    missingId: {
      id = R.id.cover_layout;
      RoundFrameLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.lv_item_bg_card_flag_iv;
      ImageView lvItemBgCardFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (lvItemBgCardFlagIv == null) {
        break missingId;
      }

      id = R.id.lv_item_bg_checked_iv;
      ImageView lvItemBgCheckedIv = ViewBindings.findChildViewById(rootView, id);
      if (lvItemBgCheckedIv == null) {
        break missingId;
      }

      id = R.id.lv_item_bg_cover_iv;
      ImageView lvItemBgCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (lvItemBgCoverIv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast still fails if the root is not a
      // ConstraintLayout.
      return new LvItemBgSettingBinding((ConstraintLayout) rootView, coverLayout,
          lvItemBgCardFlagIv, lvItemBgCheckedIv, lvItemBgCoverIv);
    }
    // Converts the failing numeric id into its resource name so the exception says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
