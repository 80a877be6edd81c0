/*
 * Binds the views of the activity_lv_safe_range_add layout to typed fields, so callers reach each
 * child without their own id lookups. Callers get an instance in one of two ways: either inflate
 * overload inflates the layout and hands its root to bind, or a caller passes an existing root to
 * bind directly. bind resolves every required child by id in a fixed order and wraps the action
 * bar child in its own binding. If a child is missing, it throws a NullPointerException naming the
 * first id it cannot find. An instance keeps the found references in final fields and does not
 * look them up again.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundLinearLayout;

/**
 * The constructor is private and called only from bind, so every instance has passed all lookups
 * and holds a non-null reference in each field.
 */
public final class ActivityLvSafeRangeAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the action_bar child, not the raw view, so that child's
   * own children are reached through this binding's fields.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final ImageView descArrowIv;

  @NonNull
  public final TextView descDividerTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView descValueTv;

  @NonNull
  public final ImageView locationArrowIv;

  @NonNull
  public final TextView locationDividerTv;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final TextView locationValueTv;

  @NonNull
  public final RoundLinearLayout lvSafeRangeEdiLayout;

  @NonNull
  public final TextView lvSafeRangeNameCountTv;

  @NonNull
  public final TextView lvSafeRangeNameDividerTv;

  @NonNull
  public final EditText lvSafeRangeTitleEdi;

  @NonNull
  public final ImageView rangeArrowIv;

  @NonNull
  public final TextView rangeDividerTv;

  @NonNull
  public final TextView rangeTitleTv;

  @NonNull
  public final TextView rangeValueTv;

  @NonNull
  public final ToggleButton switchTb;

  @NonNull
  public final TextView switchTv;

  private ActivityLvSafeRangeAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull ImageView descArrowIv,
      @NonNull TextView descDividerTv, @NonNull TextView descTv, @NonNull TextView descValueTv,
      @NonNull ImageView locationArrowIv, @NonNull TextView locationDividerTv,
      @NonNull TextView locationTv, @NonNull TextView locationValueTv,
      @NonNull RoundLinearLayout lvSafeRangeEdiLayout, @NonNull TextView lvSafeRangeNameCountTv,
      @NonNull TextView lvSafeRangeNameDividerTv, @NonNull EditText lvSafeRangeTitleEdi,
      @NonNull ImageView rangeArrowIv, @NonNull TextView rangeDividerTv,
      @NonNull TextView rangeTitleTv, @NonNull TextView rangeValueTv, @NonNull ToggleButton switchTb,
      @NonNull TextView switchTv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.descArrowIv = descArrowIv;
    this.descDividerTv = descDividerTv;
    this.descTv = descTv;
    this.descValueTv = descValueTv;
    this.locationArrowIv = locationArrowIv;
    this.locationDividerTv = locationDividerTv;
    this.locationTv = locationTv;
    this.locationValueTv = locationValueTv;
    this.lvSafeRangeEdiLayout = lvSafeRangeEdiLayout;
    this.lvSafeRangeNameCountTv = lvSafeRangeNameCountTv;
    this.lvSafeRangeNameDividerTv = lvSafeRangeNameDividerTv;
    this.lvSafeRangeTitleEdi = lvSafeRangeTitleEdi;
    this.rangeArrowIv = rangeArrowIv;
    this.rangeDividerTv = rangeDividerTv;
    this.rangeTitleTv = rangeTitleTv;
    this.rangeValueTv = rangeValueTv;
    this.switchTb = switchTb;
    this.switchTv = switchTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received; the views held in the fields all sit
    // beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityLvSafeRangeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLvSafeRangeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so a non-null parent only supplies layout params during
    // inflation; attaching happens below through addView.
    View root = inflater.inflate(R.layout.activity_lv_safe_range_add, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true and a child is missing, bind throws after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLvSafeRangeAddBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required child that is missing.
    int id;
    // The order of lookups decides which id is reported: if both desc_tv and switch_tv are absent,
    // the break at desc_tv fires first and the message names desc_tv.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything LayoutActionBarBinding.bind throws surfaces
      // before the other children of this layout are checked.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.desc_arrow_iv;
      // The found view is cast to the declared type on assignment, so a child with this id but
      // another view class throws ClassCastException rather than the missing-view error.
      ImageView descArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (descArrowIv == null) {
        break missingId;
      }

      id = R.id.desc_divider_tv;
      TextView descDividerTv = ViewBindings.findChildViewById(rootView, id);
      if (descDividerTv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.desc_value_tv;
      TextView descValueTv = ViewBindings.findChildViewById(rootView, id);
      if (descValueTv == null) {
        break missingId;
      }

      id = R.id.location_arrow_iv;
      ImageView locationArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (locationArrowIv == null) {
        break missingId;
      }

      id = R.id.location_divider_tv;
      TextView locationDividerTv = ViewBindings.findChildViewById(rootView, id);
      if (locationDividerTv == null) {
        break missingId;
      }

      id = R.id.location_tv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.location_value_tv;
      TextView locationValueTv = ViewBindings.findChildViewById(rootView, id);
      if (locationValueTv == null) {
        break missingId;
      }

      id = R.id.lv_safe_range_edi_layout;
      // The RoundLinearLayout child is looked up and checked for null in the same way as the plain
      // widgets.
      RoundLinearLayout lvSafeRangeEdiLayout = ViewBindings.findChildViewById(rootView, id);
      if (lvSafeRangeEdiLayout == null) {
        break missingId;
      }

      id = R.id.lv_safe_range_name_count_tv;
      TextView lvSafeRangeNameCountTv = ViewBindings.findChildViewById(rootView, id);
      if (lvSafeRangeNameCountTv == null) {
        break missingId;
      }

      id = R.id.lv_safe_range_name_divider_tv;
      TextView lvSafeRangeNameDividerTv = ViewBindings.findChildViewById(rootView, id);
      if (lvSafeRangeNameDividerTv == null) {
        break missingId;
      }

      id = R.id.lv_safe_range_title_edi;
      EditText lvSafeRangeTitleEdi = ViewBindings.findChildViewById(rootView, id);
      if (lvSafeRangeTitleEdi == null) {
        break missingId;
      }

      id = R.id.range_arrow_iv;
      ImageView rangeArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (rangeArrowIv == null) {
        break missingId;
      }

      id = R.id.range_divider_tv;
      TextView rangeDividerTv = ViewBindings.findChildViewById(rootView, id);
      if (rangeDividerTv == null) {
        break missingId;
      }

      id = R.id.range_title_tv;
      TextView rangeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rangeTitleTv == null) {
        break missingId;
      }

      id = R.id.range_value_tv;
      TextView rangeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (rangeValueTv == null) {
        break missingId;
      }

      id = R.id.switch_tb;
      ToggleButton switchTb = ViewBindings.findChildViewById(rootView, id);
      if (switchTb == null) {
        break missingId;
      }

      id = R.id.switch_tv;
      TextView switchTv = ViewBindings.findChildViewById(rootView, id);
      if (switchTv == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the cast also requires rootView itself to
      // be a ConstraintLayout.
      return new ActivityLvSafeRangeAddBinding((ConstraintLayout) rootView, binding_actionBar,
          descArrowIv, descDividerTv, descTv, descValueTv, locationArrowIv, locationDividerTv,
          locationTv, locationValueTv, lvSafeRangeEdiLayout, lvSafeRangeNameCountTv,
          lvSafeRangeNameDividerTv, lvSafeRangeTitleEdi, rangeArrowIv, rangeDividerTv, rangeTitleTv,
          rangeValueTv, switchTb, switchTv);
    }
    // Converts the failing numeric id into its full resource name, of the form
    // package:id/switch_tv, so the message names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is what callers see when the layout lacks any required child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
