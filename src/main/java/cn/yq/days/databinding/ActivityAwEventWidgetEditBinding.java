package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.assembly.editer.AwTypeEventLayout;
import cn.yq.days.widget.AwEventWidgetEditView;

public final class ActivityAwEventWidgetEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final AwTypeEventLayout attributeV;

  @NonNull
  public final TextView copyrightDividerTv;

  @NonNull
  public final TextView copyrightTv;

  /**
   * The layout's event_edit_view element must be an AwEventWidgetEditView, or the lookup throws
   * ClassCastException.
   */
  @NonNull
  public final AwEventWidgetEditView eventEditView;

  /**
   * Declared as FrameLayout, so whatever the layout places under widget_list_vp must be a
   * FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout widgetListVp;

  private ActivityAwEventWidgetEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull AwTypeEventLayout attributeV,
      @NonNull TextView copyrightDividerTv, @NonNull TextView copyrightTv,
      @NonNull AwEventWidgetEditView eventEditView, @NonNull FrameLayout widgetListVp) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.attributeV = attributeV;
    this.copyrightDividerTv = copyrightDividerTv;
    this.copyrightTv = copyrightTv;
    this.eventEditView = eventEditView;
    this.widgetListVp = widgetListVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAwEventWidgetEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAwEventWidgetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attachToRoot is false; attaching is done separately
    // below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_aw_event_widget_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAwEventWidgetEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar's nested bind runs before the other five lookups, and exceptions from it
      // propagate as they are.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.attribute_v;
      AwTypeEventLayout attributeV = ViewBindings.findChildViewById(rootView, id);
      if (attributeV == null) {
        break missingId;
      }

      id = R.id.copyright_divider_tv;
      TextView copyrightDividerTv = ViewBindings.findChildViewById(rootView, id);
      if (copyrightDividerTv == null) {
        break missingId;
      }

      id = R.id.copyright_tv;
      TextView copyrightTv = ViewBindings.findChildViewById(rootView, id);
      if (copyrightTv == null) {
        break missingId;
      }

      id = R.id.event_edit_view;
      AwEventWidgetEditView eventEditView = ViewBindings.findChildViewById(rootView, id);
      if (eventEditView == null) {
        break missingId;
      }

      id = R.id.widget_list_vp;
      FrameLayout widgetListVp = ViewBindings.findChildViewById(rootView, id);
      if (widgetListVp == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout here; the cast fails otherwise even if all six
      // children were found.
      return new ActivityAwEventWidgetEditBinding((ConstraintLayout) rootView, binding_actionBar,
          attributeV, copyrightDividerTv, copyrightTv, eventEditView, widgetListVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
