/*
 * Inflates or wraps the item_app_info layout and binds its ImageView and TextView under a
 * LinearLayout root. Both inflate overloads end in bind, which fails with a NullPointerException
 * naming the first missing child ID.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ItemAppInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAppInfoIv;

  @NonNull
  public final TextView itemAppInfoTv;

  private ItemAppInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemAppInfoIv,
      @NonNull TextView itemAppInfoTv) {
    this.rootView = rootView;
    this.itemAppInfoIv = itemAppInfoIv;
    this.itemAppInfoTv = itemAppInfoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, is bound; addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup so the throw below can name it, e.g. item_app_info_tv if only
      // the text view is absent.
      id = R.id.item_app_info_iv;
      ImageView itemAppInfoIv = ViewBindings.findChildViewById(rootView, id);
      if (itemAppInfoIv == null) {
        break missingId;
      }

      id = R.id.item_app_info_tv;
      TextView itemAppInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAppInfoTv == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ItemAppInfoBinding((LinearLayout) rootView, itemAppInfoIv, itemAppInfoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
