/*
 * Keeps typed references to the four required children of the activity_call_default layout under
 * its RelativeLayout root. inflate loads the layout and hands its root to bind, which checks each
 * id in turn and either constructs the holder or throws a NullPointerException naming the first id
 * it could not find. The fields are final and set only in the private constructor.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ActivityCallDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actCallDefaultBtnSend;

  @NonNull
  public final ImageView actCallDefaultDelTv;

  @NonNull
  public final TextView actCallDefaultNumTv;

  @NonNull
  public final RecyclerView actCallDefaultRv;

  @NonNull
  public static ActivityCallDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root instead of parent; attaching, when asked,
    // happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_call_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallDefaultBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A break jumps past the return to the error lines, so the first absent id in this order is
    // the one reported; for example, a missing act_call_default_num_tv stops the lookup before
    // act_call_default_rv is checked.
    missingId: {
      id = R.id.act_call_default_btn_send;
      // The view is cast to TextView on assignment, so a view of another class under this id
      // throws ClassCastException.
      TextView actCallDefaultBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (actCallDefaultBtnSend == null) {
        break missingId;
      }

      id = R.id.act_call_default_del_tv;
      ImageView actCallDefaultDelTv = ViewBindings.findChildViewById(rootView, id);
      if (actCallDefaultDelTv == null) {
        break missingId;
      }

      id = R.id.act_call_default_num_tv;
      TextView actCallDefaultNumTv = ViewBindings.findChildViewById(rootView, id);
      if (actCallDefaultNumTv == null) {
        break missingId;
      }

      id = R.id.act_call_default_rv;
      RecyclerView actCallDefaultRv = ViewBindings.findChildViewById(rootView, id);
      if (actCallDefaultRv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityCallDefaultBinding((RelativeLayout) rootView, actCallDefaultBtnSend,
          actCallDefaultDelTv, actCallDefaultNumTv, actCallDefaultRv);
    }
    // Turns the numeric id into its full resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments is null.
   */
  private ActivityCallDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actCallDefaultBtnSend, @NonNull ImageView actCallDefaultDelTv,
      @NonNull TextView actCallDefaultNumTv, @NonNull RecyclerView actCallDefaultRv) {
    this.rootView = rootView;
    this.actCallDefaultBtnSend = actCallDefaultBtnSend;
    this.actCallDefaultDelTv = actCallDefaultDelTv;
    this.actCallDefaultNumTv = actCallDefaultNumTv;
    this.actCallDefaultRv = actCallDefaultRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
