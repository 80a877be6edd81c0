/*
 * Binds the aw_edit_pic_txt_alignment layout. bind requires a TextView and a RecyclerView under a
 * ConstraintLayout root and wraps them, with that root, in a binding with final fields. Both
 * inflate variants only create the view tree and hand it to bind. getRoot returns the same root
 * that bind received.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

/**
  功能描述: 对齐方式布局 aw_edit_pic_txt_alignment.xml 的视图绑定类
 **/
public final class AwEditPicTxtAlignmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 标题描述文本
   */
  @NonNull
  public final TextView titleDescTv;

  /**
   * 文字对齐方式 RV
   */
  @NonNull
  public final RecyclerView txtAlignRv;

  @NonNull
  public static AwEditPicTxtAlignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching, so the result's root has no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwEditPicTxtAlignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aw_edit_pic_txt_alignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, narrowing the View type that the ViewBinding
    // interface declares.
    return rootView;
  }

  private AwEditPicTxtAlignmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleDescTv, @NonNull RecyclerView txtAlignRv) {
    this.rootView = rootView;
    this.titleDescTv = titleDescTv;
    this.txtAlignRv = txtAlignRv;
  }

  @NonNull
  public static AwEditPicTxtAlignmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run title first, then the list. The first null skips the constructor and reaches the
    // throw, so no binding is built with a missing view.
    missingId: {
      id = R.id.title_desc_tv;
      TextView titleDescTv = ViewBindings.findChildViewById(rootView, id);
      if (titleDescTv == null) {
        break missingId;
      }

      id = R.id.txt_align_rv;
      RecyclerView txtAlignRv = ViewBindings.findChildViewById(rootView, id);
      if (txtAlignRv == null) {
        break missingId;
      }

      return new AwEditPicTxtAlignmentBinding((ConstraintLayout) rootView, titleDescTv, txtAlignRv);
    }
    // The resource name replaces the bare integer id in the message. For example, a failed
    // txt_align_rv lookup is reported by its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
