/*
 * Inflates layout_event_background_setting, or takes an existing view, and binds eighteen child
 * views by id into public final fields typed as the layout must declare them, among them three
 * MenuView views, two IndicatorSeekBar views and one EventBackgroundSettingStaticV. Both inflate
 * overloads end in bind. bind looks the ids up one at a time, builds the binding through the
 * private constructor only when all are found, and otherwise throws with the name of the first
 * missing id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.EventBackgroundSettingStaticV;
import cn.yq.days.widget.MenuView;

import com.warkiz.widget.IndicatorSeekBar;

/**
 * Implements ViewBinding so callers that hold only the interface can still reach the root through
 * getRoot.
 */
public final class LayoutEventBackgroundSettingBinding implements ViewBinding {
  /**
   * The view passed to bind after its cast to ConstraintLayout; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomDividerTv;

  /**
   * The three MenuView fields are separate views from separate ids; the binding links no behaviour
   * between them and only hands out the references.
   */
  @NonNull
  public final MenuView eventBackgroundMenuBg;

  @NonNull
  public final MenuView eventBackgroundMenuDynamic;

  @NonNull
  public final MenuView eventBackgroundMenuElse;

  @NonNull
  public final NestedScrollView eventBackgroundSettingElseGroup;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final RecyclerView layoutEventBgSetDynamicRv;

  @NonNull
  public final EventBackgroundSettingStaticV layoutEventBgStaticV;

  /**
   * lightPro and vaguePro are both IndicatorSeekBar views; the binding sets no range, progress or
   * listener on them.
   */
  @NonNull
  public final IndicatorSeekBar lightPro;

  @NonNull
  public final ImageView textColorBlackIv;

  @NonNull
  public final TextView textColorBlackTv;

  @NonNull
  public final ImageView textColorWhiteIv;

  @NonNull
  public final TextView textColorWhiteTv;

  @NonNull
  public final TextView textView;

  @NonNull
  public final IndicatorSeekBar vaguePro;

  /**
   * Private, so only bind creates instances, passing each view after its null check; the order of
   * the parameters matches the order of the fields.
   */
  private LayoutEventBackgroundSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomDividerTv, @NonNull MenuView eventBackgroundMenuBg,
      @NonNull MenuView eventBackgroundMenuDynamic, @NonNull MenuView eventBackgroundMenuElse,
      @NonNull NestedScrollView eventBackgroundSettingElseGroup, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull RecyclerView layoutEventBgSetDynamicRv,
      @NonNull EventBackgroundSettingStaticV layoutEventBgStaticV,
      @NonNull IndicatorSeekBar lightPro, @NonNull ImageView textColorBlackIv,
      @NonNull TextView textColorBlackTv, @NonNull ImageView textColorWhiteIv,
      @NonNull TextView textColorWhiteTv, @NonNull TextView textView,
      @NonNull IndicatorSeekBar vaguePro) {
    this.rootView = rootView;
    this.bottomDividerTv = bottomDividerTv;
    this.eventBackgroundMenuBg = eventBackgroundMenuBg;
    this.eventBackgroundMenuDynamic = eventBackgroundMenuDynamic;
    this.eventBackgroundMenuElse = eventBackgroundMenuElse;
    this.eventBackgroundSettingElseGroup = eventBackgroundSettingElseGroup;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.layoutEventBgSetDynamicRv = layoutEventBgSetDynamicRv;
    this.layoutEventBgStaticV = layoutEventBgStaticV;
    this.lightPro = lightPro;
    this.textColorBlackIv = textColorBlackIv;
    this.textColorBlackTv = textColorBlackTv;
    this.textColorWhiteIv = textColorWhiteIv;
    this.textColorWhiteTv = textColorWhiteTv;
    this.textView = textView;
    this.vaguePro = vaguePro;
  }

  /**
   * Returns the view given to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root tag's layout_* attributes are not resolved into
   * LayoutParams and nothing is attached.
   */
  @NonNull
  public static LayoutEventBackgroundSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventBackgroundSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then calls addView itself when asked; parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_event_background_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since the cast in the final return throws
   * ClassCastException for any other class; that cast is reached only after all eighteen lookups
   * succeed.
   */
  @NonNull
  public static LayoutEventBackgroundSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bottom_divider_tv;
      // findChildViewById searches below rootView and returns null when the id is absent, which
      // sends control to the break.
      TextView bottomDividerTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerTv == null) {
        break missingId;
      }

      id = R.id.event_background_menu_bg;
      MenuView eventBackgroundMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (eventBackgroundMenuBg == null) {
        break missingId;
      }

      id = R.id.event_background_menu_dynamic;
      MenuView eventBackgroundMenuDynamic = ViewBindings.findChildViewById(rootView, id);
      if (eventBackgroundMenuDynamic == null) {
        break missingId;
      }

      id = R.id.event_background_menu_else;
      MenuView eventBackgroundMenuElse = ViewBindings.findChildViewById(rootView, id);
      if (eventBackgroundMenuElse == null) {
        break missingId;
      }

      id = R.id.event_background_setting_else_group;
      NestedScrollView eventBackgroundSettingElseGroup = ViewBindings.findChildViewById(rootView, id);
      if (eventBackgroundSettingElseGroup == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.layout_event_bg_set_dynamic_rv;
      RecyclerView layoutEventBgSetDynamicRv = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventBgSetDynamicRv == null) {
        break missingId;
      }

      id = R.id.layout_event_bg_static_v;
      // A view of another class at layout_event_bg_static_v makes this generic assignment throw
      // ClassCastException instead of giving null, so the type mismatch is not reported as a
      // missing id.
      EventBackgroundSettingStaticV layoutEventBgStaticV = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventBgStaticV == null) {
        break missingId;
      }

      id = R.id.light_pro;
      IndicatorSeekBar lightPro = ViewBindings.findChildViewById(rootView, id);
      if (lightPro == null) {
        break missingId;
      }

      id = R.id.text_color_black_iv;
      ImageView textColorBlackIv = ViewBindings.findChildViewById(rootView, id);
      if (textColorBlackIv == null) {
        break missingId;
      }

      id = R.id.text_color_black_tv;
      TextView textColorBlackTv = ViewBindings.findChildViewById(rootView, id);
      if (textColorBlackTv == null) {
        break missingId;
      }

      id = R.id.text_color_white_iv;
      ImageView textColorWhiteIv = ViewBindings.findChildViewById(rootView, id);
      if (textColorWhiteIv == null) {
        break missingId;
      }

      id = R.id.text_color_white_tv;
      TextView textColorWhiteTv = ViewBindings.findChildViewById(rootView, id);
      if (textColorWhiteTv == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.vague_pro;
      IndicatorSeekBar vaguePro = ViewBindings.findChildViewById(rootView, id);
      if (vaguePro == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument here is non-null.
      return new LayoutEventBackgroundSettingBinding((ConstraintLayout) rootView, bottomDividerTv,
          eventBackgroundMenuBg, eventBackgroundMenuDynamic, eventBackgroundMenuElse,
          eventBackgroundSettingElseGroup, imageView, imageView2, imageView3, imageView4,
          layoutEventBgSetDynamicRv, layoutEventBgStaticV, lightPro, textColorBlackIv,
          textColorBlackTv, textColorWhiteIv, textColorWhiteTv, textView, vaguePro);
    }
    // id keeps the value set just before the break. If text_color_black_iv were missing, its name
    // would be reported and text_color_black_tv and the ids after it would never be looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is ever returned with an unset field; the message holds the
    // resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
