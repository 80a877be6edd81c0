/*
 * Binds the fragment_reward layout to thirteen child views. These are one big ImageView plus, for
 * each of the suffixes 1 to 3, an icon ImageView, a RoundLinearLayout, and price and title
 * TextViews. inflate creates the tree and passes its root to bind. bind looks up every child by id
 * in a fixed order and builds the binding only after all of them are found. The private
 * constructor keeps bind the only way in, so a caller gets all thirteen references or an exception
 * naming the first id that was not found.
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

import com.csdn.roundview.RoundLinearLayout;

public final class FragmentRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fgRewardBigIv;

  @NonNull
  public final ImageView fgRewardIcon1;

  @NonNull
  public final ImageView fgRewardIcon2;

  @NonNull
  public final ImageView fgRewardIcon3;

  /**
   * The id lookup is generic, so the view the layout declares for this id must be a
   * RoundLinearLayout or a subclass; otherwise the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout fgRewardLayout1;

  @NonNull
  public final RoundLinearLayout fgRewardLayout2;

  @NonNull
  public final RoundLinearLayout fgRewardLayout3;

  @NonNull
  public final TextView fgRewardPrice1;

  @NonNull
  public final TextView fgRewardPrice2;

  @NonNull
  public final TextView fgRewardPrice3;

  @NonNull
  public final TextView fgRewardTitle1;

  @NonNull
  public final TextView fgRewardTitle2;

  @NonNull
  public final TextView fgRewardTitle3;

  /**
   * Takes the views in the order bind finds them; nothing outside this class can call it.
   */
  private FragmentRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView fgRewardBigIv,
      @NonNull ImageView fgRewardIcon1, @NonNull ImageView fgRewardIcon2,
      @NonNull ImageView fgRewardIcon3, @NonNull RoundLinearLayout fgRewardLayout1,
      @NonNull RoundLinearLayout fgRewardLayout2, @NonNull RoundLinearLayout fgRewardLayout3,
      @NonNull TextView fgRewardPrice1, @NonNull TextView fgRewardPrice2,
      @NonNull TextView fgRewardPrice3, @NonNull TextView fgRewardTitle1,
      @NonNull TextView fgRewardTitle2, @NonNull TextView fgRewardTitle3) {
    this.rootView = rootView;
    this.fgRewardBigIv = fgRewardBigIv;
    this.fgRewardIcon1 = fgRewardIcon1;
    this.fgRewardIcon2 = fgRewardIcon2;
    this.fgRewardIcon3 = fgRewardIcon3;
    this.fgRewardLayout1 = fgRewardLayout1;
    this.fgRewardLayout2 = fgRewardLayout2;
    this.fgRewardLayout3 = fgRewardLayout3;
    this.fgRewardPrice1 = fgRewardPrice1;
    this.fgRewardPrice2 = fgRewardPrice2;
    this.fgRewardPrice3 = fgRewardPrice3;
    this.fgRewardTitle1 = fgRewardTitle1;
    this.fgRewardTitle2 = fgRewardTitle2;
    this.fgRewardTitle3 = fgRewardTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater returns the layout root itself rather than the
    // parent. Here the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_reward, parent, false);
    // Attaching is done by hand and only on request. A true attachToParent with a null parent
    // throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The thirteen lookups below all follow one pattern: set id, find the view, break out on null.
    // For example, if both fg_reward_icon_2 and fg_reward_title_1 are missing, the break happens
    // at icon_2 and only that name is reported, because later lookups never run.
    missingId: {
      id = R.id.fg_reward_big_iv;
      ImageView fgRewardBigIv = ViewBindings.findChildViewById(rootView, id);
      if (fgRewardBigIv == null) {
        break missingId;
      }

      id = R.id.fg_reward_icon_1;
      ImageView fgRewardIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (fgRewardIcon1 == null) {
        break missingId;
      }

      id = R.id.fg_reward_icon_2;
      ImageView fgRewardIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (fgRewardIcon2 == null) {
        break missingId;
      }

      id = R.id.fg_reward_icon_3;
      ImageView fgRewardIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (fgRewardIcon3 == null) {
        break missingId;
      }

      id = R.id.fg_reward_layout_1;
      RoundLinearLayout fgRewardLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (fgRewardLayout1 == null) {
        break missingId;
      }

      id = R.id.fg_reward_layout_2;
      RoundLinearLayout fgRewardLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (fgRewardLayout2 == null) {
        break missingId;
      }

      id = R.id.fg_reward_layout_3;
      RoundLinearLayout fgRewardLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (fgRewardLayout3 == null) {
        break missingId;
      }

      id = R.id.fg_reward_price_1;
      TextView fgRewardPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (fgRewardPrice1 == null) {
        break missingId;
      }

      id = R.id.fg_reward_price_2;
      TextView fgRewardPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (fgRewardPrice2 == null) {
        break missingId;
      }

      id = R.id.fg_reward_price_3;
      TextView fgRewardPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (fgRewardPrice3 == null) {
        break missingId;
      }

      id = R.id.fg_reward_title_1;
      TextView fgRewardTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (fgRewardTitle1 == null) {
        break missingId;
      }

      id = R.id.fg_reward_title_2;
      TextView fgRewardTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (fgRewardTitle2 == null) {
        break missingId;
      }

      id = R.id.fg_reward_title_3;
      TextView fgRewardTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (fgRewardTitle3 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The root cast needs the layout root
      // to be a LinearLayout.
      return new FragmentRewardBinding((LinearLayout) rootView, fgRewardBigIv, fgRewardIcon1,
          fgRewardIcon2, fgRewardIcon3, fgRewardLayout1, fgRewardLayout2, fgRewardLayout3,
          fgRewardPrice1, fgRewardPrice2, fgRewardPrice3, fgRewardTitle1, fgRewardTitle2,
          fgRewardTitle3);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so the @NonNull result holds for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
