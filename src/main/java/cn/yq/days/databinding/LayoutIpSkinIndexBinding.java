/*
 * Binds the layout_ip_skin_index layout, a LinearLayout with two TextViews, one of them held as a
 * divider. The inflate overloads build the tree, and bind looks up both children by id. bind
 * throws a NullPointerException naming the first one it cannot find.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutIpSkinIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The divider is declared as a TextView, so the view with id choice_divider must be a TextView
   * or binding fails with ClassCastException.
   */
  @NonNull
  public final TextView choiceDivider;

  @NonNull
  public final TextView indexTv;

  private LayoutIpSkinIndexBinding(@NonNull LinearLayout rootView,
      @NonNull TextView choiceDivider, @NonNull TextView indexTv) {
    this.rootView = rootView;
    this.choiceDivider = choiceDivider;
    this.indexTv = indexTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIpSkinIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIpSkinIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ip_skin_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIpSkinIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // choice_divider is checked before index_tv, so when both are missing the message names
    // choice_divider.
    missingId: {
      id = R.id.choice_divider;
      TextView choiceDivider = ViewBindings.findChildViewById(rootView, id);
      if (choiceDivider == null) {
        break missingId;
      }

      id = R.id.index_tv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      return new LayoutIpSkinIndexBinding((LinearLayout) rootView, choiceDivider, indexTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing index_tv gives the prefix followed by its resource name, which ends
    // in id/index_tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
