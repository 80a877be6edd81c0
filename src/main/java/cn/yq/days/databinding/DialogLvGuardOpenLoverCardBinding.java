/*
 * Holds typed references to the dialog_lv_guard_open_lover_card layout: a ConstraintLayout root,
 * three ImageViews, three TextViews and a RoundFrameLayout from the com.csdn.roundview library.
 * Either inflate overload builds the tree and delegates to bind, which fetches the seven children
 * by id in declaration order. bind returns a fully populated instance or throws, so no instance
 * ever holds a null field. A missing child yields a NullPointerException naming that child's
 * resource.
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

import com.csdn.roundview.RoundFrameLayout;

public final class DialogLvGuardOpenLoverCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView centerFlagIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RoundFrameLayout contentLayout;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView headerIv;

  @NonNull
  public final TextView openTv;

  @NonNull
  public final TextView tipTv;

  private DialogLvGuardOpenLoverCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView centerFlagIv, @NonNull ImageView closeIv,
      @NonNull RoundFrameLayout contentLayout, @NonNull TextView descTv,
      @NonNull ImageView headerIv, @NonNull TextView openTv, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.centerFlagIv = centerFlagIv;
    this.closeIv = closeIv;
    this.contentLayout = contentLayout;
    this.descTv = descTv;
    this.headerIv = headerIv;
    this.openTv = openTv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLvGuardOpenLoverCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no layout parameters from a container
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLvGuardOpenLoverCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return the
    // parent. Adding the view by hand keeps the layout root as bind's input. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_lv_guard_open_lover_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLvGuardOpenLoverCardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the exception names the view that is missing.
    int id;
    missingId: {
      // The same order decides which id the message names. If center_flag_iv and tip_tv are both
      // absent, the exception reports center_flag_iv, because the block exits at the first null.
      id = R.id.center_flag_iv;
      ImageView centerFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (centerFlagIv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // The generic lookup result is cast to RoundFrameLayout on assignment, so the layout must
      // declare that class or a subclass under content_layout, or a ClassCastException occurs.
      RoundFrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.header_iv;
      ImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.open_tv;
      TextView openTv = ViewBindings.findChildViewById(rootView, id);
      if (openTv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. It is reached only after all seven
      // children have been found.
      return new DialogLvGuardOpenLoverCardBinding((ConstraintLayout) rootView, centerFlagIv,
          closeIv, contentLayout, descTv, headerIv, openTv, tipTv);
    }
    // The numeric id is resolved back to its resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
