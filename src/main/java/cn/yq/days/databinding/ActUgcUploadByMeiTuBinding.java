/*
 * Binds the act_ugc_upload_by_mei_tu layout, whose root is a LinearLayout, to a tab layout, a view
 * pager and an included action bar. inflate builds the view tree and calls bind. bind finds the
 * three children by id in order and wraps the action bar view in a LayoutActionBarBinding. It
 * returns a binding only when all three are present; otherwise it throws with the resource name of
 * the first id it could not find.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.CustomTabLayout;
import cn.yq.days.widget.CustomViewPager;

public final class ActUgcUploadByMeiTuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTabLayout actTabLayout;

  @NonNull
  public final CustomViewPager actViewPager;

  /**
   * Nested binding for the included action bar, so its children are reached through it rather than
   * through this class.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  private ActUgcUploadByMeiTuBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTabLayout actTabLayout, @NonNull CustomViewPager actViewPager,
      @NonNull LayoutActionBarBinding actionBar) {
    this.rootView = rootView;
    this.actTabLayout = actTabLayout;
    this.actViewPager = actViewPager;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUgcUploadByMeiTuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUgcUploadByMeiTuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout root, not the parent, is what bind
    // receives; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.act_ugc_upload_by_mei_tu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUgcUploadByMeiTuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.act_tab_layout;
      CustomTabLayout actTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (actTabLayout == null) {
        break missingId;
      }

      id = R.id.act_view_pager;
      CustomViewPager actViewPager = ViewBindings.findChildViewById(rootView, id);
      if (actViewPager == null) {
        break missingId;
      }

      id = R.id.action_bar;
      // Checked only as a plain View for presence before it is handed to the nested bind.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Any failure in LayoutActionBarBinding.bind propagates from here, before a binding is
      // constructed.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      return new ActUgcUploadByMeiTuBinding((LinearLayout) rootView, actTabLayout, actViewPager,
          binding_actionBar);
    }
    // Maps the id left by the failed step to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
