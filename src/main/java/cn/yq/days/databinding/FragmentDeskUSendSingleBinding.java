/*
 * Holds typed references to the views of the fragment_desk_u_send_single layout, so callers reach
 * them without doing their own id lookups. Both inflate overloads end in bind. bind looks up each
 * of the twelve required child ids under the root in a fixed order and passes the results to the
 * private constructor, which is reached only when every lookup succeeded. All references are
 * final, so a binding keeps pointing at the views it was built with for its whole life.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.DeskUTxtStyleV;

public final class FragmentDeskUSendSingleBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, kept as a ConstraintLayout; getRoot hands it back
   * unchanged.
   */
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
  public final FrameLayout actDeskUTemplateContainer;

  @NonNull
  public final ImageView deskUSingleVipFlagIv;

  @NonNull
  public final TextView deskUTemplateTv;

  @NonNull
  public final TextView deskUTxtEditTv;

  @NonNull
  public final TextView takePhotoGuideTv;

  @NonNull
  public final RecyclerView templateRv;

  @NonNull
  public final DeskUTxtStyleV txtStyleV;

  /**
   * A CameraX PreviewView. Like every field here it is non-null once an instance exists, because
   * bind throws before the constructor runs if any view is absent.
   */
  @NonNull
  public final PreviewView viewFinder;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is a
   * found view.
   */
  private FragmentDeskUSendSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actDeskUBtnLeft, @NonNull ImageView actDeskUBtnMiddle,
      @NonNull ImageView actDeskUBtnRight, @NonNull ConstraintLayout actDeskUTakePhotoLayout,
      @NonNull FrameLayout actDeskUTemplateContainer, @NonNull ImageView deskUSingleVipFlagIv,
      @NonNull TextView deskUTemplateTv, @NonNull TextView deskUTxtEditTv,
      @NonNull TextView takePhotoGuideTv, @NonNull RecyclerView templateRv,
      @NonNull DeskUTxtStyleV txtStyleV, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.actDeskUBtnLeft = actDeskUBtnLeft;
    this.actDeskUBtnMiddle = actDeskUBtnMiddle;
    this.actDeskUBtnRight = actDeskUBtnRight;
    this.actDeskUTakePhotoLayout = actDeskUTakePhotoLayout;
    this.actDeskUTemplateContainer = actDeskUTemplateContainer;
    this.deskUSingleVipFlagIv = deskUSingleVipFlagIv;
    this.deskUTemplateTv = deskUTemplateTv;
    this.deskUTxtEditTv = deskUTxtEditTv;
    this.takePhotoGuideTv = takePhotoGuideTv;
    this.templateRv = templateRv;
    this.txtStyleV = txtStyleV;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeskUSendSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no parent to turn them into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeskUSendSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from the root's layout_* attributes.
    // false keeps the root detached, so attaching happens only below and only when asked.
    View root = inflater.inflate(R.layout.fragment_desk_u_send_single, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The view is added before bind
      // runs, but bind searches only below root, so attaching does not change the lookups.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeskUSendSingleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // The return at the end of this block is the only success exit. Code after the block runs only
    // when some lookup came back null.
    missingId: {
      // The order matters only for the error: the first absent id in this sequence is the one
      // reported, and the ids after it are never looked up.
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

      id = R.id.act_desk_u_template_container;
      FrameLayout actDeskUTemplateContainer = ViewBindings.findChildViewById(rootView, id);
      if (actDeskUTemplateContainer == null) {
        break missingId;
      }

      id = R.id.desk_u_single_vip_flag_iv;
      ImageView deskUSingleVipFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (deskUSingleVipFlagIv == null) {
        break missingId;
      }

      id = R.id.desk_u_template_tv;
      TextView deskUTemplateTv = ViewBindings.findChildViewById(rootView, id);
      if (deskUTemplateTv == null) {
        break missingId;
      }

      id = R.id.desk_u_txt_edit_tv;
      TextView deskUTxtEditTv = ViewBindings.findChildViewById(rootView, id);
      if (deskUTxtEditTv == null) {
        break missingId;
      }

      id = R.id.take_photo_guide_tv;
      TextView takePhotoGuideTv = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoGuideTv == null) {
        break missingId;
      }

      id = R.id.template_rv;
      RecyclerView templateRv = ViewBindings.findChildViewById(rootView, id);
      if (templateRv == null) {
        break missingId;
      }

      id = R.id.txt_style_v;
      // The result is assigned to the declared type, so a view with this id but of another class
      // fails with ClassCastException, not the missing-view exception.
      DeskUTxtStyleV txtStyleV = ViewBindings.findChildViewById(rootView, id);
      if (txtStyleV == null) {
        break missingId;
      }

      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // This requires the layout's root to be a ConstraintLayout. A root of another class throws
      // ClassCastException here, after all twelve lookups have passed.
      return new FragmentDeskUSendSingleBinding((ConstraintLayout) rootView, actDeskUBtnLeft,
          actDeskUBtnMiddle, actDeskUBtnRight, actDeskUTakePhotoLayout, actDeskUTemplateContainer,
          deskUSingleVipFlagIv, deskUTemplateTv, deskUTxtEditTv, takePhotoGuideTv, templateRv,
          txtStyleV, viewFinder);
    }
    // getResourceName turns the numeric id into its package:id/name form, so a missing view_finder
    // is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
