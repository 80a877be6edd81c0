/*
 * Binds the item_reward_tid_layout view, a RelativeLayout root with one required title TextView.
 * inflate creates the tree and bind finds the title by id, wrapping both in the binding or
 * throwing with the title's resource name if it is absent.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ItemRewardTidLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rewardTidTitleTv;

  private ItemRewardTidLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView rewardTidTitleTv) {
    this.rootView = rootView;
    this.rewardTidTitleTv = rewardTidTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardTidLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done through addView rather than by the inflater; attachToParent true therefore
   * requires a non-null parent.
   */
  @NonNull
  public static ItemRewardTidLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reward_tid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardTidLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.reward_tid_title_tv;
      TextView rewardTidTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTidTitleTv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException even though
      // the title was found.
      return new ItemRewardTidLayoutBinding((RelativeLayout) rootView, rewardTidTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
