/*
 * Holds typed references to the views of the dialog_ugc_detail_one_key_setting layout, so callers
 * can reach them without repeating id lookups. A caller either inflates the layout through an
 * inflate overload or passes an already inflated root to bind. Both routes end in bind, which
 * resolves fourteen child views by id and hands them, with the root, to the private constructor.
 * Every reference is final, so a binding stays tied to the view tree it was built from. If any
 * expected id is absent, no instance is created and bind throws.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

/**
 * 一键设置弹窗
 */
public final class DialogUgcDetailOneKeySettingBinding implements ViewBinding {
  /**
   * Root of the layout. It is kept private and exposed only through getRoot, typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the constructor sets the public view fields, using the results of the lookups in bind, so
   * none of them is null on a built instance.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView dividerTv1;

  @NonNull
  public final TextView dividerTv2;

  @NonNull
  public final LinearLayout iconContainerLayout;

  @NonNull
  public final TextView iconSaveBtn;

  @NonNull
  public final TextView iconTitleTv;

  /**
   * The wallpaper and widget containers are ConstraintLayouts, while the icon container is a
   * LinearLayout. If a view's type changes in the layout, the matching field and lookup must
   * change too, or assigning the lookup result throws ClassCastException at runtime.
   */
  @NonNull
  public final ConstraintLayout wallpaperContainerLayout;

  @NonNull
  public final TextView wallpaperSaveBtn;

  @NonNull
  public final TextView wallpaperTitleTv;

  @NonNull
  public final ImageView wallpaperVipFlagIv;

  @NonNull
  public final ConstraintLayout widgetContainerLayout;

  @NonNull
  public final TextView widgetSaveBtn;

  @NonNull
  public final TextView widgetTitleTv;

  @NonNull
  public final ImageView widgetVipFlagIv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private DialogUgcDetailOneKeySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull TextView dividerTv1,
      @NonNull TextView dividerTv2, @NonNull LinearLayout iconContainerLayout,
      @NonNull TextView iconSaveBtn, @NonNull TextView iconTitleTv,
      @NonNull ConstraintLayout wallpaperContainerLayout, @NonNull TextView wallpaperSaveBtn,
      @NonNull TextView wallpaperTitleTv, @NonNull ImageView wallpaperVipFlagIv,
      @NonNull ConstraintLayout widgetContainerLayout, @NonNull TextView widgetSaveBtn,
      @NonNull TextView widgetTitleTv, @NonNull ImageView widgetVipFlagIv) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.dividerTv1 = dividerTv1;
    this.dividerTv2 = dividerTv2;
    this.iconContainerLayout = iconContainerLayout;
    this.iconSaveBtn = iconSaveBtn;
    this.iconTitleTv = iconTitleTv;
    this.wallpaperContainerLayout = wallpaperContainerLayout;
    this.wallpaperSaveBtn = wallpaperSaveBtn;
    this.wallpaperTitleTv = wallpaperTitleTv;
    this.wallpaperVipFlagIv = wallpaperVipFlagIv;
    this.widgetContainerLayout = widgetContainerLayout;
    this.widgetSaveBtn = widgetSaveBtn;
    this.widgetTitleTv = widgetTitleTv;
    this.widgetVipFlagIv = widgetVipFlagIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, already cast to ConstraintLayout.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no layout params from a parent
   * until it is added to one.
   */
  @NonNull
  public static DialogUgcDetailOneKeySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUgcDetailOneKeySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false. This lets the inflater build layout
    // params that match the parent's type, and inflate then returns the layout's own top view
    // rather than the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_ugc_detail_one_key_setting, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUgcDetailOneKeySettingBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress, so a failed lookup leaves behind exactly
    // the id the exception should name.
    int id;
    // Lookups run in a fixed order and leave this block at the first null. For example, if
    // container_layout and divider_tv_1 are found but divider_tv_2 is not, id stays at
    // R.id.divider_tv_2 and the remaining eleven views are never searched.
    missingId: {
      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.divider_tv_1;
      TextView dividerTv1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerTv1 == null) {
        break missingId;
      }

      id = R.id.divider_tv_2;
      TextView dividerTv2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerTv2 == null) {
        break missingId;
      }

      id = R.id.icon_container_layout;
      LinearLayout iconContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconContainerLayout == null) {
        break missingId;
      }

      id = R.id.icon_save_btn;
      TextView iconSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (iconSaveBtn == null) {
        break missingId;
      }

      id = R.id.icon_title_tv;
      TextView iconTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (iconTitleTv == null) {
        break missingId;
      }

      id = R.id.wallpaper_container_layout;
      ConstraintLayout wallpaperContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperContainerLayout == null) {
        break missingId;
      }

      id = R.id.wallpaper_save_btn;
      TextView wallpaperSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperSaveBtn == null) {
        break missingId;
      }

      id = R.id.wallpaper_title_tv;
      TextView wallpaperTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperTitleTv == null) {
        break missingId;
      }

      id = R.id.wallpaper_vip_flag_iv;
      ImageView wallpaperVipFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperVipFlagIv == null) {
        break missingId;
      }

      id = R.id.widget_container_layout;
      ConstraintLayout widgetContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainerLayout == null) {
        break missingId;
      }

      id = R.id.widget_save_btn;
      TextView widgetSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (widgetSaveBtn == null) {
        break missingId;
      }

      id = R.id.widget_title_tv;
      TextView widgetTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitleTv == null) {
        break missingId;
      }

      id = R.id.widget_vip_flag_iv;
      ImageView widgetVipFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (widgetVipFlagIv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The view passed to bind must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new DialogUgcDetailOneKeySettingBinding((ConstraintLayout) rootView, containerLayout,
          dividerTv1, dividerTv2, iconContainerLayout, iconSaveBtn, iconTitleTv,
          wallpaperContainerLayout, wallpaperSaveBtn, wallpaperTitleTv, wallpaperVipFlagIv,
          widgetContainerLayout, widgetSaveBtn, widgetTitleTv, widgetVipFlagIv);
    }
    // Turns the numeric id into its full resource name, so the exception message names the missing
    // view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
