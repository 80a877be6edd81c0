/*
 * Binds the dialog_widget_edit_page_mode_choice layout to final fields: an image view and a text
 * view for each of two entries, event and picture, under a ConstraintLayout root. Both inflate
 * overloads end in bind. bind looks up each child by id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. The fields are set once in the private
 * constructor, so a binding always holds the views found when bind ran.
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

public final class DialogWidgetEditPageModeChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pageModeEventIv;

  @NonNull
  public final TextView pageModeEventTv;

  @NonNull
  public final ImageView pageModePictureIv;

  @NonNull
  public final TextView pageModePictureTv;

  private DialogWidgetEditPageModeChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pageModeEventIv, @NonNull TextView pageModeEventTv,
      @NonNull ImageView pageModePictureIv, @NonNull TextView pageModePictureTv) {
    this.rootView = rootView;
    this.pageModeEventIv = pageModeEventIv;
    this.pageModeEventTv = pageModeEventTv;
    this.pageModePictureIv = pageModePictureIv;
    this.pageModePictureTv = pageModePictureTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWidgetEditPageModeChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWidgetEditPageModeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // while still returning the layout's own root, which bind needs; the root is added by hand
    // only on request, and then parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_widget_edit_page_mode_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWidgetEditPageModeChoiceBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // The lookups run event icon, event text, picture icon, then picture text. If
    // page_mode_picture_iv is absent, the break leaves id on that view, the message names it, and
    // page_mode_picture_tv is never checked.
    missingId: {
      id = R.id.page_mode_event_iv;
      ImageView pageModeEventIv = ViewBindings.findChildViewById(rootView, id);
      if (pageModeEventIv == null) {
        break missingId;
      }

      id = R.id.page_mode_event_tv;
      TextView pageModeEventTv = ViewBindings.findChildViewById(rootView, id);
      if (pageModeEventTv == null) {
        break missingId;
      }

      id = R.id.page_mode_picture_iv;
      ImageView pageModePictureIv = ViewBindings.findChildViewById(rootView, id);
      if (pageModePictureIv == null) {
        break missingId;
      }

      id = R.id.page_mode_picture_tv;
      TextView pageModePictureTv = ViewBindings.findChildViewById(rootView, id);
      if (pageModePictureTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException instead of the missing-view message.
      return new DialogWidgetEditPageModeChoiceBinding((ConstraintLayout) rootView, pageModeEventIv,
          pageModeEventTv, pageModePictureIv, pageModePictureTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
