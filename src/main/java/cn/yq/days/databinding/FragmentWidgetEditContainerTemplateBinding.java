/*
 * Binds the fragment_widget_edit_container_template layout to a RecyclerView and two nested
 * bindings under a ConstraintLayout root. inflate builds the tree and hands its root to bind; bind
 * finds empty_v and loading, wraps each via its own binding class's bind, then finds template_rv.
 * Any missing child stops the process with an exception naming it.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class FragmentWidgetEditContainerTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * emptyV and loading hold bindings, not raw views; each comes from the bind method of its own
   * class.
   */
  @NonNull
  public final EmptyPublicLayoutBinding emptyV;

  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final RecyclerView templateRv;

  private FragmentWidgetEditContainerTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyPublicLayoutBinding emptyV, @NonNull LayoutLoadingBinding loading,
      @NonNull RecyclerView templateRv) {
    this.rootView = rootView;
    this.emptyV = emptyV;
    this.loading = loading;
    this.templateRv = templateRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetEditContainerTemplateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater must not attach, so it returns the root for bind instead of parent;
   * attachToParent true then adds the root by hand and requires a non-null parent.
   */
  @NonNull
  public static FragmentWidgetEditContainerTemplateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_widget_edit_container_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetEditContainerTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_v;
      View emptyV = ViewBindings.findChildViewById(rootView, id);
      if (emptyV == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so the nested bind runs before template_rv is
      // looked up.
      EmptyPublicLayoutBinding binding_emptyV = EmptyPublicLayoutBinding.bind(emptyV);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.template_rv;
      RecyclerView templateRv = ViewBindings.findChildViewById(rootView, id);
      if (templateRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentWidgetEditContainerTemplateBinding((ConstraintLayout) rootView,
          binding_emptyV, binding_loading, templateRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
