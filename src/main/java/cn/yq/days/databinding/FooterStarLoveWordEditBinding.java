/*
 * Wraps the footer_star_love_word_edit layout, exposing its ConstraintLayout root and the
 * love_word_input_edi EditText. inflate builds the view tree and bind locates the EditText,
 * throwing when it is absent, so the field is always populated.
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

public final class FooterStarLoveWordEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText loveWordInputEdi;

  private FooterStarLoveWordEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText loveWordInputEdi) {
    this.rootView = rootView;
    this.loveWordInputEdi = loveWordInputEdi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterStarLoveWordEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterStarLoveWordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_star_love_word_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterStarLoveWordEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.love_word_input_edi;
      // The generic lookup is typed as EditText by the assignment, so a view with this id of
      // another type throws ClassCastException instead of counting as missing.
      EditText loveWordInputEdi = ViewBindings.findChildViewById(rootView, id);
      if (loveWordInputEdi == null) {
        break missingId;
      }

      return new FooterStarLoveWordEditBinding((ConstraintLayout) rootView, loveWordInputEdi);
    }
    // Reached only through the break, with id still set to R.id.love_word_input_edi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
