/*
 * Binds the activity_dlna layout, a LinearLayout root with a description TextView and an action
 * bar, to typed fields. bind requires both children, wraps the action bar in a
 * LayoutActionBarBinding and throws naming the first absent ID; the inflate overloads only create
 * the tree and call bind.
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

public final class ActivityDlnaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actDlnaDescTv;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  private ActivityDlnaBinding(@NonNull LinearLayout rootView, @NonNull TextView actDlnaDescTv,
      @NonNull LayoutActionBarBinding actionBar) {
    this.rootView = rootView;
    this.actDlnaDescTv = actDlnaDescTv;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDlnaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDlnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the LinearLayout root, not the parent.
    View root = inflater.inflate(R.layout.activity_dlna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDlnaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.act_dlna_desc_tv;
      TextView actDlnaDescTv = ViewBindings.findChildViewById(rootView, id);
      if (actDlnaDescTv == null) {
        break missingId;
      }

      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      // Casting the root means the layout's root must be a LinearLayout, or this throws
      // ClassCastException.
      return new ActivityDlnaBinding((LinearLayout) rootView, actDlnaDescTv, binding_actionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
