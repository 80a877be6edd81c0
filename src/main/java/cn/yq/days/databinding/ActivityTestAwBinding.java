package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

/**
 * A view binding class for the {@code activity_test_aw.xml} layout file.
 * <p>
 * This class provides direct references to views with non-empty {@code android:id} attributes.
 */
public final class ActivityTestAwBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so getRoot and the cast in bind use that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with the identifier {@code act_test_aw_url_et}.
   */
  @NonNull
  public final EditText actTestAwUrlEt;

  /**
   * The view with the identifier {@code action_bar}.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  /**
   * Private: only bind creates instances, once both lookups have succeeded.
   */
  private ActivityTestAwBinding(@NonNull LinearLayout rootView, @NonNull EditText actTestAwUrlEt,
      @NonNull LayoutActionBarBinding actionBar) {
    this.rootView = rootView;
    this.actTestAwUrlEt = actTestAwUrlEt;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestAwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestAwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_test_aw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestAwBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Lookups run in field order. The first missing id is kept in id for the error.
    missingId: {
      id = R.id.act_test_aw_url_et;
      EditText actTestAwUrlEt = ViewBindings.findChildViewById(rootView, id);
      if (actTestAwUrlEt == null) {
        break missingId;
      }

      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // LayoutActionBarBinding.bind may throw its own missing-view error for views inside the
      // include.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      // Throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityTestAwBinding((LinearLayout) rootView, actTestAwUrlEt, binding_actionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
