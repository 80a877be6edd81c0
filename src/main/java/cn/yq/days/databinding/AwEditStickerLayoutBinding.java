/*
 * Binds aw_edit_sticker_layout to its list, its two text views and its ConstraintLayout root.
 * inflate creates the views and defers to bind, which must find all three children by id before
 * the binding is constructed. A missing child aborts with a NullPointerException naming it, so a
 * returned binding is fully populated.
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
  功能描述: aw_edit_sticker_layout.xml 的视图绑定类
 **/
public final class AwEditStickerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 贴纸列表
   */
  @NonNull
  public final RecyclerView awStickerRv;

  /**
   * 更多贴纸 textView
   */
  @NonNull
  public final TextView moreStickerTv;

  /**
   * 标题描述文本
   */
  @NonNull
  public final TextView titleDescTv;

  @NonNull
  public static AwEditStickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwEditStickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, because attaching inside inflate would return
    // the parent rather than this layout's root.
    View root = inflater.inflate(R.layout.aw_edit_sticker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is fixed at construction and never replaced, so repeated calls return the same
    // object.
    return rootView;
  }

  private AwEditStickerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView awStickerRv, @NonNull TextView moreStickerTv,
      @NonNull TextView titleDescTv) {
    this.rootView = rootView;
    this.awStickerRv = awStickerRv;
    this.moreStickerTv = moreStickerTv;
    this.titleDescTv = titleDescTv;
  }

  @NonNull
  public static AwEditStickerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The search stops at the first missing id and later ids are not checked. Restoring one
    // missing view can therefore expose another on the next run.
    missingId: {
      id = R.id.aw_sticker_rv;
      RecyclerView awStickerRv = ViewBindings.findChildViewById(rootView, id);
      if (awStickerRv == null) {
        break missingId;
      }

      id = R.id.more_sticker_tv;
      TextView moreStickerTv = ViewBindings.findChildViewById(rootView, id);
      if (moreStickerTv == null) {
        break missingId;
      }

      id = R.id.title_desc_tv;
      TextView titleDescTv = ViewBindings.findChildViewById(rootView, id);
      if (titleDescTv == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The root cast fails with a
      // ClassCastException if the layout's root is another type.
      return new AwEditStickerLayoutBinding((ConstraintLayout) rootView, awStickerRv, moreStickerTv,
          titleDescTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
