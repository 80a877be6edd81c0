/*
 * Binds the dialog_calendar_event_vip layout: a ConstraintLayout root, two TextViews, a ViewPager2
 * and an inner ConstraintLayout. The root also serves as the dialogCalendarRootLayout field, so
 * bind looks up only four IDs and fills that field from the root itself. Any failed lookup ends in
 * a NullPointerException naming its ID.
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
import androidx.viewpager2.widget.ViewPager2;

import cn.yq.days.R;

public final class DialogCalendarEventVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout dialogCalendarRootLayout;

  @NonNull
  public final TextView openVipTv;

  @NonNull
  public final TextView pageCountTv;

  @NonNull
  public final ViewPager2 previewVp2;

  private DialogCalendarEventVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout dialogCalendarRootLayout, @NonNull TextView openVipTv,
      @NonNull TextView pageCountTv, @NonNull ViewPager2 previewVp2) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dialogCalendarRootLayout = dialogCalendarRootLayout;
    this.openVipTv = openVipTv;
    this.pageCountTv = pageCountTv;
    this.previewVp2 = previewVp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarEventVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent container, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarEventVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own top-level view, which bind needs
    // in order to cast it and reuse it as dialogCalendarRootLayout.
    View root = inflater.inflate(R.layout.dialog_calendar_event_vip, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarEventVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root view itself is the dialog_calendar_root_layout view
      ConstraintLayout dialogCalendarRootLayout = (ConstraintLayout) rootView;

      // No id is assigned for the root, so a failure from here on still reports the child lookup
      // that broke, never the root ID.
      id = R.id.open_vip_tv;
      TextView openVipTv = ViewBindings.findChildViewById(rootView, id);
      if (openVipTv == null) {
        break missingId;
      }

      id = R.id.page_count_tv;
      TextView pageCountTv = ViewBindings.findChildViewById(rootView, id);
      if (pageCountTv == null) {
        break missingId;
      }

      id = R.id.preview_vp2;
      ViewPager2 previewVp2 = ViewBindings.findChildViewById(rootView, id);
      if (previewVp2 == null) {
        break missingId;
      }

      // The same root object fills two constructor slots: rootView and, already cast,
      // dialogCalendarRootLayout.
      return new DialogCalendarEventVipBinding((ConstraintLayout) rootView, contentLayout,
          dialogCalendarRootLayout, openVipTv, pageCountTv, previewVp2);
    }
    // Example: without page_count_tv, the break comes after open_vip_tv succeeded, so id is
    // R.id.page_count_tv and preview_vp2 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
