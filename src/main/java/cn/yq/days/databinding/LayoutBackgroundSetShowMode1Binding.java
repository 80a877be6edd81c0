/*
 * Inflates or wraps the layout_background_set_show_mode_1 tree: a ConstraintLayout root with
 * fifteen required children, mostly images and custom views plus two ConstraintLayout Groups. The
 * action_bar child is not stored as a raw view. It is wrapped in its own nested
 * LayoutActionBarEventBgSettingBinding, so its inner views are reached through that object.
 * Callers either inflate, which builds the tree and then calls bind, or call bind on a tree they
 * already have. bind resolves every id in a fixed order and stops at the first one missing, so an
 * instance only exists with all fields set.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.EventBackgroundSettingView;
import cn.yq.days.widget.EventDetailDisplayModel1;
import cn.yq.days.widget.SlowMotionView;

public final class LayoutBackgroundSetShowMode1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by binding the action_bar child view rather than stored directly; its own fields give
   * access to the views inside that child.
   */
  @NonNull
  public final LayoutActionBarEventBgSettingBinding actionBar;

  @NonNull
  public final EventBackgroundSettingView attributeView;

  @NonNull
  public final EventDetailDisplayModel1 eventEdv;

  @NonNull
  public final SlowMotionView eventSmv;

  @NonNull
  public final ImageView flipGuideBg;

  /**
   * A ConstraintLayout Group; visibility set on it applies to the views it references in the
   * layout, which are not listed here.
   */
  @NonNull
  public final Group flipGuideGroup;

  @NonNull
  public final ImageView flipGuideIv;

  /**
   * Declared as ImageView, so bind fails with ClassCastException unless the flip_guide_tv view is
   * an ImageView.
   */
  @NonNull
  public final ImageView flipGuideTv;

  @NonNull
  public final ImageView flipIv;

  @NonNull
  public final Group guideGroup;

  @NonNull
  public final ImageView guideIv1;

  @NonNull
  public final ImageView guideIv2;

  @NonNull
  public final ImageView guideIv3;

  @NonNull
  public final ImageView resetIv;

  /**
   * bind requires the view with this id to be a TextView.
   */
  @NonNull
  public final TextView showMode1StatusBarTempV;

  @NonNull
  public static LayoutBackgroundSetShowMode1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBackgroundSetShowMode1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only. attachToRoot false keeps the inflated root as the
    // return value so bind receives it.
    View root = inflater.inflate(R.layout.layout_background_set_show_mode_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutBackgroundSetShowMode1Binding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarEventBgSettingBinding actionBar,
      @NonNull EventBackgroundSettingView attributeView,
      @NonNull EventDetailDisplayModel1 eventEdv, @NonNull SlowMotionView eventSmv,
      @NonNull ImageView flipGuideBg, @NonNull Group flipGuideGroup,
      @NonNull ImageView flipGuideIv, @NonNull ImageView flipGuideTv, @NonNull ImageView flipIv,
      @NonNull Group guideGroup, @NonNull ImageView guideIv1, @NonNull ImageView guideIv2,
      @NonNull ImageView guideIv3, @NonNull ImageView resetIv,
      @NonNull TextView showMode1StatusBarTempV) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.attributeView = attributeView;
    this.eventEdv = eventEdv;
    this.eventSmv = eventSmv;
    this.flipGuideBg = flipGuideBg;
    this.flipGuideGroup = flipGuideGroup;
    this.flipGuideIv = flipGuideIv;
    this.flipGuideTv = flipGuideTv;
    this.flipIv = flipIv;
    this.guideGroup = guideGroup;
    this.guideIv1 = guideIv1;
    this.guideIv2 = guideIv2;
    this.guideIv3 = guideIv3;
    this.resetIv = resetIv;
    this.showMode1StatusBarTempV = showMode1StatusBarTempV;
  }

  @NonNull
  public static LayoutBackgroundSetShowMode1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is assigned before each lookup, so whenever a break leaves the block it still holds the
    // id whose lookup returned null.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Any exception from the nested bind is not routed through missingId; it propagates from
      // here unchanged.
      LayoutActionBarEventBgSettingBinding binding_actionBar = LayoutActionBarEventBgSettingBinding.bind(actionBar);

      id = R.id.attribute_view;
      EventBackgroundSettingView attributeView = ViewBindings.findChildViewById(rootView, id);
      if (attributeView == null) {
        break missingId;
      }

      id = R.id.event_edv;
      EventDetailDisplayModel1 eventEdv = ViewBindings.findChildViewById(rootView, id);
      if (eventEdv == null) {
        break missingId;
      }

      id = R.id.event_smv;
      SlowMotionView eventSmv = ViewBindings.findChildViewById(rootView, id);
      if (eventSmv == null) {
        break missingId;
      }

      id = R.id.flip_guide_bg;
      ImageView flipGuideBg = ViewBindings.findChildViewById(rootView, id);
      if (flipGuideBg == null) {
        break missingId;
      }

      id = R.id.flip_guide_group;
      Group flipGuideGroup = ViewBindings.findChildViewById(rootView, id);
      if (flipGuideGroup == null) {
        break missingId;
      }

      id = R.id.flip_guide_iv;
      ImageView flipGuideIv = ViewBindings.findChildViewById(rootView, id);
      if (flipGuideIv == null) {
        break missingId;
      }

      id = R.id.flip_guide_tv;
      ImageView flipGuideTv = ViewBindings.findChildViewById(rootView, id);
      if (flipGuideTv == null) {
        break missingId;
      }

      id = R.id.flip_iv;
      ImageView flipIv = ViewBindings.findChildViewById(rootView, id);
      if (flipIv == null) {
        break missingId;
      }

      // Order decides the message: if guide_group and reset_iv are both missing, guide_group is
      // reported because it is checked first.
      id = R.id.guide_group;
      Group guideGroup = ViewBindings.findChildViewById(rootView, id);
      if (guideGroup == null) {
        break missingId;
      }

      id = R.id.guide_iv1;
      ImageView guideIv1 = ViewBindings.findChildViewById(rootView, id);
      if (guideIv1 == null) {
        break missingId;
      }

      id = R.id.guide_iv2;
      ImageView guideIv2 = ViewBindings.findChildViewById(rootView, id);
      if (guideIv2 == null) {
        break missingId;
      }

      id = R.id.guide_iv3;
      ImageView guideIv3 = ViewBindings.findChildViewById(rootView, id);
      if (guideIv3 == null) {
        break missingId;
      }

      id = R.id.reset_iv;
      ImageView resetIv = ViewBindings.findChildViewById(rootView, id);
      if (resetIv == null) {
        break missingId;
      }

      id = R.id.show_mode_1_status_bar_temp_v;
      TextView showMode1StatusBarTempV = ViewBindings.findChildViewById(rootView, id);
      if (showMode1StatusBarTempV == null) {
        break missingId;
      }

      // The fifteen resolved children are passed in the constructor's parameter order, with the
      // root cast to ConstraintLayout. A root of another type throws ClassCastException here.
      return new LayoutBackgroundSetShowMode1Binding((ConstraintLayout) rootView, binding_actionBar,
          attributeView, eventEdv, eventSmv, flipGuideBg, flipGuideGroup, flipGuideIv, flipGuideTv,
          flipIv, guideGroup, guideIv1, guideIv2, guideIv3, resetIv, showMode1StatusBarTempV);
    }
    // Only reached by a break, so the exception names the first missing child rather than all of
    // them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
