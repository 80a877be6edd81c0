/*
 * Binds the twelve required views of R.layout.pickerview_date_style: a LinearLayout root with
 * three WheelViews, an inner LinearLayout named optionspicker, and five text views. The text views
 * are one plain TextView and four animated text views from the htextview library (evaporate, fall,
 * rainbow, scale). A finish TextView and a finish ImageView complete the set. Both inflate
 * overloads end in bind, which checks each id in a fixed order and throws at the first one
 * missing. Each view is typed by its class, so the layout must declare that class or a subclass
 * under each id.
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

import com.contrarywind.view.WheelView;
import com.hanks.htextview.evaporate.EvaporateTextView;
import com.hanks.htextview.fall.FallTextView;
import com.hanks.htextview.rainbow.RainbowTextView;
import com.hanks.htextview.scale.ScaleTextView;

public final class PickerviewDateStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  /**
   * This field and the four after it hold one view per picker_date_style_tv_* id. Only the default
   * one is a plain TextView; the others are the htextview animated types.
   */
  @NonNull
  public final TextView pickerDateStyleTvDefault;

  @NonNull
  public final EvaporateTextView pickerDateStyleTvEvaporate;

  @NonNull
  public final FallTextView pickerDateStyleTvFall;

  @NonNull
  public final RainbowTextView pickerDateStyleTvRainbow;

  @NonNull
  public final ScaleTextView pickerDateStyleTvScale;

  @NonNull
  public final TextView tvFinish;

  /**
   * Bound from tv_finish_iv, separate from the tvFinish text view; both are required.
   */
  @NonNull
  public final ImageView tvFinishIv;

  private PickerviewDateStyleBinding(@NonNull LinearLayout rootView, @NonNull WheelView options1,
      @NonNull WheelView options2, @NonNull WheelView options3, @NonNull LinearLayout optionspicker,
      @NonNull TextView pickerDateStyleTvDefault,
      @NonNull EvaporateTextView pickerDateStyleTvEvaporate,
      @NonNull FallTextView pickerDateStyleTvFall,
      @NonNull RainbowTextView pickerDateStyleTvRainbow,
      @NonNull ScaleTextView pickerDateStyleTvScale, @NonNull TextView tvFinish,
      @NonNull ImageView tvFinishIv) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.pickerDateStyleTvDefault = pickerDateStyleTvDefault;
    this.pickerDateStyleTvEvaporate = pickerDateStyleTvEvaporate;
    this.pickerDateStyleTvFall = pickerDateStyleTvFall;
    this.pickerDateStyleTvRainbow = pickerDateStyleTvRainbow;
    this.pickerDateStyleTvScale = pickerDateStyleTvScale;
    this.tvFinish = tvFinish;
    this.tvFinishIv = tvFinishIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewDateStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, no attach, and no container layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewDateStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params while inflating; the explicit addView attaches it, so
    // attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.pickerview_date_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewDateStyleBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Order checked is options1, options2, options3, optionspicker, then the five
    // picker_date_style_tv_* ids, then tv_finish and tv_finish_iv. If only tv_finish_iv were
    // missing, all eleven earlier lookups would succeed and the message would name tv_finish_iv.
    missingId: {
      id = R.id.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.picker_date_style_tv_default;
      TextView pickerDateStyleTvDefault = ViewBindings.findChildViewById(rootView, id);
      if (pickerDateStyleTvDefault == null) {
        break missingId;
      }

      id = R.id.picker_date_style_tv_evaporate;
      // findChildViewById is generic, so assigning its result to EvaporateTextView inserts a cast.
      // If the layout puts a plain TextView under this id, this line throws ClassCastException
      // rather than reaching the missing-view exception. The same holds for the fall, rainbow and
      // scale lookups below.
      EvaporateTextView pickerDateStyleTvEvaporate = ViewBindings.findChildViewById(rootView, id);
      if (pickerDateStyleTvEvaporate == null) {
        break missingId;
      }

      id = R.id.picker_date_style_tv_fall;
      FallTextView pickerDateStyleTvFall = ViewBindings.findChildViewById(rootView, id);
      if (pickerDateStyleTvFall == null) {
        break missingId;
      }

      id = R.id.picker_date_style_tv_rainbow;
      RainbowTextView pickerDateStyleTvRainbow = ViewBindings.findChildViewById(rootView, id);
      if (pickerDateStyleTvRainbow == null) {
        break missingId;
      }

      id = R.id.picker_date_style_tv_scale;
      ScaleTextView pickerDateStyleTvScale = ViewBindings.findChildViewById(rootView, id);
      if (pickerDateStyleTvScale == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_finish_iv;
      ImageView tvFinishIv = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishIv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new PickerviewDateStyleBinding((LinearLayout) rootView, options1, options2, options3,
          optionspicker, pickerDateStyleTvDefault, pickerDateStyleTvEvaporate, pickerDateStyleTvFall,
          pickerDateStyleTvRainbow, pickerDateStyleTvScale, tvFinish, tvFinishIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
