/*
 * Binds the item_aw_bg_template_v layout, exposing a RoundImageView, a RoundFrameLayout and a
 * TextView found under a ConstraintLayout root. inflate produces the tree, and bind resolves the
 * children in order, throwing a NullPointerException with the missing resource name if any is
 * absent. The root appears twice: as the private rootView returned by getRoot and as the public
 * itemAwBgTemplateRootLayout field. Both refer to the same object.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundFrameLayout;
import com.csdn.roundview.RoundImageView;

public final class ItemAwBgTemplateVBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView itemAwBgTemplateRiv;

  /**
   * Set from the root view itself in bind rather than looked up, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout itemAwBgTemplateRootLayout;

  @NonNull
  public final RoundFrameLayout itemEventBgCheckedLayout;

  @NonNull
  public final TextView itemEventBgTgrTv;

  @NonNull
  public static ItemAwBgTemplateVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAwBgTemplateVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Adding to it is left to the next
    // step so that bind receives the layout root.
    View root = inflater.inflate(R.layout.item_aw_bg_template_v, parent, false);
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

  private ItemAwBgTemplateVBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView itemAwBgTemplateRiv,
      @NonNull ConstraintLayout itemAwBgTemplateRootLayout,
      @NonNull RoundFrameLayout itemEventBgCheckedLayout, @NonNull TextView itemEventBgTgrTv) {
    this.rootView = rootView;
    this.itemAwBgTemplateRiv = itemAwBgTemplateRiv;
    this.itemAwBgTemplateRootLayout = itemAwBgTemplateRootLayout;
    this.itemEventBgCheckedLayout = itemEventBgCheckedLayout;
    this.itemEventBgTgrTv = itemEventBgTgrTv;
  }

  @NonNull
  public static ItemAwBgTemplateVBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_aw_bg_template_riv;
      RoundImageView itemAwBgTemplateRiv = ViewBindings.findChildViewById(rootView, id);
      if (itemAwBgTemplateRiv == null) {
        break missingId;
      }

      // The root needs no lookup, so id is not changed here and this step can never be the one
      // reported as missing.
      ConstraintLayout itemAwBgTemplateRootLayout = (ConstraintLayout) rootView;

      id = R.id.item_event_bg_checked_layout;
      RoundFrameLayout itemEventBgCheckedLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemEventBgCheckedLayout == null) {
        break missingId;
      }

      id = R.id.item_event_bg_tgr_tv;
      TextView itemEventBgTgrTv = ViewBindings.findChildViewById(rootView, id);
      if (itemEventBgTgrTv == null) {
        break missingId;
      }

      return new ItemAwBgTemplateVBinding((ConstraintLayout) rootView, itemAwBgTemplateRiv,
          itemAwBgTemplateRootLayout, itemEventBgCheckedLayout, itemEventBgTgrTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
