/*
 * Gives typed access to layout_remark_list_pic_style_1, a ConstraintLayout root holding one
 * RoundImageView. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so each instance holds a view already found in the tree.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundImageView;

public final class LayoutRemarkListPicStyle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView picStyleIv;

  private LayoutRemarkListPicStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView picStyleIv) {
    this.rootView = rootView;
    this.picStyleIv = picStyleIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemarkListPicStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemarkListPicStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root itself, which
    // bind needs. The parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_remark_list_pic_style_1, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemarkListPicStyle1Binding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.pic_style_iv;
      RoundImageView picStyleIv = ViewBindings.findChildViewById(rootView, id);
      if (picStyleIv == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with a ClassCastException.
      return new LayoutRemarkListPicStyle1Binding((ConstraintLayout) rootView, picStyleIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
