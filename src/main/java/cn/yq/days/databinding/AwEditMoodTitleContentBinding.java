/*
 * Binds the aw_edit_mood_title_content layout, whose root must be a ConstraintLayout, to four
 * required child views. Both inflate overloads end in bind, which searches under the root for each
 * id in turn. It builds the binding only when all four are present; otherwise it throws a
 * NullPointerException naming the first id it could not find.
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
  功能描述: 心情标题编辑层 aw_edit_mood_title_content.xml 的视图绑定类
 **/
public final class AwEditMoodTitleContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 编辑区域的容器布局
   */
  @NonNull
  public final ConstraintLayout editContainerLayout;

  /**
   * 心情标题编辑控件
   */
  @NonNull
  public final EditText moodTitleTxtEdi;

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
  public static AwEditMoodTitleContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no layout parameters from a container, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwEditMoodTitleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aw_edit_mood_title_content, parent, false);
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

  private AwEditMoodTitleContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout editContainerLayout, @NonNull EditText moodTitleTxtEdi,
      @NonNull TextView titleDescTv, @NonNull TextView txtCountTv) {
    this.rootView = rootView;
    this.editContainerLayout = editContainerLayout;
    this.moodTitleTxtEdi = moodTitleTxtEdi;
    this.titleDescTv = titleDescTv;
    this.txtCountTv = txtCountTv;
  }

  @NonNull
  public static AwEditMoodTitleContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below instead of
    // repeating the throw four times.
    missingId: {
      id = R.id.edit_container_layout;
      ConstraintLayout editContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (editContainerLayout == null) {
        break missingId;
      }

      id = R.id.mood_title_txt_edi;
      EditText moodTitleTxtEdi = ViewBindings.findChildViewById(rootView, id);
      if (moodTitleTxtEdi == null) {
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

      // The cast assumes the inflated root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, after all four lookups have succeeded.
      return new AwEditMoodTitleContentBinding((ConstraintLayout) rootView, editContainerLayout,
          moodTitleTxtEdi, titleDescTv, txtCountTv);
    }
    // Only the first missing id is reported. For example, if both the EditText and the counter are
    // absent, the message names mood_title_txt_edi, because that lookup runs earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
