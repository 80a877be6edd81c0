/*
 * Gives typed access to the views of the dialog_screen_record_attribute layout. Callers get an
 * instance from inflate, which inflates the layout and passes its root to bind, or they call bind
 * directly on a root that is already inflated. bind looks up each required child by id and either
 * returns a fully populated object or throws. The fields name two parallel sets of controls, a
 * normal set and a custom set, each with duration views, a record view and a ConstraintLayout
 * Group, next to shared cancel and start views. All references are final and set once in the
 * constructor.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogScreenRecordAttributeBinding implements ViewBinding {
  /**
   * The root that bind received, returned by getRoot; it is separate from recordRootLayout, which
   * bind has to find below this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root, looked up by its own id like any other child.
   */
  @NonNull
  public final ConstraintLayout recordAttributeLayout;

  @NonNull
  public final TextView recordCancelTv;

  /**
   * Editable field of the custom set; its error tip is the separate recordCustomDayErrorTipTv, so
   * showing or hiding that tip is left to the caller.
   */
  @NonNull
  public final AppCompatEditText recordCustomDayEdi;

  @NonNull
  public final TextView recordCustomDayErrorTipTv;

  @NonNull
  public final TextView recordCustomDayTv;

  /**
   * The custom-set duration views carry 5, 10, 30 and 60 in their names; the normal set below
   * carries 5, 10 and 15.
   */
  @NonNull
  public final TextView recordCustomDuration10Tv;

  @NonNull
  public final TextView recordCustomDuration30Tv;

  @NonNull
  public final TextView recordCustomDuration5Tv;

  @NonNull
  public final TextView recordCustomDuration60Tv;

  @NonNull
  public final TextView recordCustomDurationTv;

  @NonNull
  public final TextView recordCustomRecordTv;

  /**
   * A ConstraintLayout Group; setting its visibility applies to each view it references in the
   * layout, so callers can switch the custom controls as one unit.
   */
  @NonNull
  public final Group recordCustomWidgetGroup;

  @NonNull
  public final TextView recordDividerTv;

  @NonNull
  public final TextView recordElseV;

  @NonNull
  public final TextView recordNormalDuration10Tv;

  @NonNull
  public final TextView recordNormalDuration15Tv;

  @NonNull
  public final TextView recordNormalDuration5Tv;

  @NonNull
  public final TextView recordNormalDurationTv;

  /**
   * A ToggleButton, so its state is read and set as checked or unchecked through the
   * CompoundButton API, not through its text.
   */
  @NonNull
  public final ToggleButton recordNormalHideKeyTb;

  @NonNull
  public final TextView recordNormalHideKeyTipTv;

  @NonNull
  public final TextView recordNormalRecordTv;

  /**
   * Group for the normal set, used the same way as recordCustomWidgetGroup.
   */
  @NonNull
  public final Group recordNormalWidgetGroup;

  /**
   * Typed as FrameLayout; the layout must keep that class, or the generic lookup in bind fails
   * with ClassCastException on assignment.
   */
  @NonNull
  public final FrameLayout recordRootLayout;

  @NonNull
  public final TextView recordStartTv;

  @NonNull
  public final TextView textView21;

  /**
   * Private, so only bind creates instances, and only after every reference has been found
   * non-null.
   */
  private DialogScreenRecordAttributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout recordAttributeLayout, @NonNull TextView recordCancelTv,
      @NonNull AppCompatEditText recordCustomDayEdi, @NonNull TextView recordCustomDayErrorTipTv,
      @NonNull TextView recordCustomDayTv, @NonNull TextView recordCustomDuration10Tv,
      @NonNull TextView recordCustomDuration30Tv, @NonNull TextView recordCustomDuration5Tv,
      @NonNull TextView recordCustomDuration60Tv, @NonNull TextView recordCustomDurationTv,
      @NonNull TextView recordCustomRecordTv, @NonNull Group recordCustomWidgetGroup,
      @NonNull TextView recordDividerTv, @NonNull TextView recordElseV,
      @NonNull TextView recordNormalDuration10Tv, @NonNull TextView recordNormalDuration15Tv,
      @NonNull TextView recordNormalDuration5Tv, @NonNull TextView recordNormalDurationTv,
      @NonNull ToggleButton recordNormalHideKeyTb, @NonNull TextView recordNormalHideKeyTipTv,
      @NonNull TextView recordNormalRecordTv, @NonNull Group recordNormalWidgetGroup,
      @NonNull FrameLayout recordRootLayout, @NonNull TextView recordStartTv,
      @NonNull TextView textView21) {
    this.rootView = rootView;
    this.recordAttributeLayout = recordAttributeLayout;
    this.recordCancelTv = recordCancelTv;
    this.recordCustomDayEdi = recordCustomDayEdi;
    this.recordCustomDayErrorTipTv = recordCustomDayErrorTipTv;
    this.recordCustomDayTv = recordCustomDayTv;
    this.recordCustomDuration10Tv = recordCustomDuration10Tv;
    this.recordCustomDuration30Tv = recordCustomDuration30Tv;
    this.recordCustomDuration5Tv = recordCustomDuration5Tv;
    this.recordCustomDuration60Tv = recordCustomDuration60Tv;
    this.recordCustomDurationTv = recordCustomDurationTv;
    this.recordCustomRecordTv = recordCustomRecordTv;
    this.recordCustomWidgetGroup = recordCustomWidgetGroup;
    this.recordDividerTv = recordDividerTv;
    this.recordElseV = recordElseV;
    this.recordNormalDuration10Tv = recordNormalDuration10Tv;
    this.recordNormalDuration15Tv = recordNormalDuration15Tv;
    this.recordNormalDuration5Tv = recordNormalDuration5Tv;
    this.recordNormalDurationTv = recordNormalDurationTv;
    this.recordNormalHideKeyTb = recordNormalHideKeyTb;
    this.recordNormalHideKeyTipTv = recordNormalHideKeyTipTv;
    this.recordNormalRecordTv = recordNormalRecordTv;
    this.recordNormalWidgetGroup = recordNormalWidgetGroup;
    this.recordRootLayout = recordRootLayout;
    this.recordStartTv = recordStartTv;
    this.textView21 = textView21;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScreenRecordAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the layout are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScreenRecordAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. The manual attach that follows
    // needs a non-null parent when attachToParent is true, or addView is called on null.
    View root = inflater.inflate(R.layout.dialog_screen_record_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing and bind throws, the inflated
    // view is still in the parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches only the root's children and their descendants, never
   * the root itself, so every id below must belong to a view under the root.
   */
  @NonNull
  public static DialogScreenRecordAttributeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // Lookups run in field-name order. When several ids are missing, only the first one in this
      // order is reported.
      id = R.id.record_attribute_layout;
      // The generic lookup casts to the declared type, so a view of another class under this id
      // fails with ClassCastException rather than with the missing-view exception.
      ConstraintLayout recordAttributeLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordAttributeLayout == null) {
        break missingId;
      }

      id = R.id.record_cancel_tv;
      TextView recordCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (recordCancelTv == null) {
        break missingId;
      }

      // AppCompatEditText is expected here; a plain EditText under this id would fail the cast
      // described above.
      id = R.id.record_custom_day_edi;
      AppCompatEditText recordCustomDayEdi = ViewBindings.findChildViewById(rootView, id);
      if (recordCustomDayEdi == null) {
        break missingId;
      }

      id = R.id.record_custom_day_error_tip_tv;
      TextView recordCustomDayErrorTipTv = ViewBindings.findChildViewById(rootView, id);
      if (recordCustomDayErrorTipTv == null) {
        break missingId;
      }

      id = R.id.record_custom_day_tv;
      TextView recordCustomDayTv = ViewBindings.findChildViewById(rootView, id);
      if (recordCustomDayTv == null) {
        break missingId;
      }

      id = R.id.record_custom_duration10_tv;
      TextView recordCustomDuration10Tv = ViewBindings.findChildViewById(rootView, id);
      if (recordCustomDuration10Tv == null) {
        break missingId;
      }

      id = R.id.record_custom_duration30_tv;
      TextView recordCustomDuration30Tv = ViewBindings.findChildViewById(rootView, id);
      if (recordCustomDuration30Tv == null) {
        break missingId;
      }

      id = R.id.record_custom_duration5_tv;
      TextView recordCustomDuration5Tv = ViewBindings.findChildViewById(rootView, id);
      if (recordCustomDuration5Tv == null) {
        break missingId;
      }

      id = R.id.record_custom_duration60_tv;
      TextView recordCustomDuration60Tv = ViewBindings.findChildViewById(rootView, id);
      if (recordCustomDuration60Tv == null) {
        break missingId;
      }

      id = R.id.record_custom_duration_tv;
      TextView recordCustomDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (recordCustomDurationTv == null) {
        break missingId;
      }

      id = R.id.record_custom_record_tv;
      TextView recordCustomRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (recordCustomRecordTv == null) {
        break missingId;
      }

      id = R.id.record_custom_widget_group;
      // A Group is a ConstraintLayout helper but still a View in the hierarchy, so it is found the
      // same way as the visible widgets.
      Group recordCustomWidgetGroup = ViewBindings.findChildViewById(rootView, id);
      if (recordCustomWidgetGroup == null) {
        break missingId;
      }

      id = R.id.record_divider_tv;
      TextView recordDividerTv = ViewBindings.findChildViewById(rootView, id);
      if (recordDividerTv == null) {
        break missingId;
      }

      id = R.id.record_else_v;
      TextView recordElseV = ViewBindings.findChildViewById(rootView, id);
      if (recordElseV == null) {
        break missingId;
      }

      id = R.id.record_normal_duration10_tv;
      TextView recordNormalDuration10Tv = ViewBindings.findChildViewById(rootView, id);
      if (recordNormalDuration10Tv == null) {
        break missingId;
      }

      id = R.id.record_normal_duration15_tv;
      TextView recordNormalDuration15Tv = ViewBindings.findChildViewById(rootView, id);
      if (recordNormalDuration15Tv == null) {
        break missingId;
      }

      id = R.id.record_normal_duration5_tv;
      TextView recordNormalDuration5Tv = ViewBindings.findChildViewById(rootView, id);
      if (recordNormalDuration5Tv == null) {
        break missingId;
      }

      id = R.id.record_normal_duration_tv;
      TextView recordNormalDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (recordNormalDurationTv == null) {
        break missingId;
      }

      id = R.id.record_normal_hide_key_tb;
      // The declared ToggleButton type must match the layout, as with every other lookup.
      ToggleButton recordNormalHideKeyTb = ViewBindings.findChildViewById(rootView, id);
      if (recordNormalHideKeyTb == null) {
        break missingId;
      }

      id = R.id.record_normal_hide_key_tip_tv;
      TextView recordNormalHideKeyTipTv = ViewBindings.findChildViewById(rootView, id);
      if (recordNormalHideKeyTipTv == null) {
        break missingId;
      }

      id = R.id.record_normal_record_tv;
      TextView recordNormalRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (recordNormalRecordTv == null) {
        break missingId;
      }

      id = R.id.record_normal_widget_group;
      Group recordNormalWidgetGroup = ViewBindings.findChildViewById(rootView, id);
      if (recordNormalWidgetGroup == null) {
        break missingId;
      }

      // This FrameLayout is found below the root, which means the dialog's outer view is the
      // ConstraintLayout root and not this one.
      id = R.id.record_root_layout;
      FrameLayout recordRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordRootLayout == null) {
        break missingId;
      }

      id = R.id.record_start_tv;
      TextView recordStartTv = ViewBindings.findChildViewById(rootView, id);
      if (recordStartTv == null) {
        break missingId;
      }

      // Last lookup; after this check every local passed to the constructor is non-null.
      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. A root of another type passes every lookup and
      // then fails here with ClassCastException.
      return new DialogScreenRecordAttributeBinding((ConstraintLayout) rootView,
          recordAttributeLayout, recordCancelTv, recordCustomDayEdi, recordCustomDayErrorTipTv,
          recordCustomDayTv, recordCustomDuration10Tv, recordCustomDuration30Tv,
          recordCustomDuration5Tv, recordCustomDuration60Tv, recordCustomDurationTv,
          recordCustomRecordTv, recordCustomWidgetGroup, recordDividerTv, recordElseV,
          recordNormalDuration10Tv, recordNormalDuration15Tv, recordNormalDuration5Tv,
          recordNormalDurationTv, recordNormalHideKeyTb, recordNormalHideKeyTipTv,
          recordNormalRecordTv, recordNormalWidgetGroup, recordRootLayout, recordStartTv,
          textView21);
    }
    // id still holds the value assigned just before the failed lookup, so getResourceName gives a
    // name of the form package:id/record_cancel_tv when that view was the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException at bind time, never as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
