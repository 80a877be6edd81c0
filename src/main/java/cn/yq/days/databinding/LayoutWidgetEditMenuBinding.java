/*
 * Binds layout_widget_edit_menu, a LinearLayout holding four MenuView children with IDs
 * menu_bg_mv, menu_sticker_mv, menu_template_mv and menu_txt_mv. inflate builds the tree and
 * defers to bind, which looks each MenuView up by ID in that order. bind returns them with the
 * root as final fields, or throws naming the first one that is absent.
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
import cn.yq.days.widget.MenuView;

public final class LayoutWidgetEditMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuView menuBgMv;

  @NonNull
  public final MenuView menuStickerMv;

  @NonNull
  public final MenuView menuTemplateMv;

  @NonNull
  public final MenuView menuTxtMv;

  /**
   * Reached only from bind once all four MenuViews have been found, so each field is non-null for
   * the life of the object.
   */
  private LayoutWidgetEditMenuBinding(@NonNull LinearLayout rootView, @NonNull MenuView menuBgMv,
      @NonNull MenuView menuStickerMv, @NonNull MenuView menuTemplateMv,
      @NonNull MenuView menuTxtMv) {
    this.rootView = rootView;
    this.menuBgMv = menuBgMv;
    this.menuStickerMv = menuStickerMv;
    this.menuTemplateMv = menuTemplateMv;
    this.menuTxtMv = menuTxtMv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetEditMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetEditMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps attaching under this method's control; parent, when non-null, still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_widget_edit_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetEditMenuBinding bind(@NonNull View rootView) {
    int id;
    // A missing MenuView makes the block break with id holding its ID. For example, if
    // menu_template_mv is absent, menu_bg_mv and menu_sticker_mv are found first and the message
    // names menu_template_mv.
    missingId: {
      id = R.id.menu_bg_mv;
      MenuView menuBgMv = ViewBindings.findChildViewById(rootView, id);
      if (menuBgMv == null) {
        break missingId;
      }

      id = R.id.menu_sticker_mv;
      MenuView menuStickerMv = ViewBindings.findChildViewById(rootView, id);
      if (menuStickerMv == null) {
        break missingId;
      }

      id = R.id.menu_template_mv;
      MenuView menuTemplateMv = ViewBindings.findChildViewById(rootView, id);
      if (menuTemplateMv == null) {
        break missingId;
      }

      id = R.id.menu_txt_mv;
      MenuView menuTxtMv = ViewBindings.findChildViewById(rootView, id);
      if (menuTxtMv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutWidgetEditMenuBinding((LinearLayout) rootView, menuBgMv, menuStickerMv,
          menuTemplateMv, menuTxtMv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
