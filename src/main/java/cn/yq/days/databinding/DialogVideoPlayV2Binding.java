/*
 * Binds dialog_video_play_v2, a LinearLayout root containing two ImageViews and a MyVideoView.
 * bind checks fg_btn_close, fg_btn_ok and fg_vv in that order and throws with the name of the
 * first missing id. Otherwise it builds the binding through the private constructor. Both inflate
 * overloads end in bind.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.MyVideoView;

public final class DialogVideoPlayV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fgBtnClose;

  @NonNull
  public final ImageView fgBtnOk;

  /**
   * Typed as MyVideoView, so the view with id fg_vv must be that class or a subclass, or assigning
   * the lookup result throws ClassCastException.
   */
  @NonNull
  public final MyVideoView fgVv;

  private DialogVideoPlayV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView fgBtnClose,
      @NonNull ImageView fgBtnOk, @NonNull MyVideoView fgVv) {
    this.rootView = rootView;
    this.fgBtnClose = fgBtnClose;
    this.fgBtnOk = fgBtnOk;
    this.fgVv = fgVv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoPlayV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoPlayV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_video_play_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoPlayV2Binding bind(@NonNull View rootView) {
    int id;
    // For example, if fg_btn_close is found but fg_btn_ok is not, id stays at R.id.fg_btn_ok,
    // fg_vv is never searched, and the exception names fg_btn_ok.
    missingId: {
      id = R.id.fg_btn_close;
      ImageView fgBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (fgBtnClose == null) {
        break missingId;
      }

      id = R.id.fg_btn_ok;
      ImageView fgBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (fgBtnOk == null) {
        break missingId;
      }

      id = R.id.fg_vv;
      MyVideoView fgVv = ViewBindings.findChildViewById(rootView, id);
      if (fgVv == null) {
        break missingId;
      }

      // Reached only when all three views exist. The root must be a LinearLayout for this cast to
      // succeed.
      return new DialogVideoPlayV2Binding((LinearLayout) rootView, fgBtnClose, fgBtnOk, fgVv);
    }
    // Converts the failed id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
