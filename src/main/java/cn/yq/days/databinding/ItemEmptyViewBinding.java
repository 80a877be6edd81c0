/*
 * Binds an empty-state layout whose root is a RelativeLayout, exposing a RoundLinearLayout and a
 * TextView found by ID. Calls flow from inflate to bind to the private constructor. bind either
 * returns with both fields set or throws naming the first absent view, so a returned binding never
 * holds nulls. getRoot() is typed RelativeLayout, so callers get that type without casting.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundLinearLayout;

public final class ItemEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundLinearLayout itemEmptyViewRetryBtnLayout;

  @NonNull
  public final TextView itemEmptyViewTmp1;

  @NonNull
  public static ItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; when attachToParent is true it is added to
    // explicitly and must be non-null.
    View root = inflater.inflate(R.layout.item_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ItemEmptyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundLinearLayout itemEmptyViewRetryBtnLayout, @NonNull TextView itemEmptyViewTmp1) {
    this.rootView = rootView;
    this.itemEmptyViewRetryBtnLayout = itemEmptyViewRetryBtnLayout;
    this.itemEmptyViewTmp1 = itemEmptyViewTmp1;
  }

  @NonNull
  public static ItemEmptyViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The RoundLinearLayout is checked before the TextView, so if both are absent the message
    // names item_empty_view_retry_btn_layout.
    missingId: {
      id = R.id.item_empty_view_retry_btn_layout;
      RoundLinearLayout itemEmptyViewRetryBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemEmptyViewRetryBtnLayout == null) {
        break missingId;
      }

      id = R.id.item_empty_view_tmp_1;
      TextView itemEmptyViewTmp1 = ViewBindings.findChildViewById(rootView, id);
      if (itemEmptyViewTmp1 == null) {
        break missingId;
      }

      // The cast requires the inflated top view to be a RelativeLayout; a different root type
      // fails here with ClassCastException.
      return new ItemEmptyViewBinding((RelativeLayout) rootView, itemEmptyViewRetryBtnLayout,
          itemEmptyViewTmp1);
    }
    // id still holds whichever lookup failed, because each assignment happens just before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
