/*
 * Binds the act_install_lst layout, a LinearLayout root holding a RecyclerView and an included
 * action bar, to final fields. inflate passes the inflated root to bind. bind looks up the
 * RecyclerView first and the action bar second, and throws a NullPointerException naming the first
 * id it cannot find.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ActInstallLstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView actShortcutRecyclerView;

  /**
   * A nested binding built from the found include view rather than the raw view itself.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  private ActInstallLstBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView actShortcutRecyclerView, @NonNull LayoutActionBarBinding actionBar) {
    this.rootView = rootView;
    this.actShortcutRecyclerView = actShortcutRecyclerView;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInstallLstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInstallLstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout's own root comes back; it is added to parent only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.act_install_lst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInstallLstBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.act_shortcut_recycler_view;
      RecyclerView actShortcutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (actShortcutRecyclerView == null) {
        break missingId;
      }

      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Runs only after both lookups succeed; the include's root view is handed to
      // LayoutActionBarBinding.bind to build the nested binding.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      return new ActInstallLstBinding((LinearLayout) rootView, actShortcutRecyclerView,
          binding_actionBar);
    }
    // If the RecyclerView is missing, id still holds act_shortcut_recycler_view, and the action
    // bar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
