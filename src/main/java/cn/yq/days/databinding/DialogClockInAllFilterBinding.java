/*
 * Binds the dialog_clock_in_all_filter layout: a ConstraintLayout root, an inner ConstraintLayout,
 * and six TextViews. bind resolves the seven children in a fixed order and creates the binding
 * only when none is missing; the first missing ID is reported in a NullPointerException. The
 * inflate overloads build the hierarchy and hand the result to bind.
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

public final class DialogClockInAllFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cardLayout is a separate ConstraintLayout found below the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView completeTv;

  @NonNull
  public final TextView dividerTv1;

  @NonNull
  public final TextView dividerTv2;

  @NonNull
  public final TextView enableTv;

  @NonNull
  public final TextView pausedTv;

  @NonNull
  public final TextView settingV;

  /**
   * Private and only called from bind, so all seven children have passed their null checks before
   * they are stored.
   */
  private DialogClockInAllFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull TextView completeTv,
      @NonNull TextView dividerTv1, @NonNull TextView dividerTv2, @NonNull TextView enableTv,
      @NonNull TextView pausedTv, @NonNull TextView settingV) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.completeTv = completeTv;
    this.dividerTv1 = dividerTv1;
    this.dividerTv2 = dividerTv2;
    this.enableTv = enableTv;
    this.pausedTv = pausedTv;
    this.settingV = settingV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClockInAllFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClockInAllFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so root is the layout itself; attaching through the inflater would make it return
    // parent instead.
    View root = inflater.inflate(R.layout.dialog_clock_in_all_filter, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClockInAllFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.complete_tv;
      TextView completeTv = ViewBindings.findChildViewById(rootView, id);
      if (completeTv == null) {
        break missingId;
      }

      id = R.id.divider_tv_1;
      TextView dividerTv1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerTv1 == null) {
        break missingId;
      }

      id = R.id.divider_tv_2;
      TextView dividerTv2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerTv2 == null) {
        break missingId;
      }

      id = R.id.enable_tv;
      TextView enableTv = ViewBindings.findChildViewById(rootView, id);
      if (enableTv == null) {
        break missingId;
      }

      id = R.id.paused_tv;
      TextView pausedTv = ViewBindings.findChildViewById(rootView, id);
      if (pausedTv == null) {
        break missingId;
      }

      id = R.id.setting_v;
      TextView settingV = ViewBindings.findChildViewById(rootView, id);
      if (settingV == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast still throws ClassCastException if the top-level
      // element is not a ConstraintLayout.
      return new DialogClockInAllFilterBinding((ConstraintLayout) rootView, cardLayout, completeTv,
          dividerTv1, dividerTv2, enableTv, pausedTv, settingV);
    }
    // Example: if divider_tv_2 and setting_v are both missing, the break happens at divider_tv_2,
    // so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
