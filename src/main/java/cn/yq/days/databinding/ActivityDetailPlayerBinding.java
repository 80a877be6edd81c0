/*
 * Gives typed access to the children of one inflated view tree that holds a video player, a nested
 * scroll area and an action bar. Either inflate overload builds the tree and passes its root to
 * bind, and bind can also be called on a tree that already exists. An instance is created only
 * when every required child is found, and its fields never change after the private constructor
 * sets them.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.ad.R;

import com.brireren.mediarender.video.LandLayoutVideo;

public final class ActivityDetailPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final LandLayoutVideo detailPlayer;

  @NonNull
  public final NestedScrollView postDetailNestedScroll;

  private ActivityDetailPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull LandLayoutVideo detailPlayer,
      @NonNull NestedScrollView postDetailNestedScroll) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.detailPlayer = detailPlayer;
    this.postDetailNestedScroll = postDetailNestedScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while a
    // non-null parent still supplies layout params. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131558472, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The found child is bound again through LayoutActionBarBinding.bind, so its own children
      // can be reached through actionBar.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = 2131362586;
      LandLayoutVideo detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = 2131364186;
      NestedScrollView postDetailNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (postDetailNestedScroll == null) {
        break missingId;
      }

      // The cast expects the root of the tree to be a RelativeLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityDetailPlayerBinding((RelativeLayout) rootView, binding_actionBar,
          detailPlayer, postDetailNestedScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
