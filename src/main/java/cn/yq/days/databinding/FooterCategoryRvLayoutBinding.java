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

/**
 * The FooterCategoryRvLayoutBinding class provides a direct reference to the views with an id in the footer_category_rv_layout file.
 * @Source : footer_category_rv_layout.xml
 * @see cn.yq.days.R.layout#footer_category_rv_layout - footer_category_rv_layout.xml
 * @see cn.yq.days.R.id#textView3 - TextView
 */
public final class FooterCategoryRvLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView3;

  private FooterCategoryRvLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return Inflated layout FooterCategoryRvLayoutBinding
   */
  @NonNull
  public static FooterCategoryRvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is passed, layout_* attributes on the root are dropped.
    return inflate(inflater, null, false);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent view group
   * @param attachToParent Whether to attach the inflated view to the parent view group.
   * @return Inflated layout FooterCategoryRvLayoutBinding
   */
  @NonNull
  public static FooterCategoryRvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only resolves layout params. The root is attached below, so bind
    // always receives the root.
    View root = inflater.inflate(R.layout.footer_category_rv_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * @param rootView The root view of the inflated layout.
   * @return The binding for the given root view
   */
  @NonNull
  public static FooterCategoryRvLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be named in the error.
    int id;
    // textView3 is the only required view. If it is absent, its resource name goes into the
    // exception message.
    missingId: {
      id = R.id.textView3;
      // A view of another type under this id throws ClassCastException here rather than the
      // missing-view error.
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FooterCategoryRvLayoutBinding((ConstraintLayout) rootView, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
