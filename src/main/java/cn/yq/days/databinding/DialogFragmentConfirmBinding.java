/*
 * Binds the confirm dialog layout to typed references for seven children: title, divider and
 * content text views, the text views named leftBtn and rightBtn, another text view and a
 * LinearLayout. The inflate methods load the layout and pass its root to bind. bind looks up each
 * child in a fixed order and either builds the binding with all seven or throws naming the first
 * id it could not find. The root must be a ConstraintLayout.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogFragmentConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once by the constructor from bind's lookup, like every public field, and never reassigned.
   */
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView titleDividerTv;

  @NonNull
  public final TextView titleTv;

  private DialogFragmentConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTv, @NonNull TextView leftBtn, @NonNull LinearLayout linearLayout,
      @NonNull TextView rightBtn, @NonNull TextView textView2, @NonNull TextView titleDividerTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.leftBtn = leftBtn;
    this.linearLayout = linearLayout;
    this.rightBtn = rightBtn;
    this.textView2 = textView2;
    this.titleDividerTv = titleDividerTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so the layout root itself comes back for bind; attaching is done
    // below through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentConfirmBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Falling out of this block means some lookup returned null; a normal finish ends at the
    // return inside it.
    missingId: {
      // The search stops at the first null. If content_tv and title_tv were both missing, only
      // content_tv would be named, because it is checked first.
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.left_btn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title_divider_tv;
      TextView titleDividerTv = ViewBindings.findChildViewById(rootView, id);
      if (titleDividerTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout, and it is reached only after
      // all seven lookups succeed.
      return new DialogFragmentConfirmBinding((ConstraintLayout) rootView, contentTv, leftBtn,
          linearLayout, rightBtn, textView2, titleDividerTv, titleTv);
    }
    // Resolves the id left by the failed lookup to its package:type/name form so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
