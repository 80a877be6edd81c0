/*
 * Wraps the vertical mark-event layout in a holder exposing three TextViews, a LinearLayout, a
 * RoundLinearLayout and a RelativeLayout under a ConstraintLayout root. Inflation and binding are
 * separate steps: inflate builds the view tree and optionally adds it to a parent, and bind
 * resolves the six children by id. bind either returns a fully populated holder or throws with the
 * name of the first absent view. A holder therefore never exists with a missing child.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundLinearLayout;

public final class LayoutMarkEventVBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView markEventDividerTv;

  @NonNull
  public final TextView markEventMasterTv;

  @NonNull
  public final LinearLayout markEventRootLayout;

  @NonNull
  public final TextView markEventTitleTv;

  @NonNull
  public final RoundLinearLayout markTitleLayer;

  @NonNull
  public final RelativeLayout markTitleRootLayout;

  /**
   * Reached only through bind, which supplies every argument after its null checks, so the fields
   * are set once and never reassigned.
   */
  private LayoutMarkEventVBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView markEventDividerTv, @NonNull TextView markEventMasterTv,
      @NonNull LinearLayout markEventRootLayout, @NonNull TextView markEventTitleTv,
      @NonNull RoundLinearLayout markTitleLayer, @NonNull RelativeLayout markTitleRootLayout) {
    this.rootView = rootView;
    this.markEventDividerTv = markEventDividerTv;
    this.markEventMasterTv = markEventMasterTv;
    this.markEventRootLayout = markEventRootLayout;
    this.markEventTitleTv = markEventTitleTv;
    this.markTitleLayer = markTitleLayer;
    this.markTitleRootLayout = markTitleRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkEventVBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout params come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkEventVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation, and attaching happens in the
    // next step. A null parent combined with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.layout_mark_event_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkEventVBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // The six lookups follow field order. Whichever fails first stops the search and leaves its
      // id for the message below, so later missing views are not reported in the same exception.
      id = R.id.mark_event_divider_tv;
      TextView markEventDividerTv = ViewBindings.findChildViewById(rootView, id);
      if (markEventDividerTv == null) {
        break missingId;
      }

      id = R.id.mark_event_master_tv;
      TextView markEventMasterTv = ViewBindings.findChildViewById(rootView, id);
      if (markEventMasterTv == null) {
        break missingId;
      }

      id = R.id.mark_event_root_layout;
      // This view is found by id among the root's children, so it is a separate view from the
      // ConstraintLayout that getRoot returns, despite its name.
      LinearLayout markEventRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (markEventRootLayout == null) {
        break missingId;
      }

      id = R.id.mark_event_title_tv;
      TextView markEventTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (markEventTitleTv == null) {
        break missingId;
      }

      id = R.id.mark_title_layer;
      RoundLinearLayout markTitleLayer = ViewBindings.findChildViewById(rootView, id);
      if (markTitleLayer == null) {
        break missingId;
      }

      id = R.id.mark_title_root_layout;
      RelativeLayout markTitleRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (markTitleRootLayout == null) {
        break missingId;
      }

      // Every lookup returned non-null by this point, and the root must be a ConstraintLayout for
      // the cast to succeed.
      return new LayoutMarkEventVBinding((ConstraintLayout) rootView, markEventDividerTv,
          markEventMasterTv, markEventRootLayout, markEventTitleTv, markTitleLayer,
          markTitleRootLayout);
    }
    // Turns the failed id into its resource name so the NullPointerException identifies which of
    // the six views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
