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
import cn.yq.days.widget.kcb.KcbWeekView;

/**
 * A view binding class for the {@code activity_test.xml} layout file.
 * <p>
 * This class provides direct references to views with non-empty {@code android:id} attributes.
 */
public final class ActivityTestBinding implements ViewBinding {
  /**
   * Root of the inflated layout. motionLayout refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with the identifier {@code action_bar}.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  /**
   * The view with the identifier {@code content_v}.
   */
  @NonNull
  public final LinearLayout contentV;

  /**
   * The view with the identifier {@code delete_menu}.
   */
  @NonNull
  public final TextView deleteMenu;

  /**
   * The view with the identifier {@code kcb_week_v}.
   */
  @NonNull
  public final KcbWeekView kcbWeekV;

  /**
   * The root view of the layout.
   */
  @NonNull
  public final ConstraintLayout motionLayout;

  /**
   * Private: bind is the only caller, after every lookup has succeeded.
   */
  private ActivityTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull LinearLayout contentV,
      @NonNull TextView deleteMenu, @NonNull KcbWeekView kcbWeekV,
      @NonNull ConstraintLayout motionLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.contentV = contentV;
    this.deleteMenu = deleteMenu;
    this.kcbWeekV = kcbWeekV;
    this.motionLayout = motionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. Attaching below needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Lookups run in field order, and the first missing one is reported. The root needs no lookup.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The include is bound from its own view. A missing view inside it fails in
      // LayoutActionBarBinding.bind first.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.content_v;
      LinearLayout contentV = ViewBindings.findChildViewById(rootView, id);
      if (contentV == null) {
        break missingId;
      }

      id = R.id.delete_menu;
      TextView deleteMenu = ViewBindings.findChildViewById(rootView, id);
      if (deleteMenu == null) {
        break missingId;
      }

      id = R.id.kcb_week_v;
      KcbWeekView kcbWeekV = ViewBindings.findChildViewById(rootView, id);
      if (kcbWeekV == null) {
        break missingId;
      }

      // The root doubles as motionLayout, so both fields hold the same view. The cast throws if
      // the root is not a ConstraintLayout.
      ConstraintLayout motionLayout = (ConstraintLayout) rootView;

      return new ActivityTestBinding((ConstraintLayout) rootView, binding_actionBar, contentV,
          deleteMenu, kcbWeekV, motionLayout);
    }
    // The full resource name of the failed id goes into the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
