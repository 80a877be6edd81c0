/*
 * Binds the activity_aw_photo_wall_widget_edit layout to typed fields. Each inflate overload
 * inflates the layout and passes its root to bind. bind looks up seven required children in
 * declaration order, binds the included action bar through LayoutActionBarBinding, and creates the
 * instance only after every lookup has succeeded. The fields are final and set once in the private
 * constructor, so they keep pointing at the views of the tree that was bound.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.yq.days.R;
import cn.yq.days.assembly.editer.AwTypePhotoWallLayout;

public final class ActivityAwPhotoWallWidgetEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actTypeXInd;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final AwTypePhotoWallLayout attributeV;

  @NonNull
  public final TextView copyrightDividerTv;

  @NonNull
  public final TextView copyrightTv;

  @NonNull
  public final ViewPager2 widgetListVp;

  @NonNull
  public final ConstraintLayout widgetListVpLayout;

  private ActivityAwPhotoWallWidgetEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actTypeXInd, @NonNull LayoutActionBarBinding actionBar,
      @NonNull AwTypePhotoWallLayout attributeV, @NonNull TextView copyrightDividerTv,
      @NonNull TextView copyrightTv, @NonNull ViewPager2 widgetListVp,
      @NonNull ConstraintLayout widgetListVpLayout) {
    this.rootView = rootView;
    this.actTypeXInd = actTypeXInd;
    this.actionBar = actionBar;
    this.attributeV = attributeV;
    this.copyrightDividerTv = copyrightDividerTv;
    this.copyrightTv = copyrightTv;
    this.widgetListVp = widgetListVp;
    this.widgetListVpLayout = widgetListVpLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAwPhotoWallWidgetEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the root is inflated unattached and then
   * added with addView, which uses the layout parameters the parent produced during inflation.
   */
  @NonNull
  public static ActivityAwPhotoWallWidgetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_aw_photo_wall_widget_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAwPhotoWallWidgetEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // ViewBindings.findChildViewById searches the children of rootView and their descendants, so
    // each id must sit below the root rather than on it.
    missingId: {
      id = R.id.act_type_x_ind;
      LinearLayout actTypeXInd = ViewBindings.findChildViewById(rootView, id);
      if (actTypeXInd == null) {
        break missingId;
      }

      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Because the include is bound here, before attribute_v is checked, its own binding runs
      // even when a later required view turns out to be missing.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.attribute_v;
      AwTypePhotoWallLayout attributeV = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.widget_list_vp;
      ViewPager2 widgetListVp = ViewBindings.findChildViewById(rootView, id);
      if (widgetListVp == null) {
        break missingId;
      }

      id = R.id.widget_list_vp_layout;
      ConstraintLayout widgetListVpLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetListVpLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the last check; a root of any other type passes every
      // lookup above and then throws ClassCastException.
      return new ActivityAwPhotoWallWidgetEditBinding((ConstraintLayout) rootView, actTypeXInd,
          binding_actionBar, attributeV, copyrightDividerTv, copyrightTv, widgetListVp,
          widgetListVpLayout);
    }
    // For example, if widget_list_vp_layout alone is missing, the six earlier lookups succeed, id
    // is left on widget_list_vp_layout, and the exception message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
