/*
 * Gives typed access to the views of the gdt_ad_native_layout layout, whose root is a
 * NativeAdContainer from the com.qq.e ads library. Both inflate overloads create the layout and
 * hand its root to bind. bind checks five children by id in order, from the logo text to the
 * description, and stops at the first one that is absent. It then exposes the root twice: as
 * getRoot() and as the nativeAdContainer field. Both refer to the same view object.
 */
package cn.elnelix.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.ad.R;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public final class GdtAdNativeLayoutBinding implements ViewBinding {
  @NonNull
  private final NativeAdContainer rootView;

  @NonNull
  public final TextView adFsAdLogoTv;

  @NonNull
  public final ConstraintLayout adFsBodyLayout;

  @NonNull
  public final RoundTextView adFsBtnOkTv;

  @NonNull
  public final RoundImageView adFsCoverIv;

  @NonNull
  public final TextView adFsDescTv;

  /**
   * Same object as rootView, kept as a public field so callers can reach the container without
   * calling getRoot().
   */
  @NonNull
  public final NativeAdContainer nativeAdContainer;

  /**
   * Private, so only bind constructs instances, and only after all five child lookups returned
   * non-null views.
   */
  private GdtAdNativeLayoutBinding(@NonNull NativeAdContainer rootView,
      @NonNull TextView adFsAdLogoTv, @NonNull ConstraintLayout adFsBodyLayout,
      @NonNull RoundTextView adFsBtnOkTv, @NonNull RoundImageView adFsCoverIv,
      @NonNull TextView adFsDescTv, @NonNull NativeAdContainer nativeAdContainer) {
    this.rootView = rootView;
    this.adFsAdLogoTv = adFsAdLogoTv;
    this.adFsBodyLayout = adFsBodyLayout;
    this.adFsBtnOkTv = adFsBtnOkTv;
    this.adFsCoverIv = adFsCoverIv;
    this.adFsDescTv = adFsDescTv;
    this.nativeAdContainer = nativeAdContainer;
  }

  @Override
  @NonNull
  public NativeAdContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static GdtAdNativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdtAdNativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout params without attaching, so the returned root
    // is the layout's root; attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.gdt_ad_native_layout, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdtAdNativeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block while id still holds the id that failed. For
    // example, a missing logo view leaves id as ad_fs_ad_logo_tv, and that is the name reported
    // below.
    missingId: {
      id = R.id.ad_fs_ad_logo_tv;
      TextView adFsAdLogoTv = ViewBindings.findChildViewById(rootView, id);
      if (adFsAdLogoTv == null) {
        break missingId;
      }

      id = R.id.ad_fs_body_layout;
      ConstraintLayout adFsBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (adFsBodyLayout == null) {
        break missingId;
      }

      id = R.id.ad_fs_btn_ok_tv;
      RoundTextView adFsBtnOkTv = ViewBindings.findChildViewById(rootView, id);
      if (adFsBtnOkTv == null) {
        break missingId;
      }

      id = R.id.ad_fs_cover_iv;
      RoundImageView adFsCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (adFsCoverIv == null) {
        break missingId;
      }

      id = R.id.ad_fs_desc_tv;
      TextView adFsDescTv = ViewBindings.findChildViewById(rootView, id);
      if (adFsDescTv == null) {
        break missingId;
      }

      // The root has no separate id lookup and is cast directly. A root of any other type throws
      // ClassCastException here instead of the missing-view exception.
      NativeAdContainer nativeAdContainer = (NativeAdContainer) rootView;

      return new GdtAdNativeLayoutBinding((NativeAdContainer) rootView, adFsAdLogoTv,
          adFsBodyLayout, adFsBtnOkTv, adFsCoverIv, adFsDescTv, nativeAdContainer);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
