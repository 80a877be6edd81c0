package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

/**
 * A view binding class for the {@code activity_star_list.xml} layout file.
 * <p>
 * This class provides direct references to views with non-empty {@code android:id} attributes.
 */
public final class ActivityStarListBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is returned by getRoot and is the view that was passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with the identifier {@code back_iv}.
   */
  @NonNull
  public final ImageView backIv;

  /**
   * The view with the identifier {@code star_list_container}.
   */
  @NonNull
  public final FrameLayout starListContainer;

  /**
   * The view with the identifier {@code status_bar_tv}.
   */
  @NonNull
  public final TextView statusBarTv;

  /**
   * Private: only bind creates instances, after all three lookups have succeeded.
   */
  private ActivityStarListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull FrameLayout starListContainer, @NonNull TextView statusBarTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.starListContainer = starListContainer;
    this.statusBarTv = statusBarTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent to build layout params here. Attaching is done by hand, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_star_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Lookups run in field order. The first view that is not found ends the block, and its id goes
    // into the error.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.star_list_container;
      FrameLayout starListContainer = ViewBindings.findChildViewById(rootView, id);
      if (starListContainer == null) {
        break missingId;
      }

      id = R.id.status_bar_tv;
      TextView statusBarTv = ViewBindings.findChildViewById(rootView, id);
      if (statusBarTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ActivityStarListBinding((ConstraintLayout) rootView, backIv, starListContainer,
          statusBarTv);
    }
    // The resource name of the failed id makes the error point at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
