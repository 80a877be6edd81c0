/*
 * Binds the dialog_lv_thing_category_edit layout, whose root is a LinearLayout, to typed fields.
 * These are its two RoundTextView buttons, the btnSepLine view and the evtTitle input. inflate
 * builds the view tree and hands its root to bind. bind resolves each child by id before any
 * holder exists, so a returned object never has a null field.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundTextView;

public final class DialogLvThingCategoryEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnRemove;

  @NonNull
  public final RoundTextView btnSave;

  /**
   * Typed only as View, so bind accepts any view class found under btn_sep_line.
   */
  @NonNull
  public final View btnSepLine;

  @NonNull
  public final EditText evtTitle;

  private DialogLvThingCategoryEditBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnRemove, @NonNull RoundTextView btnSave, @NonNull View btnSepLine,
      @NonNull EditText evtTitle) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.btnSave = btnSave;
    this.btnSepLine = btnSepLine;
    this.evtTitle = evtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLvThingCategoryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLvThingCategoryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when a parent is given. The
    // parent then only supplies layout params, and addView does the attaching.
    View root = inflater.inflate(R.layout.dialog_lv_thing_category_edit, parent, false);
    // A true flag with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLvThingCategoryEditBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the order remove, save, separator, title. If both btn_save and evt_title are
    // absent, only btn_save is reported, since the first break ends the search.
    missingId: {
      id = R.id.btn_remove;
      RoundTextView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btn_save;
      RoundTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_sep_line;
      View btnSepLine = ViewBindings.findChildViewById(rootView, id);
      if (btnSepLine == null) {
        break missingId;
      }

      id = R.id.evt_title;
      EditText evtTitle = ViewBindings.findChildViewById(rootView, id);
      if (evtTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new DialogLvThingCategoryEditBinding((LinearLayout) rootView, btnRemove, btnSave,
          btnSepLine, evtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
