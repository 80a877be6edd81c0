/*
 * Binds the dialog_ugc_upload_category_select layout: a LinearLayout root holding a WheelView, a
 * TextView and two views with ids tmp1 and tmp2. Both inflate overloads end in bind, which
 * resolves the four views in order. bind stops at the first absent id and throws with its resource
 * name; otherwise it hands all four, with the root, to the private constructor.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.contrarywind.view.WheelView;

public final class DialogUgcUploadCategorySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so the lookup accepts whatever concrete view type the layout places at
   * tmp1.
   */
  @NonNull
  public final View tmp1;

  @NonNull
  public final LinearLayout tmp2;

  @NonNull
  public final TextView ugcUploadCategoryBtnOk;

  /**
   * WheelView from the contrarywind library, found by the id ugc_upload_category_wv.
   */
  @NonNull
  public final WheelView ugcUploadCategoryWv;

  private DialogUgcUploadCategorySelectBinding(@NonNull LinearLayout rootView, @NonNull View tmp1,
      @NonNull LinearLayout tmp2, @NonNull TextView ugcUploadCategoryBtnOk,
      @NonNull WheelView ugcUploadCategoryWv) {
    this.rootView = rootView;
    this.tmp1 = tmp1;
    this.tmp2 = tmp2;
    this.ugcUploadCategoryBtnOk = ugcUploadCategoryBtnOk;
    this.ugcUploadCategoryWv = ugcUploadCategoryWv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUgcUploadCategorySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUgcUploadCategorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned. Attaching happens only on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ugc_upload_category_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUgcUploadCategorySelectBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups in a fixed order. For example, if only ugc_upload_category_wv is missing, the
    // first three succeed, id ends as R.id.ugc_upload_category_wv, and the exception names it.
    missingId: {
      id = R.id.tmp1;
      View tmp1 = ViewBindings.findChildViewById(rootView, id);
      if (tmp1 == null) {
        break missingId;
      }

      id = R.id.tmp2;
      LinearLayout tmp2 = ViewBindings.findChildViewById(rootView, id);
      if (tmp2 == null) {
        break missingId;
      }

      id = R.id.ugc_upload_category_btn_ok;
      TextView ugcUploadCategoryBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (ugcUploadCategoryBtnOk == null) {
        break missingId;
      }

      id = R.id.ugc_upload_category_wv;
      WheelView ugcUploadCategoryWv = ViewBindings.findChildViewById(rootView, id);
      if (ugcUploadCategoryWv == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogUgcUploadCategorySelectBinding((LinearLayout) rootView, tmp1, tmp2,
          ugcUploadCategoryBtnOk, ugcUploadCategoryWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
