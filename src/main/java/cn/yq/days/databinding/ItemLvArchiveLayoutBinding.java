/*
 * Wraps the archive list-item layout and gives typed access to its ConstraintLayout root, one
 * ImageView and one TextView. Both inflate overloads end in bind, and a caller holding an already
 * inflated view can call bind directly. bind looks up each child by ID in a fixed order. It builds
 * the holder only when both children are found; otherwise it throws, naming the first missing ID.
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

public final class ItemLvArchiveLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView flowerIv;

  @NonNull
  public final TextView itemLvArchiveTitleTv;

  @NonNull
  public static ItemLvArchiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvArchiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching and makes it return the inflated root rather than
    // the parent. The parent only supplies layout params; attaching happens below, and only when
    // asked.
    View root = inflater.inflate(R.layout.item_lv_archive_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemLvArchiveLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flowerIv, @NonNull TextView itemLvArchiveTitleTv) {
    this.rootView = rootView;
    this.flowerIv = flowerIv;
    this.itemLvArchiveTitleTv = itemLvArchiveTitleTv;
  }

  @NonNull
  public static ItemLvArchiveLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flower_iv;
      ImageView flowerIv = ViewBindings.findChildViewById(rootView, id);
      if (flowerIv == null) {
        break missingId;
      }

      id = R.id.item_lv_archive_title_tv;
      TextView itemLvArchiveTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemLvArchiveTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemLvArchiveLayoutBinding((ConstraintLayout) rootView, flowerIv,
          itemLvArchiveTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
