/*
 * Gives typed access to layout_save_map_menu_v, a ConstraintLayout root whose four TextViews,
 * three ImageViews and one RecyclerView are exposed as final public fields. Control flows from
 * either inflate overload into bind, which finds all eight views by id and only then calls the
 * private constructor. Any binding that exists therefore references a complete set of views, and a
 * tree lacking any of them yields an exception instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutSaveMapMenuVBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView choicePicTv;

  @NonNull
  public final TextView dividerTv;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView imageView37;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final RecyclerView templateRv;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  private LayoutSaveMapMenuVBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView choicePicTv, @NonNull TextView dividerTv, @NonNull ImageView imageView36,
      @NonNull ImageView imageView37, @NonNull ImageView shareIv, @NonNull RecyclerView templateRv,
      @NonNull TextView textView11, @NonNull TextView textView12) {
    this.rootView = rootView;
    this.choicePicTv = choicePicTv;
    this.dividerTv = dividerTv;
    this.imageView36 = imageView36;
    this.imageView37 = imageView37;
    this.shareIv = shareIv;
    this.templateRv = templateRv;
    this.textView11 = textView11;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaveMapMenuVBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers that will place the root themselves: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaveMapMenuVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever the caller asked, so the returned view is always the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_save_map_menu_v, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaveMapMenuVBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a failure can name the missing view.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView, not rootView itself. The eight
      // lookups run in declaration order, and the first null ends the block. If the first six
      // succeed and textView11 is missing, id still holds R.id.textView11, textView12 is never
      // looked up, and only textView11 is reported.
      id = R.id.choice_pic_tv;
      TextView choicePicTv = ViewBindings.findChildViewById(rootView, id);
      if (choicePicTv == null) {
        break missingId;
      }

      id = R.id.divider_tv;
      TextView dividerTv = ViewBindings.findChildViewById(rootView, id);
      if (dividerTv == null) {
        break missingId;
      }

      id = R.id.imageView36;
      ImageView imageView36 = ViewBindings.findChildViewById(rootView, id);
      if (imageView36 == null) {
        break missingId;
      }

      id = R.id.imageView37;
      ImageView imageView37 = ViewBindings.findChildViewById(rootView, id);
      if (imageView37 == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.template_rv;
      RecyclerView templateRv = ViewBindings.findChildViewById(rootView, id);
      if (templateRv == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires a ConstraintLayout root.
      return new LayoutSaveMapMenuVBinding((ConstraintLayout) rootView, choicePicTv, dividerTv,
          imageView36, imageView37, shareIv, templateRv, textView11, textView12);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // :id/textView11.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
