/*
 * Binds the 3x2 picture widget layout: it finds the picture container, the picture image and the
 * guide image under a RelativeLayout root and keeps them in final fields. Both inflate overloads
 * lead into bind. bind does every lookup and fails fast with a NullPointerException naming the
 * first absent id. Once a binding exists, each of its fields is non-null.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutWidget3x2PicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutWidget3x2PicContainerLayout;

  @NonNull
  public final ImageView layoutWidget3x2PicIv;

  /**
   * This is the same object as the root, because bind casts rootView itself into this field
   * instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout layoutWidget3x2RootLayout;

  @NonNull
  public final ImageView tmpGuideIv;

  private LayoutWidget3x2PicBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutWidget3x2PicContainerLayout,
      @NonNull ImageView layoutWidget3x2PicIv, @NonNull RelativeLayout layoutWidget3x2RootLayout,
      @NonNull ImageView tmpGuideIv) {
    this.rootView = rootView;
    this.layoutWidget3x2PicContainerLayout = layoutWidget3x2PicContainerLayout;
    this.layoutWidget3x2PicIv = layoutWidget3x2PicIv;
    this.layoutWidget3x2RootLayout = layoutWidget3x2RootLayout;
    this.tmpGuideIv = tmpGuideIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidget3x2PicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidget3x2PicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when a parent is given, so the parent only supplies layout
    // params and the returned view is the layout root. Attaching is left to addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_widget_3x2_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidget3x2PicBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // id always holds the last id looked up, so after a break it names the first missing view. A
    // root that is not a ViewGroup has no children to search and fails at the first id.
    missingId: {
      id = R.id.layout_widget_3x2_pic_container_layout;
      LinearLayout layoutWidget3x2PicContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutWidget3x2PicContainerLayout == null) {
        break missingId;
      }

      id = R.id.layout_widget_3x2_pic_iv;
      ImageView layoutWidget3x2PicIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutWidget3x2PicIv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a RelativeLayout. It is not
      // a lookup, so id keeps the previous value.
      RelativeLayout layoutWidget3x2RootLayout = (RelativeLayout) rootView;

      id = R.id.tmp_guide_iv;
      ImageView tmpGuideIv = ViewBindings.findChildViewById(rootView, id);
      if (tmpGuideIv == null) {
        break missingId;
      }

      return new LayoutWidget3x2PicBinding((RelativeLayout) rootView,
          layoutWidget3x2PicContainerLayout, layoutWidget3x2PicIv, layoutWidget3x2RootLayout,
          tmpGuideIv);
    }
    // getResourceName turns the int id into a readable name of the form package:id/tmp_guide_iv
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
