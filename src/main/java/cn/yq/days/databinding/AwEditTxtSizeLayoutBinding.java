/*
 * Binds aw_edit_txt_size_layout to four required children under a ConstraintLayout root, one of
 * them an IndicatorSeekBar from an external widget library. The inflate overloads create the tree
 * and rely on bind. bind requires all four ids before constructing the binding; otherwise it
 * throws a NullPointerException with the missing entry's resource name.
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

import com.warkiz.widget.IndicatorSeekBar;

/**
  功能描述: 文字尺寸编辑布局 aw_edit_txt_size_layout.xml 的视图绑定类
 **/
public final class AwEditTxtSizeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like every other field: bind fails if this id is absent from the layout.
   */
  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  /**
   * 文字尺寸提示文本视图
   */
  @NonNull
  public final TextView titleDescTv;

  /**
   * 尺寸编辑控件
   */
  @NonNull
  public final IndicatorSeekBar txtSizePro;

  @NonNull
  public static AwEditTxtSizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwEditTxtSizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here, so that bind receives the layout root. The optional addView
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.aw_edit_txt_size_layout, parent, false);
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
   * Private, so every instance passes through bind and its four null checks.
   */
  private AwEditTxtSizeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView19, @NonNull ImageView imageView20,
      @NonNull TextView titleDescTv, @NonNull IndicatorSeekBar txtSizePro) {
    this.rootView = rootView;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.titleDescTv = titleDescTv;
    this.txtSizePro = txtSizePro;
  }

  @NonNull
  public static AwEditTxtSizeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order matters only for the error. With both imageView20 and txt_size_pro missing, the break
    // after the imageView20 search fires first and the message names imageView20.
    missingId: {
      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.title_desc_tv;
      TextView titleDescTv = ViewBindings.findChildViewById(rootView, id);
      if (titleDescTv == null) {
        break missingId;
      }

      id = R.id.txt_size_pro;
      // The result is assigned to an IndicatorSeekBar variable. An element with this id but a
      // different class would fail with a ClassCastException here rather than reach the null
      // check.
      IndicatorSeekBar txtSizePro = ViewBindings.findChildViewById(rootView, id);
      if (txtSizePro == null) {
        break missingId;
      }

      return new AwEditTxtSizeLayoutBinding((ConstraintLayout) rootView, imageView19, imageView20,
          titleDescTv, txtSizePro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
