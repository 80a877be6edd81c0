/*
 * Binds the four required views of R.layout.pickerview_edittext to typed final fields: cancel and
 * submit TextViews, an EditText and a TextView under id evt_create_zi_shu, all within a
 * LinearLayout root. Both inflate overloads end in bind. bind throws naming the first id it cannot
 * find, so a returned binding has every field set. The class sets no text, listener or state on
 * any view; callers do that through the fields.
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

public final class PickerviewEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText evtCreateEt;

  /**
   * Held only as a reference bound from evt_create_zi_shu; nothing here links it to the EditText's
   * content.
   */
  @NonNull
  public final TextView evtCreateZiShu;

  private PickerviewEdittextBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSubmit, @NonNull EditText evtCreateEt,
      @NonNull TextView evtCreateZiShu) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.evtCreateEt = evtCreateEt;
    this.evtCreateZiShu = evtCreateZiShu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pickerview_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewEdittextBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Checked in the order btnCancel, btnSubmit, evt_create_et, evt_create_zi_shu. A layout
    // missing only the EditText fails at evt_create_et, and the message names that id.
    missingId: {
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

      // The root must be a LinearLayout, or the cast throws ClassCastException after all four
      // lookups succeed.
      return new PickerviewEdittextBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          evtCreateEt, evtCreateZiShu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
