/*
 * Binds the default secret-scene layout, whose root is a horizontal scroll view, to a holder of
 * ten required child views. Most of them are images and text views, plus one custom constraint
 * layout. inflate builds the tree and calls bind. bind checks each id in a fixed order and stops
 * at the first one missing, so a holder exists only when all ten were found. Callers reach the
 * views through public final fields that do not change after construction.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.lover.LoverSceneConstraintLayout;

public final class LayoutSecretSceneDefaultBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ImageView albumAnimIv;

  @NonNull
  public final ImageView albumClickIv;

  @NonNull
  public final ImageView albumStaticIv;

  @NonNull
  public final ImageView boatIv;

  /**
   * Typed as the custom LoverSceneConstraintLayout, so the view under content_layout must be that
   * class or a subclass. A plain ConstraintLayout there fails in bind with a ClassCastException.
   */
  @NonNull
  public final LoverSceneConstraintLayout contentLayout;

  @NonNull
  public final ImageView eventBg;

  @NonNull
  public final TextView eventEmptyTv;

  @NonNull
  public final TextView eventMasterDayTv;

  @NonNull
  public final TextView eventTitleTv;

  @NonNull
  public final ImageView personIv;

  private LayoutSecretSceneDefaultBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ImageView albumAnimIv, @NonNull ImageView albumClickIv,
      @NonNull ImageView albumStaticIv, @NonNull ImageView boatIv,
      @NonNull LoverSceneConstraintLayout contentLayout, @NonNull ImageView eventBg,
      @NonNull TextView eventEmptyTv, @NonNull TextView eventMasterDayTv,
      @NonNull TextView eventTitleTv, @NonNull ImageView personIv) {
    this.rootView = rootView;
    this.albumAnimIv = albumAnimIv;
    this.albumClickIv = albumClickIv;
    this.albumStaticIv = albumStaticIv;
    this.boatIv = boatIv;
    this.contentLayout = contentLayout;
    this.eventBg = eventBg;
    this.eventEmptyTv = eventEmptyTv;
    this.eventMasterDayTv = eventMasterDayTv;
    this.eventTitleTv = eventTitleTv;
    this.personIv = personIv;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecretSceneDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSecretSceneDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that this method controls attachment. At this step the parent,
    // when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_secret_scene_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSecretSceneDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.album_anim_iv;
      ImageView albumAnimIv = ViewBindings.findChildViewById(rootView, id);
      if (albumAnimIv == null) {
        break missingId;
      }

      id = R.id.album_click_iv;
      ImageView albumClickIv = ViewBindings.findChildViewById(rootView, id);
      if (albumClickIv == null) {
        break missingId;
      }

      id = R.id.album_static_iv;
      ImageView albumStaticIv = ViewBindings.findChildViewById(rootView, id);
      if (albumStaticIv == null) {
        break missingId;
      }

      id = R.id.boat_iv;
      ImageView boatIv = ViewBindings.findChildViewById(rootView, id);
      if (boatIv == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // findChildViewById is generic, so the target type comes from this variable. The lookup
      // matches only the id, and the cast to this type happens on assignment.
      LoverSceneConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.event_bg;
      ImageView eventBg = ViewBindings.findChildViewById(rootView, id);
      if (eventBg == null) {
        break missingId;
      }

      id = R.id.event_empty_tv;
      TextView eventEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (eventEmptyTv == null) {
        break missingId;
      }

      id = R.id.event_master_day_tv;
      TextView eventMasterDayTv = ViewBindings.findChildViewById(rootView, id);
      if (eventMasterDayTv == null) {
        break missingId;
      }

      id = R.id.event_title_tv;
      TextView eventTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (eventTitleTv == null) {
        break missingId;
      }

      id = R.id.person_iv;
      ImageView personIv = ViewBindings.findChildViewById(rootView, id);
      if (personIv == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a HorizontalScrollView. Any other
      // root type throws here, even after every child lookup has succeeded.
      return new LayoutSecretSceneDefaultBinding((HorizontalScrollView) rootView, albumAnimIv,
          albumClickIv, albumStaticIv, boatIv, contentLayout, eventBg, eventEmptyTv,
          eventMasterDayTv, eventTitleTv, personIv);
    }
    // The order of checks decides the message: if both boat_iv and person_iv were missing, only
    // boat_iv is reported, because its check comes first and breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
