/*
 * Binds the diary list title row. inflate builds R.layout.item_lv_diary_list_title_layout, then
 * bind finds a DashLineView and a TextView under the root and stores both, with the root, in final
 * fields. Only bind constructs the binding, so both fields are non-null once it returns; a missing
 * id ends in an exception instead.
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
import cn.yq.days.widget.DashLineView;

/**
 * 日记列表item
 */
public final class ItemLvDiaryListTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DashLineView itemLvDiaryDashLineV;

  @NonNull
  public final TextView itemLvDiaryTitleTv;

  private ItemLvDiaryListTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DashLineView itemLvDiaryDashLineV, @NonNull TextView itemLvDiaryTitleTv) {
    this.rootView = rootView;
    this.itemLvDiaryDashLineV = itemLvDiaryDashLineV;
    this.itemLvDiaryTitleTv = itemLvDiaryTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLvDiaryListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvDiaryListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView below does the attaching, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_lv_diary_list_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLvDiaryListTitleLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The dash line is checked before the title, so if both ids are missing the reported name is
    // item_lv_diary_dash_line_v.
    missingId: {
      id = R.id.item_lv_diary_dash_line_v;
      DashLineView itemLvDiaryDashLineV = ViewBindings.findChildViewById(rootView, id);
      if (itemLvDiaryDashLineV == null) {
        break missingId;
      }

      id = R.id.item_lv_diary_title_tv;
      TextView itemLvDiaryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemLvDiaryTitleTv == null) {
        break missingId;
      }

      return new ItemLvDiaryListTitleLayoutBinding((ConstraintLayout) rootView,
          itemLvDiaryDashLineV, itemLvDiaryTitleTv);
    }
    // Resolves the id left by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
