/*
 * Binds the dialog_lv_diary_add_reply layout, whose ConstraintLayout root holds two TextViews,
 * cancelTv and okTv, an EditText, replyContentEdi, and the TextView replyContentSizeTv. inflate
 * builds the view tree and passes its root to bind. bind resolves the four children by id in order
 * and throws a NullPointerException naming the first one it cannot find. Instances come only from
 * bind, and their fields never change afterwards.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogLvDiaryAddReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final EditText replyContentEdi;

  @NonNull
  public final TextView replyContentSizeTv;

  private DialogLvDiaryAddReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView okTv, @NonNull EditText replyContentEdi,
      @NonNull TextView replyContentSizeTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.okTv = okTv;
    this.replyContentEdi = replyContentEdi;
    this.replyContentSizeTv = replyContentSizeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLvDiaryAddReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are made for the root, and the caller must attach
    // it elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLvDiaryAddReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_lv_diary_add_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLvDiaryAddReplyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the exception names the view that is missing.
    int id;
    missingId: {
      // cancel_tv and ok_tv are also looked up by DialogLvSafeRangeDescBinding. The search only
      // covers rootView's descendants, so each binding finds the views of the layout it was given.
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.reply_content_edi;
      EditText replyContentEdi = ViewBindings.findChildViewById(rootView, id);
      if (replyContentEdi == null) {
        break missingId;
      }

      id = R.id.reply_content_size_tv;
      TextView replyContentSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (replyContentSizeTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. A root that is not a ConstraintLayout fails at
      // this cast with ClassCastException.
      return new DialogLvDiaryAddReplyBinding((ConstraintLayout) rootView, cancelTv, okTv,
          replyContentEdi, replyContentSizeTv);
    }
    // The message carries the full resource name of the id whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
