/*
 * Binds the act_lv_photo_album_edit layout, whose root is a LinearLayout, to four required
 * children: a nested action bar binding, an EditText, a RoundImageView and an ImageView. bind
 * checks them in that order and either builds the instance or throws, naming the first id it did
 * not find.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundImageView;

public final class ActLvPhotoAlbumEditBinding implements ViewBinding {
  /**
   * Filled by casting bind's argument to LinearLayout, so a root of any other class throws
   * ClassCastException after every lookup succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Created by LayoutActionBarBinding.bind over the action_bar subtree; reach the action bar's
   * inner views through it.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final EditText evtTitle;

  @NonNull
  public final RoundImageView ipImg;

  @NonNull
  public final ImageView tmpV1cRight;

  /**
   * Reached only from bind, after every argument was checked non-null.
   */
  private ActLvPhotoAlbumEditBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull EditText evtTitle,
      @NonNull RoundImageView ipImg, @NonNull ImageView tmpV1cRight) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.evtTitle = evtTitle;
    this.ipImg = ipImg;
    this.tmpV1cRight = tmpV1cRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLvPhotoAlbumEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLvPhotoAlbumEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_lv_photo_album_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLvPhotoAlbumEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // action_bar is checked first, so a layout missing both it and evt_title reports action_bar.
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.evt_title;
      EditText evtTitle = ViewBindings.findChildViewById(rootView, id);
      if (evtTitle == null) {
        break missingId;
      }

      id = R.id.ip_img;
      RoundImageView ipImg = ViewBindings.findChildViewById(rootView, id);
      if (ipImg == null) {
        break missingId;
      }

      id = R.id.tmp_v1c_right;
      ImageView tmpV1cRight = ViewBindings.findChildViewById(rootView, id);
      if (tmpV1cRight == null) {
        break missingId;
      }

      return new ActLvPhotoAlbumEditBinding((LinearLayout) rootView, binding_actionBar, evtTitle,
          ipImg, tmpV1cRight);
    }
    // Resolves the id of the failed check to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
