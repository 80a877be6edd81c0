/*
 * Wraps the inflated activity_about_us layout so callers get typed, non-null references to its
 * views instead of repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or passes an already inflated tree to bind directly.
 * bind resolves every child by resource id, wraps the action bar in its own nested binding, and
 * hands all references to the private constructor, so every instance holds a complete set of
 * views. If any required child is absent, bind throws instead of returning a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutUsPrivacyAgreement;

  @NonNull
  public final TextView aboutUsUserAgreement;

  @NonNull
  public final LinearLayout actAboutUsBottomLayout;

  @NonNull
  public final ConstraintLayout actAboutUsIcpLayout;

  @NonNull
  public final TextView actAboutUsIcpTv;

  @NonNull
  public final RecyclerView actAboutUsRv;

  @NonNull
  public final TextView actAboutUsVersion;

  @NonNull
  public final LinearLayout actAboutUsVersionLayout;

  @NonNull
  public final ImageView actAboutUsVersionTipsIv;

  /**
   * A nested binding rather than a raw view, so the action bar's own children are reached through
   * this object.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aboutUsPrivacyAgreement, @NonNull TextView aboutUsUserAgreement,
      @NonNull LinearLayout actAboutUsBottomLayout,
      @NonNull ConstraintLayout actAboutUsIcpLayout, @NonNull TextView actAboutUsIcpTv,
      @NonNull RecyclerView actAboutUsRv, @NonNull TextView actAboutUsVersion,
      @NonNull LinearLayout actAboutUsVersionLayout, @NonNull ImageView actAboutUsVersionTipsIv,
      @NonNull LayoutActionBarBinding actionBar) {
    this.rootView = rootView;
    this.aboutUsPrivacyAgreement = aboutUsPrivacyAgreement;
    this.aboutUsUserAgreement = aboutUsUserAgreement;
    this.actAboutUsBottomLayout = actAboutUsBottomLayout;
    this.actAboutUsIcpLayout = actAboutUsIcpLayout;
    this.actAboutUsIcpTv = actAboutUsIcpTv;
    this.actAboutUsRv = actAboutUsRv;
    this.actAboutUsVersion = actAboutUsVersion;
    this.actAboutUsVersionLayout = actAboutUsVersionLayout;
    this.actAboutUsVersionTipsIv = actAboutUsVersionTipsIv;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached anywhere and takes no layout params
   * from a container.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent rather than the layout root, and bind needs the layout root; passing parent still
    // lets the root take layout params from it.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout; rootView must be the LinearLayout at its
   * top, because the return statement casts it.
   */
  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.about_us_privacy_agreement;
      // The generic lookup infers TextView from the assignment, so a view of another class under
      // this id fails with ClassCastException here, not with the missing-view error.
      TextView aboutUsPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.about_us_user_agreement;
      TextView aboutUsUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsUserAgreement == null) {
        break missingId;
      }

      id = R.id.act_about_us_bottom_layout;
      LinearLayout actAboutUsBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (actAboutUsBottomLayout == null) {
        break missingId;
      }

      id = R.id.act_about_us_icp_layout;
      ConstraintLayout actAboutUsIcpLayout = ViewBindings.findChildViewById(rootView, id);
      if (actAboutUsIcpLayout == null) {
        break missingId;
      }

      id = R.id.act_about_us_icp_tv;
      TextView actAboutUsIcpTv = ViewBindings.findChildViewById(rootView, id);
      if (actAboutUsIcpTv == null) {
        break missingId;
      }

      id = R.id.act_about_us_rv;
      RecyclerView actAboutUsRv = ViewBindings.findChildViewById(rootView, id);
      if (actAboutUsRv == null) {
        break missingId;
      }

      id = R.id.act_about_us_version;
      TextView actAboutUsVersion = ViewBindings.findChildViewById(rootView, id);
      if (actAboutUsVersion == null) {
        break missingId;
      }

      id = R.id.act_about_us_version_layout;
      LinearLayout actAboutUsVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actAboutUsVersionLayout == null) {
        break missingId;
      }

      id = R.id.act_about_us_version_tips_iv;
      ImageView actAboutUsVersionTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (actAboutUsVersionTipsIv == null) {
        break missingId;
      }

      id = R.id.action_bar;
      // Fetched as a plain View and then wrapped by LayoutActionBarBinding.bind, which resolves
      // that view's own children; any exception from that call leaves this method unchanged.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      // Reached only when all ten lookups succeeded, so every field receives a non-null view.
      return new ActivityAboutUsBinding((LinearLayout) rootView, aboutUsPrivacyAgreement,
          aboutUsUserAgreement, actAboutUsBottomLayout, actAboutUsIcpLayout, actAboutUsIcpTv,
          actAboutUsRv, actAboutUsVersion, actAboutUsVersionLayout, actAboutUsVersionTipsIv,
          binding_actionBar);
    }
    // Turns the failing id into its full resource name, of the form package:id/act_about_us_rv
    // when act_about_us_rv is the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a mismatch between layout and binding fail at bind time, before any
    // caller reads a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
