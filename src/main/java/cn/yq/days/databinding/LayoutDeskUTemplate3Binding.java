/*
 * Binds the third desk template layout, exposing a label text view, a RoundImageView picture and a
 * background image under a ConstraintLayout root. Both inflate overloads end in bind, and bind can
 * also wrap a hierarchy inflated by other code, provided the root is a ConstraintLayout. Children
 * are searched in the order label, picture, background; the first absent one ends the search with
 * an exception carrying its resource name.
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

public final class LayoutDeskUTemplate3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final RoundImageView pictureIv;

  @NonNull
  public final ImageView template3BgIv;

  private LayoutDeskUTemplate3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelTv, @NonNull RoundImageView pictureIv,
      @NonNull ImageView template3BgIv) {
    this.rootView = rootView;
    this.labelTv = labelTv;
    this.pictureIv = pictureIv;
    this.template3BgIv = template3BgIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeskUTemplate3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeskUTemplate3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately below and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.layout_desk_u_template_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeskUTemplate3Binding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      // Uses the same picture_iv ID that the second and fourth desk template bindings resolve, so
      // each template's picture is found under that common name.
      id = R.id.picture_iv;
      RoundImageView pictureIv = ViewBindings.findChildViewById(rootView, id);
      if (pictureIv == null) {
        break missingId;
      }

      id = R.id.template_3_bg_iv;
      ImageView template3BgIv = ViewBindings.findChildViewById(rootView, id);
      if (template3BgIv == null) {
        break missingId;
      }

      return new LayoutDeskUTemplate3Binding((ConstraintLayout) rootView, labelTv, pictureIv,
          template3BgIv);
    }
    // id names the child whose lookup failed; getResourceName turns it into the package-qualified
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
