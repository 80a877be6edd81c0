/*
 * Binds the activity_aw_pic_widget_edit layout: inflate creates the view tree, and bind walks six
 * required ids in a fixed order, wrapping the included action bar in a LayoutActionBarBinding
 * before collecting the rest. Only when every lookup succeeds does it call the private
 * constructor, so a binding that exists has all its fields set; otherwise the exception names the
 * id that was missing.
 */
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
import cn.yq.days.assembly.editer.AwTypePicLayout;
import cn.yq.days.widget.AwPictureWidgetEditView;

public final class ActivityAwPicWidgetEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final AwTypePicLayout attributeV;

  @NonNull
  public final TextView copyrightDividerTv;

  @NonNull
  public final TextView copyrightTv;

  @NonNull
  public final AwPictureWidgetEditView pictureEditV;

  /**
   * Typed FrameLayout here, while ActivityAwPhotoWallWidgetEditBinding maps the same
   * widget_list_vp id to a ViewPager2, so code shared between the two screens cannot assume one
   * type for this field.
   */
  @NonNull
  public final FrameLayout widgetListVp;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private ActivityAwPicWidgetEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull AwTypePicLayout attributeV,
      @NonNull TextView copyrightDividerTv, @NonNull TextView copyrightTv,
      @NonNull AwPictureWidgetEditView pictureEditV, @NonNull FrameLayout widgetListVp) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.attributeV = attributeV;
    this.copyrightDividerTv = copyrightDividerTv;
    this.copyrightTv = copyrightTv;
    this.pictureEditV = pictureEditV;
    this.widgetListVp = widgetListVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAwPicWidgetEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false leaves the attaching to this method; parent may be null
   * only when attachToParent is false.
   */
  @NonNull
  public static ActivityAwPicWidgetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_aw_pic_widget_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAwPicWidgetEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.attribute_v;
      AwTypePicLayout attributeV = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.picture_edit_v;
      // Lookups stop at the first failure, so picture_edit_v is searched for only after the action
      // bar and the three views before it were found.
      AwPictureWidgetEditView pictureEditV = ViewBindings.findChildViewById(rootView, id);
      if (pictureEditV == null) {
        break missingId;
      }

      id = R.id.widget_list_vp;
      FrameLayout widgetListVp = ViewBindings.findChildViewById(rootView, id);
      if (widgetListVp == null) {
        break missingId;
      }

      return new ActivityAwPicWidgetEditBinding((ConstraintLayout) rootView, binding_actionBar,
          attributeV, copyrightDividerTv, copyrightTv, pictureEditV, widgetListVp);
    }
    // Reached only through a break. id holds the failed lookup, and getResourceName uses
    // rootView's Resources to turn it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
