/*
 * Inflates or attaches the activity_new_user_guide layout and holds typed references to its six
 * required views, among them an animated GIF view and rounded container and button views. The
 * inflate overloads funnel into bind. Bind checks each id in turn and builds the object through
 * the private constructor only when all six are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing view.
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

import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundTextView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityNewUserGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final RoundLinearLayout containerLayout;

  @NonNull
  public final TextView dialogIpConfirmTitleTv;

  @NonNull
  public final TextView dialogIpPrivacyEscTv;

  @NonNull
  public final RoundTextView dialogIpPrivacyOkRtv;

  /**
   * Typed as GifImageView, so the view found under txt_iv must be that class or a subclass for the
   * lookup's assignment to succeed.
   */
  @NonNull
  public final GifImageView txtIv;

  /**
   * Callable only from bind, so each field is set once from a view that passed its null check.
   */
  private ActivityNewUserGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
      @NonNull RoundLinearLayout containerLayout, @NonNull TextView dialogIpConfirmTitleTv,
      @NonNull TextView dialogIpPrivacyEscTv, @NonNull RoundTextView dialogIpPrivacyOkRtv,
      @NonNull GifImageView txtIv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.containerLayout = containerLayout;
    this.dialogIpConfirmTitleTv = dialogIpConfirmTitleTv;
    this.dialogIpPrivacyEscTv = dialogIpPrivacyEscTv;
    this.dialogIpPrivacyOkRtv = dialogIpPrivacyOkRtv;
    this.txtIv = txtIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attachment is left false here, so addView below is the
    // single place the root is added, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_new_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom. If bg_iv and container_layout exist but
      // dialog_ip_confirm_title_tv does not, the third check breaks and the message names that
      // third id.
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.container_layout;
      RoundLinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_title_tv;
      TextView dialogIpConfirmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmTitleTv == null) {
        break missingId;
      }

      id = R.id.dialog_ip_privacy_esc_tv;
      TextView dialogIpPrivacyEscTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpPrivacyEscTv == null) {
        break missingId;
      }

      id = R.id.dialog_ip_privacy_ok_rtv;
      RoundTextView dialogIpPrivacyOkRtv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpPrivacyOkRtv == null) {
        break missingId;
      }

      id = R.id.txt_iv;
      GifImageView txtIv = ViewBindings.findChildViewById(rootView, id);
      if (txtIv == null) {
        break missingId;
      }

      // Requires the bound view to be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new ActivityNewUserGuideBinding((ConstraintLayout) rootView, bgIv, containerLayout,
          dialogIpConfirmTitleTv, dialogIpPrivacyEscTv, dialogIpPrivacyOkRtv, txtIv);
    }
    // Converts the id kept from the failed check into its resource name, so the error points at
    // the layout entry to inspect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
