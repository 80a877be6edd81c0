/*
 * Binds the fragment_day_master_star_list layout's eleven children to typed fields, including a
 * ViewPager2 and a nested ConstraintLayout. The inflate overloads load the layout and pass its
 * root to bind. bind fills each field in alphabetical id order and returns a binding only when all
 * eleven are present. Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import cn.yq.days.R;

public final class FragmentDayMasterStarListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView entryStarTv;

  @NonNull
  public final ImageView nextStarIv;

  @NonNull
  public final ImageView preStarIv;

  @NonNull
  public final ConstraintLayout starChangeIvLayout;

  @NonNull
  public final ImageView starIntroIv;

  @NonNull
  public final ViewPager2 starVp;

  @NonNull
  public final TextView starZwIntroV;

  @NonNull
  public final ImageView starZwIv;

  /**
   * Typed as plain View, so any widget class under star_zw_slogan_v is accepted without a cast
   * failure; the same holds for starZwTopIv.
   */
  @NonNull
  public final View starZwSloganV;

  @NonNull
  public final View starZwTopIv;

  @NonNull
  public final TextView statusBarTv;

  /**
   * The constructor is private, so bind is the only way in, and it supplies all eleven views in
   * declaration order.
   */
  private FragmentDayMasterStarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView entryStarTv, @NonNull ImageView nextStarIv, @NonNull ImageView preStarIv,
      @NonNull ConstraintLayout starChangeIvLayout, @NonNull ImageView starIntroIv,
      @NonNull ViewPager2 starVp, @NonNull TextView starZwIntroV, @NonNull ImageView starZwIv,
      @NonNull View starZwSloganV, @NonNull View starZwTopIv, @NonNull TextView statusBarTv) {
    this.rootView = rootView;
    this.entryStarTv = entryStarTv;
    this.nextStarIv = nextStarIv;
    this.preStarIv = preStarIv;
    this.starChangeIvLayout = starChangeIvLayout;
    this.starIntroIv = starIntroIv;
    this.starVp = starVp;
    this.starZwIntroV = starZwIntroV;
    this.starZwIv = starZwIv;
    this.starZwSloganV = starZwSloganV;
    this.starZwTopIv = starZwTopIv;
    this.statusBarTv = statusBarTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayMasterStarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayMasterStarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that parent
    // while still returning the root itself, which bind requires.
    View root = inflater.inflate(R.layout.fragment_day_master_star_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayMasterStarListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id set to that view's id, so later ids are never
    // checked. If pre_star_iv and star_vp were both absent, only pre_star_iv would be reported.
    missingId: {
      id = R.id.entry_star_tv;
      TextView entryStarTv = ViewBindings.findChildViewById(rootView, id);
      if (entryStarTv == null) {
        break missingId;
      }

      id = R.id.next_star_iv;
      ImageView nextStarIv = ViewBindings.findChildViewById(rootView, id);
      if (nextStarIv == null) {
        break missingId;
      }

      id = R.id.pre_star_iv;
      ImageView preStarIv = ViewBindings.findChildViewById(rootView, id);
      if (preStarIv == null) {
        break missingId;
      }

      id = R.id.star_change_iv_layout;
      // The nested ConstraintLayout is found through the same root lookup as its siblings; its own
      // children are not bound by this class.
      ConstraintLayout starChangeIvLayout = ViewBindings.findChildViewById(rootView, id);
      if (starChangeIvLayout == null) {
        break missingId;
      }

      id = R.id.star_intro_iv;
      ImageView starIntroIv = ViewBindings.findChildViewById(rootView, id);
      if (starIntroIv == null) {
        break missingId;
      }

      id = R.id.star_vp;
      ViewPager2 starVp = ViewBindings.findChildViewById(rootView, id);
      if (starVp == null) {
        break missingId;
      }

      id = R.id.star_zw_intro_v;
      TextView starZwIntroV = ViewBindings.findChildViewById(rootView, id);
      if (starZwIntroV == null) {
        break missingId;
      }

      id = R.id.star_zw_iv;
      ImageView starZwIv = ViewBindings.findChildViewById(rootView, id);
      if (starZwIv == null) {
        break missingId;
      }

      id = R.id.star_zw_slogan_v;
      View starZwSloganV = ViewBindings.findChildViewById(rootView, id);
      if (starZwSloganV == null) {
        break missingId;
      }

      id = R.id.star_zw_top_iv;
      View starZwTopIv = ViewBindings.findChildViewById(rootView, id);
      if (starZwTopIv == null) {
        break missingId;
      }

      id = R.id.status_bar_tv;
      TextView statusBarTv = ViewBindings.findChildViewById(rootView, id);
      if (statusBarTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. A layout with any other root class fails with
      // ClassCastException only after all eleven lookups have succeeded.
      return new FragmentDayMasterStarListBinding((ConstraintLayout) rootView, entryStarTv,
          nextStarIv, preStarIv, starChangeIvLayout, starIntroIv, starVp, starZwIntroV, starZwIv,
          starZwSloganV, starZwTopIv, statusBarTv);
    }
    // Reached only through a break, so id always holds a resource id taken from R and can be
    // resolved to its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
