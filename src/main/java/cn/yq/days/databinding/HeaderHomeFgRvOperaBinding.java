/*
 * Binds the header_home_fg_rv_opera layout, a RelativeLayout root holding a rounded background
 * image, a close icon and a countdown view inside its own layout, to typed fields. inflate creates
 * the tree and hands it to bind, which looks the four ids up in order and either builds the
 * binding or throws a NullPointerException naming the first missing id.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.CountDownTimeView;

import com.csdn.roundview.RoundImageView;

public final class HeaderHomeFgRvOperaBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout after the lookups, so this layout's top view must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView headerOperaBgIv;

  @NonNull
  public final ImageView headerOperaCloseIv;

  @NonNull
  public final LinearLayout headerOperaTimeLayout;

  /**
   * Typed as the app's CountDownTimeView; a different view class at header_opera_time_tv fails in
   * bind with a ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final CountDownTimeView headerOperaTimeTv;

  private HeaderHomeFgRvOperaBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView headerOperaBgIv, @NonNull ImageView headerOperaCloseIv,
      @NonNull LinearLayout headerOperaTimeLayout, @NonNull CountDownTimeView headerOperaTimeTv) {
    this.rootView = rootView;
    this.headerOperaBgIv = headerOperaBgIv;
    this.headerOperaCloseIv = headerOperaCloseIv;
    this.headerOperaTimeLayout = headerOperaTimeLayout;
    this.headerOperaTimeTv = headerOperaTimeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeFgRvOperaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeFgRvOperaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false limits parent to supplying layout params, so the returned view is this layout's root
    // and not parent.
    View root = inflater.inflate(R.layout.header_home_fg_rv_opera, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeFgRvOperaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A failed lookup breaks out with id set to that view's id; for example, if
    // header_opera_time_layout is absent, the first two lookups pass and the message names
    // header_opera_time_layout.
    missingId: {
      id = R.id.header_opera_bg_iv;
      RoundImageView headerOperaBgIv = ViewBindings.findChildViewById(rootView, id);
      if (headerOperaBgIv == null) {
        break missingId;
      }

      id = R.id.header_opera_close_iv;
      ImageView headerOperaCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (headerOperaCloseIv == null) {
        break missingId;
      }

      id = R.id.header_opera_time_layout;
      LinearLayout headerOperaTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerOperaTimeLayout == null) {
        break missingId;
      }

      id = R.id.header_opera_time_tv;
      CountDownTimeView headerOperaTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (headerOperaTimeTv == null) {
        break missingId;
      }

      return new HeaderHomeFgRvOperaBinding((RelativeLayout) rootView, headerOperaBgIv,
          headerOperaCloseIv, headerOperaTimeLayout, headerOperaTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
