/*
 * Binds the dialog_matter_priority layout, a LinearLayout root with one TextView and one
 * RecyclerView beneath it, to typed fields. inflate produces the tree and passes it to bind, which
 * resolves both children by ID before calling the private constructor; a missing child raises
 * NullPointerException naming its ID.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

/**
 * 事件优先级弹窗
 */
public final class DialogMatterPriorityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogMatterPriBtnOk;

  @NonNull
  public final RecyclerView dialogMatterPriRv;

  private DialogMatterPriorityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogMatterPriBtnOk, @NonNull RecyclerView dialogMatterPriRv) {
    this.rootView = rootView;
    this.dialogMatterPriBtnOk = dialogMatterPriBtnOk;
    this.dialogMatterPriRv = dialogMatterPriRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatterPriorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatterPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is the layout root; attaching, when asked,
    // is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_matter_priority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatterPriorityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Two lookups in field order: if both children are absent, only dialog_matter_pri_btn_ok is
    // named in the error.
    missingId: {
      id = R.id.dialog_matter_pri_btn_ok;
      TextView dialogMatterPriBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogMatterPriBtnOk == null) {
        break missingId;
      }

      id = R.id.dialog_matter_pri_rv;
      RecyclerView dialogMatterPriRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogMatterPriRv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new DialogMatterPriorityBinding((LinearLayout) rootView, dialogMatterPriBtnOk,
          dialogMatterPriRv);
    }
    // Reached only through a break above, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
