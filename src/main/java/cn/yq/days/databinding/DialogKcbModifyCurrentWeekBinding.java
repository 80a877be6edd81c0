/*
 * Binds four required views of the dialog_kcb_modify_current_week layout to typed fields: a
 * completion text, a WheelView picker, a title image and an inner container. inflate creates the
 * tree and hands its root to bind. bind finds each id in turn, then either builds the binding or
 * throws with the name of the first missing view.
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

public final class DialogKcbModifyCurrentWeekBinding implements ViewBinding {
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

  /**
   * Private, and bind is the only caller, so every field refers into one inflated tree.
   */
  private DialogKcbModifyCurrentWeekBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogKcbModifyCurrentWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKcbModifyCurrentWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout's own root is returned for binding.
    View root = inflater.inflate(R.layout.dialog_kcb_modify_current_week, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKcbModifyCurrentWeekBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A null lookup leaves this block with id still naming the view that failed.
    missingId: {
      id = R.id.complete_tv;
      TextView completeTv = ViewBindings.findChildViewById(rootView, id);
      if (completeTv == null) {
        break missingId;
      }

      // Example: a layout that has complete_tv but no modify_week_wv passes the first check and
      // breaks here, so the exception names modify_week_wv.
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

      // Requires the layout root to be a ConstraintLayout; otherwise the cast throws.
      return new DialogKcbModifyCurrentWeekBinding((ConstraintLayout) rootView, completeTv,
          modifyWeekWv, popTitleIv, widgetContainerLayout);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
