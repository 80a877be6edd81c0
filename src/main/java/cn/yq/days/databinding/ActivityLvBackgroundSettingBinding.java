/*
 * Binds one inflated activity_lv_background_setting layout to typed fields: a nested action-bar
 * binding, three ImageViews, a RoundFrameLayout, a RecyclerView and a RelativeLayout. The inflate
 * overloads produce the view tree and pass it to bind. Bind checks each id in a fixed order and
 * builds the object only when all of them resolve, so callers never see a field left unset.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundFrameLayout;

/**
 * A view binding for the {@code activity_lv_background_setting.xml} layout resource.
 */
public final class ActivityLvBackgroundSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a LayoutActionBarBinding built from the action_bar child, not the child view itself; its
   * views are reached through this object.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView bgLayerIv;

  @NonNull
  public final ImageView bgPreviewIv;

  @NonNull
  public final RoundFrameLayout bgPreviewLayout;

  @NonNull
  public final RecyclerView bgRv;

  @NonNull
  public final RelativeLayout bottomMenuLayout;

  /**
   * Private, so bind is the only way to create an instance, and every argument it passes has
   * already passed a null check.
   */
  private ActivityLvBackgroundSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull ImageView bgIv,
      @NonNull ImageView bgLayerIv, @NonNull ImageView bgPreviewIv,
      @NonNull RoundFrameLayout bgPreviewLayout, @NonNull RecyclerView bgRv,
      @NonNull RelativeLayout bottomMenuLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bgIv = bgIv;
    this.bgLayerIv = bgLayerIv;
    this.bgPreviewIv = bgPreviewIv;
    this.bgPreviewLayout = bgPreviewLayout;
    this.bgRv = bgRv;
    this.bottomMenuLayout = bottomMenuLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLvBackgroundSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLvBackgroundSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lv_background_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a complete binding or throws; any view's layout can be passed, but only a
   * ConstraintLayout root that holds all seven ids succeeds.
   */
  @NonNull
  public static ActivityLvBackgroundSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Labeled block: every failed lookup breaks out to the error path after it, and reaching the
    // return statement is the only success path.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a failure inside the action bar is
      // reported ahead of any missing id later in this method.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.bg_layer_iv;
      ImageView bgLayerIv = ViewBindings.findChildViewById(rootView, id);
      if (bgLayerIv == null) {
        break missingId;
      }

      id = R.id.bg_preview_iv;
      ImageView bgPreviewIv = ViewBindings.findChildViewById(rootView, id);
      if (bgPreviewIv == null) {
        break missingId;
      }

      id = R.id.bg_preview_layout;
      RoundFrameLayout bgPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgPreviewLayout == null) {
        break missingId;
      }

      id = R.id.bg_rv;
      RecyclerView bgRv = ViewBindings.findChildViewById(rootView, id);
      if (bgRv == null) {
        break missingId;
      }

      id = R.id.bottom_menu_layout;
      RelativeLayout bottomMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuLayout == null) {
        break missingId;
      }

      // bind's signature takes any View, so the root is cast only here; a root of another class
      // fails after every child lookup has succeeded.
      return new ActivityLvBackgroundSettingBinding((ConstraintLayout) rootView, binding_actionBar,
          bgIv, bgLayerIv, bgPreviewIv, bgPreviewLayout, bgRv, bottomMenuLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
