/*
 * Holds typed references to the views of the dialog_matter_more layout, whose root is a
 * RoundLinearLayout. The nine child views are three ToggleButtons with suffixes A to C, three
 * RadioButtons with suffixes A to C, a RadioGroup, another ToggleButton and a LinearLayout.
 * inflate builds the tree and defers to bind, which looks up each child, aborts with an exception
 * naming the first one missing, and otherwise builds the instance through the private constructor.
 * Fields are final, so an instance stays tied to the tree it was bound to.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundLinearLayout;

public final class DialogMatterMoreBinding implements ViewBinding {
  /**
   * bind casts the incoming root to RoundLinearLayout, so binding a tree whose root is a plain
   * LinearLayout throws ClassCastException rather than reaching the null checks' error message.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LinearLayout dialogMatterSortTypeLayout;

  @NonNull
  public final ToggleButton itemMenuSortStA;

  @NonNull
  public final ToggleButton itemMenuSortStB;

  @NonNull
  public final ToggleButton itemMenuSortStC;

  @NonNull
  public final RadioButton itemMenuSortTypeA;

  @NonNull
  public final RadioButton itemMenuSortTypeB;

  @NonNull
  public final RadioButton itemMenuSortTypeC;

  @NonNull
  public final RadioGroup itemMenuSortTypeGroup;

  @NonNull
  public final ToggleButton itemMenuSwitchView;

  /**
   * Reached only from bind after all nine lookups succeed, so no field can be null.
   */
  private DialogMatterMoreBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout dialogMatterSortTypeLayout, @NonNull ToggleButton itemMenuSortStA,
      @NonNull ToggleButton itemMenuSortStB, @NonNull ToggleButton itemMenuSortStC,
      @NonNull RadioButton itemMenuSortTypeA, @NonNull RadioButton itemMenuSortTypeB,
      @NonNull RadioButton itemMenuSortTypeC, @NonNull RadioGroup itemMenuSortTypeGroup,
      @NonNull ToggleButton itemMenuSwitchView) {
    this.rootView = rootView;
    this.dialogMatterSortTypeLayout = dialogMatterSortTypeLayout;
    this.itemMenuSortStA = itemMenuSortStA;
    this.itemMenuSortStB = itemMenuSortStB;
    this.itemMenuSortStC = itemMenuSortStC;
    this.itemMenuSortTypeA = itemMenuSortTypeA;
    this.itemMenuSortTypeB = itemMenuSortTypeB;
    this.itemMenuSortTypeC = itemMenuSortTypeC;
    this.itemMenuSortTypeGroup = itemMenuSortTypeGroup;
    this.itemMenuSwitchView = itemMenuSwitchView;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatterMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must add getRoot() to a container or set it as dialog
    // content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachment it would return parent
    // instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_matter_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatterMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first miss, keeping its ID in id for the message
    // below.
    missingId: {
      id = R.id.dialog_matter_sort_type_layout;
      LinearLayout dialogMatterSortTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogMatterSortTypeLayout == null) {
        break missingId;
      }

      id = R.id.item_menu_sort_st_a;
      ToggleButton itemMenuSortStA = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuSortStA == null) {
        break missingId;
      }

      id = R.id.item_menu_sort_st_b;
      ToggleButton itemMenuSortStB = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuSortStB == null) {
        break missingId;
      }

      id = R.id.item_menu_sort_st_c;
      ToggleButton itemMenuSortStC = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuSortStC == null) {
        break missingId;
      }

      id = R.id.item_menu_sort_type_a;
      // Found by searching the whole tree, so the radio buttons are located the same way whether
      // or not they sit inside the group looked up later.
      RadioButton itemMenuSortTypeA = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuSortTypeA == null) {
        break missingId;
      }

      id = R.id.item_menu_sort_type_b;
      RadioButton itemMenuSortTypeB = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuSortTypeB == null) {
        break missingId;
      }

      id = R.id.item_menu_sort_type_c;
      RadioButton itemMenuSortTypeC = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuSortTypeC == null) {
        break missingId;
      }

      // The group is fetched after its radio buttons only because of field order; no step here
      // depends on the group existing first.
      id = R.id.item_menu_sort_type_group;
      RadioGroup itemMenuSortTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuSortTypeGroup == null) {
        break missingId;
      }

      id = R.id.item_menu_switch_view;
      ToggleButton itemMenuSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuSwitchView == null) {
        break missingId;
      }

      return new DialogMatterMoreBinding((RoundLinearLayout) rootView, dialogMatterSortTypeLayout,
          itemMenuSortStA, itemMenuSortStB, itemMenuSortStC, itemMenuSortTypeA, itemMenuSortTypeB,
          itemMenuSortTypeC, itemMenuSortTypeGroup, itemMenuSwitchView);
    }
    // For example, if item_menu_sort_st_b is missing, the lookups for the layout and
    // item_menu_sort_st_a succeed, id is left at item_menu_sort_st_b, and its resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
