/*
 * Inflates or wraps the header_remark_create_list layout and holds typed references to its eight
 * required child views plus its LinearLayout root. Both inflate overloads end in bind, which looks
 * up each child by ID, stops at the first one that is absent and throws, or else passes every view
 * to the private constructor. All fields are final and assigned once, so after construction
 * callers just read views from the instance.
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
import cn.yq.days.widget.DashEditTextView;

import com.csdn.roundview.RoundLinearLayout;

public final class HeaderRemarkCreateListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DashEditTextView markContentEdi;

  @NonNull
  public final TextView markCreateMoodDesc;

  @NonNull
  public final ImageView markCreateMoodIv;

  @NonNull
  public final RoundLinearLayout markCreateMoodLl;

  @NonNull
  public final TextView markCreateWeatherDesc;

  @NonNull
  public final ImageView markCreateWeatherIv;

  @NonNull
  public final RoundLinearLayout markCreateWeatherLl;

  @NonNull
  public final LinearLayout markCreateWeatherMoodLl;

  private HeaderRemarkCreateListBinding(@NonNull LinearLayout rootView,
      @NonNull DashEditTextView markContentEdi, @NonNull TextView markCreateMoodDesc,
      @NonNull ImageView markCreateMoodIv, @NonNull RoundLinearLayout markCreateMoodLl,
      @NonNull TextView markCreateWeatherDesc, @NonNull ImageView markCreateWeatherIv,
      @NonNull RoundLinearLayout markCreateWeatherLl,
      @NonNull LinearLayout markCreateWeatherMoodLl) {
    this.rootView = rootView;
    this.markContentEdi = markContentEdi;
    this.markCreateMoodDesc = markCreateMoodDesc;
    this.markCreateMoodIv = markCreateMoodIv;
    this.markCreateMoodLl = markCreateMoodLl;
    this.markCreateWeatherDesc = markCreateWeatherDesc;
    this.markCreateWeatherIv = markCreateWeatherIv;
    this.markCreateWeatherLl = markCreateWeatherLl;
    this.markCreateWeatherMoodLl = markCreateWeatherMoodLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRemarkCreateListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRemarkCreateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so inflation can derive layout params from it, but attachment is always
    // false here. Adding is done separately below so the returned view is the inflated layout
    // rather than the parent.
    View root = inflater.inflate(R.layout.header_remark_create_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the one-argument overload never
      // takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRemarkCreateListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns id first, so a break out of the labeled block leaves id naming the
      // view that was not found. Lookups run in this fixed order and only the first missing view
      // is reported.
      id = R.id.mark_content_edi;
      DashEditTextView markContentEdi = ViewBindings.findChildViewById(rootView, id);
      if (markContentEdi == null) {
        break missingId;
      }

      id = R.id.mark_create_mood_desc;
      TextView markCreateMoodDesc = ViewBindings.findChildViewById(rootView, id);
      if (markCreateMoodDesc == null) {
        break missingId;
      }

      id = R.id.mark_create_mood_iv;
      ImageView markCreateMoodIv = ViewBindings.findChildViewById(rootView, id);
      if (markCreateMoodIv == null) {
        break missingId;
      }

      id = R.id.mark_create_mood_ll;
      RoundLinearLayout markCreateMoodLl = ViewBindings.findChildViewById(rootView, id);
      if (markCreateMoodLl == null) {
        break missingId;
      }

      id = R.id.mark_create_weather_desc;
      TextView markCreateWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (markCreateWeatherDesc == null) {
        break missingId;
      }

      id = R.id.mark_create_weather_iv;
      ImageView markCreateWeatherIv = ViewBindings.findChildViewById(rootView, id);
      if (markCreateWeatherIv == null) {
        break missingId;
      }

      id = R.id.mark_create_weather_ll;
      RoundLinearLayout markCreateWeatherLl = ViewBindings.findChildViewById(rootView, id);
      if (markCreateWeatherLl == null) {
        break missingId;
      }

      id = R.id.mark_create_weather_mood_ll;
      LinearLayout markCreateWeatherMoodLl = ViewBindings.findChildViewById(rootView, id);
      if (markCreateWeatherMoodLl == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new HeaderRemarkCreateListBinding((LinearLayout) rootView, markContentEdi,
          markCreateMoodDesc, markCreateMoodIv, markCreateMoodLl, markCreateWeatherDesc,
          markCreateWeatherIv, markCreateWeatherLl, markCreateWeatherMoodLl);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, e.g.
    // a missing mood icon reports the mark_create_mood_iv entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
