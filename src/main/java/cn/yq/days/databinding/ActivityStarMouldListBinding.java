/*
 * Binds the activity_star_mould_list layout: inflate builds the view tree and hands it to bind,
 * which finds five required children by id and returns a holder of final references to them. Two
 * of them, action_bar and error_view, are included layouts, so each is wrapped in its own binding
 * class instead of being stored as a plain view. The root must be a ConstraintLayout, and a
 * missing child stops binding with a NullPointerException naming that id.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.IndexBar;
import cn.yq.days.widget.StarSideBar;

/**
 * A view binding class for the {@code activity_star_mould_list.xml} layout file.
 * <p>
 * This class provides direct references to views with non-empty {@code android:id} attributes.
 */
public final class ActivityStarMouldListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with the identifier {@code action_bar}.
   */
  @NonNull
  public final LayoutActionBarRightIv2Binding actionBar;

  /**
   * The view with the identifier {@code error_view}.
   */
  @NonNull
  public final ItemEmptyViewBinding errorView;

  /**
   * The view with the identifier {@code star_index_bar}.
   */
  @NonNull
  public final IndexBar starIndexBar;

  /**
   * The view with the identifier {@code star_rv}.
   */
  @NonNull
  public final RecyclerView starRv;

  /**
   * The view with the identifier {@code star_side_bar}.
   */
  @NonNull
  public final StarSideBar starSideBar;

  private ActivityStarMouldListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarRightIv2Binding actionBar, @NonNull ItemEmptyViewBinding errorView,
      @NonNull IndexBar starIndexBar, @NonNull RecyclerView starRv,
      @NonNull StarSideBar starSideBar) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.errorView = errorView;
    this.starIndexBar = starIndexBar;
    this.starRv = starRv;
    this.starSideBar = starSideBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarMouldListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarMouldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so its layout params apply; the root is added below just when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_star_mould_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarMouldListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.action_bar;
      // Fetched as a plain View and passed to LayoutActionBarRightIv2Binding.bind, so the field
      // holds that nested binding rather than the view itself.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarRightIv2Binding binding_actionBar = LayoutActionBarRightIv2Binding.bind(actionBar);

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The error_view include gets the same treatment: the found view becomes an
      // ItemEmptyViewBinding.
      ItemEmptyViewBinding binding_errorView = ItemEmptyViewBinding.bind(errorView);

      id = R.id.star_index_bar;
      // findChildViewById returns a generic type, so a view with this id but another class fails
      // on assignment with ClassCastException rather than taking the missing-view path.
      IndexBar starIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (starIndexBar == null) {
        break missingId;
      }

      id = R.id.star_rv;
      RecyclerView starRv = ViewBindings.findChildViewById(rootView, id);
      if (starRv == null) {
        break missingId;
      }

      id = R.id.star_side_bar;
      StarSideBar starSideBar = ViewBindings.findChildViewById(rootView, id);
      if (starSideBar == null) {
        break missingId;
      }

      return new ActivityStarMouldListBinding((ConstraintLayout) rootView, binding_actionBar,
          binding_errorView, starIndexBar, starRv, starSideBar);
    }
    // id still holds the last id tried, so the message names the view that was missing. For
    // example, if star_rv is absent the lookups stop there, star_side_bar is never checked, and
    // the text ends with the resource name of star_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
