/*
 * Binds the fourth desk template layout, which carries the same label, picture and background
 * roles as the third, with its own background ID. inflate builds the views and calls bind. bind
 * searches label_tv, picture_iv and template_4_bg_iv in that order and throws a
 * NullPointerException naming the first it cannot find.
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

public final class LayoutDeskUTemplate4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final RoundImageView pictureIv;

  @NonNull
  public final ImageView template4BgIv;

  private LayoutDeskUTemplate4Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelTv, @NonNull RoundImageView pictureIv,
      @NonNull ImageView template4BgIv) {
    this.rootView = rootView;
    this.labelTv = labelTv;
    this.pictureIv = pictureIv;
    this.template4BgIv = template4BgIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeskUTemplate4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeskUTemplate4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root takes the parent's layout params; the
    // optional attach follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_desk_u_template_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeskUTemplate4Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and leaves id at the failed lookup;
    // for example, a missing background image ends with id equal to R.id.template_4_bg_iv.
    missingId:
    {
      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.picture_iv;
      RoundImageView pictureIv = ViewBindings.findChildViewById(rootView, id);
      if (pictureIv == null) {
        break missingId;
      }

      id = R.id.template_4_bg_iv;
      ImageView template4BgIv = ViewBindings.findChildViewById(rootView, id);
      if (template4BgIv == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new LayoutDeskUTemplate4Binding((ConstraintLayout) rootView, labelTv, pictureIv,
          template4BgIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
