/*
 * Binds the activity_vip_pay_home_page layout to typed fields so callers don't search for views
 * themselves. inflate inflates the layout and hands the new root to bind; bind can also be called
 * directly on a root the caller already has. bind looks up ten child views by id in a fixed order
 * and builds the object only when every one is found, otherwise it throws naming the first id it
 * could not find. All fields are final, so an instance stays tied to the one root it was bound
 * from.
 */
package cn.yq.days.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.yq.days.R;
import cn.yq.days.widget.LooperViewPager2;

public final class ActivityVipPayHomePageBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to ConstraintLayout only after all ten lookups succeed;
   * a root of any other type then fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgLayerIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LooperViewPager2 guideVp;

  @NonNull
  public final ImageView nextBgIv;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final ConstraintLayout nextLayout;

  @NonNull
  public final RadioButton payForWxRb;

  @NonNull
  public final RadioButton payForZfbRb;

  @NonNull
  public final RadioGroup payWayRg;

  @NonNull
  public final TextView statusBarV;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked non-null there.
   */
  private ActivityVipPayHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgLayerIv, @NonNull ImageView closeIv, @NonNull LooperViewPager2 guideVp,
      @NonNull ImageView nextBgIv, @NonNull ImageView nextIv, @NonNull ConstraintLayout nextLayout,
      @NonNull RadioButton payForWxRb, @NonNull RadioButton payForZfbRb,
      @NonNull RadioGroup payWayRg, @NonNull TextView statusBarV) {
    this.rootView = rootView;
    this.bgLayerIv = bgLayerIv;
    this.closeIv = closeIv;
    this.guideVp = guideVp;
    this.nextBgIv = nextBgIv;
    this.nextIv = nextIv;
    this.nextLayout = nextLayout;
    this.payForWxRb = payForWxRb;
    this.payForZfbRb = payForZfbRb;
    this.payWayRg = payWayRg;
    this.statusBarV = statusBarV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityVipPayHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPayHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed but attaching is always false, so the inflater can still build layout
    // params from parent while adding the view is left to the next step.
    View root = inflater.inflate(R.layout.activity_vip_pay_home_page, parent, false);
    // When attachToParent is true, parent must be non-null, or this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPayHomePageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step writes id before searching, so when a search returns null the id still names that
    // view. Example: if bg_layer_iv is found but close_iv is not, the break leaves with id equal
    // to R.id.close_iv and the eight later views are never searched.
    missingId: {
      id = R.id.bg_layer_iv;
      ImageView bgLayerIv = ViewBindings.findChildViewById(rootView, id);
      if (bgLayerIv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.guide_vp;
      LooperViewPager2 guideVp = ViewBindings.findChildViewById(rootView, id);
      if (guideVp == null) {
        break missingId;
      }

      id = R.id.next_bg_iv;
      ImageView nextBgIv = ViewBindings.findChildViewById(rootView, id);
      if (nextBgIv == null) {
        break missingId;
      }

      id = R.id.next_iv;
      ImageView nextIv = ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.next_layout;
      ConstraintLayout nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.pay_for_wx_rb;
      RadioButton payForWxRb = ViewBindings.findChildViewById(rootView, id);
      if (payForWxRb == null) {
        break missingId;
      }

      id = R.id.pay_for_zfb_rb;
      RadioButton payForZfbRb = ViewBindings.findChildViewById(rootView, id);
      if (payForZfbRb == null) {
        break missingId;
      }

      id = R.id.pay_way_rg;
      RadioGroup payWayRg = ViewBindings.findChildViewById(rootView, id);
      if (payWayRg == null) {
        break missingId;
      }

      id = R.id.status_bar_v;
      TextView statusBarV = ViewBindings.findChildViewById(rootView, id);
      if (statusBarV == null) {
        break missingId;
      }

      return new ActivityVipPayHomePageBinding((ConstraintLayout) rootView, bgLayerIv, closeIv,
          guideVp, nextBgIv, nextIv, nextLayout, payForWxRb, payForZfbRb, payWayRg, statusBarV);
    }
    // getResourceName turns the numeric id into its full resource name for the message; callers
    // that want to handle the failure must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
