/*
 * Binds the dialog_lv_cer_input_name layout to its root ConstraintLayout and ten required
 * children. The children are an image view and a container, then two parallel groups (lover_ and
 * oneself_) each made of a count text view, an edit text and an image view, plus a title text view
 * and a save image view. Either inflate overload hands the tree to bind. bind looks up every id
 * under the root in a fixed order and throws on the first one absent, so a returned binding always
 * holds all ten views.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogLvCerInputNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The lover_ and oneself_ groups have the same three view types, with count, edit text and image
   * in the same order. Their fields are kept apart only by prefix, so code that handles one group
   * must take care to use the matching fields of the other.
   */
  @NonNull
  public final TextView loverCountTv;

  @NonNull
  public final EditText loverNickNameEdi;

  @NonNull
  public final ImageView loverNickSexIv;

  @NonNull
  public final TextView nickTitleTv;

  @NonNull
  public final TextView oneselfCountTv;

  @NonNull
  public final EditText oneselfNickNameEdi;

  @NonNull
  public final ImageView oneselfNickSexIv;

  @NonNull
  public final ImageView saveBtn;

  /**
   * Private, with the root first and then the ten children in field order. bind is the only
   * caller, so its argument list must be kept in step with this signature.
   */
  private DialogLvCerInputNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView loverCountTv, @NonNull EditText loverNickNameEdi,
      @NonNull ImageView loverNickSexIv, @NonNull TextView nickTitleTv,
      @NonNull TextView oneselfCountTv, @NonNull EditText oneselfNickNameEdi,
      @NonNull ImageView oneselfNickSexIv, @NonNull ImageView saveBtn) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentLayout = contentLayout;
    this.loverCountTv = loverCountTv;
    this.loverNickNameEdi = loverNickNameEdi;
    this.loverNickSexIv = loverNickSexIv;
    this.nickTitleTv = nickTitleTv;
    this.oneselfCountTv = oneselfCountTv;
    this.oneselfNickNameEdi = oneselfNickNameEdi;
    this.oneselfNickSexIv = oneselfNickSexIv;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLvCerInputNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attach, so the caller is responsible for placing
    // getRoot() into a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLvCerInputNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps attaching under this method's control. parent is still
    // used for layout params, and it must be non-null when attachToParent is true, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.dialog_lv_cer_input_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLvCerInputNameBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    // The ten lookups run in alphabetical order of their ids, from close_iv to save_btn. id is
    // reassigned before each, so after a break it identifies exactly the view that was missing.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.lover_count_tv;
      TextView loverCountTv = ViewBindings.findChildViewById(rootView, id);
      if (loverCountTv == null) {
        break missingId;
      }

      id = R.id.lover_nick_name_edi;
      EditText loverNickNameEdi = ViewBindings.findChildViewById(rootView, id);
      if (loverNickNameEdi == null) {
        break missingId;
      }

      id = R.id.lover_nick_sex_iv;
      ImageView loverNickSexIv = ViewBindings.findChildViewById(rootView, id);
      if (loverNickSexIv == null) {
        break missingId;
      }

      id = R.id.nick_title_tv;
      TextView nickTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (nickTitleTv == null) {
        break missingId;
      }

      id = R.id.oneself_count_tv;
      TextView oneselfCountTv = ViewBindings.findChildViewById(rootView, id);
      if (oneselfCountTv == null) {
        break missingId;
      }

      // Each lookup's target type comes from the local variable. A view with this id that is not
      // an EditText throws ClassCastException here instead of reaching the null check.
      id = R.id.oneself_nick_name_edi;
      EditText oneselfNickNameEdi = ViewBindings.findChildViewById(rootView, id);
      if (oneselfNickNameEdi == null) {
        break missingId;
      }

      id = R.id.oneself_nick_sex_iv;
      ImageView oneselfNickSexIv = ViewBindings.findChildViewById(rootView, id);
      if (oneselfNickSexIv == null) {
        break missingId;
      }

      id = R.id.save_btn;
      ImageView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The cast of rootView runs only after all ten checks pass. A non-ConstraintLayout root
      // therefore throws ClassCastException here rather than the missing-view error.
      return new DialogLvCerInputNameBinding((ConstraintLayout) rootView, closeIv, contentLayout,
          loverCountTv, loverNickNameEdi, loverNickSexIv, nickTitleTv, oneselfCountTv,
          oneselfNickNameEdi, oneselfNickSexIv, saveBtn);
    }
    // Example: if oneself_nick_sex_iv is the first absent view, id is R.id.oneself_nick_sex_iv.
    // The exception reads "Missing required view with ID: " followed by its name in the form
    // package:id/oneself_nick_sex_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
