/*
 * Wraps the dialog_star_intro_detail layout, a ConstraintLayout root with three ImageViews and
 * four TextViews, in an object with a final field for each view. inflate creates the view tree and
 * passes it to bind, while callers that already have a tree can call bind directly. bind checks
 * the seven children in a fixed order and builds an instance only if every one is found; otherwise
 * it throws an exception naming the first missing id. The fields never change after construction.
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

public final class DialogStarIntroDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView dividerPointIv;

  @NonNull
  public final TextView starBasicInfoTv;

  @NonNull
  public final TextView starDescInfoTv;

  @NonNull
  public final ImageView starOutWardIv;

  @NonNull
  public final TextView starSloganTv;

  @NonNull
  public final TextView starTitleTv;

  /**
   * Private, so instances only come from bind, which has already rejected any null child.
   */
  private DialogStarIntroDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull ImageView dividerPointIv,
      @NonNull TextView starBasicInfoTv, @NonNull TextView starDescInfoTv,
      @NonNull ImageView starOutWardIv, @NonNull TextView starSloganTv,
      @NonNull TextView starTitleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.dividerPointIv = dividerPointIv;
    this.starBasicInfoTv = starBasicInfoTv;
    this.starDescInfoTv = starDescInfoTv;
    this.starOutWardIv = starOutWardIv;
    this.starSloganTv = starSloganTv;
    this.starTitleTv = starTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStarIntroDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStarIntroDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the layout's own root comes back; attaching is
    // done with addView instead, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_star_intro_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStarIntroDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out to the code after this block, and id still holds the id of
    // the view that was not found.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.divider_point_iv;
      ImageView dividerPointIv = ViewBindings.findChildViewById(rootView, id);
      if (dividerPointIv == null) {
        break missingId;
      }

      id = R.id.star_basic_info_tv;
      TextView starBasicInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (starBasicInfoTv == null) {
        break missingId;
      }

      id = R.id.star_desc_info_tv;
      TextView starDescInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (starDescInfoTv == null) {
        break missingId;
      }

      // For example, if star_out_ward_iv is missing, the four lookups before it succeed, id is
      // left at R.id.star_out_ward_iv, and star_slogan_tv and star_title_tv are never checked, so
      // the message names only the first gap.
      id = R.id.star_out_ward_iv;
      ImageView starOutWardIv = ViewBindings.findChildViewById(rootView, id);
      if (starOutWardIv == null) {
        break missingId;
      }

      id = R.id.star_slogan_tv;
      TextView starSloganTv = ViewBindings.findChildViewById(rootView, id);
      if (starSloganTv == null) {
        break missingId;
      }

      id = R.id.star_title_tv;
      TextView starTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (starTitleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogStarIntroDetailBinding((ConstraintLayout) rootView, backIv, dividerPointIv,
          starBasicInfoTv, starDescInfoTv, starOutWardIv, starSloganTv, starTitleTv);
    }
    // getResourceName gives the readable name of the failing id for the message; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
