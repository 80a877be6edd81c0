/*
 * Binds the item_change_ip_form layout: a ConstraintLayout root with eight required children, four
 * TextViews, two ImageViews and two LinearLayouts. inflate builds the tree and calls bind, which
 * fetches the eight views one after another and either returns a holder with every field set or
 * throws for the first id it misses. The holder is immutable, and callers set content through its
 * public fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ItemChangeIpFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemChangeIpFormDescTv;

  @NonNull
  public final TextView itemChangeIpFormIndexTv;

  @NonNull
  public final ImageView itemChangeIpFormIv;

  @NonNull
  public final TextView itemChangeIpFormNameTv;

  @NonNull
  public final ImageView itemChangeIpFormObtainDescIv;

  @NonNull
  public final LinearLayout itemChangeIpFormObtainDescLayout;

  @NonNull
  public final TextView itemChangeIpFormObtainDescTv;

  @NonNull
  public final LinearLayout skinIndexLl;

  /**
   * Private: instances come only from bind, which has already found all eight views before this
   * runs.
   */
  private ItemChangeIpFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemChangeIpFormDescTv, @NonNull TextView itemChangeIpFormIndexTv,
      @NonNull ImageView itemChangeIpFormIv, @NonNull TextView itemChangeIpFormNameTv,
      @NonNull ImageView itemChangeIpFormObtainDescIv,
      @NonNull LinearLayout itemChangeIpFormObtainDescLayout,
      @NonNull TextView itemChangeIpFormObtainDescTv, @NonNull LinearLayout skinIndexLl) {
    this.rootView = rootView;
    this.itemChangeIpFormDescTv = itemChangeIpFormDescTv;
    this.itemChangeIpFormIndexTv = itemChangeIpFormIndexTv;
    this.itemChangeIpFormIv = itemChangeIpFormIv;
    this.itemChangeIpFormNameTv = itemChangeIpFormNameTv;
    this.itemChangeIpFormObtainDescIv = itemChangeIpFormObtainDescIv;
    this.itemChangeIpFormObtainDescLayout = itemChangeIpFormObtainDescLayout;
    this.itemChangeIpFormObtainDescTv = itemChangeIpFormObtainDescTv;
    this.skinIndexLl = skinIndexLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeIpFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeIpFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent serves only to build the root's layout
    // parameters. The manual addView that follows requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_change_ip_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeIpFormBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which names it in the exception.
    int id;
    // Lookups follow a fixed order: desc, index, image, name, obtain-desc image, obtain-desc
    // layout, obtain-desc text, then skin_index_ll. Only the first miss is reported. If both the
    // index text and skin_index_ll are absent, the exception names item_change_ip_form_index_tv
    // and the remaining six searches do not run.
    missingId: {
      id = R.id.item_change_ip_form_desc_tv;
      TextView itemChangeIpFormDescTv = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeIpFormDescTv == null) {
        break missingId;
      }

      id = R.id.item_change_ip_form_index_tv;
      TextView itemChangeIpFormIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeIpFormIndexTv == null) {
        break missingId;
      }

      id = R.id.item_change_ip_form_iv;
      ImageView itemChangeIpFormIv = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeIpFormIv == null) {
        break missingId;
      }

      id = R.id.item_change_ip_form_name_tv;
      TextView itemChangeIpFormNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeIpFormNameTv == null) {
        break missingId;
      }

      id = R.id.item_change_ip_form_obtain_desc_iv;
      ImageView itemChangeIpFormObtainDescIv = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeIpFormObtainDescIv == null) {
        break missingId;
      }

      id = R.id.item_change_ip_form_obtain_desc_layout;
      LinearLayout itemChangeIpFormObtainDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeIpFormObtainDescLayout == null) {
        break missingId;
      }

      id = R.id.item_change_ip_form_obtain_desc_tv;
      TextView itemChangeIpFormObtainDescTv = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeIpFormObtainDescTv == null) {
        break missingId;
      }

      // Last of the eight lookups; a miss here means all seven earlier children were present.
      id = R.id.skin_index_ll;
      LinearLayout skinIndexLl = ViewBindings.findChildViewById(rootView, id);
      if (skinIndexLl == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameters. The four TextView
      // arguments, and likewise the two ImageView and two LinearLayout arguments, could be swapped
      // among themselves without any compile error.
      return new ItemChangeIpFormBinding((ConstraintLayout) rootView, itemChangeIpFormDescTv,
          itemChangeIpFormIndexTv, itemChangeIpFormIv, itemChangeIpFormNameTv,
          itemChangeIpFormObtainDescIv, itemChangeIpFormObtainDescLayout,
          itemChangeIpFormObtainDescTv, skinIndexLl);
    }
    // getResourceName gives the full package:type/entry name of the failing id, which is joined to
    // the fixed prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
