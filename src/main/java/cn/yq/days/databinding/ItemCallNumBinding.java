/*
 * Binds the item_call_num layout: a LinearLayout root with one required TextView,
 * item_call_num_tv. inflate creates the view tree and hands it to bind, which looks the text view
 * up and wraps both views in an immutable holder whose root comes back from getRoot.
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

public final class ItemCallNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCallNumTv;

  /**
   * Private, so every instance passes through bind's lookup and never holds a null view.
   */
  private ItemCallNumBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCallNumTv) {
    this.rootView = rootView;
    this.itemCallNumTv = itemCallNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout parameters, then attaches the root manually when asked; a null
    // parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.item_call_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallNumBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.item_call_num_tv;
      TextView itemCallNumTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCallNumTv == null) {
        break missingId;
      }

      return new ItemCallNumBinding((LinearLayout) rootView, itemCallNumTv);
    }
    // Reached only when item_call_num_tv is not found; getResourceName turns the int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
