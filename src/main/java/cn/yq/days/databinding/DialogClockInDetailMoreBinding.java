/*
 * Binds the dialog_clock_in_detail_more layout and exposes eleven children as typed fields: one
 * ConstraintLayout card, seven TextViews and three ImageViews. The two inflate overloads inflate
 * the layout without attaching it, add it to the parent only on request, and then hand the root to
 * bind. bind resolves each child by id in a fixed order, builds the instance only when every
 * lookup succeeds, and otherwise reports the first id it could not find. The fields are public and
 * final, and the root is reachable only through getRoot.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

/**
 * No setters exist; rebinding a changed layout means calling bind or inflate again to get a new
 * instance.
 */
public final class DialogClockInDetailMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView completeTv;

  @NonNull
  public final TextView deleteTv;

  /**
   * Both dividers are typed as TextView, so the views under divider_v_1 and divider_v_2 must be
   * TextViews or subclasses.
   */
  @NonNull
  public final TextView dividerV1;

  @NonNull
  public final TextView dividerV2;

  @NonNull
  public final ImageView editArrowRightIv;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final TextView pauseTv;

  @NonNull
  public final ImageView settingV;

  @NonNull
  public final ImageView shareArrowRightIv;

  @NonNull
  public final TextView shareTv;

  /**
   * Reached only from bind, after all eleven lookups have returned non-null views.
   */
  private DialogClockInDetailMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull TextView completeTv,
      @NonNull TextView deleteTv, @NonNull TextView dividerV1, @NonNull TextView dividerV2,
      @NonNull ImageView editArrowRightIv, @NonNull TextView editTv, @NonNull TextView pauseTv,
      @NonNull ImageView settingV, @NonNull ImageView shareArrowRightIv, @NonNull TextView shareTv) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.completeTv = completeTv;
    this.deleteTv = deleteTv;
    this.dividerV1 = dividerV1;
    this.dividerV2 = dividerV2;
    this.editArrowRightIv = editArrowRightIv;
    this.editTv = editTv;
    this.pauseTv = pauseTv;
    this.settingV = settingV;
    this.shareArrowRightIv = shareArrowRightIv;
    this.shareTv = shareTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClockInDetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no parent-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClockInDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is always the layout root that bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.dialog_clock_in_detail_more, parent, false);
    // A true flag with a null parent throws from addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClockInDetailMoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The lookups go in alphabetical order of id name, from card_layout to share_tv. The label
      // is left at the first miss; for example, if card_layout and complete_tv are found but
      // delete_tv is not, id holds R.id.delete_tv when the error is built.
      id = R.id.card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.complete_tv;
      TextView completeTv = ViewBindings.findChildViewById(rootView, id);
      if (completeTv == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.divider_v_1;
      // findChildViewById's result is cast to the declared type at assignment, so a view of
      // another class under this id fails with ClassCastException instead of the missing-view
      // message.
      TextView dividerV1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerV1 == null) {
        break missingId;
      }

      id = R.id.divider_v_2;
      TextView dividerV2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerV2 == null) {
        break missingId;
      }

      id = R.id.edit_arrow_right_iv;
      ImageView editArrowRightIv = ViewBindings.findChildViewById(rootView, id);
      if (editArrowRightIv == null) {
        break missingId;
      }

      id = R.id.edit_tv;
      TextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.pause_tv;
      TextView pauseTv = ViewBindings.findChildViewById(rootView, id);
      if (pauseTv == null) {
        break missingId;
      }

      id = R.id.setting_v;
      ImageView settingV = ViewBindings.findChildViewById(rootView, id);
      if (settingV == null) {
        break missingId;
      }

      id = R.id.share_arrow_right_iv;
      ImageView shareArrowRightIv = ViewBindings.findChildViewById(rootView, id);
      if (shareArrowRightIv == null) {
        break missingId;
      }

      id = R.id.share_tv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; the cast is the only check of the root's type.
      return new DialogClockInDetailMoreBinding((ConstraintLayout) rootView, cardLayout, completeTv,
          deleteTv, dividerV1, dividerV2, editArrowRightIv, editTv, pauseTv, settingV,
          shareArrowRightIv, shareTv);
    }
    // Reached only through a break, so id always holds the lookup that returned null; the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
