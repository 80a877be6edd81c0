/*
 * Binds the header_lv_diary_create layout, whose ConstraintLayout root holds a single EditText, to
 * a small holder; inflate creates the tree and bind finds the EditText under the root or throws a
 * NullPointerException naming its id.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class HeaderLvDiaryCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText diaryCreateInputEdi;

  private HeaderLvDiaryCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText diaryCreateInputEdi) {
    this.rootView = rootView;
    this.diaryCreateInputEdi = diaryCreateInputEdi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLvDiaryCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLvDiaryCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is this layout's root; attaching, when asked,
    // is done by addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.header_lv_diary_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLvDiaryCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With one required view, the block is left only when diary_create_input_edi is absent, so the
    // error message names that id.
    missingId: {
      id = R.id.diary_create_input_edi;
      EditText diaryCreateInputEdi = ViewBindings.findChildViewById(rootView, id);
      if (diaryCreateInputEdi == null) {
        break missingId;
      }

      return new HeaderLvDiaryCreateBinding((ConstraintLayout) rootView, diaryCreateInputEdi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
