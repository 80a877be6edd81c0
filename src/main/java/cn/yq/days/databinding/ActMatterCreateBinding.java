/*
 * Builds a typed holder for the act_matter_create layout and either returns it or throws naming
 * the first child id it cannot find. Both inflate overloads hand the new view tree to bind, which
 * looks up thirteen children in a fixed order. The holder is created only after every lookup
 * succeeds. It holds final references to views that the inflated tree owns.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ActMatterCreateBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the view it receives to that class; it is exposed
   * only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText actMatterCreateEvtTitle;

  @NonNull
  public final TextView actMatterCreatePlanTv;

  @NonNull
  public final TextView actMatterCreatePriTv;

  @NonNull
  public final TextView actMatterCreateRemindTv;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final LinearLayout tmpLayoutC1;

  @NonNull
  public final ImageView tmpV1;

  @NonNull
  public final ImageView tmpV1b;

  @NonNull
  public final ImageView tmpV1bRight;

  @NonNull
  public final ImageView tmpV2;

  @NonNull
  public final ImageView tmpV2eA;

  @NonNull
  public final ImageView tmpV2eRightA;

  @NonNull
  public final View topZanWeiView;

  /**
   * Private, so instances come only from bind after all thirteen lookups have succeeded; the
   * references are stored without being checked again.
   */
  private ActMatterCreateBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText actMatterCreateEvtTitle, @NonNull TextView actMatterCreatePlanTv,
      @NonNull TextView actMatterCreatePriTv, @NonNull TextView actMatterCreateRemindTv,
      @NonNull TextView actionBarTitle, @NonNull LinearLayout tmpLayoutC1, @NonNull ImageView tmpV1,
      @NonNull ImageView tmpV1b, @NonNull ImageView tmpV1bRight, @NonNull ImageView tmpV2,
      @NonNull ImageView tmpV2eA, @NonNull ImageView tmpV2eRightA, @NonNull View topZanWeiView) {
    this.rootView = rootView;
    this.actMatterCreateEvtTitle = actMatterCreateEvtTitle;
    this.actMatterCreatePlanTv = actMatterCreatePlanTv;
    this.actMatterCreatePriTv = actMatterCreatePriTv;
    this.actMatterCreateRemindTv = actMatterCreateRemindTv;
    this.actionBarTitle = actionBarTitle;
    this.tmpLayoutC1 = tmpLayoutC1;
    this.tmpV1 = tmpV1;
    this.tmpV1b = tmpV1b;
    this.tmpV1bRight = tmpV1bRight;
    this.tmpV2 = tmpV2;
    this.tmpV2eA = tmpV2eA;
    this.tmpV2eRightA = tmpV2eRightA;
    this.topZanWeiView = topZanWeiView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout params on the layout's root element are not applied and nothing is
   * attached.
   */
  @NonNull
  public static ActMatterCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMatterCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed to false still lets parent supply layout params. The attach step
    // is done by hand below, so the view returned here is the layout root and not parent.
    View root = inflater.inflate(R.layout.act_matter_create, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMatterCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below. A successful run
    // never reaches that path, because the block ends in a return.
    missingId: {
      id = R.id.act_matter_create_evt_title;
      // Lookups run in declaration order, so if several ids are absent, only the first one is
      // reported.
      EditText actMatterCreateEvtTitle = ViewBindings.findChildViewById(rootView, id);
      if (actMatterCreateEvtTitle == null) {
        break missingId;
      }

      id = R.id.act_matter_create_plan_tv;
      TextView actMatterCreatePlanTv = ViewBindings.findChildViewById(rootView, id);
      if (actMatterCreatePlanTv == null) {
        break missingId;
      }

      id = R.id.act_matter_create_pri_tv;
      TextView actMatterCreatePriTv = ViewBindings.findChildViewById(rootView, id);
      if (actMatterCreatePriTv == null) {
        break missingId;
      }

      id = R.id.act_matter_create_remind_tv;
      TextView actMatterCreateRemindTv = ViewBindings.findChildViewById(rootView, id);
      if (actMatterCreateRemindTv == null) {
        break missingId;
      }

      id = R.id.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.tmp_layout_c_1;
      LinearLayout tmpLayoutC1 = ViewBindings.findChildViewById(rootView, id);
      if (tmpLayoutC1 == null) {
        break missingId;
      }

      id = R.id.tmp_v1;
      ImageView tmpV1 = ViewBindings.findChildViewById(rootView, id);
      if (tmpV1 == null) {
        break missingId;
      }

      id = R.id.tmp_v1b;
      ImageView tmpV1b = ViewBindings.findChildViewById(rootView, id);
      if (tmpV1b == null) {
        break missingId;
      }

      id = R.id.tmp_v1b_right;
      ImageView tmpV1bRight = ViewBindings.findChildViewById(rootView, id);
      if (tmpV1bRight == null) {
        break missingId;
      }

      id = R.id.tmp_v2;
      ImageView tmpV2 = ViewBindings.findChildViewById(rootView, id);
      if (tmpV2 == null) {
        break missingId;
      }

      id = R.id.tmp_v2e_a;
      ImageView tmpV2eA = ViewBindings.findChildViewById(rootView, id);
      if (tmpV2eA == null) {
        break missingId;
      }

      id = R.id.tmp_v2e_right_a;
      ImageView tmpV2eRightA = ViewBindings.findChildViewById(rootView, id);
      if (tmpV2eRightA == null) {
        break missingId;
      }

      id = R.id.top_zan_wei_view;
      // Declared as a plain View, so a widget of any class carrying this id satisfies the lookup.
      View topZanWeiView = ViewBindings.findChildViewById(rootView, id);
      if (topZanWeiView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a NestedScrollView.
      return new ActMatterCreateBinding((NestedScrollView) rootView, actMatterCreateEvtTitle,
          actMatterCreatePlanTv, actMatterCreatePriTv, actMatterCreateRemindTv, actionBarTitle,
          tmpLayoutC1, tmpV1, tmpV1b, tmpV1bRight, tmpV2, tmpV2eA, tmpV2eRightA, topZanWeiView);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into a
    // qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
