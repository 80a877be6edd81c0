/*
 * Binds the layout_header_widget_child layout, a LinearLayout whose required children are a
 * ConstraintLayout Guideline and three ImageViews. Inflation and binding follow the same route as
 * in the other bindings. inflate builds the tree, and bind finds each child by id and fails on the
 * first one that is absent.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutHeaderWidgetChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Guideline is a ConstraintLayout positioning helper that is not drawn. It is still a View, so
   * it is found and required just like the image views.
   */
  @NonNull
  public final Guideline layoutHeaderWidgetGuideLine;

  @NonNull
  public final ImageView layoutHeaderWidgetIv1;

  @NonNull
  public final ImageView layoutHeaderWidgetIv2;

  @NonNull
  public final ImageView ugcStyle2ChildFlagIv;

  private LayoutHeaderWidgetChildBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline layoutHeaderWidgetGuideLine, @NonNull ImageView layoutHeaderWidgetIv1,
      @NonNull ImageView layoutHeaderWidgetIv2, @NonNull ImageView ugcStyle2ChildFlagIv) {
    this.rootView = rootView;
    this.layoutHeaderWidgetGuideLine = layoutHeaderWidgetGuideLine;
    this.layoutHeaderWidgetIv1 = layoutHeaderWidgetIv1;
    this.layoutHeaderWidgetIv2 = layoutHeaderWidgetIv2;
    this.ugcStyle2ChildFlagIv = ugcStyle2ChildFlagIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderWidgetChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderWidgetChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the value returned is the layout root.
    // When attachToParent is true, parent has to be non-null.
    View root = inflater.inflate(R.layout.layout_header_widget_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderWidgetChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If layout_header_widget_iv_2 is absent, the guideline and the first image have already been
    // found. The third check then breaks with id set to layout_header_widget_iv_2, and the final
    // image is never looked up.
    missingId: {
      id = R.id.layout_header_widget_guide_line;
      Guideline layoutHeaderWidgetGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderWidgetGuideLine == null) {
        break missingId;
      }

      id = R.id.layout_header_widget_iv_1;
      ImageView layoutHeaderWidgetIv1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderWidgetIv1 == null) {
        break missingId;
      }

      id = R.id.layout_header_widget_iv_2;
      ImageView layoutHeaderWidgetIv2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderWidgetIv2 == null) {
        break missingId;
      }

      id = R.id.ugc_style_2_child_flag_iv;
      ImageView ugcStyle2ChildFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (ugcStyle2ChildFlagIv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException even
      // though every child was found.
      return new LayoutHeaderWidgetChildBinding((LinearLayout) rootView,
          layoutHeaderWidgetGuideLine, layoutHeaderWidgetIv1, layoutHeaderWidgetIv2,
          ugcStyle2ChildFlagIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
