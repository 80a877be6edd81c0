/*
 * Binds the activity_star_mould_search layout and gives typed access to six required children,
 * each stored as a plain view with no nested bindings. inflate builds the tree and forwards it to
 * bind. bind looks each child up by id in a fixed order and stops at the first absent one with a
 * NullPointerException. When all six are found, it builds the holder around a ConstraintLayout
 * root.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.StarSearchHistoryView;

/**
 * A view binding class for the {@code activity_star_mould_search.xml} layout file.
 * <p>
 * This class provides direct references to views with non-empty {@code android:id} attributes.
 */
public final class ActivityStarMouldSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with the identifier {@code action_bar}.
   */
  @NonNull
  public final LinearLayout actionBar;

  /**
   * The view with the identifier {@code layout_action_bar_status_bar_view}.
   */
  @NonNull
  public final View layoutActionBarStatusBarView;

  /**
   * The view with the identifier {@code search_association_rv}.
   */
  @NonNull
  public final RecyclerView searchAssociationRv;

  /**
   * The view with the identifier {@code search_cancel_tv}.
   */
  @NonNull
  public final TextView searchCancelTv;

  /**
   * The view with the identifier {@code search_edi}.
   */
  @NonNull
  public final EditText searchEdi;

  /**
   * The view with the identifier {@code search_history_v}.
   */
  @NonNull
  public final StarSearchHistoryView searchHistoryV;

  /**
   * The constructor is private, so instances come only from bind, which assigns a field only after
   * its view has been found.
   */
  private ActivityStarMouldSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull View layoutActionBarStatusBarView,
      @NonNull RecyclerView searchAssociationRv, @NonNull TextView searchCancelTv,
      @NonNull EditText searchEdi, @NonNull StarSearchHistoryView searchHistoryV) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.layoutActionBarStatusBarView = layoutActionBarStatusBarView;
    this.searchAssociationRv = searchAssociationRv;
    this.searchCancelTv = searchCancelTv;
    this.searchEdi = searchEdi;
    this.searchHistoryV = searchHistoryV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarMouldSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarMouldSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches the root; the parent only supplies layout
    // params, and addView below runs only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_star_mould_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarMouldSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // Here action_bar is a LinearLayout stored directly, unlike the action_bar includes in the
      // document's other bindings, which are wrapped in nested bindings.
      id = R.id.action_bar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_status_bar_view;
      // Typed as a plain View, so a view of any class with this id passes; only its presence is
      // checked.
      View layoutActionBarStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarStatusBarView == null) {
        break missingId;
      }

      id = R.id.search_association_rv;
      RecyclerView searchAssociationRv = ViewBindings.findChildViewById(rootView, id);
      if (searchAssociationRv == null) {
        break missingId;
      }

      id = R.id.search_cancel_tv;
      TextView searchCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (searchCancelTv == null) {
        break missingId;
      }

      id = R.id.search_edi;
      EditText searchEdi = ViewBindings.findChildViewById(rootView, id);
      if (searchEdi == null) {
        break missingId;
      }

      id = R.id.search_history_v;
      // StarSearchHistoryView is an app widget. A view with this id but another class fails the
      // implicit cast with ClassCastException instead of reaching the NullPointerException path.
      StarSearchHistoryView searchHistoryV = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryV == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast needs the inflated root to be a
      // ConstraintLayout.
      return new ActivityStarMouldSearchBinding((ConstraintLayout) rootView, actionBar,
          layoutActionBarStatusBarView, searchAssociationRv, searchCancelTv, searchEdi,
          searchHistoryV);
    }
    // If search_edi were missing, id would hold R.id.search_edi when the break fires.
    // getResourceName then gives its full name, of the form package:id/search_edi, and
    // search_history_v is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
