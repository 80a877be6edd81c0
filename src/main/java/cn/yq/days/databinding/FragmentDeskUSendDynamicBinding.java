/*
 * Gathers the five required child views of the fragment_desk_u_send_dynamic layout, among them a
 * camera PreviewView, into final fields. Callers reach it through either inflate overload or by
 * passing an existing root to bind. bind checks each id in order, throwing a NullPointerException
 * that names the first one it cannot find.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class FragmentDeskUSendDynamicBinding implements ViewBinding {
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
  public final PreviewView viewFinder;

  /**
   * Private so that only bind, after every lookup has returned non-null, can build an instance.
   */
  private FragmentDeskUSendDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actDeskUBtnLeft, @NonNull ImageView actDeskUBtnMiddle,
      @NonNull ImageView actDeskUBtnRight,
      @NonNull ConstraintLayout actDeskUTakePhotoLayout, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.actDeskUBtnLeft = actDeskUBtnLeft;
    this.actDeskUBtnMiddle = actDeskUBtnMiddle;
    this.actDeskUBtnRight = actDeskUBtnRight;
    this.actDeskUTakePhotoLayout = actDeskUTakePhotoLayout;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeskUSendDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeskUSendDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the root's layout attributes; attaching is done below so that
    // inflate returns the layout root itself.
    View root = inflater.inflate(R.layout.fragment_desk_u_send_dynamic, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeskUSendDynamicBinding bind(@NonNull View rootView) {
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

      // Checked last, so if several views are missing, an earlier id such as act_desk_u_btn_left
      // is the one named in the error.
      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentDeskUSendDynamicBinding((ConstraintLayout) rootView, actDeskUBtnLeft,
          actDeskUBtnMiddle, actDeskUBtnRight, actDeskUTakePhotoLayout, viewFinder);
    }
    // id still holds the failing lookup's value here, because each check assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
