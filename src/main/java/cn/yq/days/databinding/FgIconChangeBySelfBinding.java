/*
 * Binds the fg_icon_change_by_self layout, a LinearLayout root with a TextView and a RecyclerView.
 * Both inflate overloads feed the new tree to bind. bind requires both ids and returns a binding
 * whose fields are never null, or throws naming the missing id.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class FgIconChangeBySelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actIconChangeBtn;

  @NonNull
  public final RecyclerView actIconChangeRv;

  @NonNull
  public static FgIconChangeBySelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgIconChangeBySelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the LinearLayout root; the parent still supplies
    // layout params, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fg_icon_change_by_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private FgIconChangeBySelfBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actIconChangeBtn, @NonNull RecyclerView actIconChangeRv) {
    this.rootView = rootView;
    this.actIconChangeBtn = actIconChangeBtn;
    this.actIconChangeRv = actIconChangeRv;
  }

  @NonNull
  public static FgIconChangeBySelfBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If act_icon_change_btn resolves but act_icon_change_rv does not, id holds
    // R.id.act_icon_change_rv at the break and the message names it.
    missingId: {
      id = R.id.act_icon_change_btn;
      TextView actIconChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (actIconChangeBtn == null) {
        break missingId;
      }

      id = R.id.act_icon_change_rv;
      RecyclerView actIconChangeRv = ViewBindings.findChildViewById(rootView, id);
      if (actIconChangeRv == null) {
        break missingId;
      }

      // The root cast follows both lookups; a root that is not a LinearLayout throws
      // ClassCastException.
      return new FgIconChangeBySelfBinding((LinearLayout) rootView, actIconChangeBtn,
          actIconChangeRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
