/*
 * Gives typed access to the views of the ad_ks_flow_signle layout. Both inflate overloads create
 * the layout and pass its root to bind, which looks up each required child by id and builds the
 * binding only when all four are found. The root view itself must be a ConstraintLayout, since
 * bind casts it.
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

public final class AdKsFlowSignleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adFsBodyLayout;

  @NonNull
  public final RoundTextView adFsBtnOkTv;

  @NonNull
  public final RoundImageView adFsCoverIv;

  @NonNull
  public final TextView adFsDescTv;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup succeeded,
   * which keeps each public field non-null.
   */
  private AdKsFlowSignleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adFsBodyLayout, @NonNull RoundTextView adFsBtnOkTv,
      @NonNull RoundImageView adFsCoverIv, @NonNull TextView adFsDescTv) {
    this.rootView = rootView;
    this.adFsBodyLayout = adFsBodyLayout;
    this.adFsBtnOkTv = adFsBtnOkTv;
    this.adFsCoverIv = adFsCoverIv;
    this.adFsDescTv = adFsDescTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdKsFlowSignleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdKsFlowSignleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that parent only supplies layout params and the
    // returned root is the layout's own root rather than the parent; attaching is done in the next
    // step.
    View root = inflater.inflate(R.layout.ad_ks_flow_signle, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdKsFlowSignleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so the error below names the first missing view; for example, a missing cover image leaves
    // id as ad_fs_cover_iv.
    missingId: {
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

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new AdKsFlowSignleBinding((ConstraintLayout) rootView, adFsBodyLayout, adFsBtnOkTv,
          adFsCoverIv, adFsDescTv);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
