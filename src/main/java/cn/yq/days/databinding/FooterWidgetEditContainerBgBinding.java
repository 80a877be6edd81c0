/*
 * Holds typed references to the views of the footer_widget_edit_container_bg layout: six
 * ImageViews and two IndicatorSeekBars under a ConstraintLayout root. Both inflate overloads end
 * in bind, which looks up every view by id. It either returns an instance with all fields set or
 * throws, so a caller never gets a binding with a null field. The constructor is private, so
 * instances come only from bind.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;

import com.warkiz.widget.IndicatorSeekBar;

public final class FooterWidgetEditContainerBgBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final IndicatorSeekBar lightPro;

  @NonNull
  public final IndicatorSeekBar vaguePro;

  private FooterWidgetEditContainerBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView11, @NonNull ImageView imageView12, @NonNull ImageView imageView13,
      @NonNull ImageView imageView14, @NonNull ImageView imageView15, @NonNull ImageView imageView9,
      @NonNull IndicatorSeekBar lightPro, @NonNull IndicatorSeekBar vaguePro) {
    this.rootView = rootView;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView9 = imageView9;
    this.lightPro = lightPro;
    this.vaguePro = vaguePro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterWidgetEditContainerBgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container is available to turn the root's layout_* attributes into
    // layout params, and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterWidgetEditContainerBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and
    // attaching is done by hand below. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.footer_widget_edit_container_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterWidgetEditContainerBgBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the first view found missing,
    // in the order checked below.
    int id;
    missingId: {
      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.light_pro;
      IndicatorSeekBar lightPro = ViewBindings.findChildViewById(rootView, id);
      if (lightPro == null) {
        break missingId;
      }

      id = R.id.vague_pro;
      IndicatorSeekBar vaguePro = ViewBindings.findChildViewById(rootView, id);
      if (vaguePro == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FooterWidgetEditContainerBgBinding((ConstraintLayout) rootView, imageView11,
          imageView12, imageView13, imageView14, imageView15, imageView9, lightPro, vaguePro);
    }
    // Example: if imageView11 through imageView15 are found but imageView9 is not, id is
    // R.id.imageView9 and the message carries its full name in package:id/imageView9 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
