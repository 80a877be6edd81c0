/*
 * Binds the fragment_day_master_star_describe layout's twelve children to typed fields: text
 * views, image views and a LinearLayoutCompat. The inflate overloads load the layout and then call
 * bind, or a caller can pass an already inflated root straight to bind. bind fills in each field
 * in alphabetical id order and builds the binding only after all twelve views are found. A single
 * missing view makes it throw, naming that id. getRoot returns the ConstraintLayout under which
 * the views were looked up.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class FragmentDayMasterStarDescribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomV;

  @NonNull
  public final TextView guardIntroTv;

  @NonNull
  public final ImageView starEditTitleIv;

  @NonNull
  public final TextView starIntroTv;

  @NonNull
  public final ImageView starIpIv;

  @NonNull
  public final ImageView starNameIv;

  @NonNull
  public final ImageView starOutwardClickIv;

  @NonNull
  public final ImageView starOutwardIv;

  @NonNull
  public final ImageView starSloganIv;

  @NonNull
  public final LinearLayoutCompat starTitleLayout;

  @NonNull
  public final TextView starTitleTv;

  @NonNull
  public final TextView statusBarHeightV;

  /**
   * The constructor is private, so every instance comes from bind and holds no null field.
   */
  private FragmentDayMasterStarDescribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomV, @NonNull TextView guardIntroTv,
      @NonNull ImageView starEditTitleIv, @NonNull TextView starIntroTv,
      @NonNull ImageView starIpIv, @NonNull ImageView starNameIv,
      @NonNull ImageView starOutwardClickIv, @NonNull ImageView starOutwardIv,
      @NonNull ImageView starSloganIv, @NonNull LinearLayoutCompat starTitleLayout,
      @NonNull TextView starTitleTv, @NonNull TextView statusBarHeightV) {
    this.rootView = rootView;
    this.bottomV = bottomV;
    this.guardIntroTv = guardIntroTv;
    this.starEditTitleIv = starEditTitleIv;
    this.starIntroTv = starIntroTv;
    this.starIpIv = starIpIv;
    this.starNameIv = starNameIv;
    this.starOutwardClickIv = starOutwardClickIv;
    this.starOutwardIv = starOutwardIv;
    this.starSloganIv = starSloganIv;
    this.starTitleLayout = starTitleLayout;
    this.starTitleTv = starTitleTv;
    this.statusBarHeightV = statusBarHeightV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching. The root therefore has no
   * parent-derived layout params.
   */
  @NonNull
  public static FragmentDayMasterStarDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayMasterStarDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root, which is what bind
    // expects. With true, the parent would be returned instead.
    View root = inflater.inflate(R.layout.fragment_day_master_star_describe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayMasterStarDescribeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block ends either in the return or, through any break, in the throw below. id records
    // which of the twelve lookups was last tried.
    missingId: {
      id = R.id.bottom_v;
      // Each lookup is cast by assignment to the declared type. A view of a different class under
      // the same id throws ClassCastException rather than reaching the null check.
      TextView bottomV = ViewBindings.findChildViewById(rootView, id);
      if (bottomV == null) {
        break missingId;
      }

      id = R.id.guard_intro_tv;
      TextView guardIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (guardIntroTv == null) {
        break missingId;
      }

      id = R.id.star_edit_title_iv;
      ImageView starEditTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (starEditTitleIv == null) {
        break missingId;
      }

      id = R.id.star_intro_tv;
      TextView starIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (starIntroTv == null) {
        break missingId;
      }

      id = R.id.star_ip_iv;
      ImageView starIpIv = ViewBindings.findChildViewById(rootView, id);
      if (starIpIv == null) {
        break missingId;
      }

      id = R.id.star_name_iv;
      ImageView starNameIv = ViewBindings.findChildViewById(rootView, id);
      if (starNameIv == null) {
        break missingId;
      }

      id = R.id.star_outward_click_iv;
      ImageView starOutwardClickIv = ViewBindings.findChildViewById(rootView, id);
      if (starOutwardClickIv == null) {
        break missingId;
      }

      id = R.id.star_outward_iv;
      ImageView starOutwardIv = ViewBindings.findChildViewById(rootView, id);
      if (starOutwardIv == null) {
        break missingId;
      }

      id = R.id.star_slogan_iv;
      ImageView starSloganIv = ViewBindings.findChildViewById(rootView, id);
      if (starSloganIv == null) {
        break missingId;
      }

      id = R.id.star_title_layout;
      // The title layout's children are not bound separately here; star_title_tv is looked up from
      // the root like every other id.
      LinearLayoutCompat starTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (starTitleLayout == null) {
        break missingId;
      }

      id = R.id.star_title_tv;
      TextView starTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (starTitleTv == null) {
        break missingId;
      }

      id = R.id.status_bar_height_v;
      TextView statusBarHeightV = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeightV == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the order of the lookups
      // above. Reordering one side without the other would silently swap same-typed views.
      return new FragmentDayMasterStarDescribeBinding((ConstraintLayout) rootView, bottomV,
          guardIntroTv, starEditTitleIv, starIntroTv, starIpIv, starNameIv, starOutwardClickIv,
          starOutwardIv, starSloganIv, starTitleLayout, starTitleTv, statusBarHeightV);
    }
    // getResourceName turns the numeric id back into its resource name, such as
    // package:id/star_slogan_iv when star_slogan_iv is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
