/*
 * Binds the activity_event_background_setting layout, whose FrameLayout root holds five required
 * children, to typed fields. bind finds those children by ID in a fixed order and throws naming
 * the first missing one; otherwise it builds the instance. The inflate overloads create the tree
 * and call bind.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.BackgroundSettingDisPlayViewModel1;
import cn.yq.days.widget.BackgroundSettingDisPlayViewModel2;
import cn.yq.days.widget.EventFlipLayout;

public final class ActivityEventBackgroundSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BackgroundSettingDisPlayViewModel2 backView;

  @NonNull
  public final ImageView flipBackView;

  @NonNull
  public final ImageView flipFontView;

  @NonNull
  public final EventFlipLayout flipLayout;

  @NonNull
  public final BackgroundSettingDisPlayViewModel1 fontView;

  /**
   * Always the same object as rootView, taken from the cast root in bind rather than looked up. It
   * is public, while rootView is reached through getRoot.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private ActivityEventBackgroundSettingBinding(@NonNull FrameLayout rootView,
      @NonNull BackgroundSettingDisPlayViewModel2 backView, @NonNull ImageView flipBackView,
      @NonNull ImageView flipFontView, @NonNull EventFlipLayout flipLayout,
      @NonNull BackgroundSettingDisPlayViewModel1 fontView, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.backView = backView;
    this.flipBackView = flipBackView;
    this.flipFontView = flipFontView;
    this.flipLayout = flipLayout;
    this.fontView = fontView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventBackgroundSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventBackgroundSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind expects; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_event_background_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventBackgroundSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.back_view;
      // The result is cast on assignment, so a view of another class under back_view throws
      // ClassCastException instead of being reported as missing.
      BackgroundSettingDisPlayViewModel2 backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.flip_back_view;
      ImageView flipBackView = ViewBindings.findChildViewById(rootView, id);
      if (flipBackView == null) {
        break missingId;
      }

      id = R.id.flip_font_view;
      ImageView flipFontView = ViewBindings.findChildViewById(rootView, id);
      if (flipFontView == null) {
        break missingId;
      }

      id = R.id.flip_layout;
      EventFlipLayout flipLayout = ViewBindings.findChildViewById(rootView, id);
      if (flipLayout == null) {
        break missingId;
      }

      id = R.id.font_view;
      BackgroundSettingDisPlayViewModel1 fontView = ViewBindings.findChildViewById(rootView, id);
      if (fontView == null) {
        break missingId;
      }

      // No lookup for this field: it reuses the root view, so it can never be the cause of the
      // exception below.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // The first argument and rootLayout come from the same cast, so a root that is not a
      // FrameLayout throws ClassCastException at the cast above, before this constructor runs.
      return new ActivityEventBackgroundSettingBinding((FrameLayout) rootView, backView, flipBackView,
          flipFontView, flipLayout, fontView, rootLayout);
    }
    // After a break, id holds the ID of the first missing child, and getResourceName expands it to
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
