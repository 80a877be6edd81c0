/*
 * Binds the fg_ugc_upload_by_mei_tu layout to eleven typed view fields: an EditText, a
 * RoundTextView, a LinearLayout holding a CheckBox and a TextView, a RecyclerView, a
 * TagFlowLayout, an ImageView, another TextView and two rounded container layouts. inflate creates
 * the tree from the layout resource and passes its root to bind. bind resolves every child by id
 * in a fixed sequence and constructs the binding only when all are present; otherwise it throws,
 * naming the missing id. The root itself is cast to LinearLayout, so the layout's outermost
 * element must be one.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FgUgcUploadByMeiTuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText actFeedBackDescEt;

  @NonNull
  public final RoundTextView actFeedBackSubmitTv;

  @NonNull
  public final LinearLayout fgUgcUploadAgreeLayout;

  @NonNull
  public final TextView fgUgcUploadAgreeProtocolTv;

  @NonNull
  public final CheckBox fgUgcUploadCheckBox;

  @NonNull
  public final RecyclerView markPicRv;

  @NonNull
  public final TagFlowLayout markTagFlowlayout;

  @NonNull
  public final ImageView ugcUploadMeiTuArrowIv;

  @NonNull
  public final TextView ugcUploadMeiTuCategoryTv;

  @NonNull
  public final RoundLinearLayout ugcUploadMeiTuLayoutA;

  @NonNull
  public final RoundRelativeLayout ugcUploadMeiTuLayoutB;

  /**
   * Private, so that only bind, after checking every lookup, can create an instance; each field is
   * assigned once and never changes.
   */
  private FgUgcUploadByMeiTuBinding(@NonNull LinearLayout rootView,
      @NonNull EditText actFeedBackDescEt, @NonNull RoundTextView actFeedBackSubmitTv,
      @NonNull LinearLayout fgUgcUploadAgreeLayout, @NonNull TextView fgUgcUploadAgreeProtocolTv,
      @NonNull CheckBox fgUgcUploadCheckBox, @NonNull RecyclerView markPicRv,
      @NonNull TagFlowLayout markTagFlowlayout, @NonNull ImageView ugcUploadMeiTuArrowIv,
      @NonNull TextView ugcUploadMeiTuCategoryTv, @NonNull RoundLinearLayout ugcUploadMeiTuLayoutA,
      @NonNull RoundRelativeLayout ugcUploadMeiTuLayoutB) {
    this.rootView = rootView;
    this.actFeedBackDescEt = actFeedBackDescEt;
    this.actFeedBackSubmitTv = actFeedBackSubmitTv;
    this.fgUgcUploadAgreeLayout = fgUgcUploadAgreeLayout;
    this.fgUgcUploadAgreeProtocolTv = fgUgcUploadAgreeProtocolTv;
    this.fgUgcUploadCheckBox = fgUgcUploadCheckBox;
    this.markPicRv = markPicRv;
    this.markTagFlowlayout = markTagFlowlayout;
    this.ugcUploadMeiTuArrowIv = ugcUploadMeiTuArrowIv;
    this.ugcUploadMeiTuCategoryTv = ugcUploadMeiTuCategoryTv;
    this.ugcUploadMeiTuLayoutA = ugcUploadMeiTuLayoutA;
    this.ugcUploadMeiTuLayoutB = ugcUploadMeiTuLayoutB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, cast once at construction; callers attach or display this
    // rather than any child field.
    return rootView;
  }

  @NonNull
  public static FgUgcUploadByMeiTuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root's layout params from the XML are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgUgcUploadByMeiTuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches here; when attachToParent is true the view is added afterward, so
    // root is always the layout's own top view rather than parent, which bind expects to cast to
    // LinearLayout.
    View root = inflater.inflate(R.layout.fg_ugc_upload_by_mei_tu, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgUgcUploadByMeiTuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup jumps past the return to the throw below. The checks run in declaration
    // order, so the error reports only the first missing view: if mark_pic_rv and
    // mark_tag_flowlayout are both absent, only mark_pic_rv is named.
    missingId: {
      id = R.id.act_feed_back_desc_et;
      EditText actFeedBackDescEt = ViewBindings.findChildViewById(rootView, id);
      if (actFeedBackDescEt == null) {
        break missingId;
      }

      id = R.id.act_feed_back_submit_tv;
      RoundTextView actFeedBackSubmitTv = ViewBindings.findChildViewById(rootView, id);
      if (actFeedBackSubmitTv == null) {
        break missingId;
      }

      id = R.id.fg_ugc_upload_agree_layout;
      LinearLayout fgUgcUploadAgreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgUgcUploadAgreeLayout == null) {
        break missingId;
      }

      id = R.id.fg_ugc_upload_agree_protocol_tv;
      TextView fgUgcUploadAgreeProtocolTv = ViewBindings.findChildViewById(rootView, id);
      if (fgUgcUploadAgreeProtocolTv == null) {
        break missingId;
      }

      id = R.id.fg_ugc_upload_check_box;
      CheckBox fgUgcUploadCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fgUgcUploadCheckBox == null) {
        break missingId;
      }

      id = R.id.mark_pic_rv;
      RecyclerView markPicRv = ViewBindings.findChildViewById(rootView, id);
      if (markPicRv == null) {
        break missingId;
      }

      id = R.id.mark_tag_flowlayout;
      TagFlowLayout markTagFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (markTagFlowlayout == null) {
        break missingId;
      }

      id = R.id.ugc_upload_mei_tu_arrow_iv;
      ImageView ugcUploadMeiTuArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (ugcUploadMeiTuArrowIv == null) {
        break missingId;
      }

      id = R.id.ugc_upload_mei_tu_category_tv;
      TextView ugcUploadMeiTuCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (ugcUploadMeiTuCategoryTv == null) {
        break missingId;
      }

      id = R.id.ugc_upload_mei_tu_layout_a;
      RoundLinearLayout ugcUploadMeiTuLayoutA = ViewBindings.findChildViewById(rootView, id);
      if (ugcUploadMeiTuLayoutA == null) {
        break missingId;
      }

      id = R.id.ugc_upload_mei_tu_layout_b;
      RoundRelativeLayout ugcUploadMeiTuLayoutB = ViewBindings.findChildViewById(rootView, id);
      if (ugcUploadMeiTuLayoutB == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the root cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new FgUgcUploadByMeiTuBinding((LinearLayout) rootView, actFeedBackDescEt,
          actFeedBackSubmitTv, fgUgcUploadAgreeLayout, fgUgcUploadAgreeProtocolTv,
          fgUgcUploadCheckBox, markPicRv, markTagFlowlayout, ugcUploadMeiTuArrowIv,
          ugcUploadMeiTuCategoryTv, ugcUploadMeiTuLayoutA, ugcUploadMeiTuLayoutB);
    }
    // id still holds the value set just before the failing lookup, so getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
