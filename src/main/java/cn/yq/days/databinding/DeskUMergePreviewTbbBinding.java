/*
 * Inflates the desk_u_merge_preview_tbb layout, or takes one already inflated, and keeps typed
 * references to its seven child views, one of them a CameraX PreviewView. Both inflate overloads
 * delegate to bind. bind finds each child by id in a fixed sequence and creates the binding only
 * if none is missing. The first missing id is reported by its resource name in a
 * NullPointerException. Unlike the lrl and lrr bindings, the root here is a LinearLayout.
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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundTextView;

public final class DeskUMergePreviewTbbBinding implements ViewBinding {
  /**
   * Layout root, exposed through getRoot; declared LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView changePhotoLocTv;

  @NonNull
  public final ImageView mergePhotoIv;

  @NonNull
  public final PreviewView viewFinder;

  @NonNull
  public final ImageView viewFinderEffectIv;

  @NonNull
  public final ConstraintLayout viewFinderLayout;

  @NonNull
  public final RoundTextView viewFinderLocationTv;

  @NonNull
  public final TextView viewFinderTxtTv;

  /**
   * Reached only from bind, after each child reference has passed its null check.
   */
  private DeskUMergePreviewTbbBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView changePhotoLocTv, @NonNull ImageView mergePhotoIv,
      @NonNull PreviewView viewFinder, @NonNull ImageView viewFinderEffectIv,
      @NonNull ConstraintLayout viewFinderLayout, @NonNull RoundTextView viewFinderLocationTv,
      @NonNull TextView viewFinderTxtTv) {
    this.rootView = rootView;
    this.changePhotoLocTv = changePhotoLocTv;
    this.mergePhotoIv = mergePhotoIv;
    this.viewFinder = viewFinder;
    this.viewFinderEffectIv = viewFinderEffectIv;
    this.viewFinderLayout = viewFinderLayout;
    this.viewFinderLocationTv = viewFinderLocationTv;
    this.viewFinderTxtTv = viewFinderTxtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to derive layout params from.
   */
  @NonNull
  public static DeskUMergePreviewTbbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeskUMergePreviewTbbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params; the false flag keeps the inflater
    // from attaching, so the addView below is the only attach.
    View root = inflater.inflate(R.layout.desk_u_merge_preview_tbb, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated from this layout by any route; rootView must be a LinearLayout, or the
   * cast in the return throws ClassCastException.
   */
  @NonNull
  public static DeskUMergePreviewTbbBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported.
    int id;
    // Checks go in field order and stop at the first null, so only that id reaches the message.
    missingId: {
      id = R.id.change_photo_loc_tv;
      ImageView changePhotoLocTv = ViewBindings.findChildViewById(rootView, id);
      if (changePhotoLocTv == null) {
        break missingId;
      }

      id = R.id.merge_photo_iv;
      ImageView mergePhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (mergePhotoIv == null) {
        break missingId;
      }

      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      id = R.id.view_finder_effect_iv;
      ImageView viewFinderEffectIv = ViewBindings.findChildViewById(rootView, id);
      if (viewFinderEffectIv == null) {
        break missingId;
      }

      id = R.id.view_finder_layout;
      ConstraintLayout viewFinderLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewFinderLayout == null) {
        break missingId;
      }

      id = R.id.view_finder_location_tv;
      RoundTextView viewFinderLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (viewFinderLocationTv == null) {
        break missingId;
      }

      id = R.id.view_finder_txt_tv;
      TextView viewFinderTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (viewFinderTxtTv == null) {
        break missingId;
      }

      return new DeskUMergePreviewTbbBinding((LinearLayout) rootView, changePhotoLocTv, mergePhotoIv,
          viewFinder, viewFinderEffectIv, viewFinderLayout, viewFinderLocationTv, viewFinderTxtTv);
    }
    // Resolves the failing id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
