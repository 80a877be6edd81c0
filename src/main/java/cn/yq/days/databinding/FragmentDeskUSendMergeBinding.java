/*
 * Gathers the views of the fragment_desk_u_send_merge layout into final fields: buttons, menu text
 * views, a preview container, a text-style view and a nested loading binding. Either inflate
 * overload inflates the layout and hands its root to bind, which callers may also call directly on
 * an existing root. bind checks thirteen ids in order and throws a NullPointerException naming the
 * first one it cannot find. For loading_layout it keeps the result of LayoutLoadingBinding.bind
 * rather than the found view. When every check passes, the private constructor sets each field
 * once.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.DeskUTxtStyleV;

import com.csdn.roundview.RoundTextView;

public final class FragmentDeskUSendMergeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actDeskUBtnLeft;

  @NonNull
  public final ImageView actDeskUBtnMiddle;

  @NonNull
  public final ImageView actDeskUBtnRight;

  @NonNull
  public final ConstraintLayout actDeskUTakePhotoLayout;

  @NonNull
  public final ImageView deskUMergerVipFlagIv;

  @NonNull
  public final ImageView guideV;

  /**
   * Holds a second binding object, not a view; its views are reached through this binding.
   */
  @NonNull
  public final LayoutLoadingBinding loadingLayout;

  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final RoundTextView mergeAddResetTv;

  @NonNull
  public final RoundTextView mergeAddTxtTv;

  @NonNull
  public final RoundTextView mergeLocationTv;

  @NonNull
  public final RoundTextView mergeModeTv;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final DeskUTxtStyleV txtStyleV;

  /**
   * Private so that instances come only from bind, once every lookup has succeeded and the nested
   * binding has been built.
   */
  private FragmentDeskUSendMergeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actDeskUBtnLeft, @NonNull ImageView actDeskUBtnMiddle,
      @NonNull ImageView actDeskUBtnRight,
      @NonNull ConstraintLayout actDeskUTakePhotoLayout, @NonNull ImageView deskUMergerVipFlagIv,
      @NonNull ImageView guideV, @NonNull LayoutLoadingBinding loadingLayout,
      @NonNull ConstraintLayout menuLayout, @NonNull RoundTextView mergeAddResetTv,
      @NonNull RoundTextView mergeAddTxtTv, @NonNull RoundTextView mergeLocationTv,
      @NonNull RoundTextView mergeModeTv, @NonNull FrameLayout previewContainer,
      @NonNull DeskUTxtStyleV txtStyleV) {
    this.rootView = rootView;
    this.actDeskUBtnLeft = actDeskUBtnLeft;
    this.actDeskUBtnMiddle = actDeskUBtnMiddle;
    this.actDeskUBtnRight = actDeskUBtnRight;
    this.actDeskUTakePhotoLayout = actDeskUTakePhotoLayout;
    this.deskUMergerVipFlagIv = deskUMergerVipFlagIv;
    this.guideV = guideV;
    this.loadingLayout = loadingLayout;
    this.menuLayout = menuLayout;
    this.mergeAddResetTv = mergeAddResetTv;
    this.mergeAddTxtTv = mergeAddTxtTv;
    this.mergeLocationTv = mergeLocationTv;
    this.mergeModeTv = mergeModeTv;
    this.previewContainer = previewContainer;
    this.txtStyleV = txtStyleV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeskUSendMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeskUSendMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only turns the root's layout attributes into LayoutParams; attachToRoot stays
    // false so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_desk_u_send_merge, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeskUSendMergeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.act_desk_u_btn_left;
      ImageView actDeskUBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (actDeskUBtnLeft == null) {
        break missingId;
      }

      id = R.id.act_desk_u_btn_middle;
      ImageView actDeskUBtnMiddle = ViewBindings.findChildViewById(rootView, id);
      if (actDeskUBtnMiddle == null) {
        break missingId;
      }

      id = R.id.act_desk_u_btn_right;
      ImageView actDeskUBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (actDeskUBtnRight == null) {
        break missingId;
      }

      id = R.id.act_desk_u_take_photo_layout;
      ConstraintLayout actDeskUTakePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (actDeskUTakePhotoLayout == null) {
        break missingId;
      }

      id = R.id.desk_u_merger_vip_flag_iv;
      ImageView deskUMergerVipFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (deskUMergerVipFlagIv == null) {
        break missingId;
      }

      id = R.id.guide_v;
      ImageView guideV = ViewBindings.findChildViewById(rootView, id);
      if (guideV == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence is checked here; its own contents are
      // handled by the nested binding.
      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Built before the later ids are checked, so this call runs even when a view further down,
      // such as menu_layout, turns out to be missing.
      LayoutLoadingBinding binding_loadingLayout = LayoutLoadingBinding.bind(loadingLayout);

      id = R.id.menu_layout;
      ConstraintLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.merge_add_reset_tv;
      RoundTextView mergeAddResetTv = ViewBindings.findChildViewById(rootView, id);
      if (mergeAddResetTv == null) {
        break missingId;
      }

      id = R.id.merge_add_txt_tv;
      RoundTextView mergeAddTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (mergeAddTxtTv == null) {
        break missingId;
      }

      id = R.id.merge_location_tv;
      RoundTextView mergeLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (mergeLocationTv == null) {
        break missingId;
      }

      id = R.id.merge_mode_tv;
      RoundTextView mergeModeTv = ViewBindings.findChildViewById(rootView, id);
      if (mergeModeTv == null) {
        break missingId;
      }

      id = R.id.preview_container;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      // Last in the order, so it is named in the error only when all twelve earlier lookups
      // succeeded.
      id = R.id.txt_style_v;
      DeskUTxtStyleV txtStyleV = ViewBindings.findChildViewById(rootView, id);
      if (txtStyleV == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentDeskUSendMergeBinding((ConstraintLayout) rootView, actDeskUBtnLeft,
          actDeskUBtnMiddle, actDeskUBtnRight, actDeskUTakePhotoLayout, deskUMergerVipFlagIv,
          guideV, binding_loadingLayout, menuLayout, mergeAddResetTv, mergeAddTxtTv,
          mergeLocationTv, mergeModeTv, previewContainer, txtStyleV);
    }
    // id holds the value of the lookup that broke out of the block, for example R.id.guide_v if
    // that view was absent; getResourceName turns it into the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
