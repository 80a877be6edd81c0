/*
 * Holds typed references to the dialog_lv_picture_move layout, whose root is a LinearLayout
 * holding an ImageView, a RecyclerView, a TextView and the views tmp1 and tmp2. inflate builds the
 * tree and hands its root to bind. bind locates the five children by id in field order and returns
 * an instance only if all are found. Otherwise it throws a NullPointerException naming the first
 * missing resource. The root is cast to LinearLayout, so this binding only fits layouts with that
 * root class.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogLvPictureMoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actLvPhotoAlbumBtnMove;

  @NonNull
  public final RecyclerView actLvPhotoAlbumRv;

  @NonNull
  public final TextView actLvPictureCountTv;

  /**
   * Typed as plain View, so any view class under tmp1 is accepted without a cast failure.
   */
  @NonNull
  public final View tmp1;

  @NonNull
  public final LinearLayout tmp2;

  private DialogLvPictureMoveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actLvPhotoAlbumBtnMove, @NonNull RecyclerView actLvPhotoAlbumRv,
      @NonNull TextView actLvPictureCountTv, @NonNull View tmp1, @NonNull LinearLayout tmp2) {
    this.rootView = rootView;
    this.actLvPhotoAlbumBtnMove = actLvPhotoAlbumBtnMove;
    this.actLvPhotoAlbumRv = actLvPhotoAlbumRv;
    this.actLvPictureCountTv = actLvPictureCountTv;
    this.tmp1 = tmp1;
    this.tmp2 = tmp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLvPictureMoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container layout parameters until it is attached
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLvPictureMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the LinearLayout root and not the parent.
    // Attaching happens by hand afterwards. attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_lv_picture_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLvPictureMoveBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the exception names the view that is missing.
    int id;
    missingId: {
      // Lookups follow field order. When act_lv_photo_album_rv and tmp2 are both missing, the
      // block exits at act_lv_photo_album_rv, so the message names that one.
      id = R.id.act_lv_photo_album_btn_move;
      ImageView actLvPhotoAlbumBtnMove = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoAlbumBtnMove == null) {
        break missingId;
      }

      id = R.id.act_lv_photo_album_rv;
      // The RecyclerView is only looked up here. Its adapter and layout manager are not set by
      // this binding.
      RecyclerView actLvPhotoAlbumRv = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoAlbumRv == null) {
        break missingId;
      }

      id = R.id.act_lv_picture_count_tv;
      TextView actLvPictureCountTv = ViewBindings.findChildViewById(rootView, id);
      if (actLvPictureCountTv == null) {
        break missingId;
      }

      id = R.id.tmp1;
      View tmp1 = ViewBindings.findChildViewById(rootView, id);
      if (tmp1 == null) {
        break missingId;
      }

      id = R.id.tmp2;
      LinearLayout tmp2 = ViewBindings.findChildViewById(rootView, id);
      if (tmp2 == null) {
        break missingId;
      }

      // Unlike the other dialogs, this root is cast to LinearLayout. A layout with a different
      // root class fails here with ClassCastException after all lookups pass.
      return new DialogLvPictureMoveBinding((LinearLayout) rootView, actLvPhotoAlbumBtnMove,
          actLvPhotoAlbumRv, actLvPictureCountTv, tmp1, tmp2);
    }
    // id still holds the value that failed, so getResourceName gives the exact resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
