/*
 * Inflates or attaches the activity_pic_gallery layout and keeps references to its image view,
 * RecyclerView, ViewPager and a status-bar TextView. Inflating always ends in bind. Bind returns a
 * new object only when all four views are found, and otherwise throws a NullPointerException
 * naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.yq.days.R;

public final class ActivityPicGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView picGalleryIv;

  @NonNull
  public final RecyclerView picGalleryRv;

  @NonNull
  public final ViewPager picGalleryVp;

  /**
   * Held as a TextView, so the view found under status_bar_view must be a TextView or a subclass
   * of it.
   */
  @NonNull
  public final TextView statusBarView;

  /**
   * Private so that the only instances are ones bind built after every lookup succeeded.
   */
  private ActivityPicGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView picGalleryIv, @NonNull RecyclerView picGalleryRv,
      @NonNull ViewPager picGalleryVp, @NonNull TextView statusBarView) {
    this.rootView = rootView;
    this.picGalleryIv = picGalleryIv;
    this.picGalleryRv = picGalleryRv;
    this.picGalleryVp = picGalleryVp;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached, then added by hand when asked; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_pic_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first lookup; if pic_gallery_iv is absent, none of the later ids are checked and the
      // error names this one.
      id = R.id.pic_gallery_iv;
      ImageView picGalleryIv = ViewBindings.findChildViewById(rootView, id);
      if (picGalleryIv == null) {
        break missingId;
      }

      id = R.id.pic_gallery_rv;
      RecyclerView picGalleryRv = ViewBindings.findChildViewById(rootView, id);
      if (picGalleryRv == null) {
        break missingId;
      }

      id = R.id.pic_gallery_vp;
      ViewPager picGalleryVp = ViewBindings.findChildViewById(rootView, id);
      if (picGalleryVp == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      TextView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means bind accepts only this layout's root view type.
      return new ActivityPicGalleryBinding((ConstraintLayout) rootView, picGalleryIv, picGalleryRv,
          picGalleryVp, statusBarView);
    }
    // Looks up the name for the id left by the failing step, for use in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
