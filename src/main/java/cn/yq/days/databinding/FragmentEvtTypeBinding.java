/*
 * Binds the fragment_evt_type layout under a ConstraintLayout root. The layout holds three
 * numbered groups of a title TextView, a description TextView and an ImageView, plus
 * fgEvtTypeByAiDou, fgEvtTypeByChuangTong, fgEvtTypeByCustom, a body ConstraintLayout and a close
 * ImageView. inflate inflates the layout and hands it to bind, which checks all fourteen ids in
 * one fixed order and constructs the binding only if every one is found. Fields are public and
 * final, so callers read them directly but cannot reassign them.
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

public final class FragmentEvtTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The numeric suffix of a field matches the suffix of its id; for example, fetTmpDescTv2 comes
   * from fet_tmp_desc_tv_2.
   */
  @NonNull
  public final TextView fetTmpDescTv1;

  @NonNull
  public final TextView fetTmpDescTv2;

  @NonNull
  public final TextView fetTmpDescTv3;

  @NonNull
  public final ImageView fetTmpIpIv1;

  @NonNull
  public final ImageView fetTmpIpIv2;

  @NonNull
  public final ImageView fetTmpIpIv3;

  @NonNull
  public final TextView fetTmpTitleTv1;

  @NonNull
  public final TextView fetTmpTitleTv2;

  @NonNull
  public final TextView fetTmpTitleTv3;

  /**
   * bind finds this and the three By layouts by searching below the root, so how they nest inside
   * each other does not affect binding.
   */
  @NonNull
  public final ConstraintLayout fgEvtTypeBodyLayout;

  @NonNull
  public final ConstraintLayout fgEvtTypeByAiDou;

  @NonNull
  public final ConstraintLayout fgEvtTypeByChuangTong;

  @NonNull
  public final ConstraintLayout fgEvtTypeByCustom;

  @NonNull
  public final ImageView fgEvtTypeCloseIv;

  /**
   * Arguments are matched by position. Swapping two of the same type, such as two TextViews, would
   * still compile but would put the wrong view in a field.
   */
  private FragmentEvtTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fetTmpDescTv1, @NonNull TextView fetTmpDescTv2,
      @NonNull TextView fetTmpDescTv3, @NonNull ImageView fetTmpIpIv1,
      @NonNull ImageView fetTmpIpIv2, @NonNull ImageView fetTmpIpIv3,
      @NonNull TextView fetTmpTitleTv1, @NonNull TextView fetTmpTitleTv2,
      @NonNull TextView fetTmpTitleTv3, @NonNull ConstraintLayout fgEvtTypeBodyLayout,
      @NonNull ConstraintLayout fgEvtTypeByAiDou, @NonNull ConstraintLayout fgEvtTypeByChuangTong,
      @NonNull ConstraintLayout fgEvtTypeByCustom, @NonNull ImageView fgEvtTypeCloseIv) {
    this.rootView = rootView;
    this.fetTmpDescTv1 = fetTmpDescTv1;
    this.fetTmpDescTv2 = fetTmpDescTv2;
    this.fetTmpDescTv3 = fetTmpDescTv3;
    this.fetTmpIpIv1 = fetTmpIpIv1;
    this.fetTmpIpIv2 = fetTmpIpIv2;
    this.fetTmpIpIv3 = fetTmpIpIv3;
    this.fetTmpTitleTv1 = fetTmpTitleTv1;
    this.fetTmpTitleTv2 = fetTmpTitleTv2;
    this.fetTmpTitleTv3 = fetTmpTitleTv3;
    this.fgEvtTypeBodyLayout = fgEvtTypeBodyLayout;
    this.fgEvtTypeByAiDou = fgEvtTypeByAiDou;
    this.fgEvtTypeByChuangTong = fgEvtTypeByChuangTong;
    this.fgEvtTypeByCustom = fgEvtTypeByCustom;
    this.fgEvtTypeCloseIv = fgEvtTypeCloseIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvtTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvtTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_evt_type, parent, false);
    // When this is true, parent must be non-null; the root is added only after inflation, with
    // attachToRoot kept false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvtTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // The lookup order is descriptions 1 to 3, images 1 to 3, titles 1 to 3, then the body, the
      // three By layouts and the close icon. When several ids are absent, the earliest in this
      // order is reported.
      id = R.id.fet_tmp_desc_tv_1;
      TextView fetTmpDescTv1 = ViewBindings.findChildViewById(rootView, id);
      if (fetTmpDescTv1 == null) {
        break missingId;
      }

      id = R.id.fet_tmp_desc_tv_2;
      TextView fetTmpDescTv2 = ViewBindings.findChildViewById(rootView, id);
      if (fetTmpDescTv2 == null) {
        break missingId;
      }

      id = R.id.fet_tmp_desc_tv_3;
      TextView fetTmpDescTv3 = ViewBindings.findChildViewById(rootView, id);
      if (fetTmpDescTv3 == null) {
        break missingId;
      }

      id = R.id.fet_tmp_ip_iv_1;
      ImageView fetTmpIpIv1 = ViewBindings.findChildViewById(rootView, id);
      if (fetTmpIpIv1 == null) {
        break missingId;
      }

      id = R.id.fet_tmp_ip_iv_2;
      ImageView fetTmpIpIv2 = ViewBindings.findChildViewById(rootView, id);
      if (fetTmpIpIv2 == null) {
        break missingId;
      }

      id = R.id.fet_tmp_ip_iv_3;
      ImageView fetTmpIpIv3 = ViewBindings.findChildViewById(rootView, id);
      if (fetTmpIpIv3 == null) {
        break missingId;
      }

      id = R.id.fet_tmp_title_tv_1;
      TextView fetTmpTitleTv1 = ViewBindings.findChildViewById(rootView, id);
      if (fetTmpTitleTv1 == null) {
        break missingId;
      }

      id = R.id.fet_tmp_title_tv_2;
      TextView fetTmpTitleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (fetTmpTitleTv2 == null) {
        break missingId;
      }

      id = R.id.fet_tmp_title_tv_3;
      TextView fetTmpTitleTv3 = ViewBindings.findChildViewById(rootView, id);
      if (fetTmpTitleTv3 == null) {
        break missingId;
      }

      id = R.id.fg_evt_type_body_layout;
      ConstraintLayout fgEvtTypeBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgEvtTypeBodyLayout == null) {
        break missingId;
      }

      id = R.id.fg_evt_type_by_ai_dou;
      ConstraintLayout fgEvtTypeByAiDou = ViewBindings.findChildViewById(rootView, id);
      if (fgEvtTypeByAiDou == null) {
        break missingId;
      }

      id = R.id.fg_evt_type_by_chuang_tong;
      ConstraintLayout fgEvtTypeByChuangTong = ViewBindings.findChildViewById(rootView, id);
      if (fgEvtTypeByChuangTong == null) {
        break missingId;
      }

      id = R.id.fg_evt_type_by_custom;
      ConstraintLayout fgEvtTypeByCustom = ViewBindings.findChildViewById(rootView, id);
      if (fgEvtTypeByCustom == null) {
        break missingId;
      }

      id = R.id.fg_evt_type_close_iv;
      // The last of the fourteen lookups. Passing it means every field argument below is non-null.
      ImageView fgEvtTypeCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (fgEvtTypeCloseIv == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; a root of another class throws
      // ClassCastException only after all fourteen lookups have passed.
      return new FragmentEvtTypeBinding((ConstraintLayout) rootView, fetTmpDescTv1, fetTmpDescTv2,
          fetTmpDescTv3, fetTmpIpIv1, fetTmpIpIv2, fetTmpIpIv3, fetTmpTitleTv1, fetTmpTitleTv2,
          fetTmpTitleTv3, fgEvtTypeBodyLayout, fgEvtTypeByAiDou, fgEvtTypeByChuangTong,
          fgEvtTypeByCustom, fgEvtTypeCloseIv);
    }
    // Example: if only fet_tmp_title_tv_2 is absent, lookups one through seven pass and the eighth
    // breaks with id set to that id, so the message names fet_tmp_title_tv_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
