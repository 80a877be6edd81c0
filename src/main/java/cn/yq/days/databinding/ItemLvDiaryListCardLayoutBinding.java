/*
 * Binds a card item layout whose binding holds only the ConstraintLayout root, with no child
 * fields. Both inflate overloads lead to bind, which rejects null and casts the view.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.yq.days.R;

public final class ItemLvDiaryListCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemLvDiaryListCardLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLvDiaryListCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the card root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvDiaryListCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lv_diary_list_card_layout, parent, false);
    // Attaching after inflation keeps the value passed to bind as the inflated root rather than
    // the parent; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLvDiaryListCardLayoutBinding bind(@NonNull View rootView) {
    // With no children to resolve, a null root is the only case checked before the
    // ConstraintLayout cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLvDiaryListCardLayoutBinding((ConstraintLayout) rootView);
  }
}
