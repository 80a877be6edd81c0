/*
 * Binds the footer_widget_edit_container_sticker layout to a TextView and an ImageView under a
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves the two ids in order
 * and throws if either is absent, so a returned binding always has both fields set.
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

public final class FooterWidgetEditContainerStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editCancelTv;

  @NonNull
  public final ImageView editSaveBtn;

  private FooterWidgetEditContainerStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editCancelTv, @NonNull ImageView editSaveBtn) {
    this.rootView = rootView;
    this.editCancelTv = editCancelTv;
    this.editSaveBtn = editSaveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterWidgetEditContainerStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterWidgetEditContainerStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params here. The view is attached by addView
    // below when attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.footer_widget_edit_container_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterWidgetEditContainerStickerBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error path reports the id that failed.
    // edit_cancel_tv is checked first, so if both views are missing only it is named.
    int id;
    missingId: {
      id = R.id.edit_cancel_tv;
      TextView editCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (editCancelTv == null) {
        break missingId;
      }

      id = R.id.edit_save_btn;
      ImageView editSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (editSaveBtn == null) {
        break missingId;
      }

      return new FooterWidgetEditContainerStickerBinding((ConstraintLayout) rootView, editCancelTv,
          editSaveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
