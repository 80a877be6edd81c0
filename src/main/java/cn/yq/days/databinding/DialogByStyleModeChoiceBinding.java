/*
 * Maps the dialog_by_style_mode_choice layout onto typed fields whose root is a LinearLayout,
 * which getRoot returns with that type. bind resolves seven descendants, three ImageViews, two
 * TextViews, a LinearLayout and a ConstraintLayout, in a fixed order, and constructs the binding
 * only if all are present; the first miss aborts with a NullPointerException naming that ID. Both
 * inflate overloads create the view hierarchy and then delegate to bind.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogByStyleModeChoiceBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so callers get the root's real class from getRoot without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCheckedIvA;

  /**
   * itemCheckedLayout1 and itemCheckedLayout2 are different container types, LinearLayout and
   * ConstraintLayout, and the XML must keep those classes or the typed assignments in bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout itemCheckedLayout1;

  @NonNull
  public final ImageView itemCheckedLayout1Iv;

  @NonNull
  public final TextView itemCheckedLayout1Tv;

  @NonNull
  public final ConstraintLayout itemCheckedLayout2;

  @NonNull
  public final ImageView itemCheckedLayout2Iv;

  @NonNull
  public final TextView itemCheckedLayout2Tv;

  private DialogByStyleModeChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemCheckedIvA, @NonNull LinearLayout itemCheckedLayout1,
      @NonNull ImageView itemCheckedLayout1Iv, @NonNull TextView itemCheckedLayout1Tv,
      @NonNull ConstraintLayout itemCheckedLayout2, @NonNull ImageView itemCheckedLayout2Iv,
      @NonNull TextView itemCheckedLayout2Tv) {
    this.rootView = rootView;
    this.itemCheckedIvA = itemCheckedIvA;
    this.itemCheckedLayout1 = itemCheckedLayout1;
    this.itemCheckedLayout1Iv = itemCheckedLayout1Iv;
    this.itemCheckedLayout1Tv = itemCheckedLayout1Tv;
    this.itemCheckedLayout2 = itemCheckedLayout2;
    this.itemCheckedLayout2Iv = itemCheckedLayout2Iv;
    this.itemCheckedLayout2Tv = itemCheckedLayout2Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogByStyleModeChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is unattached and its XML layout params
    // are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogByStyleModeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller wants attachment, keeping root equal
    // to the LinearLayout that bind expects; a true value would return parent instead.
    View root = inflater.inflate(R.layout.dialog_by_style_mode_choice, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogByStyleModeChoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id first, so a break leaves id naming the lookup that returned null.
    missingId: {
      id = R.id.item_checked_iv_a;
      ImageView itemCheckedIvA = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckedIvA == null) {
        break missingId;
      }

      id = R.id.item_checked_layout_1;
      LinearLayout itemCheckedLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckedLayout1 == null) {
        break missingId;
      }

      id = R.id.item_checked_layout_1_iv;
      ImageView itemCheckedLayout1Iv = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckedLayout1Iv == null) {
        break missingId;
      }

      id = R.id.item_checked_layout_1_tv;
      TextView itemCheckedLayout1Tv = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckedLayout1Tv == null) {
        break missingId;
      }

      id = R.id.item_checked_layout_2;
      ConstraintLayout itemCheckedLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckedLayout2 == null) {
        break missingId;
      }

      id = R.id.item_checked_layout_2_iv;
      ImageView itemCheckedLayout2Iv = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckedLayout2Iv == null) {
        break missingId;
      }

      id = R.id.item_checked_layout_2_tv;
      TextView itemCheckedLayout2Tv = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckedLayout2Tv == null) {
        break missingId;
      }

      // The LinearLayout cast matches the field type; a layout whose top-level element is another
      // class throws ClassCastException here.
      return new DialogByStyleModeChoiceBinding((LinearLayout) rootView, itemCheckedIvA,
          itemCheckedLayout1, itemCheckedLayout1Iv, itemCheckedLayout1Tv, itemCheckedLayout2,
          itemCheckedLayout2Iv, itemCheckedLayout2Tv);
    }
    // Example: a layout that drops item_checked_layout_2 passes four checks, breaks on the fifth,
    // and the message carries item_checked_layout_2's resource name; the two lookups after it
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
