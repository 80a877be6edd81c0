/*
 * Binds the template-none desk layout, a ConstraintLayout with only a label text view and a
 * background image. The inflate overloads create the hierarchy and pass its root to bind. bind
 * looks up label_tv and then template_none_bg_iv, and throws with the resource name of whichever
 * it fails to find first.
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

public final class LayoutDeskUTemplateNoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final ImageView templateNoneBgIv;

  private LayoutDeskUTemplateNoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelTv, @NonNull ImageView templateNoneBgIv) {
    this.rootView = rootView;
    this.labelTv = labelTv;
    this.templateNoneBgIv = templateNoneBgIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeskUTemplateNoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeskUTemplateNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_desk_u_template_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeskUTemplateNoneBinding bind(@NonNull View rootView) {
    int id;
    // A break here carries the failed ID to the throw below; reaching the constructor means both
    // lookups returned views.
    missingId:
    {
      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.template_none_bg_iv;
      ImageView templateNoneBgIv = ViewBindings.findChildViewById(rootView, id);
      if (templateNoneBgIv == null) {
        break missingId;
      }

      return new LayoutDeskUTemplateNoneBinding((ConstraintLayout) rootView, labelTv,
          templateNoneBgIv);
    }
    // Resolves the numeric ID to its resource name so the message identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
