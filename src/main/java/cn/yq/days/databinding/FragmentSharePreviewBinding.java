/*
 * Binds the share preview layout to typed view references so callers can reach each view without
 * doing their own lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up fifteen child views in a fixed order and, once all are found, hands them with the root
 * to the private constructor. The first view not found stops the lookups and raises an exception
 * naming its id. The resulting object only holds final references and does no further work.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundLinearLayout;

/**
 * One instance covers one bound view tree; every field is set once in the constructor and never
 * reassigned.
 */
public final class FragmentSharePreviewBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed through getRoot. bind casts it to
   * RelativeLayout, so a root of any other type fails with ClassCastException before an instance
   * exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fgShareByCancel;

  @NonNull
  public final LinearLayout fgShareByQq;

  @NonNull
  public final LinearLayout fgShareByQzone;

  @NonNull
  public final LinearLayout fgShareBySinaWb;

  @NonNull
  public final LinearLayout fgShareByWx;

  @NonNull
  public final LinearLayout fgShareByWxTimeline;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView sharePreviewDescTv;

  @NonNull
  public final ImageView sharePreviewIv;

  @NonNull
  public final RoundLinearLayout sharePreviewRoundLayout;

  @NonNull
  public final ImageView sharePreviewStatusTv;

  @NonNull
  public final TextView sharePreviewTimeTv;

  @NonNull
  public final ConstraintLayout sharePreviewTmp1;

  @NonNull
  public final TextView sharePreviewTv;

  @NonNull
  public final Space spaceTmp1;

  private FragmentSharePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fgShareByCancel, @NonNull LinearLayout fgShareByQq,
      @NonNull LinearLayout fgShareByQzone, @NonNull LinearLayout fgShareBySinaWb,
      @NonNull LinearLayout fgShareByWx, @NonNull LinearLayout fgShareByWxTimeline,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView sharePreviewDescTv,
      @NonNull ImageView sharePreviewIv, @NonNull RoundLinearLayout sharePreviewRoundLayout,
      @NonNull ImageView sharePreviewStatusTv, @NonNull TextView sharePreviewTimeTv,
      @NonNull ConstraintLayout sharePreviewTmp1, @NonNull TextView sharePreviewTv,
      @NonNull Space spaceTmp1) {
    this.rootView = rootView;
    this.fgShareByCancel = fgShareByCancel;
    this.fgShareByQq = fgShareByQq;
    this.fgShareByQzone = fgShareByQzone;
    this.fgShareBySinaWb = fgShareBySinaWb;
    this.fgShareByWx = fgShareByWx;
    this.fgShareByWxTimeline = fgShareByWxTimeline;
    this.relativeLayout = relativeLayout;
    this.sharePreviewDescTv = sharePreviewDescTv;
    this.sharePreviewIv = sharePreviewIv;
    this.sharePreviewRoundLayout = sharePreviewRoundLayout;
    this.sharePreviewStatusTv = sharePreviewStatusTv;
    this.sharePreviewTimeTv = sharePreviewTimeTv;
    this.sharePreviewTmp1 = sharePreviewTmp1;
    this.sharePreviewTv = sharePreviewTv;
    this.spaceTmp1 = spaceTmp1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is created without layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the parent is used only to
    // build the root's layout params and inflate returns the layout root rather than the parent;
    // the addView below then does the attaching.
    View root = inflater.inflate(R.layout.fragment_share_preview, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharePreviewBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Every lookup sets id before searching, so when a check breaks out of this block, id still
    // holds the one that failed. Because the block ends in a return, the code after it runs only
    // through a break.
    missingId: {
      id = R.id.fg_share_by_cancel;
      TextView fgShareByCancel = ViewBindings.findChildViewById(rootView, id);
      if (fgShareByCancel == null) {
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

      id = R.id.fg_share_by_sina_wb;
      LinearLayout fgShareBySinaWb = ViewBindings.findChildViewById(rootView, id);
      if (fgShareBySinaWb == null) {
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

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.share_preview_desc_tv;
      TextView sharePreviewDescTv = ViewBindings.findChildViewById(rootView, id);
      if (sharePreviewDescTv == null) {
        break missingId;
      }

      // Example: if share_preview_iv is absent, the eight lookups before it succeed, id is left at
      // R.id.share_preview_iv, and the break skips the constructor, so the exception below names
      // that id.
      id = R.id.share_preview_iv;
      ImageView sharePreviewIv = ViewBindings.findChildViewById(rootView, id);
      if (sharePreviewIv == null) {
        break missingId;
      }

      id = R.id.share_preview_round_layout;
      RoundLinearLayout sharePreviewRoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharePreviewRoundLayout == null) {
        break missingId;
      }

      id = R.id.share_preview_status_tv;
      ImageView sharePreviewStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (sharePreviewStatusTv == null) {
        break missingId;
      }

      id = R.id.share_preview_time_tv;
      TextView sharePreviewTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (sharePreviewTimeTv == null) {
        break missingId;
      }

      id = R.id.share_preview_tmp_1;
      ConstraintLayout sharePreviewTmp1 = ViewBindings.findChildViewById(rootView, id);
      if (sharePreviewTmp1 == null) {
        break missingId;
      }

      id = R.id.share_preview_tv;
      TextView sharePreviewTv = ViewBindings.findChildViewById(rootView, id);
      if (sharePreviewTv == null) {
        break missingId;
      }

      id = R.id.space_tmp_1;
      Space spaceTmp1 = ViewBindings.findChildViewById(rootView, id);
      if (spaceTmp1 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast assumes the bound root is a
      // RelativeLayout.
      return new FragmentSharePreviewBinding((RelativeLayout) rootView, fgShareByCancel, fgShareByQq,
          fgShareByQzone, fgShareBySinaWb, fgShareByWx, fgShareByWxTimeline, relativeLayout,
          sharePreviewDescTv, sharePreviewIv, sharePreviewRoundLayout, sharePreviewStatusTv,
          sharePreviewTimeTv, sharePreviewTmp1, sharePreviewTv, spaceTmp1);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which is more
    // readable in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller gets either a complete binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
