/*
 * Holds typed references to the fifteen named child views of the lv_dialog_archive_tip layout,
 * plus its ConstraintLayout root, so callers can reach them without repeated lookups. Both inflate
 * overloads end in bind, which finds every child by id under the root before it calls the private
 * constructor, so no binding exists with a null field. All fields are final and point into one
 * inflated view tree. bind throws if any listed id is absent or if the root is not a
 * ConstraintLayout.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.RoundImageView;

public final class LvDialogArchiveTipBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is typed as ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView archiveRestartIv;

  @NonNull
  public final ImageView archiveRestoreIv;

  @NonNull
  public final RecyclerView archiveRv;

  @NonNull
  public final ImageView archiveTitleIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final ImageView imageView47;

  @NonNull
  public final TextView loadingDescTv;

  @NonNull
  public final LinearLayout loadingRootLayout;

  @NonNull
  public final RoundImageView loverIconRiv;

  @NonNull
  public final ImageView loverNickFlagLvIv;

  @NonNull
  public final TextView loverNickNameTv;

  @NonNull
  public final RoundImageView oneselfIconRiv;

  @NonNull
  public final TextView oneselfNickNameTv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so bind is the only way to build an instance; it stores each reference without checks
   * because bind has already found all fifteen views.
   */
  private LvDialogArchiveTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView archiveRestartIv, @NonNull ImageView archiveRestoreIv,
      @NonNull RecyclerView archiveRv, @NonNull ImageView archiveTitleIv,
      @NonNull ImageView closeIv, @NonNull FrameLayout iconLayout, @NonNull ImageView imageView47,
      @NonNull TextView loadingDescTv, @NonNull LinearLayout loadingRootLayout,
      @NonNull RoundImageView loverIconRiv, @NonNull ImageView loverNickFlagLvIv,
      @NonNull TextView loverNickNameTv, @NonNull RoundImageView oneselfIconRiv,
      @NonNull TextView oneselfNickNameTv, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.archiveRestartIv = archiveRestartIv;
    this.archiveRestoreIv = archiveRestoreIv;
    this.archiveRv = archiveRv;
    this.archiveTitleIv = archiveTitleIv;
    this.closeIv = closeIv;
    this.iconLayout = iconLayout;
    this.imageView47 = imageView47;
    this.loadingDescTv = loadingDescTv;
    this.loadingRootLayout = loadingRootLayout;
    this.loverIconRiv = loverIconRiv;
    this.loverNickFlagLvIv = loverNickFlagLvIv;
    this.loverNickNameTv = loverNickNameTv;
    this.oneselfIconRiv = oneselfIconRiv;
    this.oneselfNickNameTv = oneselfNickNameTv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, which leaves the caller to add the
   * returned root to a container.
   */
  @NonNull
  public static LvDialogArchiveTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvDialogArchiveTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still lets it build
    // the root's layout params from the layout's attributes; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.lv_dialog_archive_tip, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvDialogArchiveTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so when a break leaves the block, id still holds the
    // view that failed. Checks run in this fixed order: if archive_rv and close_iv were both
    // absent, the message would name archive_rv.
    missingId: {
      id = R.id.archive_restart_iv;
      ImageView archiveRestartIv = ViewBindings.findChildViewById(rootView, id);
      if (archiveRestartIv == null) {
        break missingId;
      }

      id = R.id.archive_restore_iv;
      ImageView archiveRestoreIv = ViewBindings.findChildViewById(rootView, id);
      if (archiveRestoreIv == null) {
        break missingId;
      }

      id = R.id.archive_rv;
      RecyclerView archiveRv = ViewBindings.findChildViewById(rootView, id);
      if (archiveRv == null) {
        break missingId;
      }

      id = R.id.archive_title_iv;
      ImageView archiveTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (archiveTitleIv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.imageView47;
      ImageView imageView47 = ViewBindings.findChildViewById(rootView, id);
      if (imageView47 == null) {
        break missingId;
      }

      id = R.id.loading_desc_tv;
      TextView loadingDescTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingDescTv == null) {
        break missingId;
      }

      id = R.id.loading_root_layout;
      LinearLayout loadingRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingRootLayout == null) {
        break missingId;
      }

      id = R.id.lover_icon_riv;
      RoundImageView loverIconRiv = ViewBindings.findChildViewById(rootView, id);
      if (loverIconRiv == null) {
        break missingId;
      }

      id = R.id.lover_nick_flag_lv_iv;
      ImageView loverNickFlagLvIv = ViewBindings.findChildViewById(rootView, id);
      if (loverNickFlagLvIv == null) {
        break missingId;
      }

      id = R.id.lover_nick_name_tv;
      TextView loverNickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (loverNickNameTv == null) {
        break missingId;
      }

      id = R.id.oneself_icon_riv;
      RoundImageView oneselfIconRiv = ViewBindings.findChildViewById(rootView, id);
      if (oneselfIconRiv == null) {
        break missingId;
      }

      id = R.id.oneself_nick_name_tv;
      TextView oneselfNickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (oneselfNickNameTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and this happens
      // only after all fifteen lookups have succeeded.
      return new LvDialogArchiveTipBinding((ConstraintLayout) rootView, archiveRestartIv,
          archiveRestoreIv, archiveRv, archiveTitleIv, closeIv, iconLayout, imageView47,
          loadingDescTv, loadingRootLayout, loverIconRiv, loverNickFlagLvIv, loverNickNameTv,
          oneselfIconRiv, oneselfNickNameTv, progressBar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package-qualified resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
