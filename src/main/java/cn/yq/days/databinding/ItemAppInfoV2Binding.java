/*
 * Inflates or wraps the item_app_info_v2 layout and binds five required children under a
 * ConstraintLayout root: two ImageViews, a RoundRelativeLayout, a plain View and a TextView. The
 * inflate overloads delegate to bind, which resolves each ID in turn and throws on the first miss,
 * so a successfully built instance has every field non-null.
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

import com.csdn.roundview.RoundRelativeLayout;

public final class ItemAppInfoV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemAppInfoCheckedIv;

  @NonNull
  public final ImageView itemAppInfoIv;

  @NonNull
  public final RoundRelativeLayout itemAppInfoIvLayout;

  /**
   * Typed only as View, so callers get no subclass-specific methods without a cast.
   */
  @NonNull
  public final View itemAppInfoMongChengVv;

  @NonNull
  public final TextView itemAppInfoTv;

  private ItemAppInfoV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemAppInfoCheckedIv, @NonNull ImageView itemAppInfoIv,
      @NonNull RoundRelativeLayout itemAppInfoIvLayout, @NonNull View itemAppInfoMongChengVv,
      @NonNull TextView itemAppInfoTv) {
    this.rootView = rootView;
    this.itemAppInfoCheckedIv = itemAppInfoCheckedIv;
    this.itemAppInfoIv = itemAppInfoIv;
    this.itemAppInfoIvLayout = itemAppInfoIvLayout;
    this.itemAppInfoMongChengVv = itemAppInfoMongChengVv;
    this.itemAppInfoTv = itemAppInfoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. addView below attaches on request and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_app_info_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppInfoV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id assignment precedes its lookup so the throw after the block reports the right
      // view. Lookups run in this order: checked icon, icon, icon container, plain view, text.
      id = R.id.item_app_info_checked_iv;
      ImageView itemAppInfoCheckedIv = ViewBindings.findChildViewById(rootView, id);
      if (itemAppInfoCheckedIv == null) {
        break missingId;
      }

      id = R.id.item_app_info_iv;
      ImageView itemAppInfoIv = ViewBindings.findChildViewById(rootView, id);
      if (itemAppInfoIv == null) {
        break missingId;
      }

      id = R.id.item_app_info_iv_layout;
      // findChildViewById returns the view typed to the declared variable. A view with this ID but
      // of another class would fail with ClassCastException rather than the missing-ID error.
      RoundRelativeLayout itemAppInfoIvLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAppInfoIvLayout == null) {
        break missingId;
      }

      id = R.id.item_app_info_mong_cheng_vv;
      View itemAppInfoMongChengVv = ViewBindings.findChildViewById(rootView, id);
      if (itemAppInfoMongChengVv == null) {
        break missingId;
      }

      id = R.id.item_app_info_tv;
      TextView itemAppInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAppInfoTv == null) {
        break missingId;
      }

      return new ItemAppInfoV2Binding((ConstraintLayout) rootView, itemAppInfoCheckedIv,
          itemAppInfoIv, itemAppInfoIvLayout, itemAppInfoMongChengVv, itemAppInfoTv);
    }
    // Only reached by a break; getResourceName turns the stored ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
