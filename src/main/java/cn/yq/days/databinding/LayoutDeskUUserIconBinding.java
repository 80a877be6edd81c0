/*
 * Inflates layout_desk_u_user_icon, or takes an existing view, and binds four child views by id
 * into final fields, throwing from bind if any of them is absent. Both inflate overloads end in
 * bind, which is the only caller of the private constructor.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundImageView;

public final class LayoutDeskUUserIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addIconRiv;

  /**
   * Uses the imported RoundImageView. The two fields below name cn.yq.days.widget.RoundImageView
   * by its full package because the simple name is already taken by that import; mixing up the two
   * classes in the layout makes the lookup assignment throw ClassCastException.
   */
  @NonNull
  public final RoundImageView loverFlagV;

  @NonNull
  public final cn.yq.days.widget.RoundImageView loverIconRiv;

  @NonNull
  public final cn.yq.days.widget.RoundImageView oneselfRiv;

  private LayoutDeskUUserIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addIconRiv, @NonNull RoundImageView loverFlagV,
      @NonNull cn.yq.days.widget.RoundImageView loverIconRiv,
      @NonNull cn.yq.days.widget.RoundImageView oneselfRiv) {
    this.rootView = rootView;
    this.addIconRiv = addIconRiv;
    this.loverFlagV = loverFlagV;
    this.loverIconRiv = loverIconRiv;
    this.oneselfRiv = oneselfRiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeskUUserIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeskUUserIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that parent is used only to resolve the root's LayoutParams, with attaching
    // done by addView; that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_desk_u_user_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout for the cast in the return. Ids are checked in the order
   * add_icon_riv, lover_flag_v, lover_icon_riv, oneself_riv, and the first one absent is the one
   * reported.
   */
  @NonNull
  public static LayoutDeskUUserIconBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.add_icon_riv;
      ImageView addIconRiv = ViewBindings.findChildViewById(rootView, id);
      if (addIconRiv == null) {
        break missingId;
      }

      id = R.id.lover_flag_v;
      RoundImageView loverFlagV = ViewBindings.findChildViewById(rootView, id);
      if (loverFlagV == null) {
        break missingId;
      }

      id = R.id.lover_icon_riv;
      cn.yq.days.widget.RoundImageView loverIconRiv = ViewBindings.findChildViewById(rootView, id);
      if (loverIconRiv == null) {
        break missingId;
      }

      id = R.id.oneself_riv;
      cn.yq.days.widget.RoundImageView oneselfRiv = ViewBindings.findChildViewById(rootView, id);
      if (oneselfRiv == null) {
        break missingId;
      }

      return new LayoutDeskUUserIconBinding((ConstraintLayout) rootView, addIconRiv, loverFlagV,
          loverIconRiv, oneselfRiv);
    }
    // Turns the id left in place by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
