/*
 * Gives typed access to layout_remark_list_pic_style_2, a LinearLayout root with three
 * RoundImageView children held in final public fields. inflate builds the view tree unattached and
 * passes its root to bind, and bind can also be called alone on a tree inflated elsewhere. bind
 * checks all three children before the private constructor stores them, so no field is ever null.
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

import com.csdn.roundview.RoundImageView;

public final class LayoutRemarkListPicStyle2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView markListPicStyle2Pic1;

  @NonNull
  public final RoundImageView markListPicStyle2Pic2;

  @NonNull
  public final RoundImageView markListPicStyle2Pic3;

  private LayoutRemarkListPicStyle2Binding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView markListPicStyle2Pic1, @NonNull RoundImageView markListPicStyle2Pic2,
      @NonNull RoundImageView markListPicStyle2Pic3) {
    this.rootView = rootView;
    this.markListPicStyle2Pic1 = markListPicStyle2Pic1;
    this.markListPicStyle2Pic2 = markListPicStyle2Pic2;
    this.markListPicStyle2Pic3 = markListPicStyle2Pic3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemarkListPicStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemarkListPicStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than the
    // parent. Attachment is left to the explicit addView that follows.
    View root = inflater.inflate(R.layout.layout_remark_list_pic_style_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemarkListPicStyle2Binding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a failure can name the missing view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. With pic1 and pic2 present but pic3
      // absent, id is left at R.id.mark_list_pic_style2_pic3 and the message names that view.
      id = R.id.mark_list_pic_style2_pic1;
      RoundImageView markListPicStyle2Pic1 = ViewBindings.findChildViewById(rootView, id);
      if (markListPicStyle2Pic1 == null) {
        break missingId;
      }

      id = R.id.mark_list_pic_style2_pic2;
      RoundImageView markListPicStyle2Pic2 = ViewBindings.findChildViewById(rootView, id);
      if (markListPicStyle2Pic2 == null) {
        break missingId;
      }

      id = R.id.mark_list_pic_style2_pic3;
      RoundImageView markListPicStyle2Pic3 = ViewBindings.findChildViewById(rootView, id);
      if (markListPicStyle2Pic3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutRemarkListPicStyle2Binding((LinearLayout) rootView, markListPicStyle2Pic1,
          markListPicStyle2Pic2, markListPicStyle2Pic3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
