/*
 * Gives typed access to the act_ugc_bz_preview layout: three TextViews, two ImageViews, a
 * LinearLayout and an included action bar under a RelativeLayout root. The inflate overloads
 * inflate that layout unattached, add it to a parent only on request, and pass the root to bind.
 * bind resolves seven ids in a fixed order and wraps the action bar subtree in
 * LayoutActionBarBinding. It then either returns a complete binding or throws, naming the first
 * missing id.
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

public final class ActUgcBzPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actPubPreviewDateTv;

  @NonNull
  public final TextView actPubPreviewTimeTv;

  @NonNull
  public final TextView actPubUgcBtnPreviewTv;

  @NonNull
  public final ImageView actUgcBzFgIv;

  @NonNull
  public final ImageView actUgcBzIv;

  @NonNull
  public final LinearLayout actUgcPreTmpLayout;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  /**
   * Called only from bind after every argument has passed its null check, which is what the
   * non-null markings on the parameters rely on.
   */
  private ActUgcBzPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actPubPreviewDateTv, @NonNull TextView actPubPreviewTimeTv,
      @NonNull TextView actPubUgcBtnPreviewTv, @NonNull ImageView actUgcBzFgIv,
      @NonNull ImageView actUgcBzIv, @NonNull LinearLayout actUgcPreTmpLayout,
      @NonNull LayoutActionBarBinding actionBar) {
    this.rootView = rootView;
    this.actPubPreviewDateTv = actPubPreviewDateTv;
    this.actPubPreviewTimeTv = actPubPreviewTimeTv;
    this.actPubUgcBtnPreviewTv = actPubUgcBtnPreviewTv;
    this.actUgcBzFgIv = actUgcBzFgIv;
    this.actUgcBzIv = actUgcBzIv;
    this.actUgcPreTmpLayout = actUgcPreTmpLayout;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUgcBzPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root keeps no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUgcBzPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off here so the returned view is the layout root; bind must search from
    // that root, not from the parent.
    View root = inflater.inflate(R.layout.act_ugc_bz_preview, parent, false);
    // A true value with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUgcBzPreviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the exception below.
    int id;
    // Example: if act_ugc_bz_fg_iv is absent, the three TextViews resolve first, id equals
    // R.id.act_ugc_bz_fg_iv when the break happens, and that name goes into the exception.
    missingId: {
      id = R.id.act_pub_preview_date_tv;
      TextView actPubPreviewDateTv = ViewBindings.findChildViewById(rootView, id);
      if (actPubPreviewDateTv == null) {
        break missingId;
      }

      id = R.id.act_pub_preview_time_tv;
      TextView actPubPreviewTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (actPubPreviewTimeTv == null) {
        break missingId;
      }

      id = R.id.act_pub_ugc_btn_preview_tv;
      TextView actPubUgcBtnPreviewTv = ViewBindings.findChildViewById(rootView, id);
      if (actPubUgcBtnPreviewTv == null) {
        break missingId;
      }

      id = R.id.act_ugc_bz_fg_iv;
      ImageView actUgcBzFgIv = ViewBindings.findChildViewById(rootView, id);
      if (actUgcBzFgIv == null) {
        break missingId;
      }

      id = R.id.act_ugc_bz_iv;
      ImageView actUgcBzIv = ViewBindings.findChildViewById(rootView, id);
      if (actUgcBzIv == null) {
        break missingId;
      }

      id = R.id.act_ugc_pre_tmp_layout;
      LinearLayout actUgcPreTmpLayout = ViewBindings.findChildViewById(rootView, id);
      if (actUgcPreTmpLayout == null) {
        break missingId;
      }

      id = R.id.action_bar;
      // Fetched as a plain View because LayoutActionBarBinding.bind takes the subtree root and
      // finds the inner views itself.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      // Runs only when all seven lookups succeeded; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActUgcBzPreviewBinding((RelativeLayout) rootView, actPubPreviewDateTv,
          actPubPreviewTimeTv, actPubUgcBtnPreviewTv, actUgcBzFgIv, actUgcBzIv, actUgcPreTmpLayout,
          binding_actionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message joins a fixed prefix with the resource name of the first id that could
    // not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
