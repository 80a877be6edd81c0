/*
 * Wraps the dialog_ugc_desk_top_icon_choice layout, a RelativeLayout root holding two TextViews
 * and a RecyclerView, in an object with a field for each view. inflate builds the tree and passes
 * it to bind, which finds the three children in a fixed order. It returns an instance only if all
 * three exist, and otherwise throws an exception naming the first missing id. The class only
 * locates the RecyclerView and sets no adapter or layout manager on it.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogUgcDeskTopIconChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actPubUgcBtnApplyTv;

  @NonNull
  public final RecyclerView actShortcutRecyclerView;

  @NonNull
  public final TextView actUgcDeskTopTmpTv;

  private DialogUgcDeskTopIconChoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actPubUgcBtnApplyTv, @NonNull RecyclerView actShortcutRecyclerView,
      @NonNull TextView actUgcDeskTopTmpTv) {
    this.rootView = rootView;
    this.actPubUgcBtnApplyTv = actPubUgcBtnApplyTv;
    this.actShortcutRecyclerView = actShortcutRecyclerView;
    this.actUgcDeskTopTmpTv = actUgcDeskTopTmpTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUgcDeskTopIconChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUgcDeskTopIconChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root itself comes back; when attachToParent is
    // true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ugc_desk_top_icon_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUgcDeskTopIconChoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so when a lookup breaks out, id identifies the view that
    // was not found.
    missingId: {
      id = R.id.act_pub_ugc_btn_apply_tv;
      TextView actPubUgcBtnApplyTv = ViewBindings.findChildViewById(rootView, id);
      if (actPubUgcBtnApplyTv == null) {
        break missingId;
      }

      id = R.id.act_shortcut_recycler_view;
      // The lookup is generic, so the target type of the assignment drives the cast: a view of
      // another type under this id throws ClassCastException here rather than returning null.
      RecyclerView actShortcutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (actShortcutRecyclerView == null) {
        break missingId;
      }

      id = R.id.act_ugc_desk_top_tmp_tv;
      TextView actUgcDeskTopTmpTv = ViewBindings.findChildViewById(rootView, id);
      if (actUgcDeskTopTmpTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new DialogUgcDeskTopIconChoiceBinding((RelativeLayout) rootView, actPubUgcBtnApplyTv,
          actShortcutRecyclerView, actUgcDeskTopTmpTv);
    }
    // The numeric id left by the failed step is converted to its resource name for a readable
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
