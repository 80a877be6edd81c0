/*
 * Gives typed access to the views of the layout_lv_album_retry layout: an inner ConstraintLayout,
 * an ImageView and a TextView below a ConstraintLayout root. Callers get an instance from inflate
 * or bind; bind finds the three children by id in a fixed order and throws if any is absent, so no
 * field of a returned binding is null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutLvAlbumRetryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate view from the root even though both are ConstraintLayouts; bind finds it by the
   * bg_page_layout id among the views under the root.
   */
  @NonNull
  public final ConstraintLayout bgPageLayout;

  @NonNull
  public final ImageView lvAlbumEmptySateIv;

  @NonNull
  public final TextView retryTv;

  private LayoutLvAlbumRetryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgPageLayout, @NonNull ImageView lvAlbumEmptySateIv,
      @NonNull TextView retryTv) {
    this.rootView = rootView;
    this.bgPageLayout = bgPageLayout;
    this.lvAlbumEmptySateIv = lvAlbumEmptySateIv;
    this.retryTv = retryTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLvAlbumRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLvAlbumRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done with addView, so attachToParent true
    // must come with a non-null parent.
    View root = inflater.inflate(R.layout.layout_lv_album_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLvAlbumRetryBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries the last id assigned, which is the first child found
    // missing.
    missingId: {
      id = R.id.bg_page_layout;
      ConstraintLayout bgPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgPageLayout == null) {
        break missingId;
      }

      id = R.id.lv_album_empty_sate_iv;
      ImageView lvAlbumEmptySateIv = ViewBindings.findChildViewById(rootView, id);
      if (lvAlbumEmptySateIv == null) {
        break missingId;
      }

      id = R.id.retry_tv;
      TextView retryTv = ViewBindings.findChildViewById(rootView, id);
      if (retryTv == null) {
        break missingId;
      }

      return new LayoutLvAlbumRetryBinding((ConstraintLayout) rootView, bgPageLayout,
          lvAlbumEmptySateIv, retryTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
