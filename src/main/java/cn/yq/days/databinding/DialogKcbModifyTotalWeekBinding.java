/*
 * Binds the dialog_kcb_modify_total_week layout, whose root ConstraintLayout holds a text view, a
 * wheel view, an image view and an inner ConstraintLayout. Inflation always ends in bind, which
 * resolves the four children in a fixed order and stops at the first one that is absent.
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

import com.contrarywind.view.WheelView;

public final class DialogKcbModifyTotalWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completeTv;

  @NonNull
  public final WheelView modifyWeekWv;

  @NonNull
  public final ImageView popTitleIv;

  @NonNull
  public final ConstraintLayout widgetContainerLayout;

  private DialogKcbModifyTotalWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completeTv, @NonNull WheelView modifyWeekWv, @NonNull ImageView popTitleIv,
      @NonNull ConstraintLayout widgetContainerLayout) {
    this.rootView = rootView;
    this.completeTv = completeTv;
    this.modifyWeekWv = modifyWeekWv;
    this.popTitleIv = popTitleIv;
    this.widgetContainerLayout = widgetContainerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKcbModifyTotalWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKcbModifyTotalWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_kcb_modify_total_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKcbModifyTotalWeekBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    // The lookups run in the order complete_tv, modify_week_wv, pop_title_iv,
    // widget_container_layout, and id is overwritten before each one. When several are missing,
    // only the earliest in this order is reported.
    missingId: {
      id = R.id.complete_tv;
      TextView completeTv = ViewBindings.findChildViewById(rootView, id);
      if (completeTv == null) {
        break missingId;
      }

      // findChildViewById takes its return type from the local variable. A view with this id that
      // is not a WheelView therefore fails with a ClassCastException at this assignment instead of
      // reaching the null check.
      id = R.id.modify_week_wv;
      WheelView modifyWeekWv = ViewBindings.findChildViewById(rootView, id);
      if (modifyWeekWv == null) {
        break missingId;
      }

      id = R.id.pop_title_iv;
      ImageView popTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (popTitleIv == null) {
        break missingId;
      }

      id = R.id.widget_container_layout;
      ConstraintLayout widgetContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainerLayout == null) {
        break missingId;
      }

      return new DialogKcbModifyTotalWeekBinding((ConstraintLayout) rootView, completeTv,
          modifyWeekWv, popTitleIv, widgetContainerLayout);
    }
    // Worked example: if only pop_title_iv is absent, id still holds R.id.pop_title_iv at the
    // break. getResourceName returns its full name in the form package:id/pop_title_iv, and the
    // exception message becomes "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
