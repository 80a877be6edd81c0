/*
 * Exposes the footer_lv_diary_list layout through a ConstraintLayout root and a single TextView
 * field, textView19. Instances come only from bind, reached directly or through inflate, so the
 * field is never null once construction succeeds.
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

public final class FooterLvDiaryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView19;

  private FooterLvDiaryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView19) {
    this.rootView = rootView;
    this.textView19 = textView19;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLvDiaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLvDiaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument is used only for layout params here. The view is added to parent just
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.footer_lv_diary_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLvDiaryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.textView19;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches, which triggers the break below.
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      // bind fails with ClassCastException when handed a view that is not a ConstraintLayout, even
      // if the TextView is found.
      return new FooterLvDiaryListBinding((ConstraintLayout) rootView, textView19);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
