/*
 * Holds the footer_lv_diary_create layout's ConstraintLayout root together with its delete and
 * save TextViews. inflate creates the views, and bind resolves both ids in a fixed order, delete
 * first and then save, returning a holder only if both exist.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class FooterLvDiaryCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView footerLvDiaryDeleteTv;

  @NonNull
  public final TextView footerLvDiarySaveTv;

  private FooterLvDiaryCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView footerLvDiaryDeleteTv, @NonNull TextView footerLvDiarySaveTv) {
    this.rootView = rootView;
    this.footerLvDiaryDeleteTv = footerLvDiaryDeleteTv;
    this.footerLvDiarySaveTv = footerLvDiarySaveTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLvDiaryCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLvDiaryCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so that bind gets the layout's own root rather than
    // parent. Attaching follows as a separate step, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.footer_lv_diary_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLvDiaryCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.footer_lv_diary_delete_tv;
      TextView footerLvDiaryDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (footerLvDiaryDeleteTv == null) {
        break missingId;
      }

      // id is overwritten before each lookup so that after a break it still names the view that
      // failed. For example, if delete is found but save is not, the message reports
      // footer_lv_diary_save_tv.
      id = R.id.footer_lv_diary_save_tv;
      TextView footerLvDiarySaveTv = ViewBindings.findChildViewById(rootView, id);
      if (footerLvDiarySaveTv == null) {
        break missingId;
      }

      return new FooterLvDiaryCreateBinding((ConstraintLayout) rootView, footerLvDiaryDeleteTv,
          footerLvDiarySaveTv);
    }
    // The exception type is NullPointerException whichever view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
