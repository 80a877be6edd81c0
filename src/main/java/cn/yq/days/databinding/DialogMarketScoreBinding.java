/*
 * Binds the dialog_market_score layout, rooted in a ConstraintLayout. It exposes three image
 * views, a nested ConstraintLayout and one text view as public fields. inflate creates the view
 * tree and hands its root to bind. bind resolves all five children by id and only then calls the
 * private constructor. The first child it cannot find ends the lookup with a NullPointerException
 * that names that id.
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

public final class DialogMarketScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView; the layout must place an ImageView under btn_ok or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final ImageView closeIv;

  /**
   * Found by id below rootView, so it is a nested container held apart from the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textView4;

  /**
   * Private, so a holder exists only after bind has found all five children; each field then
   * refers to the same view object for as long as the holder lives.
   */
  private DialogMarketScoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnOk,
      @NonNull ImageView closeIv, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imageView5, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.closeIv = closeIv;
    this.constraintLayout = constraintLayout;
    this.imageView5 = imageView5;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarketScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value, which bind needs; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.dialog_market_score, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketScoreBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id kept for the error message.
    int id;
    // The five lookups run in a fixed order and stop at the first null. If close_iv is present but
    // textView4 is missing, id still holds textView4 at the break, so that id is reported.
    missingId: {
      id = R.id.btn_ok;
      ImageView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, matching the type
      // that getRoot returns.
      return new DialogMarketScoreBinding((ConstraintLayout) rootView, btnOk, closeIv,
          constraintLayout, imageView5, textView4);
    }
    // The message uses the full resource name of the missing id, in the form <package>:id/<entry>.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
