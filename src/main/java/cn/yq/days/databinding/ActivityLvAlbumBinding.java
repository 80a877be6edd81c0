/*
 * Wraps one inflated activity_lv_album layout and exposes its root and fourteen named children as
 * final fields, so callers reach the views without repeating id lookups. Both inflate overloads
 * end in bind. Bind resolves each child by resource id under the root, wraps the action_bar child
 * in its own LayoutActionBarAlbumBinding, and only then calls the private constructor. An instance
 * therefore exists only when every required view was found with the expected class; otherwise bind
 * throws instead of returning a partial binding.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.LvAlbumPageView;

import pl.droidsonroids.gif.GifImageView;

/**
 * A view binding for the {@code activity_lv_album.xml} layout resource.
 */
public final class ActivityLvAlbumBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object handed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view: bind passes the action_bar child to
   * LayoutActionBarAlbumBinding.bind, so that inner binding's own required views must also be
   * present.
   */
  @NonNull
  public final LayoutActionBarAlbumBinding actionBar;

  @NonNull
  public final LvAlbumPageView albumPageV;

  @NonNull
  public final ImageView bookBgIv;

  @NonNull
  public final Space bqSpace;

  @NonNull
  public final LinearLayoutCompat changePageLayout;

  @NonNull
  public final ImageView emptyBackIv;

  @NonNull
  public final GifImageView flipAnimIv;

  @NonNull
  public final Space marginSpace;

  @NonNull
  public final ImageView nextPageIv;

  @NonNull
  public final FrameLayout nextPageLayout;

  @NonNull
  public final ConstraintLayout pageLayout;

  @NonNull
  public final ImageView prePageIv;

  @NonNull
  public final FrameLayout prePageLayout;

  @NonNull
  public final TextView spaceTempV;

  private ActivityLvAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarAlbumBinding actionBar, @NonNull LvAlbumPageView albumPageV,
      @NonNull ImageView bookBgIv, @NonNull Space bqSpace,
      @NonNull LinearLayoutCompat changePageLayout, @NonNull ImageView emptyBackIv,
      @NonNull GifImageView flipAnimIv, @NonNull Space marginSpace, @NonNull ImageView nextPageIv,
      @NonNull FrameLayout nextPageLayout, @NonNull ConstraintLayout pageLayout,
      @NonNull ImageView prePageIv, @NonNull FrameLayout prePageLayout,
      @NonNull TextView spaceTempV) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.albumPageV = albumPageV;
    this.bookBgIv = bookBgIv;
    this.bqSpace = bqSpace;
    this.changePageLayout = changePageLayout;
    this.emptyBackIv = emptyBackIv;
    this.flipAnimIv = flipAnimIv;
    this.marginSpace = marginSpace;
    this.nextPageIv = nextPageIv;
    this.nextPageLayout = nextPageLayout;
    this.pageLayout = pageLayout;
    this.prePageIv = prePageIv;
    this.prePageLayout = prePageLayout;
    this.spaceTempV = spaceTempV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout params are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityLvAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, because parent.addView is called on
   * it directly.
   */
  @NonNull
  public static ActivityLvAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root rather
    // than the parent, and the parent only shapes the layout params; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_lv_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id, or ClassCastException if rootView is
   * not a ConstraintLayout or a found view has a different class from its field.
   */
  @NonNull
  public static ActivityLvAlbumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarAlbumBinding binding_actionBar = LayoutActionBarAlbumBinding.bind(actionBar);

      id = R.id.album_page_v;
      // findChildViewById is generic, so its type comes from this declaration; a view of another
      // class under album_page_v fails here with ClassCastException rather than yielding null.
      LvAlbumPageView albumPageV = ViewBindings.findChildViewById(rootView, id);
      if (albumPageV == null) {
        break missingId;
      }

      id = R.id.book_bg_iv;
      ImageView bookBgIv = ViewBindings.findChildViewById(rootView, id);
      if (bookBgIv == null) {
        break missingId;
      }

      id = R.id.bq_space;
      Space bqSpace = ViewBindings.findChildViewById(rootView, id);
      if (bqSpace == null) {
        break missingId;
      }

      id = R.id.change_page_layout;
      LinearLayoutCompat changePageLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePageLayout == null) {
        break missingId;
      }

      id = R.id.empty_back_iv;
      ImageView emptyBackIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyBackIv == null) {
        break missingId;
      }

      id = R.id.flip_anim_iv;
      GifImageView flipAnimIv = ViewBindings.findChildViewById(rootView, id);
      if (flipAnimIv == null) {
        break missingId;
      }

      id = R.id.margin_space;
      Space marginSpace = ViewBindings.findChildViewById(rootView, id);
      if (marginSpace == null) {
        break missingId;
      }

      id = R.id.next_page_iv;
      ImageView nextPageIv = ViewBindings.findChildViewById(rootView, id);
      if (nextPageIv == null) {
        break missingId;
      }

      id = R.id.next_page_layout;
      FrameLayout nextPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextPageLayout == null) {
        break missingId;
      }

      id = R.id.page_layout;
      ConstraintLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.pre_page_iv;
      ImageView prePageIv = ViewBindings.findChildViewById(rootView, id);
      if (prePageIv == null) {
        break missingId;
      }

      id = R.id.pre_page_layout;
      FrameLayout prePageLayout = ViewBindings.findChildViewById(rootView, id);
      if (prePageLayout == null) {
        break missingId;
      }

      id = R.id.space_temp_v;
      TextView spaceTempV = ViewBindings.findChildViewById(rootView, id);
      if (spaceTempV == null) {
        break missingId;
      }

      return new ActivityLvAlbumBinding((ConstraintLayout) rootView, binding_actionBar, albumPageV,
          bookBgIv, bqSpace, changePageLayout, emptyBackIv, flipAnimIv, marginSpace, nextPageIv,
          nextPageLayout, pageLayout, prePageIv, prePageLayout, spaceTempV);
    }
    // id still holds the last value assigned before the break, which is the missing one; e.g. if
    // book_bg_iv is absent, action_bar and album_page_v were found, id is R.id.book_bg_iv, and the
    // message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
