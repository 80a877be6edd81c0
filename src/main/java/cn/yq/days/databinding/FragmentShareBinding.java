/*
 * Binds the fragment_share layout, whose root is a RelativeLayout, to nine child views: two
 * TextViews, one ImageView, five LinearLayouts and one RoundLinearLayout. inflate builds the tree
 * and passes its root to bind. bind finds each view by id in a fixed order and builds the binding
 * only when all nine are present. Otherwise it throws a NullPointerException naming the first id
 * not found. The views are public final fields, so callers can read them but never reassign them.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundLinearLayout;

public final class FragmentShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fgShareByCancel;

  @NonNull
  public final ImageView fgShareByPreviewPic;

  @NonNull
  public final LinearLayout fgShareByQq;

  @NonNull
  public final LinearLayout fgShareByQzone;

  /**
   * Declared as RoundLinearLayout, unlike the LinearLayout fields around it, so the layout must
   * use that class or a subclass for this id, or bind fails with ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout fgShareBySavePic;

  @NonNull
  public final LinearLayout fgShareBySinaWb;

  @NonNull
  public final TextView fgShareByTipTv;

  @NonNull
  public final LinearLayout fgShareByWx;

  @NonNull
  public final LinearLayout fgShareByWxTimeline;

  /**
   * Private, so instances exist only after bind has found all nine views.
   */
  private FragmentShareBinding(@NonNull RelativeLayout rootView, @NonNull TextView fgShareByCancel,
      @NonNull ImageView fgShareByPreviewPic, @NonNull LinearLayout fgShareByQq,
      @NonNull LinearLayout fgShareByQzone, @NonNull RoundLinearLayout fgShareBySavePic,
      @NonNull LinearLayout fgShareBySinaWb, @NonNull TextView fgShareByTipTv,
      @NonNull LinearLayout fgShareByWx, @NonNull LinearLayout fgShareByWxTimeline) {
    this.rootView = rootView;
    this.fgShareByCancel = fgShareByCancel;
    this.fgShareByPreviewPic = fgShareByPreviewPic;
    this.fgShareByQq = fgShareByQq;
    this.fgShareByQzone = fgShareByQzone;
    this.fgShareBySavePic = fgShareBySavePic;
    this.fgShareBySinaWb = fgShareBySinaWb;
    this.fgShareByTipTv = fgShareByTipTv;
    this.fgShareByWx = fgShareByWx;
    this.fgShareByWxTimeline = fgShareByWxTimeline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, which bind expects, instead of the
    // parent. The parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_share, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The nine lookups run in field order. For example, if fg_share_by_qq and fg_share_by_wx are
    // both missing, the break happens at the third lookup and only fg_share_by_qq is reported.
    missingId: {
      id = R.id.fg_share_by_cancel;
      TextView fgShareByCancel = ViewBindings.findChildViewById(rootView, id);
      if (fgShareByCancel == null) {
        break missingId;
      }

      id = R.id.fg_share_by_preview_pic;
      ImageView fgShareByPreviewPic = ViewBindings.findChildViewById(rootView, id);
      if (fgShareByPreviewPic == null) {
        break missingId;
      }

      id = R.id.fg_share_by_qq;
      LinearLayout fgShareByQq = ViewBindings.findChildViewById(rootView, id);
      if (fgShareByQq == null) {
        break missingId;
      }

      id = R.id.fg_share_by_qzone;
      LinearLayout fgShareByQzone = ViewBindings.findChildViewById(rootView, id);
      if (fgShareByQzone == null) {
        break missingId;
      }

      id = R.id.fg_share_by_save_pic;
      RoundLinearLayout fgShareBySavePic = ViewBindings.findChildViewById(rootView, id);
      if (fgShareBySavePic == null) {
        break missingId;
      }

      id = R.id.fg_share_by_sina_wb;
      LinearLayout fgShareBySinaWb = ViewBindings.findChildViewById(rootView, id);
      if (fgShareBySinaWb == null) {
        break missingId;
      }

      id = R.id.fg_share_by_tip_tv;
      TextView fgShareByTipTv = ViewBindings.findChildViewById(rootView, id);
      if (fgShareByTipTv == null) {
        break missingId;
      }

      id = R.id.fg_share_by_wx;
      LinearLayout fgShareByWx = ViewBindings.findChildViewById(rootView, id);
      if (fgShareByWx == null) {
        break missingId;
      }

      id = R.id.fg_share_by_wx_timeline;
      LinearLayout fgShareByWxTimeline = ViewBindings.findChildViewById(rootView, id);
      if (fgShareByWxTimeline == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout root to be a
      // RelativeLayout.
      return new FragmentShareBinding((RelativeLayout) rootView, fgShareByCancel,
          fgShareByPreviewPic, fgShareByQq, fgShareByQzone, fgShareBySavePic, fgShareBySinaWb,
          fgShareByTipTv, fgShareByWx, fgShareByWxTimeline);
    }
    // Converts the failing id into its full resource name so the exception names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
