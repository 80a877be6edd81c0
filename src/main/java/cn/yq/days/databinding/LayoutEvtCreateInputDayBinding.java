/*
 * Binds the layout_evt_create_input_day layout, a LinearLayout holding an EditText for entering a
 * day value, cancel and submit TextViews, and an inner LinearLayout. The inflate overloads create
 * the view tree and hand it to bind. bind checks every child by id in declaration order and fails
 * fast on the first one that is absent.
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

public final class LayoutEvtCreateInputDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText evtInputDayEt;

  @NonNull
  public final LinearLayout tmpLayoutC1;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private LayoutEvtCreateInputDayBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSubmit, @NonNull EditText evtInputDayEt,
      @NonNull LinearLayout tmpLayoutC1) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.evtInputDayEt = evtInputDayEt;
    this.tmpLayoutC1 = tmpLayoutC1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEvtCreateInputDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEvtCreateInputDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_evt_create_input_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEvtCreateInputDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If the cancel view is missing, id already equals R.id.btnCancel when the break happens, so
      // the exception message names that id.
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

      id = R.id.evt_input_day_et;
      EditText evtInputDayEt = ViewBindings.findChildViewById(rootView, id);
      if (evtInputDayEt == null) {
        break missingId;
      }

      id = R.id.tmp_layout_c_1;
      LinearLayout tmpLayoutC1 = ViewBindings.findChildViewById(rootView, id);
      if (tmpLayoutC1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the getRoot return type. A root of any other
      // type throws ClassCastException.
      return new LayoutEvtCreateInputDayBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          evtInputDayEt, tmpLayoutC1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, so a missing EditText
    // yields text ending in evt_input_day_et.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
