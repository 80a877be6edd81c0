/*
 * Wraps the item_widget_edit_container_template layout and exposes its views as typed final
 * fields, so callers do not repeat lookups. A caller either inflates the layout through one of the
 * two inflate overloads, which both end in bind, or passes an existing view straight to bind. bind
 * resolves each required child in a fixed order. It then either builds the holder or throws,
 * naming the first view it could not find.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundFrameLayout;
import com.csdn.roundview.RoundImageView;

public final class ItemWidgetEditContainerTemplateBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as itemWidgetEditContainerTemplateRootLayout,
   * because bind passes the one cast root to both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout itemWidgetEditContainerTemplateCheckLayout;

  @NonNull
  public final RoundImageView itemWidgetEditContainerTemplateIv;

  /**
   * Never looked up by ID: bind fills it with the root view cast to ConstraintLayout, so it and
   * rootView refer to a single view.
   */
  @NonNull
  public final ConstraintLayout itemWidgetEditContainerTemplateRootLayout;

  @NonNull
  public final TextView itemWidgetEditContainerTemplateTgrTv;

  private ItemWidgetEditContainerTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundFrameLayout itemWidgetEditContainerTemplateCheckLayout,
      @NonNull RoundImageView itemWidgetEditContainerTemplateIv,
      @NonNull ConstraintLayout itemWidgetEditContainerTemplateRootLayout,
      @NonNull TextView itemWidgetEditContainerTemplateTgrTv) {
    this.rootView = rootView;
    this.itemWidgetEditContainerTemplateCheckLayout = itemWidgetEditContainerTemplateCheckLayout;
    this.itemWidgetEditContainerTemplateIv = itemWidgetEditContainerTemplateIv;
    this.itemWidgetEditContainerTemplateRootLayout = itemWidgetEditContainerTemplateRootLayout;
    this.itemWidgetEditContainerTemplateTgrTv = itemWidgetEditContainerTemplateTgrTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetEditContainerTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetEditContainerTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent without
    // attaching, so bind always receives the layout's own root rather than the parent. Attaching
    // is done separately below, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_widget_edit_container_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetEditContainerTemplateBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the absent view.
    // For example, if both the image view and the text view are missing, id holds
    // item_widget_edit_container_template_iv, because the text view lookup never runs.
    missingId: {
      id = R.id.item_widget_edit_container_template_check_layout;
      RoundFrameLayout itemWidgetEditContainerTemplateCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemWidgetEditContainerTemplateCheckLayout == null) {
        break missingId;
      }

      id = R.id.item_widget_edit_container_template_iv;
      RoundImageView itemWidgetEditContainerTemplateIv = ViewBindings.findChildViewById(rootView, id);
      if (itemWidgetEditContainerTemplateIv == null) {
        break missingId;
      }

      // The root is not searched for by ID, since findChildViewById looks only among rootView's
      // children. It is taken by cast instead, which throws ClassCastException if rootView is not
      // a ConstraintLayout.
      ConstraintLayout itemWidgetEditContainerTemplateRootLayout = (ConstraintLayout) rootView;

      id = R.id.item_widget_edit_container_template_tgr_tv;
      TextView itemWidgetEditContainerTemplateTgrTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWidgetEditContainerTemplateTgrTv == null) {
        break missingId;
      }

      return new ItemWidgetEditContainerTemplateBinding((ConstraintLayout) rootView,
          itemWidgetEditContainerTemplateCheckLayout, itemWidgetEditContainerTemplateIv,
          itemWidgetEditContainerTemplateRootLayout, itemWidgetEditContainerTemplateTgrTv);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
