/*
 * Inflates or wraps the item_2x2_clock_in_01_habit_layout layout and holds its state ImageView,
 * name TextView and LinearLayout root. bind looks up the two child views by ID and throws naming
 * the first one missing; the root itself needs no lookup.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class Item2x2ClockIn01HabitLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView item2x2ClockIn01ClockStateIv;

  @NonNull
  public final TextView item2x2ClockIn01HabitNameTv;

  /**
   * Holds the same object as rootView. bind assigns both from the one cast of the root, giving
   * public field access to what getRoot also returns.
   */
  @NonNull
  public final LinearLayout item2x2ClockInPubRootLayout;

  private Item2x2ClockIn01HabitLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView item2x2ClockIn01ClockStateIv,
      @NonNull TextView item2x2ClockIn01HabitNameTv,
      @NonNull LinearLayout item2x2ClockInPubRootLayout) {
    this.rootView = rootView;
    this.item2x2ClockIn01ClockStateIv = item2x2ClockIn01ClockStateIv;
    this.item2x2ClockIn01HabitNameTv = item2x2ClockIn01HabitNameTv;
    this.item2x2ClockInPubRootLayout = item2x2ClockInPubRootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item2x2ClockIn01HabitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item2x2ClockIn01HabitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the layout root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_2x2_clock_in_01_habit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item2x2ClockIn01HabitLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is set before each lookup so a break leaves it naming the view not found. The state
      // icon is checked before the name text.
      id = R.id.item_2x2_clock_in_01_clock_state_iv;
      ImageView item2x2ClockIn01ClockStateIv = ViewBindings.findChildViewById(rootView, id);
      if (item2x2ClockIn01ClockStateIv == null) {
        break missingId;
      }

      id = R.id.item_2x2_clock_in_01_habit_name_tv;
      TextView item2x2ClockIn01HabitNameTv = ViewBindings.findChildViewById(rootView, id);
      if (item2x2ClockIn01HabitNameTv == null) {
        break missingId;
      }

      // No findChildViewById call here. The root is taken as-is and cast, which throws
      // ClassCastException if it is not a LinearLayout, so this step never breaks out of the
      // block.
      LinearLayout item2x2ClockInPubRootLayout = (LinearLayout) rootView;

      return new Item2x2ClockIn01HabitLayoutBinding((LinearLayout) rootView,
          item2x2ClockIn01ClockStateIv, item2x2ClockIn01HabitNameTv, item2x2ClockInPubRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
