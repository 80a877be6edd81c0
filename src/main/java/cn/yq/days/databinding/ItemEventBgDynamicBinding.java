/*
 * Binds a dynamic-background item: a ConstraintLayout root plus six required children, namely a
 * RoundFrameLayout, two ImageViews, a RoundImageView, a RoundCornerProgressBar and a TextView.
 * inflate creates the view tree and bind resolves every child by ID in field order. bind returns a
 * binding only after all six are found; otherwise it throws naming the first one absent. The
 * resulting fields let callers reach each view directly.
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
import cn.yq.days.widget.RoundCornerProgressBar;

import com.csdn.roundview.RoundFrameLayout;
import com.csdn.roundview.RoundImageView;

public final class ItemEventBgDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout itemEventBgDynamicCheckedLayout;

  @NonNull
  public final ImageView itemEventBgDynamicDownloadIv;

  @NonNull
  public final RoundImageView itemEventBgDynamicIv;

  @NonNull
  public final RoundCornerProgressBar itemEventBgDynamicPro;

  @NonNull
  public final ImageView itemEventBgDynamicVipFlag;

  @NonNull
  public final TextView itemEventBgTgrTv;

  @NonNull
  public static ItemEventBgDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventBgDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attach false lets the inflater give the root layout params that
    // suit that parent; attachToParent true then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_event_bg_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemEventBgDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundFrameLayout itemEventBgDynamicCheckedLayout,
      @NonNull ImageView itemEventBgDynamicDownloadIv,
      @NonNull RoundImageView itemEventBgDynamicIv,
      @NonNull RoundCornerProgressBar itemEventBgDynamicPro,
      @NonNull ImageView itemEventBgDynamicVipFlag, @NonNull TextView itemEventBgTgrTv) {
    this.rootView = rootView;
    this.itemEventBgDynamicCheckedLayout = itemEventBgDynamicCheckedLayout;
    this.itemEventBgDynamicDownloadIv = itemEventBgDynamicDownloadIv;
    this.itemEventBgDynamicIv = itemEventBgDynamicIv;
    this.itemEventBgDynamicPro = itemEventBgDynamicPro;
    this.itemEventBgDynamicVipFlag = itemEventBgDynamicVipFlag;
    this.itemEventBgTgrTv = itemEventBgTgrTv;
  }

  @NonNull
  public static ItemEventBgDynamicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Six lookups run in the order below; for example, if the progress bar and the ImageView
    // assigned next are both absent, the first three succeed, the fourth breaks out with id set to
    // item_event_bg_dynamic_pro, and only that name appears in the message.
    missingId: {
      id = R.id.item_event_bg_dynamic_checked_layout;
      // Each found view is held only in a local until all six succeed, so a failed bind builds no
      // partial binding.
      RoundFrameLayout itemEventBgDynamicCheckedLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemEventBgDynamicCheckedLayout == null) {
        break missingId;
      }

      id = R.id.item_event_bg_dynamic_download_iv;
      ImageView itemEventBgDynamicDownloadIv = ViewBindings.findChildViewById(rootView, id);
      if (itemEventBgDynamicDownloadIv == null) {
        break missingId;
      }

      id = R.id.item_event_bg_dynamic_iv;
      RoundImageView itemEventBgDynamicIv = ViewBindings.findChildViewById(rootView, id);
      if (itemEventBgDynamicIv == null) {
        break missingId;
      }

      id = R.id.item_event_bg_dynamic_pro;
      // The lookup result is typed as the custom progress bar; a view with this ID of another
      // class would fail at this assignment rather than return null.
      RoundCornerProgressBar itemEventBgDynamicPro = ViewBindings.findChildViewById(rootView, id);
      if (itemEventBgDynamicPro == null) {
        break missingId;
      }

      id = R.id.item_event_bg_dynamic_vip_flag;
      ImageView itemEventBgDynamicVipFlag = ViewBindings.findChildViewById(rootView, id);
      if (itemEventBgDynamicVipFlag == null) {
        break missingId;
      }

      id = R.id.item_event_bg_tgr_tv;
      TextView itemEventBgTgrTv = ViewBindings.findChildViewById(rootView, id);
      if (itemEventBgTgrTv == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout top view; any other type throws
      // ClassCastException after all lookups have passed.
      return new ItemEventBgDynamicBinding((ConstraintLayout) rootView,
          itemEventBgDynamicCheckedLayout, itemEventBgDynamicDownloadIv, itemEventBgDynamicIv,
          itemEventBgDynamicPro, itemEventBgDynamicVipFlag, itemEventBgTgrTv);
    }
    // id was set just before the failing lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
