/*
 * Holds the views of the dialog_lv_travel_tip layout so callers reach its three text views through
 * fields instead of lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind looks up each required child by id and throws a NullPointerException naming the first
 * one it cannot find. Otherwise it builds the holder through the private constructor, so any
 * instance has every field set to a found view.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class DialogLvTravelTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lvTravelKnownTv;

  @NonNull
  public final TextView lvTravelTipContentTv;

  @NonNull
  public final TextView lvTravelTipTitleTv;

  /**
   * Private, so instances come only from bind after all three lookups have succeeded; the fields
   * are final and are not reassigned afterwards.
   */
  private DialogLvTravelTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lvTravelKnownTv, @NonNull TextView lvTravelTipContentTv,
      @NonNull TextView lvTravelTipTitleTv) {
    this.rootView = rootView;
    this.lvTravelKnownTv = lvTravelKnownTv;
    this.lvTravelTipContentTv = lvTravelTipContentTv;
    this.lvTravelTipTitleTv = lvTravelTipTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLvTravelTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLvTravelTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params while
    // the inflated root is still returned. With true, LayoutInflater would return the parent
    // itself, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_lv_travel_tip, parent, false);
    if (attachToParent) {
      // Passing true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLvTravelTipBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.lv_travel_known_tv;
      TextView lvTravelKnownTv = ViewBindings.findChildViewById(rootView, id);
      if (lvTravelKnownTv == null) {
        break missingId;
      }

      id = R.id.lv_travel_tip_content_tv;
      TextView lvTravelTipContentTv = ViewBindings.findChildViewById(rootView, id);
      if (lvTravelTipContentTv == null) {
        break missingId;
      }

      id = R.id.lv_travel_tip_title_tv;
      TextView lvTravelTipTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (lvTravelTipTitleTv == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException, not the missing-view message.
      return new DialogLvTravelTipBinding((ConstraintLayout) rootView, lvTravelKnownTv,
          lvTravelTipContentTv, lvTravelTipTitleTv);
    }
    // getResourceName returns the package:type/entry form. A missing title view reports "Missing
    // required view with ID: <package>:id/lv_travel_tip_title_tv".
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
