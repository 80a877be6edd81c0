/*
 * Binds the event template screen's layout to typed, final fields: three views, two included
 * layouts wrapped in their own bindings, and the ConstraintLayout root. The inflate overloads
 * create the tree from R.layout.activity_event_template and call bind. bind resolves the six ids
 * in order and wraps each included layout as it goes. It calls the private constructor only when
 * all are present, and otherwise throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ActivityEventTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actEventTemplateAddBtn;

  @NonNull
  public final LinearLayout actEventTemplateAddLayout;

  @NonNull
  public final RecyclerView actEventTemplateRv;

  /**
   * Holds the binding of the included empty-view layout, so that layout's children are reached
   * through this object rather than through a raw view.
   */
  @NonNull
  public final ItemEmptyViewBinding actPubChildEmptyLayout;

  @NonNull
  public final LinearLayout actPubParentEmptyLayout;

  @NonNull
  public final LayoutActionBarEventTemplateBinding actionBar;

  /**
   * Private; only bind creates instances. Its two binding parameters receive wrapped objects, not
   * the raw views found for those ids.
   */
  private ActivityEventTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actEventTemplateAddBtn, @NonNull LinearLayout actEventTemplateAddLayout,
      @NonNull RecyclerView actEventTemplateRv,
      @NonNull ItemEmptyViewBinding actPubChildEmptyLayout,
      @NonNull LinearLayout actPubParentEmptyLayout,
      @NonNull LayoutActionBarEventTemplateBinding actionBar) {
    this.rootView = rootView;
    this.actEventTemplateAddBtn = actEventTemplateAddBtn;
    this.actEventTemplateAddLayout = actEventTemplateAddLayout;
    this.actEventTemplateRv = actEventTemplateRv;
    this.actPubChildEmptyLayout = actPubChildEmptyLayout;
    this.actPubParentEmptyLayout = actPubParentEmptyLayout;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout parameters; attaching is
    // left to addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_event_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root, or the final cast throws
   * ClassCastException. The order of lookups decides which id is reported: if both
   * act_event_template_rv and action_bar were missing, only act_event_template_rv would be named.
   */
  @NonNull
  public static ActivityEventTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.act_event_template_add_btn;
      TextView actEventTemplateAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (actEventTemplateAddBtn == null) {
        break missingId;
      }

      id = R.id.act_event_template_add_layout;
      LinearLayout actEventTemplateAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (actEventTemplateAddLayout == null) {
        break missingId;
      }

      id = R.id.act_event_template_rv;
      RecyclerView actEventTemplateRv = ViewBindings.findChildViewById(rootView, id);
      if (actEventTemplateRv == null) {
        break missingId;
      }

      id = R.id.act_pub_child_empty_layout;
      // Looked up as a plain View because it is immediately wrapped by ItemEmptyViewBinding.bind
      // instead of being stored directly.
      View actPubChildEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPubChildEmptyLayout == null) {
        break missingId;
      }
      ItemEmptyViewBinding binding_actPubChildEmptyLayout = ItemEmptyViewBinding.bind(actPubChildEmptyLayout);

      id = R.id.act_pub_parent_empty_layout;
      LinearLayout actPubParentEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPubParentEmptyLayout == null) {
        break missingId;
      }

      id = R.id.action_bar;
      // Bound last, so a missing action bar is reported only after every earlier id has been
      // found.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarEventTemplateBinding binding_actionBar = LayoutActionBarEventTemplateBinding.bind(actionBar);

      return new ActivityEventTemplateBinding((ConstraintLayout) rootView, actEventTemplateAddBtn,
          actEventTemplateAddLayout, actEventTemplateRv, binding_actPubChildEmptyLayout,
          actPubParentEmptyLayout, binding_actionBar);
    }
    // Reached only through a break; getResourceName converts the failed id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
