/*
 * Binds a template item whose root ConstraintLayout is also exposed as the public field
 * rootLayout, alongside an ImageView and a RoundImageView found by ID. inflate creates the tree
 * and bind looks up each required child in turn, throwing with the name of the first absent one.
 * Because rootLayout and getRoot() return the same object, changes made through either affect one
 * view.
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
import cn.yq.days.widget.RoundImageView;

public final class ItemDeskUTemplateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemDeskUTemplateCheckedIv;

  @NonNull
  public final RoundImageView itemDeskUTemplateRiv;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public static ItemDeskUTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeskUTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is added to only when attachToParent is
    // true, and then it must not be null.
    View root = inflater.inflate(R.layout.item_desk_u_template_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemDeskUTemplateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemDeskUTemplateCheckedIv, @NonNull RoundImageView itemDeskUTemplateRiv,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.itemDeskUTemplateCheckedIv = itemDeskUTemplateCheckedIv;
    this.itemDeskUTemplateRiv = itemDeskUTemplateRiv;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemDeskUTemplateLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run checked-icon first, then the RoundImageView; if both are missing, only
    // item_desk_u_template_checked_iv is reported because the block exits at the first failure.
    missingId: {
      id = R.id.item_desk_u_template_checked_iv;
      ImageView itemDeskUTemplateCheckedIv = ViewBindings.findChildViewById(rootView, id);
      if (itemDeskUTemplateCheckedIv == null) {
        break missingId;
      }

      id = R.id.item_desk_u_template_riv;
      RoundImageView itemDeskUTemplateRiv = ViewBindings.findChildViewById(rootView, id);
      if (itemDeskUTemplateRiv == null) {
        break missingId;
      }

      // rootLayout needs no lookup because it is the root itself, so it cannot be missing; the
      // cast still requires the top view to be a ConstraintLayout, else ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemDeskUTemplateLayoutBinding((ConstraintLayout) rootView,
          itemDeskUTemplateCheckedIv, itemDeskUTemplateRiv, rootLayout);
    }
    // Reached only via a break above, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
