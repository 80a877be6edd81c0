/*
 * Binds the aw_edit_pic_txt_content layout. inflate produces the tree, bind resolves four required
 * ids below the ConstraintLayout root, and the private constructor stores them in final fields.
 * Callers reach the fields only through a binding that bind built after every lookup succeeded.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

/**
  功能描述: 编辑图文内容 aw_edit_pic_txt_content.xml 的视图绑定类
 **/
public final class AwEditPicTxtContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 编辑层的容器布局
   */
  @NonNull
  public final ConstraintLayout editContainerLayout;

  /**
   * 图文文字编辑控件
   */
  @NonNull
  public final EditText picTxtEdi;

  /**
   * 标题描述文本
   */
  @NonNull
  public final TextView titleDescTv;

  /**
   * 输入文字统计文本
   */
  @NonNull
  public final TextView txtCountTv;

  @NonNull
  public static AwEditPicTxtContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwEditPicTxtContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value equal to the layout root, which
    // bind needs to cast. The parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.aw_edit_pic_txt_content, parent, false);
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

  /**
   * Only bind calls this constructor, and only after every argument has passed its null check.
   */
  private AwEditPicTxtContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout editContainerLayout, @NonNull EditText picTxtEdi,
      @NonNull TextView titleDescTv, @NonNull TextView txtCountTv) {
    this.rootView = rootView;
    this.editContainerLayout = editContainerLayout;
    this.picTxtEdi = picTxtEdi;
    this.titleDescTv = titleDescTv;
    this.txtCountTv = txtCountTv;
  }

  @NonNull
  public static AwEditPicTxtContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Four lookups can each end the block early, in this order: edit_container_layout,
    // pic_txt_edi, title_desc_tv, then txt_count_tv.
    missingId: {
      id = R.id.edit_container_layout;
      ConstraintLayout editContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (editContainerLayout == null) {
        break missingId;
      }

      id = R.id.pic_txt_edi;
      EditText picTxtEdi = ViewBindings.findChildViewById(rootView, id);
      if (picTxtEdi == null) {
        break missingId;
      }

      id = R.id.title_desc_tv;
      TextView titleDescTv = ViewBindings.findChildViewById(rootView, id);
      if (titleDescTv == null) {
        break missingId;
      }

      id = R.id.txt_count_tv;
      TextView txtCountTv = ViewBindings.findChildViewById(rootView, id);
      if (txtCountTv == null) {
        break missingId;
      }

      return new AwEditPicTxtContentBinding((ConstraintLayout) rootView, editContainerLayout,
          picTxtEdi, titleDescTv, txtCountTv);
    }
    // The failure surfaces at bind time, before any caller can touch a field. For example, if only
    // txt_count_tv is missing, the three earlier lookups succeed and the message ends in that
    // entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
