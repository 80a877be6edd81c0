/*
 * Binds the empty_event_background_dynamic layout to one final field: a TextView inside a
 * ConstraintLayout root. The inflate overloads create the root and pass it to bind, which finds
 * that child by id. bind returns the binding or throws a NullPointerException that names the id.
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

public final class EmptyEventBackgroundDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyEventBackgroundDynamicRetryIv;

  private EmptyEventBackgroundDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyEventBackgroundDynamicRetryIv) {
    this.rootView = rootView;
    this.emptyEventBackgroundDynamicRetryIv = emptyEventBackgroundDynamicRetryIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyEventBackgroundDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyEventBackgroundDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this call returns it directly; parent supplies only
    // layout params unless attachToParent asks for addView, which then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.empty_event_background_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyEventBackgroundDynamicBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // With one lookup, any failure names empty_event_background_dynamic_retry_iv; the field is
    // typed TextView, so a view of another class at that id fails the implicit cast with a
    // ClassCastException.
    missingId: {
      id = R.id.empty_event_background_dynamic_retry_iv;
      TextView emptyEventBackgroundDynamicRetryIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyEventBackgroundDynamicRetryIv == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new EmptyEventBackgroundDynamicBinding((ConstraintLayout) rootView,
          emptyEventBackgroundDynamicRetryIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
