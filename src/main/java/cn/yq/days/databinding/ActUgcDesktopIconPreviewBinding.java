/*
 * Ties the children of the act_ugc_desktop_icon_preview layout to final fields: date, time and
 * preview text views, a RecyclerView, a background image, a LinearLayout and the included action
 * bar. Callers inflate through one of the two inflate methods or pass an existing root to bind.
 * bind checks seven ids in a fixed order and throws on the first one missing, so a built binding
 * never holds a null field. Unlike the other two bindings, there is no empty, loading or progress
 * view here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ActUgcDesktopIconPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actPubPreviewDateTv;

  @NonNull
  public final TextView actPubPreviewTimeTv;

  @NonNull
  public final TextView actPubUgcBtnPreviewTv;

  @NonNull
  public final RecyclerView actUgcDesktopIconRv;

  @NonNull
  public final ImageView actUgcDesktopPreBgIv;

  @NonNull
  public final LinearLayout actUgcPreTmpLayout;

  /**
   * Binding for the action_bar include, built from the view found under that id.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  /**
   * Private, so only bind creates instances, once every lookup has passed.
   */
  private ActUgcDesktopIconPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actPubPreviewDateTv, @NonNull TextView actPubPreviewTimeTv,
      @NonNull TextView actPubUgcBtnPreviewTv, @NonNull RecyclerView actUgcDesktopIconRv,
      @NonNull ImageView actUgcDesktopPreBgIv, @NonNull LinearLayout actUgcPreTmpLayout,
      @NonNull LayoutActionBarBinding actionBar) {
    this.rootView = rootView;
    this.actPubPreviewDateTv = actPubPreviewDateTv;
    this.actPubPreviewTimeTv = actPubPreviewTimeTv;
    this.actPubUgcBtnPreviewTv = actPubUgcBtnPreviewTv;
    this.actUgcDesktopIconRv = actUgcDesktopIconRv;
    this.actUgcDesktopPreBgIv = actUgcDesktopPreBgIv;
    this.actUgcPreTmpLayout = actUgcPreTmpLayout;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUgcDesktopIconPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUgcDesktopIconPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back for bind; a non-null parent
    // still sets its layout params.
    View root = inflater.inflate(R.layout.act_ugc_desktop_icon_preview, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a failed lookup leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActUgcDesktopIconPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break jumps past the return to the throw, carrying the id of the failed lookup.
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

      id = R.id.act_ugc_desktop_icon_rv;
      RecyclerView actUgcDesktopIconRv = ViewBindings.findChildViewById(rootView, id);
      if (actUgcDesktopIconRv == null) {
        break missingId;
      }

      // If the background ImageView is absent, id holds R.id.act_ugc_desktop_pre_bg_iv at the
      // break, so the message names it while the five earlier views were found and the later ones
      // are never checked.
      id = R.id.act_ugc_desktop_pre_bg_iv;
      ImageView actUgcDesktopPreBgIv = ViewBindings.findChildViewById(rootView, id);
      if (actUgcDesktopPreBgIv == null) {
        break missingId;
      }

      id = R.id.act_ugc_pre_tmp_layout;
      LinearLayout actUgcPreTmpLayout = ViewBindings.findChildViewById(rootView, id);
      if (actUgcPreTmpLayout == null) {
        break missingId;
      }

      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // LayoutActionBarBinding.bind checks the include's own children and can throw before the
      // binding below is built.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      // Casting assumes a RelativeLayout root; any other root type throws ClassCastException.
      return new ActUgcDesktopIconPreviewBinding((RelativeLayout) rootView, actPubPreviewDateTv,
          actPubPreviewTimeTv, actPubUgcBtnPreviewTv, actUgcDesktopIconRv, actUgcDesktopPreBgIv,
          actUgcPreTmpLayout, binding_actionBar);
    }
    // Resolves the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
