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

/**
 * A view binding class for the {@code activity_star_edit_sweet_word.xml} layout file.
 * <p>
 * This class provides direct references to views with non-empty {@code android:id} attributes.
 */
public final class ActivityStarEditSweetWordBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot returns it, and it is the same view that was handed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with the identifier {@code star_back_iv}.
   */
  @NonNull
  public final ImageView starBackIv;

  /**
   * The view with the identifier {@code star_save_tv}.
   */
  @NonNull
  public final TextView starSaveTv;

  /**
   * The view with the identifier {@code status_bar_tv}.
   */
  @NonNull
  public final TextView statusBarTv;

  /**
   * The view with the identifier {@code sweet_word_rv}.
   */
  @NonNull
  public final RecyclerView sweetWordRv;

  /**
   * Private, so instances come only from bind, and only after every required view has been found.
   */
  private ActivityStarEditSweetWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView starBackIv, @NonNull TextView starSaveTv, @NonNull TextView statusBarTv,
      @NonNull RecyclerView sweetWordRv) {
    this.rootView = rootView;
    this.starBackIv = starBackIv;
    this.starSaveTv = starSaveTv;
    this.statusBarTv = statusBarTv;
    this.sweetWordRv = sweetWordRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarEditSweetWordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarEditSweetWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build layout params; attaching is done
    // below. If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_star_edit_sweet_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarEditSweetWordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Views are looked up in field order and the first missing one is reported. id always holds
    // the id of the lookup that failed.
    missingId: {
      id = R.id.star_back_iv;
      ImageView starBackIv = ViewBindings.findChildViewById(rootView, id);
      if (starBackIv == null) {
        break missingId;
      }

      id = R.id.star_save_tv;
      TextView starSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (starSaveTv == null) {
        break missingId;
      }

      id = R.id.status_bar_tv;
      TextView statusBarTv = ViewBindings.findChildViewById(rootView, id);
      if (statusBarTv == null) {
        break missingId;
      }

      id = R.id.sweet_word_rv;
      RecyclerView sweetWordRv = ViewBindings.findChildViewById(rootView, id);
      if (sweetWordRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ActivityStarEditSweetWordBinding((ConstraintLayout) rootView, starBackIv,
          starSaveTv, statusBarTv, sweetWordRv);
    }
    // getResourceName gives the full name, in the form package:id/entry, so the message names the
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
