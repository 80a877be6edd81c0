/*
 * Binds the star search history layout, a constraint layout root holding a delete icon, a
 * TagContainerLayout and a title text view. inflate builds the tree and calls bind. bind looks up
 * the three children in order and throws on the first missing one, so every field of a returned
 * holder is set.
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
import cn.yq.days.widget.tag.TagContainerLayout;

public final class LayoutStarSearchHistoryVBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchHisDeleteIv;

  /**
   * Comes from the app's own tag widget package. The view with id search_his_tag_v must be of this
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final TagContainerLayout searchHisTagV;

  @NonNull
  public final TextView searchHisTitleTv;

  private LayoutStarSearchHistoryVBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchHisDeleteIv, @NonNull TagContainerLayout searchHisTagV,
      @NonNull TextView searchHisTitleTv) {
    this.rootView = rootView;
    this.searchHisDeleteIv = searchHisDeleteIv;
    this.searchHisTagV = searchHisTagV;
    this.searchHisTitleTv = searchHisTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStarSearchHistoryVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStarSearchHistoryVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attachment to the addView below, so one path serves both detached and
    // attached inflation.
    View root = inflater.inflate(R.layout.layout_star_search_history_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStarSearchHistoryVBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.search_his_delete_iv;
      ImageView searchHisDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (searchHisDeleteIv == null) {
        break missingId;
      }

      id = R.id.search_his_tag_v;
      TagContainerLayout searchHisTagV = ViewBindings.findChildViewById(rootView, id);
      if (searchHisTagV == null) {
        break missingId;
      }

      id = R.id.search_his_title_tv;
      TextView searchHisTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (searchHisTitleTv == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with a ClassCastException if the layout's top
      // element is another type.
      return new LayoutStarSearchHistoryVBinding((ConstraintLayout) rootView, searchHisDeleteIv,
          searchHisTagV, searchHisTitleTv);
    }
    // Turns the numeric id of the first missing view into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
