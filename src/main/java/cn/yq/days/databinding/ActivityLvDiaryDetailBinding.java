/*
 * Binds the activity_lv_diary_detail layout: an included action bar, a reply icon, a reply layout
 * and a RecyclerView under a ConstraintLayout root. inflate builds the view tree and hands it to
 * bind. bind resolves the four ids in field order and passes the found views to the private
 * constructor; any absent id stops the lookup and throws instead. The instance only holds
 * references fixed at construction, so it always points at the views of the tree it was bound to.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ActivityLvDiaryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final ImageView diaryDetailReplyIconIv;

  @NonNull
  public final LinearLayoutCompat diaryDetailReplyLayout;

  @NonNull
  public final RecyclerView lvDetailRv;

  @NonNull
  public static ActivityLvDiaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLvDiaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given only shapes the layout parameters here. The view is attached separately
    // below when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_lv_diary_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivityLvDiaryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull ImageView diaryDetailReplyIconIv,
      @NonNull LinearLayoutCompat diaryDetailReplyLayout, @NonNull RecyclerView lvDetailRv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.diaryDetailReplyIconIv = diaryDetailReplyIconIv;
    this.diaryDetailReplyLayout = diaryDetailReplyLayout;
    this.lvDetailRv = lvDetailRv;
  }

  @NonNull
  public static ActivityLvDiaryDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      View actionBar;
      id = R.id.action_bar;
      actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The included action bar is wrapped in its own binding before the remaining lookups run.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.diary_detail_reply_icon_iv;
      ImageView diaryDetailReplyIconIv = ViewBindings.findChildViewById(rootView, id);
      if (diaryDetailReplyIconIv == null) {
        break missingId;
      }

      id = R.id.diary_detail_reply_layout;
      // Each lookup result is cast to the declared local type. A view with this id but another
      // class fails with ClassCastException rather than the missing-view error.
      LinearLayoutCompat diaryDetailReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (diaryDetailReplyLayout == null) {
        break missingId;
      }

      id = R.id.lv_detail_rv;
      RecyclerView lvDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (lvDetailRv == null) {
        break missingId;
      }

      return new ActivityLvDiaryDetailBinding((ConstraintLayout) rootView, binding_actionBar,
          diaryDetailReplyIconIv, diaryDetailReplyLayout, lvDetailRv);
    }
    // Reached only through break, with id still holding the id that failed. For example, if the
    // reply layout is absent, the message names diary_detail_reply_layout even though the icon was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
