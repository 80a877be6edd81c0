/*
 * Binds a theme-background item with a ConstraintLayout root and three children found by ID: a
 * RoundFrameLayout, a TextView and a RoundImageView. inflate creates the tree and hands it to
 * bind. bind checks each child in order and either returns a binding with every field set or
 * throws naming the first missing ID. Callers then use the fields directly rather than looking
 * views up each time.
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

public final class ItemEventBgThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout itemEventBgCheckedLayout;

  @NonNull
  public final TextView itemEventBgTgrTv;

  @NonNull
  public final RoundImageView itemEventBgThemeIv;

  @NonNull
  public static ItemEventBgThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventBgThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; with attachToParent true it is
    // added to separately and must then be non-null.
    View root = inflater.inflate(R.layout.item_event_bg_theme, parent, false);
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

  private ItemEventBgThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundFrameLayout itemEventBgCheckedLayout, @NonNull TextView itemEventBgTgrTv,
      @NonNull RoundImageView itemEventBgThemeIv) {
    this.rootView = rootView;
    this.itemEventBgCheckedLayout = itemEventBgCheckedLayout;
    this.itemEventBgTgrTv = itemEventBgTgrTv;
    this.itemEventBgThemeIv = itemEventBgThemeIv;
  }

  @NonNull
  public static ItemEventBgThemeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookup order is RoundFrameLayout, then TextView, then RoundImageView; if the TextView and
    // RoundImageView are both absent, item_event_bg_tgr_tv is the ID reported.
    missingId: {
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

      id = R.id.item_event_bg_theme_iv;
      // This RoundImageView type is the one imported here, so a view with this ID must be that
      // class for the assignment to succeed.
      RoundImageView itemEventBgThemeIv = ViewBindings.findChildViewById(rootView, id);
      if (itemEventBgThemeIv == null) {
        break missingId;
      }

      // The cast requires the top view to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new ItemEventBgThemeBinding((ConstraintLayout) rootView, itemEventBgCheckedLayout,
          itemEventBgTgrTv, itemEventBgThemeIv);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
