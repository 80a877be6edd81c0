/*
 * Holds typed references to the eight required views of the activity_call_show layout, whose root
 * is a RelativeLayout. inflate loads the layout and passes the root to bind. bind finds each child
 * by id in a fixed order and hands them all to the private constructor. A child that cannot be
 * found ends the search and throws a NullPointerException carrying that id's resource name, so a
 * returned instance never holds a null view.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

public final class ActivityCallShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final LinearLayout callInLayout;

  @NonNull
  public final LinearLayout callOutAndAnswerLayout;

  @NonNull
  public final VideoView fgVv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup and no cast can fail
   * for it.
   */
  @NonNull
  public final View topZanWeiVv;

  @NonNull
  public static ActivityCallShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout as the return value rather than parent; parent only
    // provides layout parameters here.
    View root = inflater.inflate(R.layout.activity_call_show, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallShowBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Breaking out of this block skips the return and falls through to the error; lookups after
    // the first missing view are not attempted, so only that one id appears in the message.
    missingId: {
      id = R.id.area_tv;
      TextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.call_in_layout;
      LinearLayout callInLayout = ViewBindings.findChildViewById(rootView, id);
      if (callInLayout == null) {
        break missingId;
      }

      id = R.id.call_out_and_answer_layout;
      LinearLayout callOutAndAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (callOutAndAnswerLayout == null) {
        break missingId;
      }

      // The resource id is fgVv exactly as written, unlike the underscored ids around it, so the
      // field keeps the same name.
      id = R.id.fgVv;
      // A view of a class other than VideoView under this id fails with ClassCastException on
      // assignment, not with the missing-view error.
      VideoView fgVv = ViewBindings.findChildViewById(rootView, id);
      if (fgVv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_zan_wei_vv;
      View topZanWeiVv = ViewBindings.findChildViewById(rootView, id);
      if (topZanWeiVv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityCallShowBinding((RelativeLayout) rootView, areaTv, callInLayout,
          callOutAndAnswerLayout, fgVv, statusTv, timeTv, titleTv, topZanWeiVv);
    }
    // For example, if time_tv is absent, this yields a name of the form package:id/time_tv, which
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so every instance comes from bind with all eight views found.
   */
  private ActivityCallShowBinding(@NonNull RelativeLayout rootView, @NonNull TextView areaTv,
      @NonNull LinearLayout callInLayout, @NonNull LinearLayout callOutAndAnswerLayout,
      @NonNull VideoView fgVv, @NonNull TextView statusTv, @NonNull TextView timeTv,
      @NonNull TextView titleTv, @NonNull View topZanWeiVv) {
    this.rootView = rootView;
    this.areaTv = areaTv;
    this.callInLayout = callInLayout;
    this.callOutAndAnswerLayout = callOutAndAnswerLayout;
    this.fgVv = fgVv;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.topZanWeiVv = topZanWeiVv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
