/*
 * Wraps the views of the item_mood_choice_layout resource in one object whose public fields reach
 * the description text, the icon and a RoundRelativeLayout container directly. Both inflate
 * overloads end in bind, which looks up each required child by id in a fixed order and builds the
 * object only when all three are found; otherwise it throws. The fields are final and set once in
 * the private constructor, so a binding stays tied to the view tree it was made from.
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

import com.csdn.roundview.RoundRelativeLayout;

public final class ItemMoodChoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemMoodDesc;

  @NonNull
  public final ImageView itemMoodIv;

  @NonNull
  public final RoundRelativeLayout itemMoodRootLayout;

  private ItemMoodChoiceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemMoodDesc, @NonNull ImageView itemMoodIv,
      @NonNull RoundRelativeLayout itemMoodRootLayout) {
    this.rootView = rootView;
    this.itemMoodDesc = itemMoodDesc;
    this.itemMoodIv = itemMoodIv;
    this.itemMoodRootLayout = itemMoodRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoodChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so parent only supplies layout
   * parameters; attaching is then done by addView, which requires a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static ItemMoodChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mood_choice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoodChoiceLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.item_mood_desc;
      TextView itemMoodDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemMoodDesc == null) {
        break missingId;
      }

      id = R.id.item_mood_iv;
      ImageView itemMoodIv = ViewBindings.findChildViewById(rootView, id);
      if (itemMoodIv == null) {
        break missingId;
      }

      id = R.id.item_mood_root_layout;
      RoundRelativeLayout itemMoodRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMoodRootLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind is given a view whose root
      // is another type, even after all three children were found.
      return new ItemMoodChoiceLayoutBinding((ConstraintLayout) rootView, itemMoodDesc, itemMoodIv,
          itemMoodRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
