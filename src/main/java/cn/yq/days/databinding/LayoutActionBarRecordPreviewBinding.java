/*
 * Wraps the layout_action_bar_record_preview layout and gives typed access to its back icon, two
 * right-hand views, the status bar view and the title. The field layoutActionBarRightIv is typed
 * TextView, so the view with that ID must be a TextView. Both inflate overloads pass their root to
 * bind, which resolves all five children in order. A missing child stops binding and is reported
 * with its resource name. getRoot and rootContentView both return the LinearLayout root.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class LayoutActionBarRecordPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView layoutActionBarBackIv;

  /**
   * Typed TextView, so whatever view carries layout_action_bar_right_iv must be a TextView for
   * bind to succeed.
   */
  @NonNull
  public final TextView layoutActionBarRightIv;

  @NonNull
  public final TextView layoutActionBarRightTv;

  @NonNull
  public final View layoutActionBarStatusBarView;

  @NonNull
  public final TextView layoutActionBarTitleTv;

  /**
   * The same instance as rootView. bind fills both fields from the one root cast.
   */
  @NonNull
  public final LinearLayout rootContentView;

  private LayoutActionBarRecordPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView layoutActionBarBackIv, @NonNull TextView layoutActionBarRightIv,
      @NonNull TextView layoutActionBarRightTv, @NonNull View layoutActionBarStatusBarView,
      @NonNull TextView layoutActionBarTitleTv, @NonNull LinearLayout rootContentView) {
    this.rootView = rootView;
    this.layoutActionBarBackIv = layoutActionBarBackIv;
    this.layoutActionBarRightIv = layoutActionBarRightIv;
    this.layoutActionBarRightTv = layoutActionBarRightTv;
    this.layoutActionBarStatusBarView = layoutActionBarStatusBarView;
    this.layoutActionBarTitleTv = layoutActionBarTitleTv;
    this.rootContentView = rootContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarRecordPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the result stands alone until the caller adds getRoot
    // to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarRecordPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root layout params that fit it. The attach step is separate, so with
    // attachToParent true a null parent throws on addView.
    View root = inflater.inflate(R.layout.layout_action_bar_record_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarRecordPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress. When a lookup returns null, the break
    // skips the constructor, and the throw turns id into its resource name.
    missingId: {
      id = R.id.layout_action_bar_back_iv;
      ImageView layoutActionBarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarBackIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_right_iv;
      // The assignment casts the found view to TextView. An ImageView under this ID would throw
      // ClassCastException here and never reach the missing-view exception.
      TextView layoutActionBarRightIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarRightIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_right_tv;
      TextView layoutActionBarRightTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarRightTv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_status_bar_view;
      View layoutActionBarStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarStatusBarView == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_title_tv;
      TextView layoutActionBarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarTitleTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException only after all five
      // lookups have succeeded.
      LinearLayout rootContentView = (LinearLayout) rootView;

      return new LayoutActionBarRecordPreviewBinding((LinearLayout) rootView,
          layoutActionBarBackIv, layoutActionBarRightIv, layoutActionBarRightTv,
          layoutActionBarStatusBarView, layoutActionBarTitleTv, rootContentView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
