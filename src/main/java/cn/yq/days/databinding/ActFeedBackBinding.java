/*
 * Binds the views of the act_feed_back layout to typed, final fields, so callers reach them
 * without repeated id lookups. Either inflate overload inflates the layout and hands its root to
 * bind, and bind can also be called alone on a view inflated elsewhere. bind looks up each
 * required id in a fixed order and, only when every one is found, calls the private constructor.
 * The included action bar is wrapped in its own LayoutActionBarBinding rather than kept as a plain
 * view. A missing id stops binding with a NullPointerException naming that id, so a returned
 * binding never holds a null field.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundTextView;

/**
 * The constructor is private, so instances come only from bind, and every field is final, so the
 * view references never change after binding.
 */
public final class ActFeedBackBinding implements ViewBinding {
  /**
   * The inflated root, typed as LinearLayout because bind casts the passed view to that type;
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText actFeedBackDescEt;

  @NonNull
  public final ImageView actFeedBackDescIv;

  @NonNull
  public final RoundImageView actFeedBackDescIvRemove;

  @NonNull
  public final RelativeLayout actFeedBackDescUploadLayout;

  @NonNull
  public final TextView actFeedBackDescWordTv;

  @NonNull
  public final RoundTextView actFeedBackSubmitTv;

  @NonNull
  public final EditText actFeedBackTelEt;

  @NonNull
  public final ImageView actFeedBackTmpIv1;

  @NonNull
  public final RoundLinearLayout actFeedBackTmpLayout1;

  @NonNull
  public final TextView actFeedBackTmpTv1;

  @NonNull
  public final RoundImageView actFeedBackUgcIv;

  /**
   * A nested binding over the included action bar view, so that layout's children are reached
   * through this object instead of through a plain View.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  /**
   * Only bind calls this, and only after each argument has been checked for null.
   */
  private ActFeedBackBinding(@NonNull LinearLayout rootView, @NonNull EditText actFeedBackDescEt,
      @NonNull ImageView actFeedBackDescIv, @NonNull RoundImageView actFeedBackDescIvRemove,
      @NonNull RelativeLayout actFeedBackDescUploadLayout, @NonNull TextView actFeedBackDescWordTv,
      @NonNull RoundTextView actFeedBackSubmitTv, @NonNull EditText actFeedBackTelEt,
      @NonNull ImageView actFeedBackTmpIv1, @NonNull RoundLinearLayout actFeedBackTmpLayout1,
      @NonNull TextView actFeedBackTmpTv1, @NonNull RoundImageView actFeedBackUgcIv,
      @NonNull LayoutActionBarBinding actionBar) {
    this.rootView = rootView;
    this.actFeedBackDescEt = actFeedBackDescEt;
    this.actFeedBackDescIv = actFeedBackDescIv;
    this.actFeedBackDescIvRemove = actFeedBackDescIvRemove;
    this.actFeedBackDescUploadLayout = actFeedBackDescUploadLayout;
    this.actFeedBackDescWordTv = actFeedBackDescWordTv;
    this.actFeedBackSubmitTv = actFeedBackSubmitTv;
    this.actFeedBackTelEt = actFeedBackTelEt;
    this.actFeedBackTmpIv1 = actFeedBackTmpIv1;
    this.actFeedBackTmpLayout1 = actFeedBackTmpLayout1;
    this.actFeedBackTmpTv1 = actFeedBackTmpTv1;
    this.actFeedBackUgcIv = actFeedBackUgcIv;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root and not the parent; a
    // given parent only supplies layout params. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.act_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws after the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActFeedBackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was
    // absent. Views are checked in the order listed here, and only the first missing one is
    // reported.
    missingId: {
      id = R.id.act_feed_back_desc_et;
      // The lookup result is cast to EditText on assignment, so a view with this id of another
      // type fails with ClassCastException instead of breaking out.
      EditText actFeedBackDescEt = ViewBindings.findChildViewById(rootView, id);
      if (actFeedBackDescEt == null) {
        break missingId;
      }

      id = R.id.act_feed_back_desc_iv;
      ImageView actFeedBackDescIv = ViewBindings.findChildViewById(rootView, id);
      if (actFeedBackDescIv == null) {
        break missingId;
      }

      id = R.id.act_feed_back_desc_iv_remove;
      RoundImageView actFeedBackDescIvRemove = ViewBindings.findChildViewById(rootView, id);
      if (actFeedBackDescIvRemove == null) {
        break missingId;
      }

      id = R.id.act_feed_back_desc_upload_layout;
      RelativeLayout actFeedBackDescUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (actFeedBackDescUploadLayout == null) {
        break missingId;
      }

      id = R.id.act_feed_back_desc_word_tv;
      TextView actFeedBackDescWordTv = ViewBindings.findChildViewById(rootView, id);
      if (actFeedBackDescWordTv == null) {
        break missingId;
      }

      id = R.id.act_feed_back_submit_tv;
      RoundTextView actFeedBackSubmitTv = ViewBindings.findChildViewById(rootView, id);
      if (actFeedBackSubmitTv == null) {
        break missingId;
      }

      id = R.id.act_feed_back_tel_et;
      EditText actFeedBackTelEt = ViewBindings.findChildViewById(rootView, id);
      if (actFeedBackTelEt == null) {
        break missingId;
      }

      id = R.id.act_feed_back_tmp_iv_1;
      ImageView actFeedBackTmpIv1 = ViewBindings.findChildViewById(rootView, id);
      if (actFeedBackTmpIv1 == null) {
        break missingId;
      }

      id = R.id.act_feed_back_tmp_layout_1;
      RoundLinearLayout actFeedBackTmpLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (actFeedBackTmpLayout1 == null) {
        break missingId;
      }

      id = R.id.act_feed_back_tmp_tv_1;
      TextView actFeedBackTmpTv1 = ViewBindings.findChildViewById(rootView, id);
      if (actFeedBackTmpTv1 == null) {
        break missingId;
      }

      id = R.id.act_feed_back_ugc_iv;
      RoundImageView actFeedBackUgcIv = ViewBindings.findChildViewById(rootView, id);
      if (actFeedBackUgcIv == null) {
        break missingId;
      }

      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The include is found as a plain View and then bound separately; this nested bind is
      // reached only after every other id in this method was found.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActFeedBackBinding((LinearLayout) rootView, actFeedBackDescEt, actFeedBackDescIv,
          actFeedBackDescIvRemove, actFeedBackDescUploadLayout, actFeedBackDescWordTv,
          actFeedBackSubmitTv, actFeedBackTelEt, actFeedBackTmpIv1, actFeedBackTmpLayout1,
          actFeedBackTmpTv1, actFeedBackUgcIv, binding_actionBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry; for example, a missing description edit text gives a message ending in
    // :id/act_feed_back_desc_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
