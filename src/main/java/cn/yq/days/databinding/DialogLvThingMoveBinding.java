/*
 * Binds the dialog_lv_thing_move layout, whose root is a LinearLayout, to four typed child
 * references. The inflate methods build the view tree and pass it to bind. bind looks up each id
 * in turn and either builds the binding or throws, naming the first missing id.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.MaxHeightRecyclerView;

import com.csdn.roundview.RoundTextView;

public final class DialogLvThingMoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView actLvPhotoAlbumBtnMove;

  @NonNull
  public final MaxHeightRecyclerView actLvPhotoAlbumRv;

  /**
   * Declared as a plain View, so the lookup accepts any view class carrying this id.
   */
  @NonNull
  public final View tmp1;

  @NonNull
  public final LinearLayout tmp2;

  private DialogLvThingMoveBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView actLvPhotoAlbumBtnMove,
      @NonNull MaxHeightRecyclerView actLvPhotoAlbumRv, @NonNull View tmp1,
      @NonNull LinearLayout tmp2) {
    this.rootView = rootView;
    this.actLvPhotoAlbumBtnMove = actLvPhotoAlbumBtnMove;
    this.actLvPhotoAlbumRv = actLvPhotoAlbumRv;
    this.tmp1 = tmp1;
    this.tmp2 = tmp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLvThingMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLvThingMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root for bind; when
    // attachment is asked for, it happens through addView instead.
    View root = inflater.inflate(R.layout.dialog_lv_thing_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLvThingMoveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in field order. The first null breaks out with id still set to the
    // searched id, so if tmp1 is absent the message names tmp1 even when tmp2 is also missing.
    missingId: {
      id = R.id.act_lv_photo_album_btn_move;
      RoundTextView actLvPhotoAlbumBtnMove = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoAlbumBtnMove == null) {
        break missingId;
      }

      id = R.id.act_lv_photo_album_rv;
      MaxHeightRecyclerView actLvPhotoAlbumRv = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoAlbumRv == null) {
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

      // The root is cast to LinearLayout only after all lookups, so a root of another type fails
      // here with ClassCastException.
      return new DialogLvThingMoveBinding((LinearLayout) rootView, actLvPhotoAlbumBtnMove,
          actLvPhotoAlbumRv, tmp1, tmp2);
    }
    // Converts the id from the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
