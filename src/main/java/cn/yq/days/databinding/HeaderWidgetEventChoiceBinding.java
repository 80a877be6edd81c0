/*
 * Inflates or wraps the header_widget_event_choice layout and binds its one required child,
 * imageView7, under a ConstraintLayout root. Because the constructor is private, callers get an
 * instance only through inflate or bind.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class HeaderWidgetEventChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView7;

  private HeaderWidgetEventChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView7) {
    this.rootView = rootView;
    this.imageView7 = imageView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderWidgetEventChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderWidgetEventChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. The optional addView keeps the return value the layout root and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.header_widget_event_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderWidgetEventChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      return new HeaderWidgetEventChoiceBinding((ConstraintLayout) rootView, imageView7);
    }
    // Only reached when imageView7 is absent; the resource name of its ID goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
