/*
 * Inflates or wraps the item_clock_in_all_layout tree and keeps typed references to its
 * ConstraintLayout root and seven named descendants. Both inflate overloads end in bind, which
 * looks up each view by ID and either builds the holder or throws, naming the first ID it could
 * not find. Instances can only come from bind, so a caller holding one knows every field was
 * found.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.CircleImageView;

public final class ItemClockInAllLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView habitCycleTv;

  @NonNull
  public final TextView habitDayClockNumTv;

  @NonNull
  public final LinearLayout habitDayLayout;

  @NonNull
  public final CircleImageView habitIconCiv;

  @NonNull
  public final TextView habitNameTv;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView22;

  /**
   * Private so that bind is the only way to build an instance, after it has checked each view.
   */
  private ItemClockInAllLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull TextView habitCycleTv,
      @NonNull TextView habitDayClockNumTv, @NonNull LinearLayout habitDayLayout,
      @NonNull CircleImageView habitIconCiv, @NonNull TextView habitNameTv,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView textView22) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.habitCycleTv = habitCycleTv;
    this.habitDayClockNumTv = habitDayClockNumTv;
    this.habitDayLayout = habitDayLayout;
    this.habitIconCiv = habitIconCiv;
    this.habitNameTv = habitNameTv;
    this.rootLayout = rootLayout;
    this.textView22 = textView22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockInAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockInAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies LayoutParams and the
    // attaching happens just below; passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_clock_in_all_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockInAllLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so when a lookup returns null and the block is left,
    // id still holds the view that was missing, and only that first one is reported.
    missingId: {
      id = R.id.content_container;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its result is
      // cast to the field's type, so a view of another class under this ID throws
      // ClassCastException.
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.habit_cycle_tv;
      TextView habitCycleTv = ViewBindings.findChildViewById(rootView, id);
      if (habitCycleTv == null) {
        break missingId;
      }

      id = R.id.habit_day_clock_num_tv;
      TextView habitDayClockNumTv = ViewBindings.findChildViewById(rootView, id);
      if (habitDayClockNumTv == null) {
        break missingId;
      }

      id = R.id.habit_day_layout;
      LinearLayout habitDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (habitDayLayout == null) {
        break missingId;
      }

      id = R.id.habit_icon_civ;
      CircleImageView habitIconCiv = ViewBindings.findChildViewById(rootView, id);
      if (habitIconCiv == null) {
        break missingId;
      }

      id = R.id.habit_name_tv;
      TextView habitNameTv = ViewBindings.findChildViewById(rootView, id);
      if (habitNameTv == null) {
        break missingId;
      }

      // The child lookup cannot find the root, so rootLayout is taken from rootView itself and
      // ends up as the same object as the rootView field.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      return new ItemClockInAllLayoutBinding((ConstraintLayout) rootView, contentContainer,
          habitCycleTv, habitDayClockNumTv, habitDayLayout, habitIconCiv, habitNameTv, rootLayout,
          textView22);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
