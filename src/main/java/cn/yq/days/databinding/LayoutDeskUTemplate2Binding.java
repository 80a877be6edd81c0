/*
 * Binds the second desk template layout: a ConstraintLayout with a RoundImageView picture, a
 * background ImageView and a text view. The inflate overloads create the views and hand the root
 * to bind. bind finds the picture, the background, then the text, and throws a
 * NullPointerException naming the first ID that has no matching view.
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
import cn.yq.days.widget.RoundImageView;

public final class LayoutDeskUTemplate2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView pictureIv;

  @NonNull
  public final ImageView template2BgIv;

  @NonNull
  public final TextView txtTv;

  private LayoutDeskUTemplate2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView pictureIv, @NonNull ImageView template2BgIv,
      @NonNull TextView txtTv) {
    this.rootView = rootView;
    this.pictureIv = pictureIv;
    this.template2BgIv = template2BgIv;
    this.txtTv = txtTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeskUTemplate2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeskUTemplate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_desk_u_template_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeskUTemplate2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups are sequential; a missing picture_iv throws before the other two are searched, so
    // only one missing ID is reported per failure.
    missingId:
    {
      id = R.id.picture_iv;
      RoundImageView pictureIv = ViewBindings.findChildViewById(rootView, id);
      if (pictureIv == null) {
        break missingId;
      }

      id = R.id.template_2_bg_iv;
      ImageView template2BgIv = ViewBindings.findChildViewById(rootView, id);
      if (template2BgIv == null) {
        break missingId;
      }

      id = R.id.txt_tv;
      TextView txtTv = ViewBindings.findChildViewById(rootView, id);
      if (txtTv == null) {
        break missingId;
      }

      // Built only when all three children exist, which keeps every public field non-null as
      // annotated.
      return new LayoutDeskUTemplate2Binding((ConstraintLayout) rootView, pictureIv, template2BgIv,
          txtTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
