/*
 * Binds the nickname dialog layout, whose root is a LinearLayout, to typed references for five
 * children: the views named btnCancel and btnSubmit, a title, an EditText and a text view beside
 * it. The inflate methods load the layout and pass its root to bind. bind finds all five children
 * by id before building the binding, and if any one is missing it throws with that view's resource
 * name.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogForUserNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView dialogTitleTv;

  @NonNull
  public final EditText evtCreateEt;

  @NonNull
  public final TextView evtCreateZiShu;

  private DialogForUserNicknameBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSubmit, @NonNull TextView dialogTitleTv, @NonNull EditText evtCreateEt,
      @NonNull TextView evtCreateZiShu) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.dialogTitleTv = dialogTitleTv;
    this.evtCreateEt = evtCreateEt;
    this.evtCreateZiShu = evtCreateZiShu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForUserNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForUserNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the layout's own root; addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_for_user_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForUserNicknameBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups are checked in this order. If both btnCancel and evt_create_et were absent, the
      // message would name btnCancel, because the search stops at the first miss.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      TextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      id = R.id.evt_create_et;
      EditText evtCreateEt = ViewBindings.findChildViewById(rootView, id);
      if (evtCreateEt == null) {
        break missingId;
      }

      id = R.id.evt_create_zi_shu;
      TextView evtCreateZiShu = ViewBindings.findChildViewById(rootView, id);
      if (evtCreateZiShu == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout, and it is reached only after all
      // five views were found.
      return new DialogForUserNicknameBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          dialogTitleTv, evtCreateEt, evtCreateZiShu);
    }
    // The resource name replaces the bare integer, so the exception states which id the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
