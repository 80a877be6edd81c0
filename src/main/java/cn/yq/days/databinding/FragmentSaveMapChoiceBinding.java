/*
 * Binds the fragment_save_map_choice layout, whose root is a ConstraintLayout, to six TextView
 * references found by id. Either inflate method creates the tree and passes its root to bind. bind
 * looks each view up in order and builds the binding only when none is missing. Otherwise it
 * throws, naming the first missing id.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class FragmentSaveMapChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView saveMapChoiceCancelTv;

  @NonNull
  public final TextView saveMapChoiceDeleteTv;

  @NonNull
  public final TextView saveMapChoicePhotoTv;

  @NonNull
  public final TextView saveMapChoiceTitleTv;

  /**
   * textView11 and textView12 are required like every other view here, so a layout without either
   * id makes bind throw.
   */
  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  /**
   * Private, so the only way to get an instance is through bind once all six views are found.
   */
  private FragmentSaveMapChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView saveMapChoiceCancelTv, @NonNull TextView saveMapChoiceDeleteTv,
      @NonNull TextView saveMapChoicePhotoTv, @NonNull TextView saveMapChoiceTitleTv,
      @NonNull TextView textView11, @NonNull TextView textView12) {
    this.rootView = rootView;
    this.saveMapChoiceCancelTv = saveMapChoiceCancelTv;
    this.saveMapChoiceDeleteTv = saveMapChoiceDeleteTv;
    this.saveMapChoicePhotoTv = saveMapChoicePhotoTv;
    this.saveMapChoiceTitleTv = saveMapChoiceTitleTv;
    this.textView11 = textView11;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveMapChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveMapChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. Attaching is done below only on request,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_save_map_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveMapChoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Suppose a layout lacks textView12. The first five lookups succeed, id is left at
    // R.id.textView12, and the break skips to the exception that names it.
    missingId: {
      id = R.id.save_map_choice_cancel_tv;
      TextView saveMapChoiceCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (saveMapChoiceCancelTv == null) {
        break missingId;
      }

      id = R.id.save_map_choice_delete_tv;
      TextView saveMapChoiceDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (saveMapChoiceDeleteTv == null) {
        break missingId;
      }

      id = R.id.save_map_choice_photo_tv;
      TextView saveMapChoicePhotoTv = ViewBindings.findChildViewById(rootView, id);
      if (saveMapChoicePhotoTv == null) {
        break missingId;
      }

      id = R.id.save_map_choice_title_tv;
      TextView saveMapChoiceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (saveMapChoiceTitleTv == null) {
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

      // Requires a ConstraintLayout root; any other root class fails this cast with
      // ClassCastException.
      return new FragmentSaveMapChoiceBinding((ConstraintLayout) rootView, saveMapChoiceCancelTv,
          saveMapChoiceDeleteTv, saveMapChoicePhotoTv, saveMapChoiceTitleTv, textView11, textView12);
    }
    // The message is the fixed prefix followed by the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
