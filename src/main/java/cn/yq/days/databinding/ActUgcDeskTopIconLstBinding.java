/*
 * Binds the act_ugc_desk_top_icon_lst layout, whose root is a LinearLayout rather than the
 * RelativeLayout used by the other act_ugc bindings here. Its four required entries are a
 * TextView, an ImageView, a RecyclerView and an included action bar wrapped in
 * LayoutActionBarBinding. inflate creates the tree and passes the root to bind, which looks the
 * ids up in order and throws on the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ActUgcDeskTopIconLstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actPubUgcBtnApplyTv;

  /**
   * Despite the Tv suffix this field is an ImageView, and bind casts the found view to ImageView,
   * so it has no text API.
   */
  @NonNull
  public final ImageView actPubUgcBtnOtherTv;

  @NonNull
  public final RecyclerView actShortcutRecyclerView;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  private ActUgcDeskTopIconLstBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actPubUgcBtnApplyTv, @NonNull ImageView actPubUgcBtnOtherTv,
      @NonNull RecyclerView actShortcutRecyclerView, @NonNull LayoutActionBarBinding actionBar) {
    this.rootView = rootView;
    this.actPubUgcBtnApplyTv = actPubUgcBtnApplyTv;
    this.actPubUgcBtnOtherTv = actPubUgcBtnOtherTv;
    this.actShortcutRecyclerView = actShortcutRecyclerView;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUgcDeskTopIconLstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUgcDeskTopIconLstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off so the inflater returns this layout's root; the optional addView
    // below attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_ugc_desk_top_icon_lst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUgcDeskTopIconLstBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the exception below.
    int id;
    // id holds the current lookup's id, so a break names exactly the view that was absent. For
    // example, a missing act_shortcut_recycler_view is reported after the two button views have
    // resolved.
    missingId: {
      id = R.id.act_pub_ugc_btn_apply_tv;
      TextView actPubUgcBtnApplyTv = ViewBindings.findChildViewById(rootView, id);
      if (actPubUgcBtnApplyTv == null) {
        break missingId;
      }

      id = R.id.act_pub_ugc_btn_other_tv;
      ImageView actPubUgcBtnOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (actPubUgcBtnOtherTv == null) {
        break missingId;
      }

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
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      // Reached only when all four ids resolved; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActUgcDeskTopIconLstBinding((LinearLayout) rootView, actPubUgcBtnApplyTv,
          actPubUgcBtnOtherTv, actShortcutRecyclerView, binding_actionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
