/*
 * Gives typed access to the views of the dialog_kcb_modify_table_name layout: a root
 * ConstraintLayout and five required children. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up each child by id and creates the binding only when every one is found;
 * otherwise it throws, naming the first id that is absent. After that the public final fields and
 * getRoot never change, so callers can read them freely for as long as they keep the binding.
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

public final class DialogKcbModifyTableNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView modifyTableNameClearIv;

  @NonNull
  public final EditText modifyTableNameEdi;

  @NonNull
  public final ImageView popTitleIv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final ConstraintLayout widgetContainerLayout;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private DialogKcbModifyTableNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView modifyTableNameClearIv, @NonNull EditText modifyTableNameEdi,
      @NonNull ImageView popTitleIv, @NonNull TextView saveTv,
      @NonNull ConstraintLayout widgetContainerLayout) {
    this.rootView = rootView;
    this.modifyTableNameClearIv = modifyTableNameClearIv;
    this.modifyTableNameEdi = modifyTableNameEdi;
    this.popTitleIv = popTitleIv;
    this.saveTv = saveTv;
    this.widgetContainerLayout = widgetContainerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKcbModifyTableNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the layout's own layout_ attributes on its root
    // get no parent to resolve against, and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKcbModifyTableNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. parent is still
    // passed so the root gets layout params generated by it. The attach happens in the next step,
    // which calls parent.addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_kcb_modify_table_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKcbModifyTableNameBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.modify_table_name_clear_iv;
      ImageView modifyTableNameClearIv = ViewBindings.findChildViewById(rootView, id);
      if (modifyTableNameClearIv == null) {
        break missingId;
      }

      id = R.id.modify_table_name_edi;
      EditText modifyTableNameEdi = ViewBindings.findChildViewById(rootView, id);
      if (modifyTableNameEdi == null) {
        break missingId;
      }

      id = R.id.pop_title_iv;
      ImageView popTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (popTitleIv == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.widget_container_layout;
      ConstraintLayout widgetContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainerLayout == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed. A layout whose root is not a
      // ConstraintLayout therefore fails here with a ClassCastException, not with the missing-view
      // error.
      return new DialogKcbModifyTableNameBinding((ConstraintLayout) rootView,
          modifyTableNameClearIv, modifyTableNameEdi, popTitleIv, saveTv, widgetContainerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
